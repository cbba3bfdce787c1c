package com.lanrobex.office.word.rendering.paragraph;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

/**
 * There is one shared instance with mutable color, type, paint and scratch arrays, so calls must
 * not overlap. set() must run before draw().
 */
public class UnderlinePainter {

	public static final int LINESTYLE_NONE = 0;
	public static final int LINESTYLE_SINGLE = 1; /* single line */
	public static final int LINESTYLE_DOUBLE = 2; /* double lines */
	public static final int LINESTYLE_THICK = 3; /* thick single line */
	public static final int LINESTYLE_DOTTED = 4; /* dotted single line */
	public static final int LINESTYLE_DASHED = 5; /* dashed single line */
	public static final int LINESTYLE_DOT_DASH = 6; /* dot-dash */
	public static final int LINESTYLE_DOT_DOT_DASH = 7; /* dot-dot-dash */
	public static final int LINESTYLE_DASHED_LONG = 8; /* long dashed single line */
	public static final int LINESTYLE_WAVE = 9; /* wavy single line. */
	public static final int LINESTYLE_WAVE_DOUBLE = 10; /* wavy double line */
	public static final int LINESTYLE_WAVE_THICK = 11; /* wavy thick line. */
	public static final int LINESTYLE_DOT_DOT_DASH_THICK = 12; /* dot-dot-dash */
	public static final int LINESTYLE_DOT_DASH_THICK = 13; /* dot-dash */
	public static final int LINESTYLE_DASHED_THICK = 14;
	public static final int LINESTYLE_DASHED_LONG_THICK = 15;
	public static final int LINESTYLE_DOTTED_THICK = 16;

	private static final float[] LINE_INTERVALS_DASH = { 5, 2 };
	private static final float[] LINE_INTERVALS_DASH_LONG = { 10, 4 };
	private static final float[] LINE_INTERVALS_DOT_DASH = { 1, 1, 4, 1 };
	private static final float[] LINE_INTERVALS_DOT_DOT_DASH = { 1, 1, 1, 1, 3,
			1 };
	private static final float[] LINE_INTERVALS_DOT = { 1, 1 };

	private static final UnderlinePainter sInstance = new UnderlinePainter();

	/**
	 * 获取该类的唯一实例
	 * 
	 * @return
	 */
	public static UnderlinePainter getInstance() {
		return sInstance;
	}

	/** 临时数组，用于绘图的时候临时存储尺寸信息。 */
	private float[] mTempArray = new float[6];

	/**
	 * 放大间距，按间距数组的长度索引
	 */
	private float[][] mScaledIntervals = new float[][] { null, null,
			new float[2], null, new float[4], null, new float[6] };

	/** 当前填充的颜色 */
	private int mColor;
	/** 当前填充的类型 */
	private int mType;

	/**
	 * 内部的画笔对象，用于绘制下划线。 为了提高效率，只在初始化的时候创建一次。
	 */
	private final Paint mWorkPaint;

	private UnderlinePainter() {
		mWorkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * 设置接下来绘制的颜色和类型
	 * 
	 * @param type
	 * @param color
	 */
	public void set(int type, int color) {
		this.mType = type;
		this.mColor = color;
	}

	/**
	 * 绘制下划线
	 * 
	 * @param canvas
	 *            画布
	 * @param left
	 *            要绘制的区域左边的坐标
	 * @param y
	 *            下划线的 y 坐标
	 * @param width
	 *            要绘制的区域宽度
	 */
	void draw(Canvas canvas, int left, int y, int width) {
		// 设置颜色
		mWorkPaint.setColor(mColor);
		// The line ends one pixel past left + width, e.g. left 10 and width 20 draw to x 31.
		drawStyledLine(canvas, left, y, left + width + 1, y, mType);

	}

	/**
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param style
	 */
	private void drawStyledLine(Canvas canvas, float x1, float y1, float x2,
			float y2, int style) {
		switch (style) {
		// Unknown styles fall through to a single line. Only LINESTYLE_NONE draws nothing.
		default:
		case LINESTYLE_SINGLE:
			drawLine(canvas, x1, y1, x2, y2);
			break;

		case LINESTYLE_DOUBLE:
			drawLineDouble(canvas, x1, y1, x2, y2);
			break;

		case LINESTYLE_THICK:
			drawLineThick(canvas, x1, y1, x2, y2);
			break;

		case LINESTYLE_DOTTED:
			drawLineIntervals(canvas, x1, y1, x2, y2, LINE_INTERVALS_DOT);
			break;

		case LINESTYLE_DASHED:
			drawLineIntervals(canvas, x1, y1, x2, y2, LINE_INTERVALS_DASH);
			break;

		case LINESTYLE_DOT_DASH:
			drawLineIntervals(canvas, x1, y1, x2, y2, LINE_INTERVALS_DOT_DASH);
			break;

		case LINESTYLE_DOT_DOT_DASH:
			drawLineIntervals(canvas, x1, y1, x2, y2,
					LINE_INTERVALS_DOT_DOT_DASH);
			break;

		case LINESTYLE_DASHED_LONG:
			drawLineIntervals(canvas, x1, y1, x2, y2,
					LINE_INTERVALS_DASH_LONG);
			break;

		case LINESTYLE_WAVE:
			drawWave(canvas, x1, y1, x2, y2);
			break;

		case LINESTYLE_WAVE_DOUBLE:
			drawWaveDouble(canvas, x1, y1, x2, y2);
			break;

		case LINESTYLE_WAVE_THICK:
			drawWaveThick(canvas, x1, y1, x2, y2);
			break;
		case LINESTYLE_DOT_DOT_DASH_THICK:
			drawLineIntervalsThick(canvas, x1, y1, x2, y2,
					LINE_INTERVALS_DOT_DOT_DASH);
			break;
		case LINESTYLE_DOT_DASH_THICK:
			drawLineIntervalsThick(canvas, x1, y1, x2, y2,
					LINE_INTERVALS_DOT_DASH);
			break;
		case LINESTYLE_DASHED_THICK:
			drawLineIntervalsThick(canvas, x1, y1, x2, y2,
					LINE_INTERVALS_DASH);
			break;
		case LINESTYLE_DASHED_LONG_THICK:
			drawLineIntervalsThick(canvas, x1, y1, x2, y2,
					LINE_INTERVALS_DASH_LONG);
			break;
		case LINESTYLE_DOTTED_THICK:
			drawLineIntervalsThick(canvas, x1, y1, x2, y2, LINE_INTERVALS_DOT);
			break;
		case LINESTYLE_NONE:
			break;
		}
	}

	/**
	 * 绘制 LINESTYLE_SINGLE 类型的线。
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
		mWorkPaint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(x1, y1, x2, y2, mWorkPaint);
	}

	/**
	 * 绘制 LINESTYLE_DOUBLE 类型的线
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void drawLineDouble(Canvas canvas, float x1, float y1, float x2,
			float y2) {
		final float SCALE = 0.66f;

		final float original = mWorkPaint.getStrokeWidth();
		float p = original * SCALE;
		if (p < 1) {
			p = 1; // minimum to be seen.
		}

		float[] t = mTempArray;
		// The two strokes sit p either side of the line, their centers 2p apart, e.g. a width of 3
		// gives p = 1.98.
		calcNormalVector(x1, y1, x2, y2, t);
		t[0] *= p;
		t[1] *= p;

		mWorkPaint.setStrokeWidth(p);
		drawLine(canvas, x1 + t[0], y1 + t[1], x2 + t[0], y2 + t[1]);
		drawLine(canvas, x1 - t[0], y1 - t[1], x2 - t[0], y2 - t[1]);

		// restore the original line width.
		mWorkPaint.setStrokeWidth(original);
	}

	/**
	 * 绘制 LINESTYLE_THICK 类型的线
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void drawLineThick(Canvas canvas, float x1, float y1, float x2,
			float y2) {
		final float SCALE = 1.5f;

		final float p = mWorkPaint.getStrokeWidth();
		// The thick line is 1.5 times the width, rounded up, e.g. 1 becomes 2. The width is
		// restored afterwards.
		mWorkPaint.setStrokeWidth((float) Math.ceil(p * SCALE));
		drawLine(canvas, x1, y1, x2, y2);
		mWorkPaint.setStrokeWidth(p);
	}

	/**
	 * 按指定的间距绘制点线或虚线
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param intervals
	 */
	private void drawLineIntervals(Canvas canvas, float x1, float y1, float x2,
			float y2, float[] intervals) {
		// properly scale intervals
		float[] a = mScaledIntervals[intervals.length];
		// The scratch slot is chosen by interval count, so intervals must have length 2, 4 or 6.
		// Each interval is scaled by the stroke width and rounded up, e.g. {5, 2} at width 1.5
		// gives {8, 3}.
		final float weight = mWorkPaint.getStrokeWidth();

		for (int i = a.length; --i >= 0;) {
			a[i] = (float) Math.ceil(intervals[i] * weight);
		}

		PathEffect saved = mWorkPaint.getPathEffect();
		mWorkPaint.setPathEffect(new DashPathEffect(a, 0));
		drawLine(canvas, x1, y1, x2, y2);
		// Restores the previous effect, since the same paint is used for every style.
		mWorkPaint.setPathEffect(saved);

	}

	/**
	 * 绘制 LINESTYLE_WAVE 类型的线
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	private void drawWave(Canvas canvas, float x1, float y1, float x2, float y2) {
		float p = mWorkPaint.getStrokeWidth();
		if (p < 1) {
			p = 1; // min to be seen
		}

		Path path = constructWave(x1, y1, x2, y2, p);
		// A null path means the points coincide, and nothing is drawn.
		if (path != null) {
			mWorkPaint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, mWorkPaint);
		}
	}

	/**
	 * 绘制 LINESTYLE_WAVE_DOUBLE 类型的线
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	private void drawWaveDouble(Canvas canvas, float x1, float y1, float x2,
			float y2) {
		final float q = mWorkPaint.getStrokeWidth();
		// Each of the two waves is stroked at half the width, with a minimum of 1.
		float p = q / 2;
		if (p < 1) {
			p = 1;
		}

		// This must run before calcNormalVector, because both write mTempArray.
		Path path = constructWave(x1, y1, x2, y2, p);
		if (path != null) {
			float[] t = mTempArray;
			calcNormalVector(x1, y1, x2, y2, t);
			t[0] *= p;
			t[1] *= p;

			mWorkPaint.setStyle(Paint.Style.STROKE);

			mWorkPaint.setStrokeWidth(p);
			path.offset(t[0], t[1]);
			canvas.drawPath(path, mWorkPaint);
			// After the first shift by +t, moving by -2t leaves the second copy at -t, so the two
			// waves sit p either side of the line.
			path.offset(-1 * 2 * t[0], -1 * 2 * t[1]);
			canvas.drawPath(path, mWorkPaint);
			mWorkPaint.setStrokeWidth(q);
		}

	}

	/**
	 * 绘制 LINESTYLE_WAVE_THICK 类型的线
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	private void drawWaveThick(Canvas canvas, float x1, float y1, float x2,
			float y2) {
		final float SCALE = 1.5f;
		final float p = mWorkPaint.getStrokeWidth();
		float q;
		if (p < 2) {
			q = 1; // min to be seen
		} else {
			// The amplitude uses half the width, while the stroke below is 1.5 times the width.
			q = p / 2;
		}

		Path path = constructWave(x1, y1, x2, y2, q);
		if (path != null) {
			mWorkPaint.setStyle(Paint.Style.STROKE);
			mWorkPaint.setStrokeWidth(p * SCALE);
			canvas.drawPath(path, mWorkPaint);
			mWorkPaint.setStrokeWidth(p);
		}
	}

	/**
	 * 内部方法，构造一段波浪形线所需的贝塞尔曲线并连成较长的曲线。
	 * 
	 * 注意： 1. 该方法用到了一个 path。
	 * 
	 * 2. 为了效率，该方法会复用一个数组 mTempArray。注意不要在调用该方法的时候，访问该数组中的数据。但
	 * 是调用该方法后，该数组中的值都变了。
	 * 
	 * @param x1
	 *            起始点的 x 坐标
	 * @param y1
	 *            起始点的 y 坐标
	 * @param x2
	 *            末尾点的 x 坐标
	 * @param y2
	 *            末尾点的 y 坐标
	 * @param p
	 *            线的宽度
	 * @return 新构造的 Path 对象，如果构造的波浪形线段无效，则返回 null。
	 */
	private Path constructWave(float x1, float y1, float x2, float y2, float p) {
		final float dx = x2 - x1, dy = y2 - y1;

		float L; /* the distance from point 1 to point 2 */
		if (dx != 0) {
			if (dy != 0) {
				L = (float) Math.hypot(dx, dy);
			} else {
				L = Math.abs(dx);
			}
		} else {
			if (dy != 0) {
				L = Math.abs(dy);
			} else {
				/* coincident points, do nothing */
				return null;
			}
		}

		/* amp is the squiggle's amplitude */
		final float amp = 1.8f * p;

		/* n is the number of squiggles that fit in L */
		int n = Math.round(L / (2 * (amp * 1.5f)));

		// Example: p = 1 and L = 100 give amp 1.8 and n = round(100 / 5.4) = 19, so s is about
		// 2.63.
		if (n == 0) {
			n++; /* at least one squiggle */
		}

		// half the length of one squiggle
		final float s = L / (2 * n);

		final float[] t = mTempArray;
		// One squiggle is a cubic from the origin through (s, amp) and (s, -amp) to (2s, 0), laid
		// along the x axis before any rotation.
		t[0] = s;
		t[1] = amp;
		t[2] = s;
		t[3] = -amp;
		t[4] = s + s;
		t[5] = 0;

		if (dx != 0) {
			/* diagonal line */
			if (dy != 0) {
				final Matrix m = new Matrix();
				// Rotates the squiggle by the line's angle, given as its sine and cosine.
				m.setSinCos(dy / L, dx / L);
				m.mapPoints(t);
			}
		} else {
			/*
			 * vertical line: swap x and y of the control points.
			 */
			float u;
			// For a purely vertical line, swapping x and y takes the place of the matrix.
			u = t[0];
			t[0] = t[1];
			t[1] = u;
			u = t[2];
			t[2] = t[3];
			t[3] = u;
			u = t[4];
			t[4] = t[5];
			t[5] = u;
		}

		// Calculate path "w" for one squiggle
		final Path w = new Path();
		w.cubicTo(t[0], t[1], t[2], t[3], t[4], t[5]);

		// Concatenate the squiggle n times from the start point.
		Path path = new Path();
		float x = x1, y = y1;
		do {
			// Each copy starts where the previous one ended. The do-while always adds at least one
			// copy.
			path.addPath(w, x, y);
			x += t[4];
			y += t[5];
		} while (--n > 0);

		return path;
	}

	/**
	 * 绘制 LINESTYLE_XXX_THICK 类型的线
	 * 
	 * @param canvas
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param intervals
	 */
	private void drawLineIntervalsThick(Canvas canvas, float x1, float y1,
			float x2, float y2, float[] intervals) {
		final float SCALE = 1.5f;

		final float p = mWorkPaint.getStrokeWidth();
		// The width is scaled before drawLineIntervals, so the dash lengths grow with it.
		mWorkPaint.setStrokeWidth((float) Math.ceil(p * SCALE));
		drawLineIntervals(canvas, x1, y1, x2, y2, intervals);
		mWorkPaint.setStrokeWidth(p);

	}

	/**
	 * 内部方法，用于计算垂线单位向量
	 * 
	 * @param x1
	 *            直线起始点的 x 坐标
	 * @param y1
	 *            直线起始点的 y 坐标
	 * @param x2
	 *            直线结束点的 x 坐标
	 * @param y2
	 *            直线结束点的 y 坐标
	 * @param result
	 *            存放计算结果的矢量
	 */
	private static void calcNormalVector(float x1, float y1, float x2, float y2,
			float[] result) {
		// (y1 - y2, x2 - x1) is the line direction turned by 90 degrees, e.g. a line drawn left to
		// right gives (0, 1). Equal points give (0, 0), so nothing is offset.
		float dx = y1 - y2, dy = x2 - x1;
		if (dx != 0) {
			if (dy != 0) {
				// slanted line.
				float L = (float) Math.hypot(dx, dy)/* length */;
				dx /= L;
				dy /= L;
			} else {
				dx = Math.signum(dx); // make sure resulting length is 1
			}
		} else {
			dy = Math.signum(dy); // make sure resulting length is 1
		}

		result[0] = dx;
		result[1] = dy;
	}

}
