/*
 * Draws a simple shape from its preset or custom geometry. Each geometry path is scaled to the
 * view's size, turned command by command into an Android Path, filled with a paint built from the
 * fill style, then stroked with a paint built from the outline style. Open subpath ends get arrow
 * chevrons when the outline asks for them. Geometry, fill and outline values sit in binders, so
 * bind() can fall back to a parent view's values and unbind() can drop them again; each such
 * change, and onStatusChanged, rebuilds the geometry and both paints.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Pair;

import com.lanrobex.office.graphics.PointD;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.Command;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.IGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PresetShapeBuilder;
import com.lanrobex.office.powerpoint.geometry.QuadBezToCommand;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeStyleColorOverride;
import com.lanrobex.office.powerpoint.model.Rectangle;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.SimpleShape;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyShader;
import com.lanrobex.office.powerpoint.view.shader.LinePropertiesShader;
import com.lanrobex.office.powerpoint.view.shader.PathShader;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * 泛型View,定义了SimpleShape相关的View
 */
public abstract class SimpleShapeView<T extends SimpleShape> extends
		ShapeView<T> {
	private static final double MAX_OVIL_DEGREE = 359.985;
	/**
	 * This view's own geometry, the clone made in init, which computeGeometry resizes to the view.
	 */
	private SimpleBinder<Geometry> geometryRef;
	private SimpleBinder<FillProperty> shapeFillRef;
	private SimpleBinder<ColorProperty> shapeFillDefColor;
	/**
	 * Outline settings used for the stroke paint and for arrow ends; init binds the theme default
	 * outline to it as a fallback.
	 */
	private LinePropertiesGetter shapeLineRef;
	private SimpleBinder<ColorProperty> shapeLineDefColor;
	// 实际显示的Path
	private Path generalPath;
	/**
	 * Scratch objects reused by onDraw: the arc bounds, plus the end points and outward directions
	 * of open subpaths, which receive tail and head arrows.
	 */
	private RectF tmpRect;
	private List<Pair<PointD, Vector>> tmpTailPair;
	private List<Pair<PointD, Vector>> tmpHeadPair;

	private Paint shapeStrokePaint;
	private Paint shapeFillPaint;

	public SimpleShapeView(GraphicsContext graphicsContext, Sheet sheet,
			T shape, IGroupScaleProvider groupScale) {
		super(graphicsContext, sheet, shape, groupScale);
		init();
	}

	/**
	 * Sets up the three binders and the two paints in this order. Each compute step reads binders
	 * and paints created just before it, so moving a compute call above its binder's creation
	 * would hit a null field.
	 */
	protected void init() {
		T shape = getShape();
		Sheet sheet = getSheet();
		Geometry geometry = null;
		{
			// 设置Geometry
			IGeometryProvider geo = ((SimpleShape) getShape()).getGeometry();
			if (geo != null) {
				geometry = geo.getGeometry();
			}
			// A shape without usable geometry is drawn as the plain rectangle preset.
			if (geometry == null) {
				geometry = PresetShapeBuilder.buildShape("Rect");
			}
			try {
				// The view keeps the result of clone() rather than the object the provider
				// returned. A clone failure is rethrown as an unchecked exception.
				geometry = (Geometry) geometry.clone();
			} catch (CloneNotSupportedException e) {
				throw new RuntimeException(e);
			}
			geometryRef = new SimpleBinder<Geometry>(geometry);
			// 进行一次计算
			computeGeometry();
		}
		{
			// 设置FillProperty
			FillProperty fill = shape.getShapeFillStyle();
			// Falls back to the theme's default fill when the shape declares none.
			if (fill == null) {
				fill = shape.getDefaultFillStyle(sheet.getTheme());
			}
			shapeFillRef = new SimpleBinder<FillProperty>(fill);
			shapeFillDefColor = new SimpleBinder<ColorProperty>(
					shape.getDefaultFillColor());
			shapeFillPaint = new Paint();
			computeShapeFill(shapeFillPaint);
		}
		{
			// 设置LineProperty
			shapeLineRef = new LinePropertiesGetter(
					shape.getOutlineStyle());
			LineProperties lineStyle = shape
					.getDefaultOutlineStyle(sheet.getTheme());
			// When the theme supplies a default outline, it is bound to the shape's outline getter
			// as its fallback.
			if (lineStyle != null) {
				shapeLineRef
						.bind(new LinePropertiesGetter(lineStyle));
			}
			shapeLineDefColor = new SimpleBinder<ColorProperty>(
					shape.getDefaultOutlineColor());
			shapeStrokePaint = new Paint();
			computeShapeOutline();
		}
	}

	@Override
	public void bind(ShapeView<?> parent) {
		super.bind(parent);
		// The parent must itself be a SimpleShapeView; otherwise checkArgument throws
		// IllegalArgumentException, after super.bind has already run.
		Preconditions.checkArgument(SimpleShapeView.class.isInstance(parent));
		SimpleShapeView<?> ssv = (SimpleShapeView<?>) parent;

		// Each binder now falls back to the parent's matching binder, so values this shape leaves
		// null come from the parent. Geometry and both paints are then rebuilt and the view
		// redrawn.
		geometryRef.bind(ssv.geometryRef);
		computeGeometry();

		shapeFillRef.bind(ssv.shapeFillRef);
		shapeFillDefColor.bind(ssv.shapeFillDefColor);
		computeShapeFill(shapeFillPaint);

		shapeLineRef.getInnerBinder().bind(ssv.shapeLineRef);
		shapeLineDefColor.bind(ssv.shapeLineDefColor);
		computeShapeOutline();
		invalidate();
	}

	@Override
	public void unbind() {
		super.unbind();
		{
			// 取消Geometry的bind操作
			geometryRef.unbind();
			computeGeometry();
		}
		{
			// 取消FillBond操作
			shapeFillRef.unbind();
			shapeFillDefColor.unbind();
			computeShapeFill(shapeFillPaint);
		}
		{
			// 取消LineBond操作
			shapeLineRef.getInnerBinder().unbind();
			shapeLineDefColor.unbind();
			computeShapeOutline();
		}
		invalidate();
	}

	/**
	 * 在状态变化后被触发
	 * 
	 * @see ShapeView#onStatusChanged
	 */
	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
		// The shaders take the view's width and height, so a status change re-fits the geometry
		// and rebuilds both paints rather than reusing them.
		computeGeometry();
		computeShapeFill(shapeFillPaint);
		computeShapeOutline();
	}

	/**
	 * Fits the geometry to the current view size and allocates fresh scratch objects, which onDraw
	 * also clears for each path.
	 */
	private void computeGeometry() {
		Geometry geometry = geometryRef.getInstance();
		{
			geometry.update(getWidth(), getHeight());
			generalPath = new Path();
			tmpRect = new RectF();
			tmpTailPair = new ArrayList<Pair<PointD, Vector>>();
			tmpHeadPair = new ArrayList<Pair<PointD, Vector>>();
		}
	}

	/**
	 * Uses the geometry's text rectangle when it defines one. Otherwise it uses the whole view box
	 * from (0,0), with width and height truncated to int; for example, 120.7 by 40.2 gives 120 by
	 * 40.
	 */
	protected Rectangle getTextBoxPosition() {
		Geometry geo = geometryRef.getInstance();
		Rectangle rect = geo.getTextRectangle();
		if (rect == null) {
			rect = new Rectangle(0, 0,
					(int) getWidth(), (int) getHeight());
		}
		return rect;
	}

	/**
	 * 因为通常情况下paint是可以重用的,故提供一个函数来通过传入的Paint进行计算
	 * 
	 * @param shapeFillPaint
	 *            被修改的Paint
	 */
	protected void computeShapeFill(Paint shapeFillPaint) {
		// Reset first so a shader or colour filter from an earlier computation does not carry over
		// into this one.
		shapeFillPaint.reset();
		shapeFillPaint.setAntiAlias(true);
		shapeFillPaint.setStyle(Paint.Style.FILL);
		Sheet sheet = getSheet();
		ColorScheme colorScheme = sheet.getColorScheme();
		ColorProperty styleColor = shapeFillDefColor.getInstance();
		// A default style colour, either this shape's own or inherited through the binder, is
		// wrapped together with the sheet's colour scheme before the fill is shaded.
		if (styleColor != null) {
			colorScheme = new ColorSchemeStyleColorOverride(colorScheme,
					styleColor);
		}
		FillProperty fill = shapeFillRef.getInstance();
		FillPropertyShader.INSTANCE.setFillShapder(shapeFillPaint, 
				fill, colorScheme, getWidth(), getHeight(), getSheet().getContext(),
				getGraphicsContext());
	}

	private void computeShapeOutline() {
		// Built like the fill paint but in STROKE style, with a new LinePropertiesShader on each
		// call.
		shapeStrokePaint.reset();
		shapeStrokePaint.setAntiAlias(true);
		shapeStrokePaint.setStyle(Paint.Style.STROKE);
		Sheet sheet = getSheet();
		ColorScheme colorScheme = sheet.getColorScheme();
		ColorProperty styleColor = shapeLineDefColor.getInstance();
		if (styleColor != null) {
			colorScheme = new ColorSchemeStyleColorOverride(colorScheme,
					styleColor);
		}

		LinePropertiesShader lineShader = new LinePropertiesShader();
		lineShader.setLineProperties(shapeStrokePaint, 
				shapeLineRef, colorScheme, getWidth(), getHeight(),
				getGraphicsContext(), getSheet().getContext());
	}

	protected Paint getShapeStrokePaint() {
		return shapeStrokePaint;
	}
	
	protected Paint getShapeFillPaint() {
		return shapeFillPaint;
	}


	/**
	 * Ratio of the geometry size to a path's own coordinate space. A missing path size, or one
	 * below 1, gives 1 so coordinates are used unscaled. Otherwise, desire 200 with inner 100
	 * gives 2, mapping path x 50 to 100.
	 */
	private static double computeGeometryScale(double desire, Double inner) {
		if (inner == null) {
			return 1.0;
		}
		double innerValue = inner;
		if (inner < 1.0) {
			return 1.0;
		}
		return desire / innerValue;
	}
	
	/**
	 * A direction that starts as NaN and is used for arrow ends. With cover false only the first
	 * set after a reset sticks; with cover true every set overwrites.
	 */
	private static class Vector extends PointD{
		private static final long serialVersionUID = -1983530531693546509L;
		private final boolean cover;
		private boolean isSetted;
		public static Vector make(boolean cover){
			return new Vector(cover);
		}
		
		/**
		 * 构造一个新的Vector
		 * @param cover 当已设置过之后是否允许更新
		 */
		public Vector(boolean cover) {
			super(Double.NaN, Double.NaN);
			this.cover = cover;
			isSetted = false;
		}
		
		@Override
		public Vector clone(){
			Vector result = new Vector(this.cover);
			result.x = this.x;
			result.y = this.y;
			result.isSetted = this.isSetted;
			return result;
		}
		
		/**
		 * A vector is valid only after both coordinates have been set, so a subpath with no
		 * drawing segment records no arrow.
		 */
		public boolean isValid(){
			if(Double.isNaN(this.x) || Double.isNaN(this.y)){
				return false;
			}
			return true;
		}
		
		public void reset(){
			isSetted = false;
			this.x = this.y = Double.NaN;
		}
		
		@Override
		public void set(double x, double y) {
			if(!isSetted || this.cover){
				super.set(x, y);
				isSetted = true;
			}
		}
	}

	/**
	 * Draws each geometry path separately. The command walk builds generalPath and records open
	 * ends; then the path is filled, arrow chevrons are appended, and the same path is stroked.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Geometry geometry = geometryRef.getInstance();
		if (geometry == null) {
			return;
		}
		List<CommonPath> paths = geometry.getPaths();
		final double realWidth = geometry.getWidth();
		final double realHeight = geometry.getHeight();

		/**
		 * 当前子路径的起点和当前点.
		 */
		PointD start = PointD.make(Double.NaN, Double.NaN);
		PointD current = PointD.make(Double.NaN, Double.NaN);
		// startVector keeps the direction from a subpath's first segment, and tailVector the
		// direction from its last segment. Both point outward from the subpath's ends.
		Vector startVector = Vector.make(false);
		Vector tailVector = Vector.make(true);

		for (final CommonPath path : paths) {
			generalPath.reset();
			tmpHeadPair.clear();
			tmpTailPair.clear();
			start.set(Double.NaN, Double.NaN);
			current.set(Double.NaN, Double.NaN);
			startVector.reset();
			tailVector.reset();
			// Starts as closed so drawing commands before the first MoveTo are ignored.
			boolean closed = true;
			final double xScale = computeGeometryScale(realWidth,
					path.getWidth());
			final double yScale = computeGeometryScale(realHeight,
					path.getHeight());
			for (Command cmd : path.getCommands()) {
				if (cmd instanceof MoveToCommand) {
					MoveToCommand mt = (MoveToCommand) cmd;
					double x = mt.getX() * xScale;
					double y = mt.getY() * yScale;
					generalPath.moveTo((float) x, (float) y);
					// The previous subpath was left open, so unless it ends where it started, its
					// two ends are recorded for arrows.
					if (!closed) {
						if (current.x != start.x || current.y != start.y) {
							if(tailVector.isValid()){
								tmpTailPair.add(Pair.create(current.clone(), tailVector.clone()));
							}
							if(startVector.isValid()){
								tmpHeadPair.add(Pair.create(start.clone(), startVector.clone()));
							}
						}
					}
					startVector.reset();
					tailVector.reset();
					closed = false;
					start.set(x, y);
					current.set(x, y);
					continue;
				}
				// After a Close, commands are skipped until the next MoveTo.
				if (closed) {
					continue;
				}
				if (cmd instanceof CloseCommand) {
					generalPath.close();
					// A closed subpath gets no arrow ends.
					tailVector.reset();
					closed = true;
				} else if (cmd instanceof LineToCommand) {
					LineToCommand lt = (LineToCommand) cmd;
					double x = lt.getX() * xScale;
					double y = lt.getY() * yScale;
					generalPath.lineTo((float) x, (float) y);
					// For a line, the head direction points from the line's end back through its
					// start, and the tail direction points along the line. A line from (0,0) to
					// (10,0) gives head (-10,0) and tail (10,0).
					startVector.set(current.x - x, current.y - y);
					tailVector.set(x - current.x, y - current.y);
					current.set(x, y);
				} else if (cmd instanceof ArcToCommand) {
					ArcToCommand at = (ArcToCommand) cmd;
					final double wR = at.getwR() * xScale;
					final double hR = at.gethR() * yScale;
					// Angles arrive in 60000ths of a degree, so 5400000 is 90 degrees. A sweep of
					// zero or more counts as clockwise.
					final double stAng = at.getStAng() / 60000.0;
					final double swAng = at.getSwAng() / 60000.0;
					final boolean clockWise = swAng >= 0.0;
					final double stRad = Math.toRadians(stAng);
					final double edRad = Math.toRadians(stAng + swAng);
					double sinStart = Math.sin(stRad);
					double cosStart = Math.cos(stRad);
					double sinEnd = Math.sin(edRad);
					double cosEnd = Math.cos(edRad);
					/**
					 * 如果长宽不相等
					 */
					if (xScale != yScale) {
						double stRad2 = Math
								.atan2(yScale / xScale * sinStart, cosStart);
						double edRad2 = Math.atan2(yScale / xScale * sinEnd,
								cosEnd);
						sinStart = Math.sin(stRad2);
						cosStart = Math.cos(stRad2);
						sinEnd = Math.sin(edRad2);
						cosEnd = Math.cos(edRad2);
					} 
					/**
					 * 在当前的椭圆中计算出起始点的位置
					 */	
					double beta = Math.atan2(wR * sinStart, hR * cosStart);
					double cosBeta = Math.cos(beta);
					double sinBeta = Math.sin(beta);
					double startXOffset = wR * cosBeta;
					double startYOffset = hR * sinBeta;
					
					final double x0 = current.x - startXOffset;
					final double y0 = current.y - startYOffset;
					// The start and tail directions are the ellipse tangents at each end, negated
					// at the start so both point outward. Their signs follow the sweep direction.
					if(clockWise){
						startVector.set(wR * sinBeta, -hR * cosBeta);
					}else{
						startVector.set(-wR * sinBeta, hR * cosBeta);
					}
					
					final double st = Math.toDegrees(Math.atan2(wR * sinStart, hR * cosStart));
					final double ed = Math.toDegrees(Math.atan2(wR * sinEnd, hR * cosEnd));
					double sw = ed - st;
					/**
					 * 扫过的角度限制在MAX_OVIL_DEGREE以内(Float精度),避免整圆被当作0度
					 */
					if(clockWise){
						if(sw <= 0 && swAng != 0.0){
							sw += 360.0;
						}
						sw = Math.min(sw, MAX_OVIL_DEGREE);
					}else{
						if(sw >= 0){
							sw -= 360.0;
						}
						sw = Math.max(sw, -MAX_OVIL_DEGREE);
					}
					// Bounds of the whole ellipse around the computed centre; arcTo draws the part
					// of it starting at angle st.
					tmpRect.set((float)(x0 - wR), (float)( y0 - hR), (float)(x0 + wR), (float)(y0 + hR));
					generalPath.arcTo(tmpRect, (float)st, (float)sw);
					
					beta = Math.atan2(wR * sinEnd, hR * cosEnd);
					cosBeta = Math.cos(beta);
					sinBeta = Math.sin(beta);
					double endXOffset = wR * cosBeta;
					double endYOffset = hR * sinBeta;
					if(clockWise){
						tailVector.set(-wR * sinBeta, hR * cosBeta);
					}else{
						tailVector.set(wR * sinBeta,  -hR * cosBeta);
					}
					current.set(x0 + endXOffset, y0 + endYOffset);
					
				} else if (cmd instanceof QuadBezToCommand) {
					QuadBezToCommand qt = (QuadBezToCommand) cmd;
					final double x1 = qt.getX1() * xScale;
					final double y1 = qt.getY1() * yScale;
					final double x2 = qt.getX2() * xScale;
					final double y2 = qt.getY2() * yScale;
					generalPath.quadTo((float) x1, (float) y1, (float) x2,
							(float) y2);
					// Bezier end directions come from the outer control segments: the head points
					// from the first control point back to the start, and the tail from the last
					// control point to the end point.
					startVector.set(current.x - x1, current.y - y1);
					tailVector.set(x2 - x1, y2 - y1);
					current.set(x2, y2);
				} else if (cmd instanceof CubicBezToCommand) {
					CubicBezToCommand ct = (CubicBezToCommand) cmd;
					final double x1 = ct.getX1() * xScale;
					final double y1 = ct.getY1() * yScale;
					final double x2 = ct.getX2() * xScale;
					final double y2 = ct.getY2() * yScale;
					final double x3 = ct.getX3() * xScale;
					final double y3 = ct.getY3() * yScale;
					generalPath.cubicTo((float) x1, (float) y1, (float) x2,
							(float) y2, (float) x3, (float) y3);
					startVector.set(current.x - x1, current.y - y1);
					tailVector.set(x3 - x2, y3 - y2);
					current.set(x3, y3);
				}
			}
			// The last subpath of a path has no following MoveTo, so its open ends are recorded
			// here.
			if (!closed) {
				if (current.x != start.x || current.y != start.y) {
					if(tailVector.isValid()){
						tmpTailPair.add(Pair.create(current.clone(), tailVector.clone()));
					}
					if(startVector.isValid()){
						tmpHeadPair.add(Pair.create(start.clone(), startVector.clone()));
					}
				}
			}
			/**
			 * 画出填充区域
			 */
			if (path.getFill() != CommonPath.Fill.None) {
				// The path's fill mode may add a colour filter, but only when the fill paint has
				// none of its own. The original filter is restored afterwards so the next path
				// starts from the same paint.
				ColorFilter originColorFilter = shapeFillPaint.getColorFilter();
				ColorFilter colorFilter = PathShader.INSTANCE.getPathFillFilter(path
						.getFill());
				if (originColorFilter == null && colorFilter != null) {
					shapeFillPaint.setColorFilter(colorFilter);
				}
				canvas.save();
				canvas.drawPath(generalPath, shapeFillPaint);
				canvas.restore();
				shapeFillPaint.setColorFilter(originColorFilter);
			}
			/**
			 * 画出形状上的线
			 */
			if (path.isStroke() && shapeStrokePaint != null) {
				LineStyle.EndType headEndType = shapeLineRef.getHeadLineEndType();
				LineStyle.EndType tailEndType = shapeLineRef.getTailLineEndType();
				// Arrow size is the outline width in pixels, at least 4, multiplied by the end's
				// width and length scales.
				final float lineWidth = Math.max(4.0f,
						getGraphicsContext().getPixelInEMUS(
								shapeLineRef.getWidth()));
				// Any end type other than NONE draws the same open chevron at every recorded end.
				if(headEndType != LineStyle.EndType.NONE){
					final float endHeight = lineWidth * shapeLineRef.getHeadLineEndWidth().scale;
					final float endWidth = lineWidth * shapeLineRef.getHeadLineEndLength().scale;
					for(Pair<PointD, Vector> pair : tmpHeadPair){
						addHeadTailArrow(generalPath, pair, endHeight, endWidth);
					}
				}
				if(tailEndType != LineStyle.EndType.NONE){
					final float endHeight = lineWidth * shapeLineRef.getTailLineEndWidth().scale;
					final float endWidth = lineWidth * shapeLineRef.getTailLineEndLength().scale;
					for(Pair<PointD, Vector> pair : tmpTailPair){
						addHeadTailArrow(generalPath, pair, endHeight, endWidth);
					}
				}
				canvas.save();
				canvas.drawPath(generalPath, shapeStrokePaint);
				canvas.restore();
			}
		}
	}
	
	/**
	 * Appends an open chevron with its tip at the end point. The base sits endWidth back along the
	 * direction and spreads endHeight/2 to each side. For point (100,50), direction (1,0),
	 * endHeight 8 and endWidth 12, it draws (88,46) to (100,50) to (88,54).
	 */
	private static void addHeadTailArrow(Path path, Pair<PointD, Vector> pair, 
			float endHeight, float endWidth){
		double slope = Math.atan2(pair.second.y, pair.second.x);
		double sinSlope = Math.sin(slope);
		double cosSlope = Math.cos(slope);
		double startX = pair.first.x + endHeight / 2f * sinSlope - endWidth * cosSlope;
		double startY = pair.first.y - endHeight / 2f * cosSlope - endWidth * sinSlope;
		double endX = pair.first.x - endHeight / 2f * sinSlope - endWidth * cosSlope;
		double endY = pair.first.y + endHeight / 2f * cosSlope - endWidth * sinSlope;
		path.moveTo((float)startX, (float)startY);
		path.lineTo((float)pair.first.x, (float)pair.first.y);
		path.lineTo((float)endX, (float)endY);
	}
}
