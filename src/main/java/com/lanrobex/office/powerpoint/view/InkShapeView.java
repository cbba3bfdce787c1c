/*
 * Draws ink strokes stored on the shape. The constructor collects trace strings and brush refs,
 * first from nested trace groups and then from top-level traces, and resolves each ref to a brush
 * definition. dealTracePoint then parses every trace into a point list and a bounding box. onDraw
 * takes the union of those boxes, maps it onto the view's width and height, and strokes each point
 * list as a polyline with its brush's color and width.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.office.powerpoint.extractor.pptx.ink.BrushPropertyType;
import com.lanrobex.office.powerpoint.extractor.pptx.ink.BrushType;
import com.lanrobex.office.powerpoint.extractor.pptx.ink.DefinitionsType;
import com.lanrobex.office.powerpoint.extractor.pptx.ink.InkType;
import com.lanrobex.office.powerpoint.extractor.pptx.ink.TraceGroupType;
import com.lanrobex.office.powerpoint.extractor.pptx.ink.TraceType;
import com.lanrobex.office.powerpoint.ink.trace.ParseException;
import com.lanrobex.office.powerpoint.ink.trace.TraceParser;
import com.lanrobex.office.powerpoint.ink.trace.TraceValue;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.InkShape;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InkShapeView extends ShapeView<InkShape> {

	/**
	 * traces and brushRefs are index-aligned until parsing drops the brushRef of a trace that fails
	 * to parse, and pses and bounds are filled together per parsed
	 * trace. Drawing pairs pses[i] with brushRefs[i].
	 */
	List<String> traces = new ArrayList<String>();
	List<List<Point>> pses = new ArrayList<List<Point>>();
	List<String> brushRefs = new ArrayList<String>();
	/**
	 * Keyed by brush ref. A ref with no matching definition maps to null, and setPaint then draws
	 * with its defaults.
	 */
	Map<String, BrushType> brushes = new HashMap<String, BrushType>();
	List<Rect> bounds = new ArrayList<Rect>();
	Paint paint = new Paint();

	public InkShapeView(GraphicsContext graphicsContext, Sheet sheet,
			InkShape shape, IGroupScaleProvider groupScale) {
		super(graphicsContext, sheet, shape, groupScale);
		if (shape.getInk() != null) {
			InkType ink = shape.getInk();
			List<TraceGroupType> traceGroupList = ink.traceGroup;
			// Traces from trace groups are collected before the top-level traces, so they come
			// first in every index-aligned list.
			dealTraceGroup(traceGroupList);
			List<TraceType> traceList = ink.trace;
			if (traceList.size() > 0) {
				for (TraceType traceType : traceList) {
					traces.add(traceType.value);
					brushRefs.add(traceType.brushRef);
					brushes.put(traceType.brushRef,
							this.getBrush(traceType.brushRef));
				}
			}
		}

		dealTracePoint();
	}

	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
	}

	@Override
	public void onDraw(Canvas canvas) {
		paint.setColor(0xFFFF0000);
		paint.setAntiAlias(true);

		super.onDraw(canvas);
		// 画trace
		if (pses.size() > 0) {
			int trs = pses.size();
			int bnds = bounds.size();
			if (trs == bnds) {
				Rect dc = getDrawBound();
				if (dc.width() > 0 && dc.height() > 0) {
					Matrix mx = new Matrix();
					// The union box is moved to the origin and then scaled to the view size. For
					// example, a box from (100,200) to (300,600) drawn into 50 by 100 is shifted
					// by (-100,-200) and scaled by 0.25 on both axes.
					mx.postTranslate(-dc.left, -dc.top);
					mx.postScale(getWidth() / dc.width(), getHeight()
							/ dc.height());
					canvas.concat(mx);

					for (int i = 0; i != pses.size(); i++) {
						List<Point> ps = pses.get(i);
						Point lastPoint = ps.get(0);
						Path path = new Path();
						path.moveTo(lastPoint.x, lastPoint.y);
						for (int j = 1; j < ps.size(); j++) {
							Point point = ps.get(j);
							path.lineTo(point.x, point.y);
							lastPoint = point;
						}
						// brushRefs lines up with pses at index i only because the ref of a trace
						// that failed to parse was removed during parsing.
						BrushType brush = brushes.get(brushRefs.get(i));
						setPaint(brush, paint);
						canvas.drawPath(path, paint);
					}
				}
			}
		}
	}

	private void setPaint(BrushType brush, Paint paint) {

		// reset clears the previous trace's color and width. A brush without those properties
		// therefore draws with the defaults set here.
		paint.reset();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(0xFFFF0000);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		if (brush == null) {
			return;
		}
		List<BrushPropertyType> brushPropertys = brush.brushProperty;
		for (BrushPropertyType brushProperty : brushPropertys) {
			if ("color".equals(brushProperty.name)) {
				String color = brushProperty.value2;
				paint.setColor(getColor(color));
			} else if ("width".equals(brushProperty.name)) {
				String width = brushProperty.value2;
				String units = brushProperty.units;
				// Only a width in cm changes the stroke. For example, 0.5 cm gives 0.5*100*360000
				// = 18,000,000, which is passed as EMUs to the pixel conversion. Any other unit
				// keeps the width left by reset.
				if ("cm".equals(units)) {
					float widthLong = Float.valueOf(width);
					WidthProperty finalWidth = WidthProperty.create(WidthProperty.EMUS, (int)(widthLong*100*360000));
					paint.setStrokeWidth(
							getGraphicsContext().getPixelInEMUSExtract(finalWidth.getValue()));
				}
			}
		}

	}

	private int getColor(String color) {
		// Reads two hex digits each for red, green and blue after the '#', so "#00FF80" gives
		// rgb(0,255,128). Any string without a leading '#' gets the default red.
		if (color.startsWith("#")) {
			String colr = color.substring(1);
			String r = colr.substring(0, 2);
			String g = colr.substring(2, 4);
			String b = colr.substring(4, 6);
			int R = Integer.valueOf(r, 16);
			int G = Integer.valueOf(g, 16);
			int B = Integer.valueOf(b, 16);
			return Color.rgb(R, G, B);
		}
		return 0xFFFF0000;
	}

	private BrushType getBrush(String brushRef) {
		if (this.getShape().getInk() != null) {
			InkType ink = this.getShape().getInk();
			List<DefinitionsType> definitions = ink.definitions;
			for (DefinitionsType definitionsType : definitions) {
				List<BrushType> brushs = definitionsType.brush;
				for (BrushType brushType : brushs) {
					String id = brushType.id;
					// The ref's first character is dropped before it is compared with the brush
					// id, so "#b1" matches id "b1". The first match across all definitions wins,
					// and null means there was no match.
					if (id.equals(brushRef.substring(1))) {
						return brushType;
					}
				}
			}
		}
		return null;
	}

	private void dealTraceGroup(List<TraceGroupType> traceGroupList) {
		if (traceGroupList.size() > 0) {
			for (TraceGroupType traceGroupType : traceGroupList) {
				// Nested groups are walked depth first, and their traces are added before the
				// traces of the group that holds them.
				List<TraceGroupType> group = traceGroupType.traceGroup;
				if (group.size() > 0) {
					dealTraceGroup(group);
				}
				List<TraceType> trace = traceGroupType.trace;
				if (trace.size() > 0) {
					for (TraceType traceType : trace) {

						traces.add(traceType.value);
						brushRefs.add(traceType.brushRef);
						brushes.put(traceType.brushRef,
								this.getBrush(traceType.brushRef));

					}
				}
			}
		}
	}

	private Rect getDrawBound() {
		Rect rect = new Rect();
		// Builds the union of all trace boxes. With no boxes the rect stays empty at 0, so onDraw
		// skips drawing.
		for (int i = 0; i != bounds.size(); i++) {
			Rect tempRect = bounds.get(i);
			if (i == 0) {
				rect.set(tempRect);
			} else {
				if (tempRect.left < rect.left) {
					rect.left = tempRect.left;
				}
				if (tempRect.right > rect.right) {
					rect.right = tempRect.right;
				}
				if (tempRect.top < rect.top) {
					rect.top = tempRect.top;
				}
				if (tempRect.bottom > rect.bottom) {
					rect.bottom = tempRect.bottom;
				}
			}
		}
		return rect;
	}

	/**
	 * A trace that fails to parse adds nothing to pses or bounds, and its brushRef is removed.
	 */
	private void dealTracePoint() {
		if (traces.size() > 0) {
			for (String trace : traces) {
				Rect rect = new Rect();
				List<Point> ps = new ArrayList<Point>();
				ByteArrayInputStream in = new ByteArrayInputStream(
						trace.getBytes());
				TraceParser parser = new TraceParser(in);
				try {
					List<List<TraceValue<?>>> points = parser.parse();
					int x = 0, y = 0;
					int sumX = 0, sumY = 0;
					for (int i = 0; i < points.size(); i++) {
						List<TraceValue<?>> point = points.get(i);
						Object objX = point.get(0).getValue();
						Object objY = point.get(1).getValue();
						// The first point is taken as absolute and starts the box as a single
						// point.
						if (i == 0) {
							x = (Integer) objX;
							y = (Integer) objY;
							rect.set(x, y, x, y);
						} else {
							// 后续值为差分，累加后得到坐标
							sumX += (Integer) objX;
							sumY += (Integer) objY;
							// The running sum of deltas is added to the coordinate, so the values
							// are integrated twice. For example, x values 10, 2, 2 give points at
							// x = 10, 12, 16.
							x = x + sumX;
							y = y + sumY;
							if (x < rect.left) {
								rect.left = x;
							} else if (x > rect.right) {
								rect.right = x;
							}
							if (y < rect.top) {
								rect.top = y;
							} else if (y > rect.bottom) {
								rect.bottom = y;
							}
						}
						Point p = new Point(x, y);
						ps.add(p);
					}
					bounds.add(rect);
					pses.add(ps);
				} catch (ParseException e) {
					e.printStackTrace();
					// pses.size() counts the traces parsed so far. After earlier removals, that
					// count is the failing trace's position in brushRefs, and the int argument
					// selects removal by index.
					brushRefs.remove(pses.size());
				}
			}
		}
	}

}
