/*
 * Holds one ink context: its id, an optional parent context id, six optional ids naming a canvas,
 * canvas transform, trace format, ink source, brush and timestamp, and six fields for the matching
 * resolved objects. Each id and its object are set through separate setters and are not linked
 * here, so updating one never changes the other, and settings inherited through contextRef are not
 * looked up in this class. Every accessor pair shares one name, a getter with no argument and a
 * setter with one.
 */
package com.lanrobex.office.powerpoint.ink;

import javax.annotation.Nullable;

/**
 * <p>
 * 墨迹上下文，描述墨迹从记录到渲染的各项因素，可通过引用其他上下文继承其设置。
 * </p>
 * <p>
 * 属性说明：<br>
 * ID="nameidtoken" 该元素，并且必须在所有上下文中是唯一的标识符。<br>
 * ContextRef="nameidref" 引用的上下文。<br>
 * CanvasRef="nameidref" 当前上下文中的画布。<br>
 * CanvasTransformRef="nameidref" 当前上下文中的 canvastransform。<br>
 * TraceFormatRef="nameidref" 当前上下文中的跟踪格式。<br>
 * InkSourceRef="nameidref" 当前上下文中的墨迹来源。<br>
 * BrushRef="nameidref" 当前上下文中的笔刷。<br>
 * TimestampRef="nameidref" 当前上下文中的时间戳。
 * </p>
 * 
 * 
 */
public class InkContext {

	private String id;
	/**
	 * Id of the context whose settings this one builds on; null for a root context.
	 */
	@Nullable
	private String contextRef;
	@Nullable
	private String canvasRef;
	@Nullable
	private String canvasTransformRef;
	@Nullable
	private String traceFormatRef;
	@Nullable
	private String inkSourceRef;
	@Nullable
	private String brushRef;
	@Nullable
	private String timestampRef;

	/**
	 * Resolved objects start null and are filled only by their setters, independent of the id
	 * fields above.
	 */
	private InkCanvas canvas;
	private InkCanvasTransform canvasTransform;
	private InkTraceFormat traceFormat;
	private InkSource inkSource;
	private InkBrush brush;
	/**
	 * Typed as the base class, so an InkTimeStamp or any other subclass can be stored.
	 */
	private InkTimestampBase timestamp;

	/**
	 * Only id and contextRef are set here; the other references and objects stay null.
	 */
	public InkContext(String id, @Nullable String contextRef) {
		this.id = id;
		this.contextRef = contextRef;
	}

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}

	public String ContextRef() {
		return contextRef;
	}

	public void ContextRef(String contextRef) {
		this.contextRef = contextRef;
	}

	public String CanvasRef() {
		return canvasRef;
	}

	public void CanvasRef(String canvasRef) {
		this.canvasRef = canvasRef;
	}

	public String CanvasTransformRef() {
		return canvasTransformRef;
	}

	public void CanvasTransformRef(String canvasTransformRef) {
		this.canvasTransformRef = canvasTransformRef;
	}

	public String TraceFormatRef() {
		return traceFormatRef;
	}

	public void TraceFormatRef(String traceFormatRef) {
		this.traceFormatRef = traceFormatRef;
	}

	public String InkSourceRef() {
		return inkSourceRef;
	}

	public void InkSourceRef(String inkSourceRef) {
		this.inkSourceRef = inkSourceRef;
	}

	public String BrushRef() {
		return brushRef;
	}

	public void BrushRef(String brushRef) {
		this.brushRef = brushRef;
	}

	public String TimestampRef() {
		return timestampRef;
	}

	public void TimestampRef(String timestampRef) {
		this.timestampRef = timestampRef;
	}

	public InkCanvas Canvas() {
		return canvas;
	}

	public void Canvas(InkCanvas canvas) {
		this.canvas = canvas;
	}

	public InkCanvasTransform CanvasTransform() {
		return canvasTransform;
	}

	public void CanvasTransform(InkCanvasTransform canvasTransform) {
		this.canvasTransform = canvasTransform;
	}

	public InkTraceFormat TraceFormat() {
		return traceFormat;
	}

	public void TraceFormat(InkTraceFormat traceFormat) {
		this.traceFormat = traceFormat;
	}

	public InkSource InkSource() {
		return inkSource;
	}

	public void InkSource(InkSource inkSource) {
		this.inkSource = inkSource;
	}

	public InkBrush Brush() {
		return brush;
	}

	public void Brush(InkBrush brush) {
		this.brush = brush;
	}

	public InkTimestampBase Timestamp() {
		return timestamp;
	}

	public void Timestamp(InkTimestampBase timestamp) {
		this.timestamp = timestamp;
	}
}
