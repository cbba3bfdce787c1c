/*
 * Draws one shape's geometry onto an Android canvas, scaled by any parent group, with optional
 * text inside. The constructor builds the paints and the text renderer, sizes the geometry to the
 * shape's scaled width and height, then derives fill and outline paints from the shape's
 * properties and theme 0 of the document. Each draw call rebuilds those paints only when the shape
 * asks for a refresh. It then turns each CommonPath's command list into one reusable android Path,
 * fills and strokes it, and paints the text last. The text renderer exists only if the shape had
 * text at construction, and the text-related accessors return null or do nothing without it.
 */
package com.lanrobex.office.word.rendering;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.Command;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.PathShader;
import com.lanrobex.office.word.geometry.QuadBezToCommand;
import com.lanrobex.office.word.geometry.RectArcToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.office.word.view.WordViewImplBase;

import java.util.List;

public class SingleGeometryDrawable extends AbstractGeometryDrawable {


	// shape
	private Paint shapeStrokePaint;
	private Paint shapeFillPaint;
	/**
	 * Receives the picture fill from FillPropertyShader; it is drawn only for group-filled shapes,
	 * as a rectangle over the whole geometry bounds.
	 */
	private Paint blipFillPaint;
	/**
	 * Reset for each CommonPath and reused across paths and frames instead of allocating a new
	 * Path per draw.
	 */
	private Path generalPath;
	/**
	 * Scratch oval bounds for arcTo calls, overwritten by each arc command.
	 */
	private RectF tmpRect;

	/**
	 * Null when the shape had no text at construction.
	 */
	private RenderShapeText renderShapeText;

	public SingleGeometryDrawable(int shapeId, Shape shape,
			IWordDocument wordDocument, WordImageLoader imgLoader,
			IGroupScaleProvider groupScale, boolean isInGroup) {
		super(shapeId, shape, wordDocument, imgLoader, groupScale, isInGroup);
		// init must run first because computeGeometry lays out the text renderer that init
		// creates.
		init();
		computeGeometry();
		computeShapeFill();
		computeShapeOutline();
	}

	private void init() {
		
		shapeStrokePaint = new Paint();
		shapeFillPaint = new Paint();
		blipFillPaint = new Paint();
		generalPath = new Path();
		tmpRect = new RectF();
		// The text content is laid out later by computeGeometry, once the geometry has its size.
		if (shape.hasShapeText()) {
			renderShapeText = new RenderShapeText(this, shape.getShapeText()
					.getTxbxContent(), imgLoader);
		}
	}
	
	

	/**
	 * Returns the geometry's text rectangle shrunk by the shape's four inner margins. Each margin
	 * is scaled by the parent group's factor on its axis and rounded to whole units, so a left
	 * margin of 10 in a group scaled by 0.5 moves the left edge in by 5. Returns null when the
	 * shape has no geometry or the geometry defines no text rectangle.
	 */
	public Rectangle getRealTxbxRect() {
		if (shape.getGeometry() != null) {
			Rectangle txbxRect = shape.getGeometry().getTextRectangle();
			if (txbxRect != null) {
				int leftMargin = (int) Math.round(shape.LeftMargin()
						* getParentGroupXScale());
				int topMargin = (int) Math.round(shape.TopMargin()
						* getParentGroupYScale());
				int rightMargin = (int) Math.round(shape.RightMargin()
						* getParentGroupXScale());
				int bottomMargin = (int) Math.round(shape.BottomMargin()
						* getParentGroupYScale());
				// The far edges come from the text rectangle's origin plus its size, so the right
				// and bottom margins are subtracted from them.
				Rectangle realTxbxRect = new Rectangle(txbxRect.getX()
						+ leftMargin, txbxRect.getY() + topMargin,
						txbxRect.getX() + txbxRect.getWidth() - rightMargin,
						txbxRect.getY() + txbxRect.getHeight() - bottomMargin);
				return realTxbxRect;
			}
		}
		return null;
	}

	/**
	 * Sizes the geometry to the shape's width and height times the group scale, so path
	 * coordinates resolve in scaled units before the text layout uses them.
	 */
	private void computeGeometry() {
		shape.getGeometry().update(shape.Width() * getParentGroupXScale(),
				shape.Height() * getParentGroupYScale());
		if (renderShapeText != null) {
			renderShapeText.layout();
		}
	}

	private void computeShapeFill() {
		// Resetting first drops any shader or filter from an earlier refresh. Opaque white is only
		// the starting value, which FillPropertyShader may override from the shape fill, theme
		// colours and scaled size.
		shapeFillPaint.reset();
		shapeFillPaint.setAntiAlias(true);
		shapeFillPaint.setStyle(Paint.Style.FILL);
		shapeFillPaint.setColor(Color.WHITE);
		shapeFillPaint.setAlpha(255);
		new FillPropertyShader().setFillProperty(getShapeId(), shapeFillPaint,
				blipFillPaint, shape.getShapeFill(),
				wordDocument.getTheme(0).getColorScheme(), wordDocument,
				imgLoader,
				(float) (shape.Width() * getParentGroupXScale()),
				(float) (shape.Height() * getParentGroupYScale()));
	}

	private void computeShapeOutline() {
		// Starts from an anti-aliased black stroke, and LinePropertyShader then applies the
		// shape's line properties on top.
		shapeStrokePaint.reset();
		shapeStrokePaint.setAntiAlias(true);
		shapeStrokePaint.setStyle(Paint.Style.STROKE);
		shapeStrokePaint.setColor(Color.BLACK);
		new LinePropertyShader().setLineProperty(getShapeId(),
				shapeStrokePaint, shape.getShapeOutline(),
				wordDocument.getTheme(0).getColorScheme(), wordDocument,
				imgLoader,
				(float) (shape.Width() * getParentGroupXScale()),
				(float) (shape.Height() * getParentGroupYScale()));
	}

	@Override
	public void draw(Canvas canvas) {
		// Paints are rebuilt lazily here, and unrefresh clears the flag so the work happens once
		// per change.
		if (shape.needRefresh()) {
			computeShapeFill();
			computeShapeOutline();
			shape.unrefresh();
		}
		// The save is matched by a restore on both exits, so canvas state changed by super.draw or
		// the paths does not carry over to later drawing.
		canvas.save();
		super.draw(canvas);
		List<CommonPath> commonPaths = shape.getGeometry().getPaths();
		// With no paths, nothing is filled or stroked and the shape text is skipped as well.
		if (commonPaths == null || commonPaths.isEmpty()) {
			canvas.restore();
			return;
		} else {
			for (CommonPath path : commonPaths) {
				drawCommonPath(path, canvas);
			}

			// Text is painted after all paths so it lies on top of the fill and outline.
			drawShapeText(canvas);

			canvas.restore();
		}
	}

	/**
	 * The lint suppression covers calling onDraw directly, which Android lint flags by default.
	 */
	@SuppressLint("WrongCall")
	private void drawShapeText(Canvas canvas) {
		if (shape.hasShapeText() && shape.getGeometry() != null) {
			renderShapeText.onDraw(canvas);
		}
	}

	
	/**
	 * Walks the path's commands once, tracking the current point and the start of the current
	 * subpath so that CloseCommand can return to it, then fills and strokes the built path.
	 * Coordinates are scaled from the path's own width and height to the geometry's size.
	 */
	private void drawCommonPath(CommonPath path, Canvas canvas) {
		generalPath.reset();
		List<Command> cmds = path.getCommands();
		boolean resetStart = true;
		double startX = 0;
		double startY = 0;
		double currentX = 0;
		double currentY = 0;

		// 计算缩放因子
		double realWidth = shape.getGeometry().getWidth();
		double realHeight = shape.getGeometry().getHeight();
		// 宽高分别相对于w和h求缩放因子。
		double w = (path.getWidth() == null ? realWidth : path.getWidth());
		double h = (path.getHeight() == null ? realHeight : path.getHeight());
		// A geometry 200 wide with a path 100 wide gives xScale 2, and a missing path size gives
		// 1. A zero path size divides to infinity, or to NaN if the geometry is also zero, and
		// both fall back to 1 below.
		double xScale = realWidth / w;
		double yScale = realHeight / h;
		// 排查为0的情况
		if (Double.isNaN(xScale) || Double.isInfinite(xScale)) {
			xScale = 1;
		}
		if (Double.isNaN(yScale) || Double.isInfinite(yScale)) {
			yScale = 1;
		}

		for (int i = 0; i < cmds.size(); ++i) {
			Command cmd = cmds.get(i);
			// Closing ends the subpath: the current point returns to its start, and the next point
			// drawn becomes the new start.
			if (cmd instanceof CloseCommand) {
				generalPath.close();
				currentX = startX;
				currentY = startY;
				resetStart = true;
			} else if (cmd instanceof MoveToCommand) {
				MoveToCommand mt = (MoveToCommand) cmd;
				currentX = mt.getX() * xScale;
				currentY = mt.getY() * yScale;
				// Only the first point of the path, or the first point after a close, records the
				// subpath start.
				if (resetStart) {
					startX = currentX;
					startY = currentY;
					resetStart = false;
				}
				generalPath.moveTo((float) currentX, (float) currentY);
			} else if (cmd instanceof LineToCommand) {
				LineToCommand lt = (LineToCommand) cmd;
				currentX = lt.getX() * xScale;
				currentY = lt.getY() * yScale;
				if (resetStart) {
					startX = currentX;
					startY = currentY;
					resetStart = false;
				}
				generalPath.lineTo((float) currentX, (float) currentY);
			} else if (cmd instanceof RectArcToCommand) {
				RectArcToCommand rectAt = (RectArcToCommand) cmd;
				double xr = rectAt.getxR() * xScale;
				double yr = rectAt.getyR() * yScale;
				double wr = rectAt.getwR() * xScale;
				double hr = rectAt.gethR() * yScale;
				// Angles arrive in 60000ths of a degree, so 5400000 becomes 90.
				double startAng = rectAt.getStAng() / 60000.0;
				double swAng = rectAt.getSwAng() / 60000.0;
				// 度达到360度的时候不显示
				if (swAng >= 0)
					swAng = Math.min(swAng, WordGeometryDrawable.MAX_OVIL_DEGREE);
				else if (swAng < 0)
					swAng = Math.max(swAng, -WordGeometryDrawable.MAX_OVIL_DEGREE);
				// The oval bounds come straight from the command's scaled left, top, width and
				// height.
				tmpRect.set((float) xr, (float) yr, (float) (xr + wr),
						(float) (yr + hr));
				generalPath.arcTo(tmpRect, (float) startAng, (float) swAng);
			} else if (cmd instanceof ArcToCommand) {
				ArcToCommand at = (ArcToCommand) cmd;
				double wr = at.getwR() * xScale;
				double hr = at.gethR() * yScale;
				double _stAng = at.getStAng() / 60000.0;
				double _swAng = at.getSwAng() / 60000.0;
				// A sweep of zero counts as clockwise.
				boolean clockwise = _swAng >= 0;
				double startRadians = Math.toRadians(_stAng);
				double endRadians = Math.toRadians(_stAng + _swAng);
				double sinStart = Math.sin(startRadians);
				double cosStart = Math.cos(startRadians);
				double sinEnd = Math.sin(endRadians);
				double cosEnd = Math.cos(endRadians);

				// With unequal axis scales, each angle is moved to where the same direction lands
				// after stretching, by multiplying the sine by yScale/xScale. With xScale 2 and
				// yScale 1, an angle of 90 stays at 90, while 45 becomes about 26.6.
				if (xScale != yScale) {
					startRadians = Math.atan2(yScale / xScale * sinStart,
							cosStart);
					endRadians = Math
							.atan2(yScale / xScale * sinEnd, cosEnd);
					sinStart = Math.sin(startRadians);
					cosStart = Math.cos(startRadians);
					sinEnd = Math.sin(endRadians);
					cosEnd = Math.cos(endRadians);
				}

				// beta is the parameter of the start point on the ellipse with radii wr and hr.
				// Subtracting that radius vector from the current point locates the centre, so the
				// arc begins at the current point.
				double beta = Math.atan2(wr * sinStart, hr * cosStart);

				double centX = currentX - wr * Math.cos(beta);
				double centY = currentY - hr * Math.sin(beta);

				// The oval bounds are the centre plus and minus each radius.
				tmpRect.set((float) (centX - wr), (float) (centY - hr),
						(float) (centX + wr), (float) (centY + hr));
				double realStart = Math.toDegrees(Math.atan2(wr * sinStart, hr
						* cosStart));
				double realEnd = Math
						.toDegrees(Math.atan2(wr * sinEnd, hr * cosEnd));
				// A clockwise full circle, 21600000 in stored units, ends where it began, so the
				// difference is 0. That becomes 360 and is then clamped to 359.985.
				double sweepAngle = realEnd - realStart;
				// The sign of the stored sweep sets the direction. A difference that is zero or of
				// the other sign is wrapped by one full turn, unless the stored sweep is zero, then
				// clamped below 360.
				if (clockwise) {
					if (sweepAngle <= 0 && _swAng != 0)
						sweepAngle += 360;
					sweepAngle = Math.min(sweepAngle, WordGeometryDrawable.MAX_OVIL_DEGREE);
				} else {
					if (sweepAngle >= 0)
						sweepAngle -= 360;
					sweepAngle = Math.max(sweepAngle, -WordGeometryDrawable.MAX_OVIL_DEGREE);
				}
				generalPath.arcTo(tmpRect, (float) realStart,
						(float) sweepAngle);
				// The current point moves to the arc's end on the ellipse, so the next command
				// continues from there.
				beta = Math.atan2(wr * sinEnd, hr * cosEnd);
				currentX = centX + wr * Math.cos(beta);
				currentY = centY + hr * Math.sin(beta);
				if (resetStart) {
					startX = currentX;
					startY = currentY;
					resetStart = false;
				}
			} else if (cmd instanceof QuadBezToCommand) {
				QuadBezToCommand qt = (QuadBezToCommand) cmd;
				double x2 = qt.getX2() * xScale;
				double y2 = qt.getY2() * yScale;
				// Only the end point becomes the current point; the control point is scaled but
				// not tracked.
				generalPath.quadTo((float) (qt.getX1() * xScale),
						(float) (qt.getY1() * yScale), (float) x2, (float) y2);
				currentX = x2;
				currentY = y2;
				if (resetStart) {
					startX = x2;
					startY = y2;
					resetStart = false;
				}
			} else if (cmd instanceof CubicBezToCommand) {
				CubicBezToCommand ct = (CubicBezToCommand) cmd;
				double x3 = ct.getX3() * xScale;
				double y3 = ct.getY3() * yScale;
				generalPath.cubicTo((float) (ct.getX1() * xScale),
						(float) (ct.getY1() * yScale),
						(float) (ct.getX2() * xScale),
						(float) (ct.getY2() * yScale), (float) x3, (float) y3);
				currentX = x3;
				currentY = y3;
				if (resetStart) {
					startX = x3;
					startY = y3;
					resetStart = false;
				}
			}
		}
		// The filter for this path's fill mode is applied only when the fill paint has none of its
		// own. The original filter is put back afterwards, so later paths start from the same
		// paint state.
		if (path.getFill() != CommonPath.Fill.None) {
			ColorFilter originColorFilter = shapeFillPaint.getColorFilter();
			ColorFilter colorFilter = PathShader.INSTANCE
					.getPathFillFilter(path.getFill());
			if (originColorFilter == null && colorFilter != null) {
				shapeFillPaint.setColorFilter(colorFilter);
			}
			// For a group fill, the path is first filled with the shape paint. The picture paint
			// then covers the whole geometry rectangle, from the origin to its width and height,
			// not only the path.
			if (FillProperty.GroupFill.class.isInstance(shape.getShapeFill())) {
				canvas.drawPath(generalPath, shapeFillPaint);
				Path rectPath = new Path();
				RectF rectF = new RectF(0, 0, (float) realWidth,
						(float) realHeight);
				rectPath.addRect(rectF, Path.Direction.CW);
				canvas.drawPath(rectPath, blipFillPaint);
			} else {
				canvas.drawPath(generalPath, shapeFillPaint);
			}
			shapeFillPaint.setColorFilter(originColorFilter);
		}
		// The stroke is drawn after the fill so the outline sits on top.
		if (path.isStroke() && shapeStrokePaint != null) {
			canvas.drawPath(generalPath, shapeStrokePaint);
		}
	}

	@Override
	public WordLayout getLayout() {
		// Returns the text renderer's main layout, or null for a shape without text.
		if (renderShapeText != null)
			return this.renderShapeText.mainLayout;
		return null;
	}

	@Override
	public void setParentWordView(WordViewImplBase wordView) {
		// Does nothing when either the renderer or the view is missing.
		if (renderShapeText != null && wordView != null)
			this.renderShapeText.setParentWordView(wordView);
	}

	public WordDoc getWordDoc() {
		if (renderShapeText != null)
			return this.renderShapeText.getWordDoc();
		else
			return null;
	}

	@Override
	public SingleGeometryDrawable getSingleGeometryDrawableForLocation(int x, int y) {
		// Hit-tests against ShapeBounds, not against the drawn path.
		if (shape.ShapeBounds().contains(x,y)) {
			return this;
		}
		return null;
	}

	public RenderShapeText renderShapeText() {
		return renderShapeText;
	}

	@Override
	public void normalDraw() {
		// Leaves text-editing mode: the selection collapses to 0, both cursor flags are cleared,
		// and the blink and indicator-hide tasks are cancelled.
		if (renderShapeText != null)
		{
			renderShapeText.select(0, 0);
			 renderShapeText.mCursorIndicatorVisible = false;
			 renderShapeText.cursorVisible = false;
		     renderShapeText.cancelCursorBlinkTask();
		     renderShapeText.cancelCursorIndicatorHideTask();
		}
	}

	@Override
	public List<AbstractGeometryDrawable> getChildDrawables() {
		return null;
	}
}
