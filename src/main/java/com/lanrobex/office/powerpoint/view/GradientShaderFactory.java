/*
 * Builds Android shaders for slide gradient fills, plus small helpers for tiled or aligned bitmap
 * fills. Each gradient builder turns style and scheme colors into ARGB values, turns stop
 * positions from thousandths of a percent into 0..1 fractions, sorts the stops and maps the tile
 * mode. createLinearGradient and createRadialGradient return a new shader. buildPathGradients
 * instead fills this instance's four paths and four shaders, so an instance holds the result of
 * its last call, and the getters hand out those arrays directly.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.FloatMath;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.style.GradientOffset;
import com.lanrobex.office.powerpoint.style.IndexValue;
import com.lanrobex.office.powerpoint.style.LinearGradientSpec;
import com.lanrobex.office.powerpoint.style.PathGradientSpec;
import com.lanrobex.office.powerpoint.styles.values.ClipShape;
import com.lanrobex.office.powerpoint.styles.values.GridDirection;
import com.lanrobex.office.powerpoint.styles.values.PositionAlign;
import com.lanrobex.office.powerpoint.styles.values.TileMode;

import java.util.Arrays;
import java.util.List;

public final class GradientShaderFactory {

	/**
	 * Slots 0 to 3 hold the top, right, bottom and left triangles from buildPathGradients; they
	 * stay null until it runs with a Shape or Rectangle path shape.
	 */
	private Path[] paths = new Path[4];
	/**
	 * Same slot order as paths, so shaders[i] is the gradient for the triangle in paths[i].
	 */
	private Shader[] shaders = new Shader[4];

	/**
	 * Returns the live array; buildPathGradients swaps in a new paths array, so a reference taken
	 * earlier goes stale, while shaders is overwritten in place.
	 */
	public final Path[] getPaths() {
		return paths;
	}

	public final Shader[] getShaders() {
		return shaders;
	}

	public final Path getPath(int index) {
		return this.paths[index];
	}

	public final Shader getShader(int index) {
		return this.shaders[index];
	}

	/**
	 * Returns the x and y tile modes as a two-element array: REPEAT on both axes, with MIRROR on
	 * the axis or axes the direction names; a direction not listed in the switch keeps REPEAT on
	 * both.
	 */
	public static Shader.TileMode[] flipTileModes(GridDirection direction) {
		Shader.TileMode[] l_tileModes = new Shader.TileMode[] {
					Shader.TileMode.REPEAT, Shader.TileMode.REPEAT };
		switch (direction) {
		case Horizontal:
			l_tileModes[0] = Shader.TileMode.MIRROR;
			break;
		case Vertical:
			l_tileModes[1] = Shader.TileMode.MIRROR;
			break;
		case HorizontalVertical:
			l_tileModes[0] = Shader.TileMode.MIRROR;
			l_tileModes[1] = Shader.TileMode.MIRROR;
			break;
		}
		return l_tileModes;
	}

	/**
	 * Returns the x and y offset that places a bitmapWidth by bitmapHeight image inside a width by
	 * height area; alignments not listed keep 0, 0. For a 200x100 area and a 50x20 bitmap, Center
	 * gives 75, 40 and BottomRight gives 150, 80.
	 */
	public static float[] alignOffset(PositionAlign alignment, int width, int height, int bitmapWidth,
			int bitmapHeight) {
		float[] offset = new float[] { 0f, 0f };
		switch (alignment) {
		case Top:
			offset[0] = width / 2f - bitmapWidth / 2f;
			break;
		case TopRight:
			offset[0] = (float) width - bitmapWidth;
			break;
		case Left:
			offset[1] = height / 2f - bitmapHeight / 2f;
			break;
		case Center:
			offset[0] = width / 2f - bitmapWidth / 2f;
			offset[1] = height / 2f - bitmapHeight / 2f;
			break;
		case Right:
			offset[0] = (float) width - bitmapWidth;
			offset[1] = height / 2f - bitmapHeight / 2f;
			break;
		case BottomLeft:
			offset[1] = (float) height - bitmapHeight;
			break;
		case Bottom:
			offset[0] = width / 2f - bitmapWidth / 2f;
			offset[1] = (float) height - bitmapHeight;
			break;
		case BottomRight:
			offset[0] = (float) width - bitmapWidth;
			offset[1] = (float) height - bitmapHeight;
			break;
		}
		return offset;
	}

	/**
	 * Returns 20 values as four rows of five (R, G, B and A multipliers plus an offset). Each
	 * channel maps linearly so that input 0 becomes the from channel and 255 becomes the to
	 * channel, and alpha passes through unchanged. With from red 0 and to red 255, red stays as it
	 * is.
	 */
	public static float[] colorTransitionMatrix(int from, int to) {
		int sR = Color.red(from);
		int sG = Color.green(from);
		int sB = Color.blue(from);
		int dR = Color.red(to);
		int dG = Color.green(to);
		int dB = Color.blue(to);
		float[] matrix = new float[] { (float) (dR - sR) / 255f, 0, 0, 0, sR,
				0, (float) (dG - sG) / 255f, 0, 0, sG, 0, 0,
				(float) (dB - sB) / 255f, 0, sB, 0, 0, 0, 1f, 0 };
		return matrix;
	}

	/**
	 * Returns a LinearGradient across a width by height box at the spec's angle, with its axis
	 * passing through the box center.
	 */
	public static Shader createLinearGradient(LinearGradientSpec spec, ColorScheme colorScheme, float height,
			float width, final Color2 maincolor) {
		IndexValue degree = spec.getAngle();
		spec.getScaled();
		List<Color2> colors = spec.getColors();
		List<Integer> positions = spec.getPositions();
		EnumValue2 tileMode = spec.getTileMode();
		Shader.TileMode tileMode2 = null;
		// Maps the style tile mode to the Shader.TileMode of the same name.
		switch ((TileMode) tileMode.getValue()) {
		case Clamp:
			tileMode2 = Shader.TileMode.CLAMP;
			break;
		case Mirror:
			tileMode2 = Shader.TileMode.MIRROR;
			break;
		case Repeat:
			tileMode2 = Shader.TileMode.REPEAT;
			break;
		}
		// The angle is held in 60000ths of a degree, so 5400000 becomes 90.
		double d = (double) (degree.getIndex() / 60000);
		GradientStop[] stops = new GradientStop[colors.size()];
		int[] colorsArray = new int[colors.size()];
		float[] positionsArray = new float[colors.size()];
		for (int i = 0; i < colorsArray.length; i++) {
			// A STYLE_COLOR stop takes maincolor. With a null maincolor, or for an AUTO stop, the
			// entry keeps the array default 0, which is transparent black.
			if (colors.get(i).isSameAs(Color2.STYLE_COLOR)) {
				if( maincolor != null )
				{
					colorsArray[i] = maincolor.toArgb(colorScheme);
				}
			} else if (!colors.get(i).isSameAs(Color2.AUTO)) {
				colorsArray[i] = colors.get(i).toArgb(colorScheme);
			}
			// Integer division runs first, so 50000 gives 50 and then 0.5, and 12345 gives 12 and
			// then 0.12.
			positionsArray[i] = (float) (positions.get(i) / 1000 / 100f);
			stops[i] = new GradientStop(colorsArray[i], positionsArray[i]);
		}
		// Sorting the stops and copying them back keeps each color paired with its position, in
		// the order GradientStop defines.
		Arrays.sort(stops);
		for (int i = 0; i < stops.length; i++) {
			colorsArray[i] = stops[i].getColor();
			positionsArray[i] = stops[i].getPosition();
		}
		// Angle of the box diagonal in degrees: 45 for 100x100, about 26.6 for 200x100.
		double d2 = 180 * Math.atan(height / width) / Math.PI;
		float x0 = 0f;
		float y0 = 0f;
		float x1 = 0f;
		float y1 = 0f;

		// Angles closer to vertical than the diagonal put the endpoints on the top and bottom
		// edges. In a 100x100 box at 60 degrees, tan is about 1.732, so x0 = (173.2 - 100) / 3.464
		// ≈ 21.1 and x1 ≈ 78.9, giving (21.1, 0) to (78.9, 100) through the center.
		if (d >= d2 && d < 90 || d > 90 && d <= 180 - d2 || d >= 180 + d2
				&& d < 270 || d > 270 && d <= 360 - d2) {
			// From 180 on the two x formulas trade places and the shader below also swaps its
			// endpoints, so 240 runs from (21.1, 100) to (78.9, 0), the reverse of 60.
			if (d >= 180) {
				x0 = (float) ((width * Math.tan(Math.toRadians(d)) + height) / (2 * Math
						.tan(Math.toRadians(d))));
				y0 = 0f;
				x1 = (float) ((width * Math.tan(Math.toRadians(d)) - height) / (2 * Math
						.tan(Math.toRadians(d))));
				y1 = height;
			} else if (d < 180) {
				x0 = (float) ((width * Math.tan(Math.toRadians(d)) - height) / (2 * Math
						.tan(Math.toRadians(d))));
				y0 = 0f;
				x1 = (float) ((width * Math.tan(Math.toRadians(d)) + height) / (2 * Math
						.tan(Math.toRadians(d))));
				y1 = height;
			}
		} else if (d == 90 || d == 270) {
			x0 = (x0 + width) / 2f;
			y0 = 0f;
			x1 = x0;
			y1 = height;
		} else if (d == 0 || d == 180) {
			x0 = 0f;
			y0 = (y0 + height) / 2f;
			x1 = width;
			y1 = y0;
		} else {
			if (d >= 180) {
				x0 = 0f;
				y0 = (float) ((width * Math.tan(Math.toRadians(d)) + height) / 2);
				x1 = width;
				y1 = (float) ((-width * Math.tan(Math.toRadians(d)) + height) / 2);
			} else if (d < 180) {
				x0 = 0f;
				y0 = (float) ((-width * Math.tan(Math.toRadians(d)) + height) / 2);
				x1 = width;
				y1 = (float) ((width * Math.tan(Math.toRadians(d)) + height) / 2);
			}
		}
		Shader shader = null;
		// Angles of 180 and up start the shader at (x1, y1), which reverses its direction.
		if (d >= 180) {
			shader = new LinearGradient(x1, y1, x0, y0, colorsArray,
					positionsArray, tileMode2);
		} else if (d < 180) {
			shader = new LinearGradient(x0, y0, x1, y1, colorsArray,
					positionsArray, tileMode2);
		}
		return shader;
	}

	/**
	 * Splits a width by height box into four triangles that meet at a focus point, and gives each
	 * one a linear gradient from that point out to its edge. Path shapes other than Shape and
	 * Rectangle leave both arrays as they were.
	 */
	public final void buildPathGradients(PathGradientSpec spec, ColorScheme colorScheme, float height, float width,
			final Color2 maincolor) {
		List<Color2> colors = spec.getColors();
		List<Integer> positions = spec.getPositions();
		EnumValue2 tileMode = spec.getTileMode();
		ClipShape pathShape = (ClipShape) spec.getPathShape().getValue();
		GradientOffset rightOffset = spec.getRightOffset();
		GradientOffset leftOffset = spec.getLeftOffset();
		GradientOffset bottomOffset = spec.getBottomOffset();
		GradientOffset topOffset = spec.getTopOffset();
		GradientStop[] stops = new GradientStop[colors.size()];
		int[] colorsArray = new int[colors.size()];
		float[] positionsArray = new float[colors.size()];
		for (int i = 0; i < colorsArray.length; i++) {
			if (colors.get(i).isSameAs(Color2.STYLE_COLOR)) {
				if( maincolor != null)
				{
					colorsArray[i] = maincolor.toArgb(colorScheme);
				}
			} else if (!colors.get(i).isSameAs(Color2.AUTO)) {
				colorsArray[i] = colors.get(i).toArgb(colorScheme);
			}
			positionsArray[i] = (float) (positions.get(i) / 1000 / 100f);
			stops[i] = new GradientStop(colorsArray[i], positionsArray[i]);
		}
		Arrays.sort(stops);
		for (int i = 0; i < stops.length; i++) {
			colorsArray[i] = stops[i].getColor();
			positionsArray[i] = stops[i].getPosition();
		}
		// Offsets use the same thousandths of a percent as positions, so -50000 becomes -0.5.
		float fillRectrightOffset = rightOffset.getOffset() / 1000 / 100f;
		float fillRectleftOffset = leftOffset.getOffset() / 1000 / 100f;
		float fillRectbottomOffset = bottomOffset.getOffset() / 1000 / 100f;
		float fillRecttopOffset = topOffset.getOffset() / 1000 / 100f;
		float l_left = 0f;
		float l_top = 0f;
		float l_right = width;
		float l_bottom = height;

		// These four lines reduce to a focus x of width * (1 + right - left) / 2 and a focus y of
		// height * (1 + bottom - top) / 2. Zero offsets give the center; right -1 with left 0 puts
		// x on the left edge, and left -1 with right 0 puts it on the right edge.
		float rectleft = l_left + (l_right - l_left) * (1 + fillRectrightOffset);
		float recttop = l_top + (l_bottom - l_top) * (1 + fillRectbottomOffset);
		float rectright = l_right - (l_right - l_left) * (1 + fillRectleftOffset);
		float rectbottom = l_bottom - (l_bottom - l_top) * (1 + fillRecttopOffset);

		float centerx = (rectleft + rectright) / 2f;
		float centery = (recttop + rectbottom) / 2f;
		Shader.TileMode tileMode2 = null;
		switch ((TileMode) tileMode.getValue()) {
		case Clamp:
			tileMode2 = Shader.TileMode.CLAMP;
			break;
		case Mirror:
			tileMode2 = Shader.TileMode.MIRROR;
			break;
		case Repeat:
			tileMode2 = Shader.TileMode.REPEAT;
			break;
		}
		switch (pathShape) {
		case Shape:
		case Rectangle:
			// one gradient per edge, each running from the center to that edge
			LinearGradient linearGradientTop = new LinearGradient(centerx,
					centery, centerx, l_top, colorsArray, positionsArray,
					tileMode2);
			LinearGradient linearGradientRight = new LinearGradient(centerx,
					centery, l_right, centery, colorsArray, positionsArray,
					tileMode2);
			LinearGradient linearGradientBottom = new LinearGradient(centerx,
					centery, centerx, l_bottom, colorsArray, positionsArray,
					tileMode2);
			LinearGradient linearGradientLeft = new LinearGradient(centerx,
					centery, l_left, centery, colorsArray, positionsArray,
					tileMode2);
			// The slot order top, right, bottom, left matches the paths array built below.
			shaders[0] = linearGradientTop;
			shaders[1] = linearGradientRight;
			shaders[2] = linearGradientBottom;
			shaders[3] = linearGradientLeft;

			RectF rect2 = new RectF(0f, 0f, width, height);
			PointF center = new PointF(centerx, centery);

			// triangles from each edge of the bounds to the center
			Path pathTop = new Path();
			pathTop.moveTo(rect2.left, rect2.top);
			pathTop.lineTo(center.x, center.y);
			pathTop.lineTo(rect2.right, rect2.top);
			pathTop.close();

			Path pathRight = new Path();
			pathRight.moveTo(rect2.right, rect2.top);
			pathRight.lineTo(center.x, center.y);
			pathRight.lineTo(rect2.right, rect2.bottom);
			pathRight.close();

			Path pathBottom = new Path();
			pathBottom.moveTo(rect2.right, rect2.bottom);
			pathBottom.lineTo(center.x, center.y);
			pathBottom.lineTo(rect2.left, rect2.bottom);
			pathBottom.close();

			Path pathLeft = new Path();
			pathLeft.moveTo(rect2.left, rect2.bottom);
			pathLeft.lineTo(center.x, center.y);
			pathLeft.lineTo(rect2.left, rect2.top);
			pathLeft.close();

			// Replaces the paths array rather than writing into it, unlike shaders.
			paths = new Path[] { pathTop, pathRight, pathBottom, pathLeft };

			break;
		}
	}

	/**
	 * Returns a RadialGradient centered on the same focus point as buildPathGradients. Here the l_
	 * names hold the shifted rectangle and the rect names hold the plain bounds, the reverse of
	 * that method, but the center works out the same.
	 */
	public static Shader createRadialGradient(PathGradientSpec spec, ColorScheme colorScheme, float height,
			float width, final Color2 maincolor) {
		List<Color2> colors = spec.getColors();
		List<Integer> positions = spec.getPositions();
		EnumValue2 tileMode = spec.getTileMode();
		GradientOffset rightOffset = spec.getRightOffset();
		GradientOffset leftOffset = spec.getLeftOffset();
		GradientOffset bottomOffset = spec.getBottomOffset();
		GradientOffset topOffset = spec.getTopOffset();
		GradientStop[] stops = new GradientStop[colors.size()];
		int[] colorsArray = new int[colors.size()];
		float[] positionsArray = new float[colors.size()];
		for (int i = 0; i < colorsArray.length; i++) {
			if (colors.get(i).isSameAs(Color2.STYLE_COLOR)) {
				if( maincolor != null )
				{
					colorsArray[i] = maincolor.toArgb(colorScheme);
				}
			} else if (!colors.get(i).isSameAs(Color2.AUTO)) {
				colorsArray[i] = colors.get(i).toArgb(colorScheme);
			}
			positionsArray[i] = (float) (positions.get(i) / 1000 / 100f);
			stops[i] = new GradientStop(colorsArray[i], positionsArray[i]);
		}
		Arrays.sort(stops);
		for (int i = 0; i < stops.length; i++) {
			colorsArray[i] = stops[i].getColor();
			positionsArray[i] = stops[i].getPosition();
		}
		float fillRectrightOffset = rightOffset.getOffset() / 1000 / 100f;
		float fillRectleftOffset = leftOffset.getOffset() / 1000 / 100f;
		float fillRectbottomOffset = bottomOffset.getOffset() / 1000 / 100f;
		float fillRecttopOffset = topOffset.getOffset() / 1000 / 100f;
		float rectleft = 0.0f;
		float recttop = 0.0f;
		float rectright = width;
		float rectbottom = height;
		float l_left = rectleft + (rectright - rectleft) * (1 + fillRectrightOffset);
		float l_top = recttop + (rectbottom - recttop) * (1 + fillRectbottomOffset);
		float l_right = rectright - (rectright - rectleft) * (1 + fillRectleftOffset);
		float l_bottom = rectbottom - (rectbottom - recttop) * (1 + fillRecttopOffset);

		float centerx = (l_left + l_right) / 2f;
		float centery = (l_top + l_bottom) / 2f;
		Shader.TileMode tileMode2 = null;
		switch ((TileMode) tileMode.getValue()) {
		case Clamp:
			tileMode2 = Shader.TileMode.CLAMP;
			break;
		case Mirror:
			tileMode2 = Shader.TileMode.MIRROR;
			break;
		case Repeat:
			tileMode2 = Shader.TileMode.REPEAT;
			break;
		}
		// radius reaches the farthest corner of the bounds
		float l_1 = FloatMath.sqrt((centerx - rectleft) * (centerx - rectleft) + (centery - recttop)
				* (centery - recttop));
		float l_2 = FloatMath.sqrt((centerx - rectright) * (centerx - rectright) + (centery - recttop)
				* (centery - recttop));
		float l_3 = FloatMath.sqrt((centerx - rectleft) * (centerx - rectleft) + (centery - rectbottom)
				* (centery - rectbottom));
		float l_4 = FloatMath.sqrt((centerx - rectright) * (centerx - rectright) + (centery - rectbottom)
				* (centery - rectbottom));
		// For a 300x400 box with the center at the top-left corner (right and bottom both -1), the
		// corners lie 0, 300, 400 and 500 away, so the radius is 500.
		float l_5 = Math.max(Math.max(l_1, l_2), Math.max(l_3, l_4));
		RadialGradient linearGradient = new RadialGradient(centerx,
				centery, l_5, colorsArray, positionsArray, tileMode2);
		return linearGradient;
	}
}
