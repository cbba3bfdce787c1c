/*
 * Draws a bare Geometry with fixed styling: the default shape fill colour and a black outline of
 * stroke width 2, with no theme, group scale or text. On each draw the paints are reset and
 * rebuilt, then each CommonPath is turned into one reusable android Path, filled, and stroked if
 * the path asks for it. It also supplies MAX_OVIL_DEGREE, the arc sweep limit that
 * SingleGeometryDrawable uses too.
 */
package com.lanrobex.office.word.rendering;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.office.word.content.ShapeFactory;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.Command;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.PathShader;
import com.lanrobex.office.word.geometry.QuadBezToCommand;
import com.lanrobex.office.word.geometry.RectArcToCommand;

import java.util.List;

public class WordGeometryDrawable extends WordDrawable {
	/**
	 * Supplies the paths and the size their coordinates are scaled to; it is set only in the
	 * constructor.
	 */
	private Geometry geometry;
	private Paint shapeStrokePaint;
	private Paint shapeFillPaint;
	private Path generalPath;
	private RectF tmpRect;
	/**
	 * Sweep limit just under a full turn; both arc commands clamp their sweep to plus or minus
	 * this value.
	 */
	public static final double MAX_OVIL_DEGREE = 359.985;

	public WordGeometryDrawable(Geometry geometry) {
		this.geometry = geometry;
		init();
	}

	private void init() {
		shapeStrokePaint = new Paint();
		shapeFillPaint = new Paint();
		generalPath = new Path();
		tmpRect = new RectF();
	}

	private void computeShapeFill() {
		// Reset clears any colour filter or other state left from the previous frame before the
		// default fill colour is set.
		shapeFillPaint.reset();
		shapeFillPaint.setAntiAlias(true);
		shapeFillPaint.setStyle(Paint.Style.FILL);
		shapeFillPaint.setColor(ShapeFactory.DEFAULT_SHAPE_FILL_COLOR);
		shapeFillPaint.setAlpha(255);
	}

	private void computeShapeOutline() {
		shapeStrokePaint.reset();
		shapeStrokePaint.setAntiAlias(true);
		shapeStrokePaint.setStyle(Paint.Style.STROKE);
		shapeStrokePaint.setStrokeWidth(2);
		shapeStrokePaint.setColor(Color.BLACK);
	}

	@Override
	public void draw(Canvas canvas) {
		// Paints are set up only when there is at least one path to draw.
		List<CommonPath> commonPaths = geometry.getPaths();
		if (commonPaths == null || commonPaths.isEmpty()) {
			return;
		} else {
			computeShapeFill();
			computeShapeOutline();
			for (CommonPath path : commonPaths) {
				drawCommonPath(path, canvas);
			}
		}
	}

	
	/**
	 * Builds the path from its commands in order, keeping the current point and the subpath start.
	 * It then fills the path with the default paint and strokes it if the path asks for a stroke.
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
		double realWidth = geometry.getWidth();
		double realHeight = geometry.getHeight();
		// 宽高分别相对于w和h求缩放因子。
		double w = (path.getWidth() == null ? realWidth : path.getWidth());
		double h = (path.getHeight() == null ? realHeight : path.getHeight());
		// A path 50 high drawn into a geometry 100 high gives yScale 2, and a null path size means
		// no scaling.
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
			// After a close, the current point returns to the subpath start and the next point
			// starts a new subpath.
			if (cmd instanceof CloseCommand) {
				generalPath.close();
				currentX = startX;
				currentY = startY;
				resetStart = true;
			} else if (cmd instanceof MoveToCommand) {
				MoveToCommand mt = (MoveToCommand) cmd;
				currentX = mt.getX() * xScale;
				currentY = mt.getY() * yScale;
				// The subpath start is recorded only for the first point of the path or the first
				// point after a close.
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
				// Dividing by 60000 turns stored angles into degrees, so 2700000 becomes 45.
				double startAng = rectAt.getStAng() / 60000.0;
				double swAng = rectAt.getSwAng() / 60000.0;
				// 度达到360度的时候不显示
				if (swAng >= 0)
					swAng = Math.min(swAng, MAX_OVIL_DEGREE);
				else if (swAng < 0)
					swAng = Math.max(swAng, -MAX_OVIL_DEGREE);
				// Here the oval bounds come directly from the command, unlike ArcTo, which derives
				// them from the current point.
				tmpRect.set((float) xr, (float) yr, (float) (xr + wr),
						(float) (yr + hr));
				generalPath.arcTo(tmpRect, (float) startAng, (float) swAng);
			} else if (cmd instanceof ArcToCommand) {
				ArcToCommand at = (ArcToCommand) cmd;
				double wr = at.getwR() * xScale;
				double hr = at.gethR() * yScale;
				double _stAng = at.getStAng() / 60000.0;
				double _swAng = at.getSwAng() / 60000.0;
				boolean clockwise = _swAng >= 0;
				double startRadians = Math.toRadians(_stAng);
				double endRadians = Math.toRadians(_stAng + _swAng);
				double sinStart = Math.sin(startRadians);
				double cosStart = Math.cos(startRadians);
				double sinEnd = Math.sin(endRadians);
				double cosEnd = Math.cos(endRadians);

				// Non-uniform scaling changes the direction a stored angle points to. atan2, with
				// the sine multiplied by yScale/xScale, gives the angle after stretching.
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

				// The centre is placed so that the arc's start point is exactly the current point.
				double beta = Math.atan2(wr * sinStart, hr * cosStart);

				double centX = currentX - wr * Math.cos(beta);
				double centY = currentY - hr * Math.sin(beta);

				tmpRect.set((float) (centX - wr), (float) (centY - hr),
						(float) (centX + wr), (float) (centY + hr));
				double realStart = Math.toDegrees(Math.atan2(wr * sinStart, hr
						* cosStart));
				double realEnd = Math
						.toDegrees(Math.atan2(wr * sinEnd, hr * cosEnd));
				// Counterclockwise case: a start of 0 with a stored sweep of -90 on a circle gives
				// ends at 0 and -90. The difference of -90 is already negative, so it is kept.
				double sweepAngle = realEnd - realStart;
				// The stored sweep's sign sets the direction. A zero or opposite-signed difference
				// of a nonzero sweep is wrapped by a full turn before clamping.
				if (clockwise) {
					if (sweepAngle <= 0 && _swAng != 0)
						sweepAngle += 360;
					sweepAngle = Math.min(sweepAngle, MAX_OVIL_DEGREE);
				} else {
					if (sweepAngle >= 0)
						sweepAngle -= 360;
					sweepAngle = Math.max(sweepAngle, -MAX_OVIL_DEGREE);
				}
				generalPath.arcTo(tmpRect, (float) realStart,
						(float) sweepAngle);
				// The arc's end point becomes the current point for the next command.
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
				// Quadratic and cubic curves only move the current point to their end point.
				double x2 = qt.getX2() * xScale;
				double y2 = qt.getY2() * yScale;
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
		// The fill-mode filter is applied only if the paint lacks one, and the original filter is
		// restored after drawing.
		if (path.getFill() != CommonPath.Fill.None) {
			ColorFilter originColorFilter = shapeFillPaint.getColorFilter();
			ColorFilter colorFilter = PathShader.INSTANCE
					.getPathFillFilter(path.getFill());
			if (originColorFilter == null && colorFilter != null) {
				shapeFillPaint.setColorFilter(colorFilter);
			}
			canvas.drawPath(generalPath, shapeFillPaint);
			shapeFillPaint.setColorFilter(originColorFilter);
		}
		// Stroking after the fill keeps the outline visible over it.
		if (path.isStroke() && shapeStrokePaint != null) {
			canvas.drawPath(generalPath, shapeStrokePaint);
		}
	}

	@Override
	public int getLayerLevel() {
		return 0;
	}

}
