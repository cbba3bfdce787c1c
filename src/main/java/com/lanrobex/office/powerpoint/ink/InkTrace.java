package com.lanrobex.office.powerpoint.ink;

import com.lanrobex.office.powerpoint.ink.trace.ParseException;
import com.lanrobex.office.powerpoint.ink.trace.TraceParser;
import com.lanrobex.office.powerpoint.ink.trace.TraceValue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * (<trace>)
 * Ink Trace  > Trace data
 *   <!ATTLIST trace
 *
 *     id								nmtoken         #IMPLIED
 *			"For use with ‘traceGroup’ element references. This gives this 'trace' 
 *          element an ID through which other elements may refer to it."
 *
 *     type						(printed | penDown | penUp | relative) "penDown"
 *			"The type of this trace. Allowed values are "printed", "penDown", 
 *          "penUp", "relative". Default is "penDown". A "relative" trace is 
 *          one that is defined relative to the previous trace."
 *			
 *     continuation 	nmtoken         #IMPLIED
 *			"The ID of the trace that forms a continuation of the current trace."
 *			
 *     priorRef 			nmtoken         #IMPLIED
 *			"The ID of the trace that is prior to the current trace. The presence 
 *          of prior trace in this attribute implies that the current trace is to 
 *          be defined relative to the prior one."
 *			
 *     contextRef 		nmtoken         #IMPLIED
 *			"Provides context for this trace. The value supplied to this is the 
 *          ID of either ‘context’ element or ‘trace’ element. This allows the 
 *          context of a trace to be defined via a previously defined trace, 
 *          making inheritance possible."
 *			
 *     brushRef 			nmtoken         #IMPLIED
 *			"The ID of the brush/pen context to use. This can be either an inline 
 *          brush element or an ID reference to a brush."
 *			
 *     duration 			CDATA           #IMPLIED
 *			"For printed media, the duration of the trace in milliseconds."
 *			
 *     timeOffset 		CDATA           #IMPLIED
 *			"For printed media, the start time of this trace as an offset from 
 *          some base time. This base time may either be the start time of the 
 *          document, or the start time of the current ‘traceFormat’"
 *			
 *				...>
 *
 */
public class InkTrace extends InkTraceElement {
	
	private String id;

	private String type = "penDown";

	private String continuation;

	private String priorRef;

	private String contextRef;

	private String brushRef;

	private double duration;

	private double timeOffset;

	private String trace;

	private InkRect bound = new InkRect();
	
	private List<InkPoint> points = new ArrayList<InkPoint>();
	
	/**
	 * Leaves bound empty and points empty until traceToPoints is called.
	 */
	public InkTrace(String trace) {
		this.trace = trace;
	}
	
	/**
	 * Only the points are stored. Trace stays null and bound is not computed from the points.
	 */
	public InkTrace(List<InkPoint> points) {
		this.points = points;
	}
	
	/**
	 * Requires trace to be set. Points are appended, so calling this again adds a second copy.
	 */
	public void traceToPoints(){
		ByteArrayInputStream bis = new ByteArrayInputStream(trace.getBytes());
		TraceParser traceParser = new TraceParser(bis);
		try {
			// A parse failure is thrown before any point is added, so points and bound stay as
			// they were.
			List<List<TraceValue<?>>> pList =  traceParser.parse();
			int x = 0;
			int y = 0;
			int xAdd = 0;
			int yAdd = 0;
			for(int i = 0;i < pList.size(); i++){
				List<TraceValue<?>> p = pList.get(i);
				// Each sample must hold at least two values, and both must be Integers, or the
				// cast below throws.
				Object data1 = p.get(0).getValue();
				Object data2 = p.get(1).getValue();
				// The first sample is an absolute position and starts the bound as a single point.
				if(i == 0){
					x = (Integer)data1;
					y = (Integer)data2;
					bound.set(x, y, x, y);
				}else{
					// Each later sample is a change in step. It is added to the running step, and
					// that step is then added to the position. Example: (10,5), (2,1), (3,0) gives
					// (10,5), (12,6), (17,7).
					xAdd += (Integer)data1;
					yAdd += (Integer)data2;
					x += xAdd;
					y += yAdd;
					// Once the bound holds a point, Left is at most Right, so x cannot be past
					// both edges and the else branch is enough.
					if(x < bound.Left())
						bound.Left(x);
					else{
						if(x > bound.Right())
							bound.Right(x);
					}
					if(y < bound.Top())
						bound.Top(y);
					else{
						if(y > bound.Bottom())
							bound.Bottom(y);
					}
				}
				InkPoint p1 = new InkPoint(x,y); 
				points.add(p1);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getElementsCount() {
		return points.size();
	}

	@Override
	public InkTraceElement createSubset(int startIndex, int count) {
		// subList is a view, so the subset shares these points. startIndex + count must not exceed
		// the size.
		return new InkTrace(points.subList(startIndex, startIndex + count));
	}
	
	@Override
	public int getDepth() {
		// A trace is a leaf, so its depth is always 1.
		return 1;
	}

	public String ID() {
		return this.id;
	}

	public void ID(String id) {
		this.id = id;
	}

	public String Type() {
		return this.type;
	}

	public void Type(String type) {
		this.type = type;
	}

	public String Continuation() {
		return this.continuation;
	}

	public void Continuation(String continuation) {
		this.continuation = continuation;
	}

	public String PriorRef() {
		return this.priorRef;
	}

	public void PriorRef(String priorRef) {
		this.priorRef = priorRef;
	}

	public String ContextRef() {
		return this.contextRef;
	}

	public void ContextRef(String contextRef) {
		this.contextRef = contextRef;
	}

	public String BrushRef() {
		return this.brushRef;
	}

	public void BrushRef(String brushRef) {
		this.brushRef = brushRef;
	}

	public double Duration() {
		return this.duration;
	}

	public void Duration(double duration) {
		this.duration = duration;
	}

	public double TimeOffset() {
		return this.timeOffset;
	}

	public void TimeOffset(double timeOffset) {
		this.timeOffset = timeOffset;
	}

	public String Trace() {
		return this.trace;
	}

	public void Trace(String trace) {
		this.trace = trace;
	}

	public InkRect Bound() {
		return this.bound;
	}

	public void Bound(InkRect bound) {
		this.bound = bound;
	}
	
	public List<InkPoint> Points() {
		return this.points;
	}
	
	public void Points(List<InkPoint> points) {
		this.points = points;
	}
}
