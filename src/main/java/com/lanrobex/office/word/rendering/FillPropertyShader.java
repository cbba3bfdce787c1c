/*
 * Turns a document fill description into settings on Android Paint objects, so a shape can be
 * drawn with that fill. setFillProperty picks a path by the fill's concrete kind: an empty fill
 * gets a transparent color, a solid fill gets an ARGB color, gradients become linear, radial or
 * layered composed shaders confined to an inset tile of the shape, and pattern and picture fills
 * become BitmapShaders over bitmaps from WordImageLoader. Picture fills are loaded at shrinking
 * scales until one succeeds, are optionally cropped, and are then tiled or stretched over the
 * shape bounds. The single piece of state, loadBitmapAsync, decides whether images come from the
 * loader's asynchronous call or from a synchronous decode with a computed sample size.
 */
package com.lanrobex.office.word.rendering;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.SweepGradient;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.ColorScheme;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageBoundProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageProperty;
import com.lanrobex.office.wio.docmodel.geometry.TileProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.PathShadeType;
import com.lanrobex.office.wio.docmodel.geometry.util.RectangleAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.TileFlipEnum;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.view.WordImageLoader;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * Holds no per-shape state, so one instance can serve many shapes; each call writes only into the
 * Paint objects it is given.
 */
public class FillPropertyShader {

	/**
	 * Note：FillProperty有很多具体种类的类，
	 * <p>
	 * (1)NoFill:不填充<br>
	 * (2)SolidFill: 单色填充<br>
	 * (3)GradientFill: 渐变填充：<br>
	 * (3.1)LinearGradientFill 线性渐变填充<br>
	 * (3.2)PathGradientFill 路径渐变填充<br>
	 * (4)PatternFill 图案填充<br>
	 * (5)BlipFill 图片填充<br>
	 * (6)GroupFill 组合图形填充<br>
	 * </p>
	 */

	private boolean loadBitmapAsync = true;

	/**
	 * width and height are the shape bounds in pixels; gradients, stretch and tile placement are
	 * all computed in this local space, starting at the origin. Picture fills nested in a group go
	 * to blipFillPaint, and every other fill goes to shapeFillPaint.
	 */
	public void setFillProperty(int shapeId, Paint shapeFillPaint,
			Paint blipFillPaint, FillProperty fillProperty,
			ColorScheme colorScheme, IWordDocument wordDocument,
			WordImageLoader imgLoader, float width, float height) {
		// A null fill leaves both paints exactly as they were, including any shader from earlier
		// use.
		if (fillProperty == null) {
			return;
		}

		// 根据填充属性进行相应的填充设置,这个属性填充方法加载的是shapePaint
		if (FillProperty.NoFill.class.isInstance(fillProperty)) {
			// Returning here skips the opacity step below, so an empty fill stays at color 0
			// (transparent).
			setNoFill(shapeFillPaint);
			return;
		} else if (FillProperty.SolidFill.class.isInstance(fillProperty)) {
			setSolidFill(shapeFillPaint, (FillProperty.SolidFill) fillProperty,
					colorScheme);
		} else if (FillProperty.GradientFill.class.isInstance(fillProperty)) {
			setGradientFill(shapeFillPaint,
					(FillProperty.GradientFill) fillProperty, colorScheme,
					width, height);
		} else if (FillProperty.PatternFill.class.isInstance(fillProperty)) {
			setPatternFill(shapeId, shapeFillPaint,
					(FillProperty.PatternFill) fillProperty, wordDocument,
					imgLoader, colorScheme);
		} else if (FillProperty.BlipFill.class.isInstance(fillProperty)) {
			setBlipFill(shapeId, shapeFillPaint,
					(FillProperty.BlipFill) fillProperty, wordDocument,
					imgLoader, width, height);
		} else if (FillProperty.GroupFill.class.isInstance(fillProperty)) {
			// A group fill can set two paints: its picture layer goes to blipFillPaint and its
			// back fill goes to shapeFillPaint, through a recursive call.
			FillProperty.GroupFill groupFill = (FillProperty.GroupFill) fillProperty;
			// 这里要调用blipFillPaint
			FillProperty.BlipFill blipFillProperty = groupFill.getBlipFill();

			if (blipFillProperty != null) {
				// reset drops any shader or color filter left from an earlier shape; opaque white
				// is used so the bitmap shader is drawn without being tinted or faded by the paint
				// color.
				blipFillPaint.reset();
				blipFillPaint.setAntiAlias(true);
				blipFillPaint.setStyle(Paint.Style.FILL);
				blipFillPaint.setColor(Color.WHITE);
				blipFillPaint.setAlpha(0xFF);
				setBlipFill(shapeId, blipFillPaint, blipFillProperty, wordDocument,
						imgLoader, width, height);
			}

			FillProperty backFillProperty = groupFill.getBackFill();
			// The back fill goes into shapeFillPaint. The group's own opacity is applied
			// afterwards and overrides the back fill's alpha, unless the back fill is empty.
			setFillProperty(shapeId, shapeFillPaint, null,backFillProperty, colorScheme,
					wordDocument, imgLoader, width, height);
			if (FillProperty.NoFill.class.isInstance(backFillProperty)) {
				return;
			}

		}

		// 填充透明度在非渐变时才有效，渐变的透明度在颜色中表示
		if (!FillProperty.GradientFill.class.isInstance(fillProperty)
				&& fillProperty.getFillOpacity() != null) {
			// Opacity is a percentage from 0 to 100 that is mapped onto alpha 0 to 255 with
			// truncation, so 50 gives 127 (127.5 cut down). Gradients skip this step because each
			// of their stop colors carries its own alpha.
			shapeFillPaint.setAlpha((int) (255.0 * (fillProperty
					.getFillOpacity().getPercentage() / 100.0)));
		}
	}

	void setNoFill(Paint paint) {
		// Only the color is changed; a shader or color filter already on the paint is left in
		// place.
		paint.setColor(0);
	}

	void setSolidFill(Paint paint, FillProperty.SolidFill solidFill,
			ColorScheme colorScheme) {
		ColorPropertyExt color = solidFill.getFillColor();
		// getARGB resolves the color against the scheme, so theme-based colors become concrete
		// ARGB values.
		paint.setColor(color.getARGB(colorScheme));
	}

	void setGradientFill(Paint paint, FillProperty.GradientFill gradientFill,
			ColorScheme colorScheme, float width, float height) {
		// 获取按位置排序的渐变项
		GradientEntry[] entries = getSortedGradientEntry(
				gradientFill.getStopColors(), gradientFill.getStopPositions(),
				colorScheme);
		// 将其分解成颜色和位置
		int[] colors = new int[entries.length];
		// Android gradient constructors take parallel color and position arrays with positions
		// ascending, which is why the entries are sorted first.
		float[] positions = new float[entries.length];
		for (int i = 0; i < entries.length; i++) {
			colors[i] = entries[i].getColor();
			positions[i] = entries[i].getPosition();
		}

		// 获取渐变填图区
		GradientTile tile = getGradientTile(gradientFill, width, height);

		// 若填充区无效,则不填充
		if (tile.gradientWidth <= 0) {
			setNoFill(paint);
			return;
		} else if (tile.gradientHeight <= 0) {
			setNoFill(paint);
			return;
		}
		// 进行线性渐变或路径渐变设置
		if (FillProperty.LinearGradientFill.class.isInstance(gradientFill)) {
			setLinearGradientFill(paint,
					(FillProperty.LinearGradientFill) gradientFill, colors,
					positions, width, height, tile);
		} else if (FillProperty.PathGradientFill.class.isInstance(gradientFill)) {
			setPathGradientFill(paint,
					(FillProperty.PathGradientFill) gradientFill, colors,
					positions, width, height, tile);
		} else {
			// Only linear and path gradients are supported; any other gradient subclass paints
			// nothing.
			setNoFill(paint);
		}
	}

	/**
	 * 计算线性渐变的渐变角度属性：0-360,0代表从左到右；90代表从上到下填充；180代表从右到左填充；270代表从下到上填充
	 */
	private void setLinearGradientFill(Paint paint,
			FillProperty.LinearGradientFill gradientFill, int[] colors,
			float[] positions, float width, float height, GradientTile tile) {
		// The angle is stored in 60000ths of a degree, so 5400000 becomes 90. Java's % keeps the
		// sign, so -30 stays -30 and the check below lifts it to 330.
		float degree = gradientFill.getDegree().getValue() / 60000f;
		boolean scale = gradientFill.isScaled().getBooleanValue();
		// 1,保证角度在0-360内
		degree %= 360;
		if (degree < 0F) {
			degree += 360F;
		}

		// 渐变的倾斜角度的处理
		if (scale) {
			degree = handleLinearGradientScale(degree, tile.gradientWidth,
					tile.gradientHeight);
		}

		// 2,按角度所在区间选择水平或垂直渐变
		if ((degree >= 0 && degree < 90) || (degree >= 180 && degree < 270)) {
			LinearGradient shader = null;
			// 水平渐变
			if (degree < 90) {
				// For angles below 90 the colors run from the tile's left edge to its right edge;
				// in [180,270) the endpoints are swapped so they run right to left. MIRROR
				// reflects the colors beyond either end.
				shader = new LinearGradient(tile.leftPosition, 0,
						tile.rightPosition, 0, colors, positions,
						TileMode.MIRROR);
			} else {
				// 水平反转
				shader = new LinearGradient(tile.rightPosition, 0,
						tile.leftPosition, 0, colors, positions, TileMode.MIRROR);
			}

			// xInc is the extra horizontal run that the tilted color lines cover across the tile
			// height. At 45° with a height of 100, xInc is 100, and with a width of 200 xScale is
			// 1.5, which widens the gradient to span the sheared tile. At 0° both steps are
			// identities and the gradient stays a plain horizontal one.
			double xInc = tile.gradientHeight
					* Math.tan(Math.toRadians(degree));
			double xScale = 1 + xInc / tile.gradientWidth;

			// 设置倾斜角度
			Matrix m = new Matrix();
			m.postScale((float) xScale, 1, 0, 0);
			// The skew factor is -tan(degree), pivoted at (gradientWidth, 0), so lines of equal
			// color lean by the angle while the point at that pivot stays fixed.
			m.postSkew((float) -Math.tan(Math.toRadians(degree)), 0,
					tile.gradientWidth, 0);
			shader.setLocalMatrix(m);
			paint.setShader(shader);
		} else if ((degree >= 90 && degree < 180)
				|| (degree >= 270 && degree < 360)) {
			LinearGradient shader = null;

			// 垂直渐变
			if (degree < 180) {
				// For angles in [90,180) the colors run from the top edge to the bottom edge; in
				// [270,360) they run bottom to top.
				shader = new LinearGradient(0, tile.topPosition, 0,
						tile.bottomPosition, colors, positions, TileMode.MIRROR);
			} else {
				// 垂直反转
				shader = new LinearGradient(0, tile.bottomPosition, 0,
						tile.topPosition, colors, positions, TileMode.MIRROR);
			}

			// The angle is measured from 90 here, so 90° gives no skew and no extra scale, while
			// 135° gives tan 45 = 1, which makes yInc equal to the tile width.
			double yInc = tile.gradientWidth
					* Math.tan(Math.toRadians(degree - 90));
			double yScale = 1 + yInc / tile.gradientHeight;

			// 设置倾斜角度
			Matrix m = new Matrix();
			m.postScale(1, (float) yScale, 0, 0);
			m.postSkew(0, (float) Math.tan(Math.toRadians(degree - 90)),
					tile.gradientWidth, tile.gradientHeight);
			shader.setLocalMatrix(m);
			paint.setShader(shader);
		}
	}

	private float getPercentage(PercentageProperty p) {
		// Percentage properties are stored in units of 1/100000, so 50000 becomes 0.5; a missing
		// property counts as 0.
		return p == null ? 0f : (float) p.getPercentageRepresentValue() / 100000;
	}

	/**
	 * 获取按照位置从小到大排序的渐变项
	 */
	private GradientEntry[] getSortedGradientEntry(
			List<ColorPropertyExt> colorsProp, List<Float> positionsProp,
			ColorScheme colorScheme) {
		// Colors and positions are paired by index, and the positions list must have at least as
		// many items as the colors list. Positions are in 1/100000 too, so 100000 maps to 1.0.
		// Arrays.sort on objects is stable, so stops with equal positions keep their document
		// order.
		int colorsNum = colorsProp.size();
		int[] colors = new int[colorsNum];
		float[] positions = new float[colorsNum];
		GradientEntry[] entries = new GradientEntry[colorsNum];
		for (int i = 0; i < colorsNum; i++) {
			colors[i] = colorsProp.get(i).getARGB(colorScheme);
			positions[i] = positionsProp.get(i) / 100000f;
			entries[i] = new GradientEntry(colors[i], positions[i]);
		}
		Arrays.sort(entries);
		return entries;
	}

	/**
	 * 获取渐变填充区域
	 */
	private GradientTile getGradientTile(FillProperty.GradientFill gradientFill,
			float width, float height) {

		// Each side's inset is a fraction of the shape size. For example, a width of 200 with a
		// left inset of 10000 and a right inset of 20000 gives a left edge of 20, a right edge of
		// 160 and a gradientWidth of 140.
		float leftPosition = width * getPercentage(gradientFill.getLeftTile());
		float rightPosition = width
				* (1 - getPercentage(gradientFill.getRightTile()));
		float topPosition = height
				* getPercentage(gradientFill.getTopTile());
		float bottomPosition = height
				* (1 - getPercentage(gradientFill.getBottomTile()));
		float gradientWidth = rightPosition - leftPosition;
		float gradientHeight = bottomPosition - topPosition;

		GradientTile tile = new GradientTile();
		tile.leftPosition = leftPosition;
		tile.topPosition = topPosition;
		tile.rightPosition = rightPosition;
		tile.bottomPosition = bottomPosition;
		tile.gradientWidth = gradientWidth;
		tile.gradientHeight = gradientHeight;
		return tile;
	}

	/**
	 * Gradient region in shape pixel coordinates; gradientWidth and gradientHeight are right minus
	 * left and bottom minus top, and can be zero or negative.
	 */
	private static class GradientTile{
		private float leftPosition;
		private float topPosition;
		private float rightPosition;
		private float bottomPosition;
		private float gradientWidth;
		private float gradientHeight;
	}

	/**
	 * 当渐变按填充区长短轴缩放时的角度计算，输出角度在0-360度内
	 */
	private float handleLinearGradientScale(float degree, float gradientWidth,
			float gradientHeight) {
		// For scaled gradients the angle is adjusted for the tile's aspect ratio, so that tan(out)
		// = tan(in) × width / height. For example, 45° in a 200×100 tile gives tmp = 2 and
		// atan2(2,1) ≈ 63.4°.
		double result = degree;
		// 计算为等比变化时的角度
		double tmp = Math.tan(Math.toRadians(degree)) * gradientWidth
				/ gradientHeight;

		// 90度垂直处理
		if (degree == 90) {
			// 90 and 270 are returned as they are because tan at those angles is effectively
			// infinite; atan2 would not give the vertical direction reliably.
			return 90;
		}

		// 270度垂直处理
		if (degree == 270) {
			return 270;
		}

		// 0,180度水平处理
		if (degree < 90) {
			result = (float) Math.toDegrees(Math.atan2(tmp, 1));
		} else if (degree <= 180) {
			// In the middle quadrants both atan2 arguments are negated to keep the result in the
			// correct half-plane. With a square tile, 135° gives tmp = -1 and atan2(1,-1) = 135°;
			// 225° gives atan2(-1,-1) = -135°, which the step below lifts to 225°.
			result = (float) Math.toDegrees(Math.atan2(-tmp, -1));
		} else if (degree < 270) {
			result = (float) Math.toDegrees(Math.atan2(-tmp, -1));
		} else {
			result = (float) Math.toDegrees(Math.atan2(tmp, 1));
		}
		if (result < 0) {
			result += 360;
		}

		return (float) result;
	}

	/**
	 * 该方法主要是通过不同的渐变类型来处理gradientFill的draw
	 */
	private void setPathGradientFill(Paint paint,
			FillProperty.PathGradientFill gradientFill, int[] colors,
			float[] positions, float width, float height, GradientTile tile) {

		// Shape and Rectangle shade types share the rectangular builder, Circle uses a radial
		// gradient, and any other type paints nothing.
		PathShadeType type = gradientFill.getShadeType()
				.getValue();

		switch (type) {
		case Shape:
		case Rectangle:
			setRectGradientFill(paint, gradientFill, colors, positions, width,
					height, tile);
			break;
		case Circle:
			setCircleGradientFill(paint, gradientFill, colors, positions,
					width, height, tile);
			break;
		default:
			setNoFill(paint);
		}
	}

	private void setCircleGradientFill(Paint paint,
			FillProperty.PathGradientFill gradientFill, int[] colors,
			float[] positions, float width, float height, GradientTile tile) {

		// The radius is half the tile diagonal, so a 300×400 tile gives 250. The center is the
		// midpoint of the focus rectangle set by the offsets: left and right offsets of 0.2 each
		// put it at half the width, while a left offset of 1 with a right offset of 0 puts it at
		// the right edge.
		float radiu = (float) (Math.hypot(tile.gradientWidth, tile.gradientHeight) / 2);
		float centX = width
				* (getPercentage(gradientFill.getLeftOffset()) + 1 - getPercentage(gradientFill
						.getRightOffset())) / 2;
		float centY = height
				* (getPercentage(gradientFill.getTopOffset()) + 1 - getPercentage(gradientFill
						.getBottomOffset())) / 2;

		RadialGradient shader = new RadialGradient(centX, centY, radiu, colors,
				positions, TileMode.MIRROR);
		paint.setShader(shader);
	}

	private void setRectGradientFill(Paint paint,
			FillProperty.PathGradientFill gradientFill, int[] colors,
			float[] positions, float width, float height, GradientTile tile) {
		// The stops are padded so they span exactly 0 to 1 by copying the end colors outward. For
		// example, positions [0.2, 0.8] with colors [c0, c1] become [0, 0.2, 0.8, 1] with [c0, c0,
		// c1, c1]; the band mapping below relies on the first stop lying at the focus edge and the
		// last at the tile edge.
		boolean atStart = false;
		boolean atEnd = false;

		if (positions[0] != 0) {
			atStart = true;
		}
		if (positions[positions.length - 1] != 1) {
			atEnd = true;
		}

		if (atStart || atEnd) {
			// 末尾起始增加渐变项
			int inc = 0;
			if (atStart) {
				inc++;
			}
			if (atEnd) {
				inc++;
			}

			float[] tmpPos = new float[positions.length + inc];
			int[] tmpColors = new int[colors.length + inc];

			if (atStart) {
				tmpPos[0] = 0;
				tmpColors[0] = colors[0];
			}
			if (atEnd) {
				tmpPos[tmpPos.length - 1] = 1;
				tmpColors[tmpColors.length - 1] = colors[colors.length - 1];
			}

			int startIndex = atStart ? 1 : 0;

			System.arraycopy(positions, 0, tmpPos, startIndex, positions.length);
			System.arraycopy(colors, 0, tmpColors, startIndex, colors.length);

			positions = tmpPos;
			colors = tmpColors;
		}

		// 内矩阵偏移位置
		float leftOff = width * getPercentage(gradientFill.getLeftOffset());
		float topOff = height * getPercentage(gradientFill.getTopOffset());
		float rightOff = width
				* (1 - getPercentage(gradientFill.getRightOffset()));
		float bottomOff = height
				* (1 - getPercentage(gradientFill.getBottomOffset()));

		// 若内矩阵不在外矩阵范围内，则返回
		if (leftOff < tile.leftPosition || leftOff > rightOff
				|| rightOff > tile.rightPosition) {
			setNoFill(paint);
			return;
		}

		if (topOff < tile.topPosition || topOff > bottomOff
				|| bottomOff > tile.bottomPosition) {
			setNoFill(paint);
			return;
		}

		// 角点及相关梯度点
		boolean hoz = topOff < bottomOff;
		boolean ver = leftOff < rightOff;

		// Each mask edge is moved one pixel outward, so the bands overlap the corner pieces rather
		// than only touching them. For a tile with top 0 and height 200 and topOff 50, tmpTopPos
		// is 49/200 = 0.245.
		float tmpTopPos = getVerPosition(topOff - 1, tile);
		float tmpLeftPos = getHozPosition(leftOff - 1, tile);

		float tmpBottomPos = getVerPosition(bottomOff + 1, tile);
		float tmpRightPos = getHozPosition(rightOff + 1, tile);

		Shader shader = null;

		// 水平方向的梯度
		if (ver) {
			// This horizontal mask is white across the columns the focus spans and black
			// elsewhere. Multiplying by it turns everything outside those columns black, and the
			// LIGHTEN composition later discards black.
			int[] tmpColors = new int[] { Color.BLACK, Color.BLACK, Color.WHITE,
					Color.WHITE, Color.BLACK, Color.BLACK };
			float[] tmpPositions = new float[] { 0f, tmpLeftPos, tmpLeftPos,
					tmpRightPos, tmpRightPos, 1f };
			Shader tmpShader = new LinearGradient(tile.leftPosition, 0,
					tile.rightPosition, 0, tmpColors, tmpPositions,
					TileMode.MIRROR);

			int onLen = colors.length * 2;
			// 内部矩阵渐变填充
			int[] onColors = new int[onLen];
			float[] onPosition = new float[onLen];

			// The first half of the stops runs from the last color at the tile top to the first
			// color at the focus top, and the second half mirrors this from the focus bottom down
			// to the tile bottom. Between the two halves two equal first-stop colors meet, so the
			// focus itself is one flat color.
			for (int i = 0; i < colors.length; i++) {
				// 上下镜像
				int mirroredColor = colors[colors.length - i - 1];
				onColors[onLen - i - 1] = mirroredColor;
				onColors[i] = mirroredColor;

				onPosition[i] = (1 - positions[colors.length - i - 1]) * (tmpTopPos);
				onPosition[colors.length + i] = positions[i]
						* (1 - tmpBottomPos) + tmpBottomPos;
			}

			LinearGradient onShader = new LinearGradient(0, tile.topPosition,
					0, tile.bottomPosition, onColors, onPosition, TileMode.MIRROR);

			ComposeShader resultShader = new ComposeShader(tmpShader, onShader,
					PorterDuff.Mode.MULTIPLY);

			shader = composeShader(shader, resultShader);
		}

		// 垂直方向的梯度
		if (hoz) {
			// This mask is the same as above but vertical: it is white across the rows the focus
			// spans, and the stop colors then vary from left to right.
			int[] tmpColors = new int[] { Color.BLACK, Color.BLACK, Color.WHITE,
					Color.WHITE, Color.BLACK, Color.BLACK };
			float[] tmpPositions = new float[] { 0f, tmpTopPos, tmpTopPos,
					tmpBottomPos, tmpBottomPos, 1f };
			Shader tmpShader = new LinearGradient(0, tile.topPosition, 0,
					tile.bottomPosition, tmpColors, tmpPositions,
					TileMode.MIRROR);

			int onLen = colors.length * 2;
			// 内部矩阵渐变填充
			int[] onColors = new int[onLen];
			float[] onPosition = new float[onLen];

			for (int i = 0; i < colors.length; i++) {
				// 左右镜像
				int mirroredColor = colors[colors.length - i - 1];
				onColors[onLen - i - 1] = mirroredColor;
				onColors[i] = mirroredColor;

				onPosition[i] = (1 - positions[colors.length - i - 1]) * (tmpLeftPos);
				onPosition[colors.length + i] = positions[i]
						* (1 - tmpRightPos) + tmpRightPos;
			}

			LinearGradient onShapder = new LinearGradient(tile.leftPosition, 0,
					tile.rightPosition, 0, onColors, onPosition, TileMode.MIRROR);

			ComposeShader resultShapder = new ComposeShader(tmpShader,
					onShapder, PorterDuff.Mode.MULTIPLY);

			shader = composeShader(shader, resultShapder);
		}

		// 外侧四角

		int[] tmpColors = new int[] { Color.BLACK, Color.BLACK, Color.WHITE,
				Color.WHITE, Color.BLACK, Color.BLACK };

		// 右下角
		if (rightOff < tile.rightPosition && bottomOff < tile.bottomPosition) {
			// SweepGradient positions are fractions of a full turn, clockwise from the +x axis in
			// screen coordinates. When the gaps to the right and to the bottom are equal, atan
			// gives 45° and sweepAngle is 0.125.
			float sweepAngle = (float) Math.toDegrees(Math
					.atan((tile.bottomPosition - bottomOff)
							/ (tile.rightPosition - rightOff)))
					/ 360f;
			// White spans [0, sweepAngle], the triangle between the rightward axis and the
			// diagonal; this part is shaded by horizontal distance from the focus.
			float[] tmpPositions = new float[] { 0f, 0f, 0f, sweepAngle,
					sweepAngle, 1f };

			SweepGradient sweepShader = new SweepGradient(rightOff, bottomOff,
					tmpColors, tmpPositions);

			LinearGradient onShader = new LinearGradient(rightOff, 0,
					tile.rightPosition, 0, colors, positions, TileMode.MIRROR);

			ComposeShader resultShader = new ComposeShader(sweepShader,
					onShader, PorterDuff.Mode.MULTIPLY);

			shader = composeShader(shader, resultShader);

			// The other half, from the diagonal to 0.25 (straight down), is shaded by vertical
			// distance from the focus.
			tmpPositions = new float[] { 0f, sweepAngle, sweepAngle, 0.25f,
					0.25f, 1f };
			sweepShader = new SweepGradient(rightOff, bottomOff, tmpColors,
					tmpPositions);

			onShader = new LinearGradient(0, bottomOff, 0, tile.bottomPosition,
					colors, positions, TileMode.MIRROR);
			resultShader = new ComposeShader(sweepShader, onShader,
					PorterDuff.Mode.MULTIPLY);

			shader = composeShader(shader, resultShader);
		}

		// 左下角
		if (bottomOff < tile.bottomPosition && tile.leftPosition < leftOff) {
			float sweepAngle = (float) Math.toDegrees(Math
					.atan((leftOff - tile.leftPosition)
							/ (tile.bottomPosition - bottomOff)))
					/ 360f;
			float[] tmpPositions = new float[] { 0f, 0.25f, 0.25f,
					0.25f + sweepAngle, 0.25f + sweepAngle, 1f };
			SweepGradient sweepShader = new SweepGradient(leftOff, bottomOff,
					tmpColors, tmpPositions);

			LinearGradient onShader = new LinearGradient(0, bottomOff, 0,
					tile.bottomPosition, colors, positions, TileMode.MIRROR);
			ComposeShader resultShader = new ComposeShader(sweepShader,
					onShader, PorterDuff.Mode.MULTIPLY);
			shader = composeShader(shader, resultShader);

			tmpPositions = new float[] { 0f, 0.25f + sweepAngle,
					0.25f + sweepAngle, 0.5f, 0.5f, 1f };
			sweepShader = new SweepGradient(leftOff, bottomOff, tmpColors,
					tmpPositions);

			onShader = new LinearGradient(leftOff, 0, tile.leftPosition, 0,
					colors, positions, TileMode.MIRROR);
			resultShader = new ComposeShader(sweepShader, onShader,
					PorterDuff.Mode.MULTIPLY);
			shader = composeShader(shader, resultShader);
		}

		// 左上角
		if (tile.leftPosition < leftOff && tile.topPosition < topOff) {
			float sweepAngle = (float) Math.toDegrees(Math
					.atan((topOff - tile.topPosition)
							/ (leftOff - tile.leftPosition)))
					/ 360f;
			float[] tmpPositions = new float[] { 0f, 0.5f, 0.5f, 0.5f
					+ sweepAngle, 0.5f + sweepAngle, 1f };
			SweepGradient sweepShader = new SweepGradient(leftOff, topOff,
					tmpColors, tmpPositions);

			LinearGradient onShader = new LinearGradient(leftOff, 0,
					tile.leftPosition, 0, colors, positions, TileMode.MIRROR);
			ComposeShader resultShader = new ComposeShader(sweepShader,
					onShader, PorterDuff.Mode.MULTIPLY);
			shader = composeShader(shader, resultShader);

			tmpPositions = new float[] { 0f, 0.5f + sweepAngle,
					0.5f + sweepAngle, 0.75f, 0.75f, 1f };
			sweepShader = new SweepGradient(leftOff, topOff, tmpColors,
					tmpPositions);

			onShader = new LinearGradient(0, topOff, 0, tile.topPosition,
					colors, positions, TileMode.MIRROR);
			resultShader = new ComposeShader(sweepShader, onShader,
					PorterDuff.Mode.MULTIPLY);
			shader = composeShader(shader, resultShader);
		}

		// 右上角
		if (rightOff < tile.rightPosition && tile.topPosition < topOff) {
			float sweepAngle = (float) Math.toDegrees(Math
					.atan((tile.rightPosition - rightOff)
							/ (topOff - tile.topPosition)))
					/ 360f;
			float[] tmpPositions = new float[] { 0f, 0.75f, 0.75f, 0.75f
					+ sweepAngle, 0.75f + sweepAngle, 1f };
			SweepGradient sweepShader = new SweepGradient(rightOff, topOff,
					tmpColors, tmpPositions);

			LinearGradient onShader = new LinearGradient(0, topOff, 0,
					tile.topPosition, colors, positions, TileMode.MIRROR);
			ComposeShader resultShader = new ComposeShader(sweepShader,
					onShader, PorterDuff.Mode.MULTIPLY);
			shader = composeShader(shader, resultShader);

			tmpPositions = new float[] { 0f, 0.75f + sweepAngle,
					0.75f + sweepAngle, 1f, 1f, 1f };
			sweepShader = new SweepGradient(rightOff, topOff, tmpColors,
					tmpPositions);

			onShader = new LinearGradient(rightOff, 0, tile.rightPosition, 0,
					colors, positions, TileMode.MIRROR);
			resultShader = new ComposeShader(sweepShader, onShader,
					PorterDuff.Mode.MULTIPLY);
			shader = composeShader(shader, resultShader);
		}

		// If no band or corner applies, no shader is set and the paint keeps whatever it had
		// before.
		if (shader != null) {
			paint.setShader(shader);
		}
	}

	/**
	 * LIGHTEN keeps the larger value of each channel, so the black areas of each masked piece
	 * never cover the colored areas of another; pieces can be stacked in any number.
	 */
	private Shader composeShader(Shader bottom, Shader top) {
		if (bottom == null) {
			return top;
		}

		if (top == null) {
			return bottom;
		}

		return new ComposeShader(top, bottom, PorterDuff.Mode.LIGHTEN);
	}

	private float getVerPosition(float off, GradientTile tile) {
		// The result is a fraction of the tile height and can fall outside 0 to 1 when off lies
		// beyond the tile; for example, topOff - 1 with topOff at the tile top gives a negative
		// value.
		return (off - tile.topPosition) / tile.gradientHeight;
	}

	private float getHozPosition(float off, GradientTile tile) {
		return (off - tile.leftPosition) / tile.gradientWidth;
	}

	/**
	 * 根据TileFlipEnum获取图像的填充方式
	 */
	public static TileMode[] getTileModeByValue(TileFlipEnum type) {
		// Index 0 is the x mode and index 1 the y mode. Unflipped tiling repeats in both
		// directions, and flipping on an axis mirrors the alternate copies on that axis.
		TileMode[] result = new TileMode[] { TileMode.REPEAT, TileMode.REPEAT };
		switch (type) {
		case Horizontal:
			result[0] = TileMode.MIRROR;
			break;
		case Vertical:
			result[1] = TileMode.MIRROR;
			break;
		case HorizontalVertical:
			result[0] = TileMode.MIRROR;
			result[1] = TileMode.MIRROR;
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * 按照RectangleAlignment计算BitmapShader的填充起始位置
	 */
	public static float[] getLeftTopByAlignment(RectangleAlignment algn,
			int rectWidth, int rectHeight, int bmWidth, int bmHeight) {

		// Returns the bitmap's top-left within the rectangle. For example, Center with a rect
		// width of 100 and a bitmap width of 40 gives x = 30; a bitmap larger than the rect gives
		// negative values. TopLeft and any unlisted value stay at (0,0).
		float[] result = new float[] { 0f, 0f };
		switch (algn) {
		case Top:
			result[0] = rectWidth / 2F - bmWidth / 2F;
			break;
		case TopRight:
			result[0] = rectWidth - bmWidth;
			break;
		case Left:
			result[1] = rectHeight / 2F - bmHeight / 2F;
			break;
		case Center:
			result[0] = rectWidth / 2F - bmWidth / 2F;
			result[1] = rectHeight / 2F - bmHeight / 2F;
			break;
		case Right:
			result[0] = rectWidth - bmWidth;
			result[1] = rectHeight / 2F - bmHeight / 2F;
			break;
		case BottomLeft:
			result[1] = rectHeight - bmHeight;
			break;
		case Bottom:
			result[0] = rectWidth / 2F - bmWidth / 2F;
			result[1] = rectHeight - bmHeight;
			break;
		case BottomRight:
			result[0] = rectWidth - bmWidth;
			result[1] = rectHeight - bmHeight;
			break;
		default:
			break;
		}
		return result;
	}

	void setPatternFill(int shapeId, Paint paint, FillProperty.PatternFill patternFill,
			IWordDocument wordDocument, WordImageLoader imgLoader,
			ColorScheme colorScheme) {
		ColorPropertyExt fgColor = patternFill.getFgColor();
		ColorPropertyExt bgColor = patternFill.getBgColor();

		// The matrix recolors the pattern image so that black maps to the background color and
		// white to the foreground color; it is used only on the document-image branch.
		float[] martix = getPatternColorMartix(bgColor.getARGB(colorScheme),
				fgColor.getARGB(colorScheme));

		IntProperty patternIdProp = patternFill.getPatternId();
		PresetPattern patternEnum = patternFill.getPatternEnum();

		Bitmap bitmap = null;
		int patternId;

		// A pattern id has priority: it names a document image. Without one, a preset pattern is
		// drawn by the loader, which is given the two colors directly; with neither, nothing is
		// painted.
		if (patternIdProp != null) {
			patternId = patternIdProp.getValue();
		} else {
			if (patternEnum != null) {
				bitmap = imgLoader.loadPattern(patternEnum, fgColor.getARGB(colorScheme),
						bgColor.getARGB(colorScheme));

				Shader shader = new BitmapShader(bitmap, TileMode.REPEAT,
						TileMode.REPEAT);
				paint.setShader(shader);
				return;
			} else {
				setNoFill(paint);
				return;
			}
		}
		ImageSource patternImageSource = wordDocument.getImage(patternId);
		if (patternImageSource == null) {
			setNoFill(paint);
			return;
		}

		// measureBitmap supplies only the bounds, and a null result means the image could not be
		// read; the native size becomes the requested output rect.
		BitmapFactory.Options options = imgLoader.measureBitmap(patternImageSource);
		if (options == null) {
			setNoFill(paint);
			return;
		}
		Rect size = new Rect(0, 0, options.outWidth, options.outHeight);
		if (loadBitmapAsync) {
			bitmap = imgLoader.loadBitmapAsync(shapeId, patternId,
					patternImageSource, size);
		} else {
			// The measured options are reused for the real decode, so the bounds-only flag must be
			// cleared or no pixels would be decoded.
			options.inJustDecodeBounds = false;

			try {
				// Out-of-memory and I/O failures leave bitmap null, and the branch below then
				// paints nothing.
				bitmap = imgLoader
						.loadBitmap(patternId, patternImageSource, size, options);
			} catch (OutOfMemoryError e) {
				// just leave it null
			} catch (IOException e) {

			}
		}
		if (bitmap != null) {
			ColorMatrixColorFilter m = new ColorMatrixColorFilter(martix);
			paint.setColorFilter(m);
			Shader shader = new BitmapShader(bitmap, TileMode.REPEAT,
					TileMode.REPEAT);
			paint.setShader(shader);
		} else {
			setNoFill(paint);
			return;
		}
	}

	/**
	 * @param bg
	 *            背景颜色
	 * @param fg
	 *            图形颜色
	 * @return ColorMatrix for ColorMatrixColorFilter
	 */
	private float[] getPatternColorMartix(int bg, int fg) {
		// Android's ColorMatrix is a 4×5 row-major matrix with translations in 0 to 255 units, so
		// R' = scaleR × R + bR. A source of 0 gives bR and a source of 255 gives fR; alpha passes
		// through unchanged.
		int bR = Color.red(bg);
		int bG = Color.green(bg);
		int bB = Color.blue(bg);

		int fR = Color.red(fg);
		int fG = Color.green(fg);
		int fB = Color.blue(fg);

		// A channel's scale is negative when the foreground is darker than the background. For
		// example, bR 255 and fR 0 give -1, which inverts that channel.
		float scaleR = (fR - bR) / 255f;
		float scaleG = (fG - bG) / 255f;
		float scaleB = (fB - bB) / 255f;

		float[] martix = new float[] { scaleR, 0, 0, 0, bR, 0, scaleG, 0, 0,
				bG, 0, 0, scaleB, 0, bB, 0, 0, 0, 1, 0 };

		return martix;
	}

	/**
	 * 1,图片填充，根据tile或strech设置BitmapShader<br>
	 * 2,WordImageLoader.getJPGResolution()获取图像相对1inch的像素分辨率（dpi）
	 */
	private void setBlipFill(int shapeId, @Nonnull Paint paint,
			@Nonnull FillProperty.BlipFill blipFill, IWordDocument wordDocument,
			WordImageLoader imgLoader, float width, float height) {
		// The blip reference is a document image id; a missing image or unreadable bounds paints
		// nothing.
		int blipRef = blipFill.getBlipRef().getValue();
		ImageSource source = wordDocument.getImage(blipRef);

		if (source == null) {
			setNoFill(paint);
			return;
		}

		BitmapFactory.Options options = imgLoader.measureBitmap(source);

		if (options == null) {
			setNoFill(paint);
			return;
		}

		int imgW = options.outWidth;
		int imgH = options.outHeight;

		// A zero dimension from measuring is replaced by the shape size, so the scale math below
		// never divides by zero.
		if (imgW == 0) {
			imgW = Math.round(width);
		}
		if (imgH == 0) {
			imgH = Math.round(height);
		}

		Rect outSize = new Rect(0, 0, imgW, imgH);
		// The resolution is {x dpi, y dpi} of the file and is used only when tiling, to turn image
		// pixels into inches.
		int[] resolution = imgLoader.getJPGResolution(source);
		Bitmap bitmap = null;

		// request loading a bitmap for the scale computed by bound
		float scale = computeImageScale(imgW, imgH, width, height);
		scale = protectLoadSize(imgW, imgH, scale);
		int tryCount = 5;
		float tryStep = 0.8f;
		for (int i = 0; i < tryCount; i++) {
			scale = protectLoadSize(imgW, imgH, scale);
			bitmap = tryLoadImage(shapeId, blipRef, imgLoader, source,
					(int) (imgW * scale), (int) (imgH * scale), outSize);
			if (bitmap != null) {
				break;
			}
			scale *= tryStep;
		}

		if (bitmap == null) {
			setNoFill(paint);
			return;
		}

		// 这是真实加载到内存中的图像宽度
		float loadWidth = bitmap.getWidth();
		float loadHeight = bitmap.getHeight();

		PercentageBoundProperty srcRect = blipFill.getSrcRect();
		boolean hasSrcRect = hasSrcRect(srcRect);

		if (hasSrcRect) {
			bitmap = tryCutImage(bitmap, srcRect);
			if (bitmap == null) {
				setNoFill(paint);
				return;
			}
		}

		// A tile setting takes priority; without one the image is stretched, and a null stretch
		// means the full bounds.
		TileProperty tile = blipFill.getTile();
		PercentageBoundProperty strech = blipFill.getStrech();

		// 根据tile或strech设置填充效果
		if (tile != null) {
			tileImage(paint, bitmap, imgLoader, tile, scale, resolution,
					loadWidth, loadHeight, width, height);
		} else {
			strechImage(paint, bitmap, strech, width, height);
		}
	}

	private float computeImageScale(int imgW, int imgH, float width, float height) {
		// The larger of the two fit ratios is taken, so the loaded image covers both dimensions,
		// and it is capped at 1 so images are never loaded larger than their native size. For
		// example, 2000×1000 into 400×300 gives max(0.2, 0.3) = 0.3, which loads 600×300.
		float hozScale = width / imgW;
		float verScale = height / imgH;
		float scale = Math.max(hozScale, verScale);
		if (scale > 1) {
			scale = 1;
		}

		return scale;
	}

	private float protectLoadSize(int imgW, int imgH, float scale) {
		// If truncation would leave a dimension at 0 pixels, the scale is raised to the larger of
		// 1/imgW and 1/imgH. A 10000×10 image at a tiny scale thus gets 0.1, which loads about
		// 1000×1.
		int loadWidth = (int) (imgW * scale);
		int loadHeight = (int) (imgH * scale);
		if (loadWidth >= 1 && loadHeight >= 1) {
			return scale;
		}

		float hozMinScale = 1f / imgW;
		float verMinScale = 1f / imgH;
		return Math.max(hozMinScale, verMinScale);
	}

	// 图片加载到内存成功,则返回该bitmap
	private Bitmap tryLoadImage(int shapeId, int imageId, WordImageLoader imgLoader,
			ImageSource source, int imageWidth, int imageHeight, Rect outSize) {
		Bitmap bitmap = null;

		if (loadBitmapAsync) {
			bitmap = imgLoader.loadBitmapAsync(shapeId, imageId, source, outSize);
		} else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			// The sample size grows while both divided dimensions stay above the target and is
			// then stepped back once. For example, 4000×3000 with a target of 1000×750 stops at 4
			// (1000 is not above 1000) and ends at 3; a 500×500 image with a target of 400 ends at
			// 1. BitmapFactory rounds the sample size down to a power of two when decoding.
			options.inSampleSize = 2;

			while (outSize.width() / options.inSampleSize > imageWidth
					&& outSize.height() / options.inSampleSize > imageHeight) {
				options.inSampleSize++;
			}

			options.inSampleSize--;

			try {
				bitmap = imgLoader.loadBitmap(imageId, source, outSize, options);
			} catch(OutOfMemoryError e) {
				// just leave it null
			} catch (IOException e) {

			}
		}
		return bitmap;
	}

	private Bitmap tryCutImage(Bitmap bitmap, PercentageBoundProperty srcRect) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// Crop insets are in 1/100000 of the loaded bitmap. A 1000-pixel width with a left inset
		// of 10000 and a right inset of 20000 keeps columns 100 to 800.
		int left = (int) (width * srcRect.getLeft() / 100000f);
		int top = (int) (height * srcRect.getTop() / 100000f);
		int right = (int) (width * (1 - srcRect.getRight() / 100000f));
		int bottom = (int) (height * (1 - srcRect.getBottom() / 100000f));
		// Negative insets, which would reach outside the bitmap, and inverted or empty crops all
		// return the uncropped bitmap rather than failing.
		if (left < 0 || right > width || top < 0 || bottom > height) {
			return bitmap;
		}

		if (left >= right || top >= bottom) {
			return bitmap;
		}

		try {
			// checkNotNull throws on a null result, and that exception, like any failure of
			// createBitmap, is caught below, which returns the original bitmap.
			Bitmap result = Preconditions.checkNotNull(Bitmap.createBitmap(bitmap, left, top,
					right - left, bottom - top));
			return result;
		} catch (Throwable t) {
			return bitmap;
		}
	}

	private boolean hasSrcRect(PercentageBoundProperty srcRect) {

		if (srcRect == null) {
			return false;
		}

		// All-zero insets mean the whole image, so there is no crop to apply.
		if (srcRect.getLeft() == 0 && srcRect.getTop() == 0
				&& srcRect.getRight() == 0 && srcRect.getBottom() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @param bitmap
	 *            Bitmap加载到内存中的图像
	 * @param scale
	 *            内存中图像相对于原始图像的缩放系数<br>
	 *            resolution 图像文件本身相对于1inch的分辨率
	 */
	private void tileImage(Paint paint, Bitmap bitmap, WordImageLoader imgLoader,
			TileProperty tile, float scale, int[] resolution, float loadWidth,
			float loadHeight, float boundWidth, float boundHeight) {
		// This is the number of screen pixels per inch, 96 times the device scale from UnitUtils.
		float fixScale = 96f * UnitUtils.getScale();
		// 缩放值
		float tileScaleHoz = getPercentage(tile.getHorizontalRatio());
		float tileScaleVer = getPercentage(tile.getVerticalRatio());

		// 移动值
		float offLeft = UnitUtils.shapeUnitsToPixels(tile.getHorizontalOffset());
		float offTop = UnitUtils.shapeUnitsToPixels(tile.getVerticalOffset());

		RectangleAlignment align = tile.getAlignment()
				.getValue();
		TileFlipEnum flip = tile.getTileFlip().getValue();

		// loadWidth / scale recovers the approximate native pixel width; dividing by dpi gives
		// inches, fixScale turns those into screen pixels, and the tile ratio scales the result.
		// For example, a 300-pixel image at 300 dpi with a ratio of 100000 and a device scale of 1
		// gives 96 pixels.
		float widthPx = (fixScale / resolution[0])
				* (loadWidth / scale) * tileScaleHoz;
		float heigtPx = (fixScale / resolution[1])
				* (loadHeight / scale) * tileScaleVer;

		// Enum TileFlipEnum
		TileMode hozTileMode = TileMode.REPEAT;
		TileMode verTileMode = TileMode.REPEAT;
		// The flip-to-tile-mode mapping is the same as in getTileModeByValue.
		switch (flip) {
		case Horizontal:
			hozTileMode = TileMode.MIRROR;
			break;
		case Vertical:
			verTileMode = TileMode.MIRROR;
			break;
		case HorizontalVertical:
			hozTileMode = TileMode.MIRROR;
			verTileMode = TileMode.MIRROR;
			break;
		default:
			break;
		}

		BitmapShader shader = new BitmapShader(bitmap, hozTileMode, verTileMode);
		Matrix matrix = new Matrix();
		// The bitmap may be cropped, so the scale uses its current size; each tile then measures
		// widthPx by heigtPx whatever the crop was.
		matrix.postScale(widthPx / bitmap.getWidth(), 1f, 0, 0);
		matrix.postScale(1, heigtPx / bitmap.getHeight(), 0, 0);

		// 对齐方式
		// 计算BitmapShader填充的起始位置
		float alignLeft = 0f;
		float alignTop = 0f;
		// The alignment picks a fraction of the free space on each axis; values not listed leave
		// the tile at the top-left.
		switch (align) {
		case TopLeft:
			alignLeft = 0;
			alignTop = 0;
			break;
		case Top:
			alignLeft = 0.5f;
			alignTop = 0f;
			break;
		case TopRight:
			alignLeft = 1f;
			alignTop = 0f;
			break;
		case Left:
			alignLeft = 0f;
			alignTop = 0.5f;
			break;
		case Center:
			alignLeft = 0.5f;
			alignTop = 0.5f;
			break;
		case Right:
			alignLeft = 1f;
			alignTop = 0.5f;
			break;
		case BottomLeft:
			alignLeft = 0f;
			alignTop = 1f;
			break;
		case Bottom:
			alignLeft = 0.5f;
			alignTop = 1f;
			break;
		case BottomRight:
			alignLeft = 1f;
			alignTop = 1f;
			break;
		}

		// 移动
		matrix.postTranslate((boundWidth - widthPx) * alignLeft,
				(boundHeight - heigtPx) * alignTop);
		// 偏移
		matrix.postTranslate(offLeft, offTop);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
	}

	private void strechImage(Paint paint, Bitmap bitmap,
			PercentageBoundProperty strech, float boundWidth, float boundHeight) {

		float left, top, right, bottom;

		if (strech == null) {
			left = 0;
			top = 0;
			right = boundWidth;
			bottom = boundHeight;
		} else {
			// Stretch insets are fractions of the bounds in 1/100000. With a width of 200 and left
			// and right insets of 10000 each, the image spans 20 to 180; an inverted or empty span
			// paints nothing.
			left = boundWidth * strech.getLeft() / 100000f;
			top = boundHeight * strech.getTop() / 100000f;
			right = boundWidth * (1 - strech.getRight() / 100000f);
			bottom = boundHeight * (1 - strech.getBottom() / 100000f);
		}

		if (left >= right || top >= bottom) {
			setNoFill(paint);
			return;
		}

		// the paint must full fill the bound
		Shader shader = new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT);

		Matrix m = new Matrix();
		// The bitmap is scaled to the inset rectangle and then moved to its top-left, so exactly
		// one copy fills it.
		m.postScale((right - left) / bitmap.getWidth(),
				(bottom - top) / bitmap.getHeight(), 0, 0);
		m.postTranslate(left, top);
		shader.setLocalMatrix(m);

		// protect horizontal
		if (left > 0 || right < boundWidth) {
			int[] colors = { Color.WHITE, Color.WHITE, Color.BLACK,
					Color.BLACK, Color.WHITE, Color.WHITE };
			float leftPos = left / boundWidth;
			float rightPos = right / boundWidth;
			// Negative insets put the edges beyond the bounds; the gradient positions are clamped
			// to the 0 to 1 range.
			if (leftPos < 0) {
				leftPos = 0;
			}
			if (rightPos > 1) {
				rightPos = 1;
			}
			float[] positions = { 0, leftPos, leftPos, rightPos, rightPos, 1 };

			Shader write = new LinearGradient(0, 0, boundWidth, 0, colors,
					positions, TileMode.REPEAT);

			shader = new ComposeShader(write, shader, PorterDuff.Mode.LIGHTEN);
		}

		// protect Vertical
		if (top > 0 || bottom < boundHeight) {
			int[] colors = { Color.WHITE, Color.WHITE, Color.BLACK,
					Color.BLACK, Color.WHITE, Color.WHITE };
			float topPos = top / boundHeight;
			float bottomPos = bottom / boundHeight;

			if (topPos < 0) {
				topPos = 0;
			}

			if (bottomPos > 1) {
				bottomPos = 1;
			}

			float[] positions = { 0, topPos, topPos, bottomPos, bottomPos, 1 };
			Shader write = new LinearGradient(0, 0, 0, boundHeight, colors,
					positions, TileMode.REPEAT);

			shader = new ComposeShader(write, shader, PorterDuff.Mode.LIGHTEN);
		}

		paint.setShader(shader);
	}

	/**
	 * 渐变项数据结构
	 */
	private static class GradientEntry implements Comparable<GradientEntry> {
		float position;
		int color;

		public GradientEntry(int color, float position) {
			this.color = color;
			this.position = position;
		}

		@Override
		public int compareTo(GradientEntry another) {
			return Float.compare(this.position, another.position);
		}

		public float getPosition() {
			return position;
		}

		public int getColor() {
			return color;
		}
	}

}
