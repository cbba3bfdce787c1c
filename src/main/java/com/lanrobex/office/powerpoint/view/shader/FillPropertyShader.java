/*
 * Turns a presentation fill description into state on an Android Paint: a plain color for no fill
 * and solid fills, or a Shader for gradient, pattern and picture fills. The main overload resets
 * the paint to opaque white and then dispatches on the fill's runtime type. The themed overloads
 * first resolve the fill through the theme and, when a style color is attached, wrap the color
 * scheme with it before delegating. Gradient stops are resolved to ARGB, sorted by position and
 * mapped into a tile rectangle inside the layout box before a linear, radial or composed
 * rectangular shader is built. Picture fills load a downscaled bitmap, retrying smaller on
 * out-of-memory, then crop it and either tile or stretch it.
 */
package com.lanrobex.office.powerpoint.view.shader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.SweepGradient;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.powerpoint.NImageLoader;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeStyleColorOverride;
import com.lanrobex.office.powerpoint.model.IImageSource;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty.BlipFill;
import com.lanrobex.office.powerpoint.properties.FillProperty.GradientFill;
import com.lanrobex.office.powerpoint.properties.FillProperty.LinearGradientFill;
import com.lanrobex.office.powerpoint.properties.FillProperty.NoFill;
import com.lanrobex.office.powerpoint.properties.FillProperty.PathGradientFill;
import com.lanrobex.office.powerpoint.properties.FillProperty.PatternFill;
import com.lanrobex.office.powerpoint.properties.FillProperty.SolidFill;
import com.lanrobex.office.powerpoint.properties.PercentageBoundProperty;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.ReferenceProperty;
import com.lanrobex.office.powerpoint.properties.TileProperty;
import com.lanrobex.office.powerpoint.properties.ext.RectangleAlignment;
import com.lanrobex.office.powerpoint.properties.ext.TileFlipEnum;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.Arrays;
import java.util.List;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This helper is used to create the <code>shader</code> used by <code>Paint</code> to render the <code>FillProperty</code>.
 */
public final class FillPropertyShader {

	/**
	 * Shared instance; the class declares no instance fields, so one object can serve every
	 * caller.
	 */
	@Nonnull
	public static final FillPropertyShader INSTANCE = new FillPropertyShader();

	/**
	 * Does no setup work; an instance built here behaves the same as INSTANCE because no state is
	 * held.
	 */
	@Deprecated
	public FillPropertyShader() {
	}

	/**
	 * Set the Fill property. if the fill is null, then set noFill
	 */
	public void setFillShapder(@Nonnull final Paint paint, @Nullable final FillProperty fill, @Nonnull final ColorScheme colorScheme,
			final float layoutWidth, final float layoutHeight, @Nonnull final PPTContext context,
			@Nonnull final GraphicsContext graphics) {
		// by default, the paint is white and alpha is opaque.
		paint.setColor(Color.WHITE);
		paint.setAlpha(255);
		// A fill marked to follow text must be resolved by the caller first; passing one here
		// makes the Guava precondition throw IllegalArgumentException.
		if (fill != null) {
			Preconditions.checkArgument(!fill.isFollowText());
			// Dispatch goes by runtime type in this order; a fill matching none of the branches
			// keeps the opaque white color set above, with no shader set here.
			if (NoFill.class.isInstance(fill)) {
				setNoFill(paint);
			} else if (SolidFill.class.isInstance(fill)) {
				setSolidFill(paint, (SolidFill) fill, colorScheme);
			} else if (GradientFill.class.isInstance(fill)) {
				setGradientFill(paint, (GradientFill) fill, colorScheme, layoutWidth, layoutHeight);
			} else if (PatternFill.class.isInstance(fill)) {
				setPatternFill(paint, (PatternFill) fill, colorScheme, context);
			} else if (BlipFill.class.isInstance(fill)) {
				// Picture fills need the context for the image source and loader and the graphics
				// context for DPI and EMU conversion.
				setBlipFill(paint, (BlipFill) fill, context, graphics, layoutWidth, layoutHeight);
			}
		} else {
			setNoFill(paint);
		}
	}

	@Deprecated
	public void setFillShapder(@Nonnull final Paint paint, @Nonnull ReferenceProperty<FillProperty> fillReference,
			@Nonnull final Theme theme, @Nonnull final ColorScheme colorScheme, final float layoutWidth, final float layoutHeight,
			@Nonnull final PPTContext context, @Nonnull final GraphicsContext graphics, final double parentGroupXScale,
			final double parentGroupYScale) {
		// The fill is looked up through the theme, and the scheme is wrapped together with the
		// reference's style color when there is one, so every color below resolves through that
		// wrapper.
		final FillProperty fillProperty = fillReference.getProperty(theme);
		ColorProperty styleColor = fillReference.getStyleColor();
		ColorScheme scm;
		if (styleColor != null) {
			scm = new ColorSchemeStyleColorOverride(colorScheme, styleColor);
		} else {
			scm = colorScheme;
		}
		// A null fillProperty reaches the main overload, which treats it as no fill after its
		// white reset.
		setFillShapder(paint, fillProperty, scm, layoutWidth, layoutHeight, context, graphics);
	}

	public void setFillShapder(@Nonnull final Paint paint, @Nonnull final ThemedFillProperty fillReference, @Nonnull final Theme theme,
			@Nonnull final ColorScheme colorScheme, final float layoutWidth, final float layoutHeight,
			@Nonnull final PPTContext context, @Nonnull final GraphicsContext graphics) {
		// Same resolution as the reference overload, except that a missing fill goes straight to
		// no fill without calling the main overload.
		final FillProperty fillProperty = fillReference.getFillProperty(theme);
		if (null != fillProperty) {
			final ColorProperty styleColor = fillReference.getStyleColor();
			ColorScheme scm;
			if (styleColor != null) {
				scm = new ColorSchemeStyleColorOverride(colorScheme, styleColor);
			} else {
				scm = colorScheme;
			}
			setFillShapder(paint, fillProperty, scm, layoutWidth, layoutHeight, context, graphics);
		} else {
			setNoFill(paint);
		}
	}

	/**
	 * Sets a fully transparent color (alpha 0); only the color is changed here.
	 */
	void setNoFill(final Paint paint) {
		// just set the control paint as transparent.
		paint.setColor(Color.TRANSPARENT);
	}

	/**
	 * Resolves the single fill color against the scheme, which may be the style-color wrapper,
	 * into one ARGB value; no shader is set on this path.
	 */
	void setSolidFill(final Paint paint, final SolidFill solidFill, ColorScheme colorScheme) {
		ColorProperty color = solidFill.getFillColor();
		paint.setColor(color.getARGB(colorScheme));
	}

	void setGradientFill(final Paint paint, final GradientFill gradientFill, ColorScheme colorScheme, final float width,
			final float height) {
		// Stops are sorted by position before being split into the parallel color and position
		// arrays, so the gradient constructors below receive positions in ascending order.
		final GradientEntry[] colors = getSortedGradientEntry(gradientFill.getStopColors(), gradientFill.getStopPositions(), colorScheme);
		final int[] argbs = new int[colors.length];
		final float[] positions = new float[colors.length];
		for (int i = 0; i < colors.length; i++) {
			argbs[i] = colors[i].getColor();
			positions[i] = colors[i].getPosition();
		}
		// The tile is the layout box shrunk by the tile insets; a zero or negative size (insets
		// meeting or crossing, or an empty layout) draws nothing, and this check also keeps the
		// later divisions by gradientWidth and gradientHeight away from zero.
		final GradientTile tile = getGradientTile(gradientFill, width, height);
		if (tile.gradientWidth <= 0 || tile.gradientHeight <= 0) {
			setNoFill(paint);
			return;
		}
		if (LinearGradientFill.class.isInstance(gradientFill)) {
			setLinearGradientFill(paint, (LinearGradientFill) gradientFill, argbs, positions, width, height, tile);
		} else if (PathGradientFill.class.isInstance(gradientFill)) {
			setPathGradientFill(paint, (PathGradientFill) gradientFill, argbs, positions, width, height, tile);
		} else {
			setNoFill(paint);
			// Only a debug warning is logged; the paint is already transparent.
			DebugConfig.w("No implememt for " + gradientFill.getClass());
		}
	}

	private void setLinearGradientFill(final Paint paint, final LinearGradientFill gradientFill, int[] colors, float[] positions,
			final float width, final float height, final GradientTile tile) {
		// With no colors, every stop becomes transparent, one per position.
		if (colors == null) {
			final int len = positions.length;
			colors = new int[len];
			for (int i = 0; i < len; i++) {
				colors[i] = Color.TRANSPARENT;
			}
		} else {
			// Fewer than two positions returns before any shader is set, so the paint keeps
			// whatever it had, such as the white reset of the main overload.
			if (positions != null) {
				if (positions.length < 2)
					return;
			}
			// A single color is replaced by transparent stops, one per position.
			if (colors.length <= 1) {
				final int len = positions.length;
				colors = new int[len];
				for (int i = 0; i < len; i++) {
					colors[i] = Color.TRANSPARENT;
				}
			}
		}
		// The stored angle is in 60000ths of a degree, so 2700000 gives 45; it is then folded into
		// the range 0 to 360, so -90 becomes 270.
		float angle = gradientFill.getDegree().getValue() / 60000.0f;
		final boolean isScale = gradientFill.isScaled().getBooleanValue();
		angle %= 360f;
		if (angle < 0f) {
			angle += 360f;
		}
		// if scale, then compute actual angle and then transform the size as rotate
		if (isScale) {
			// With scaling on, the angle is corrected for the tile's aspect ratio before the
			// direction is chosen.
			angle = handleLinearGradientScale(angle, tile.gradientWidth, tile.gradientHeight);
		}
		LinearGradient shapder = null;
		// 0 - 90 and 180 - 270
		if (angle >= 0 && angle < 90 || angle >= 180 && angle < 270) {
			// For 0 to 90 and 180 to 270 the gradient is laid horizontally across the tile and
			// then skewed into the slant; from 180 on the endpoints swap so the colors run right
			// to left.
			if (angle < 90) {
				shapder = new LinearGradient(tile.leftPosition, 0, tile.rightPosition, 0, colors, positions, TileMode.MIRROR);
			} else {
				shapder = new LinearGradient(tile.rightPosition, 0, tile.leftPosition, 0, colors, positions, TileMode.MIRROR);
			}
			// xInc is how far the slant travels sideways over the tile height: a 100 by 50 tile at
			// 45 degrees gives xInc 50, xScale 1.5 and a skew of -tan 45 = -1 pivoted at x =
			// gradientWidth.
			double xInc = tile.gradientHeight * Math.tan(Math.toRadians(angle));
			double xScale = 1 + xInc / tile.gradientWidth;
			final Matrix m = new Matrix();
			m.postScale((float) xScale, 1, 0, 0);
			m.postSkew((float) -Math.tan(Math.toRadians(angle)), 0, tile.gradientWidth, 0);
			shapder.setLocalMatrix(m);
			paint.setShader(shapder);
			return;
		}
		// 90 - 180 and 270 - 360
		if (angle >= 90 && angle < 180 || angle >= 270 && angle < 360) {
			if (angle < 180) {
				// For 90 to 180 and 270 to 360 the gradient runs vertically and is skewed by the
				// angle less 90; from 270 on the endpoints swap so the colors run bottom to top.
				shapder = new LinearGradient(0, tile.topPosition, 0, tile.bottomPosition, colors, positions, TileMode.MIRROR);
			} else {
				shapder = new LinearGradient(0, tile.bottomPosition, 0, tile.topPosition, colors, positions, TileMode.MIRROR);
			}
			// Mirrors the horizontal case with the axes swapped: a 100 by 50 tile at 135 degrees
			// gives yInc = 100 * tan 45 = 100 and yScale = 1 + 100 / 50 = 3.
			double yInc = tile.gradientWidth * Math.tan(Math.toRadians(angle - 90));
			double yScale = 1 + yInc / tile.gradientHeight;
			final Matrix m = new Matrix();
			m.postScale(1, (float) yScale, 0, 0);
			m.postSkew(0, (float) Math.tan(Math.toRadians(angle - 90)), tile.gradientWidth, tile.gradientHeight);
			shapder.setLocalMatrix(m);
			paint.setShader(shapder);
			return;
		}
	}

	// percentageRepresentValue base on 100000
	private float getPercentage(final PercentageProperty p) {
		// A null percentage counts as 0, so a missing inset or offset leaves that edge on the
		// layout border; 50000 maps to 0.5.
		if (p == null)
			return 0;
		else
			return (float) p.getPercentageRepresentValue() / 100000;

	}

	/**
	 * Sort the <code>colors</code> and <code>positions</code> based on the <code>positions</code>.
	 */
	private GradientEntry[] getSortedGradientEntry(final List<ColorProperty> colorsProp, final List<Integer> positionsProp,
			ColorScheme scheme) {
		// The position list is indexed by the color count, so it must hold at least as many
		// entries as colorsProp or get throws; each position of 50000 becomes 0.5.
		final int colorLen = colorsProp.size();
		final int[] colors = new int[colorLen];
		final float[] positions = new float[colorLen];
		final GradientEntry[] entries = new GradientEntry[colorLen];
		for (int i = 0; i < colorLen; i++) {
			colors[i] = colorsProp.get(i).getARGB(scheme);
			// positionsProp units of 1000th of a percent. Range is from 0 to 100000
			positions[i] = (float) positionsProp.get(i) / 100000f;
			entries[i] = new GradientEntry(colors[i], positions[i]);
		}
		// Arrays.sort on objects is stable, so stops sharing a position keep their original order.
		Arrays.sort(entries);
		return entries;
	}

	/**
	 * Instance of <code>Gradienttile</code> represents the basic Information of the Gradient output tile
	 */
	private GradientTile getGradientTile(final GradientFill fill, final float width, final float height) {
		// Left and top insets count from the near edge, right and bottom from the far edge: width
		// 200 with left 10% and right 20% gives left 20, right 160 and gradientWidth 140.
		final float leftPosition = width * getPercentage(fill.getLeftTile());
		final float rightPosition = width * (1 - getPercentage(fill.getRightTile()));
		final float topPosition = height * getPercentage(fill.getTopTile());
		final float bottomPosition = height * (1 - getPercentage(fill.getBottomTile()));
		final float gradientWidth = rightPosition - leftPosition;
		final float gradientHeight = bottomPosition - topPosition;
		final GradientTile tile = new GradientTile();
		tile.leftPosition = leftPosition;
		tile.topPosition = topPosition;
		tile.rightPosition = rightPosition;
		tile.bottomPosition = bottomPosition;
		tile.gradientWidth = gradientWidth;
		tile.gradientHeight = gradientHeight;
		return tile;
	}

	/**
	 * When LinearGradientFill is setting angle value with scale is true,
	 * the result should not be as the declaration.
	 * this method is used to handle that
	 */
	private float handleLinearGradientScale(float angle, float width, float height) {
		// The tangent of the angle is stretched by width over height, so 45 degrees in a 200 by
		// 100 tile gives tmp 2 and a result of atan 2, about 63.4 degrees.
		double result = angle;
		double tmp = Math.tan(Math.toRadians(angle)) * width / height;
		// Exactly 90 and 270 return unchanged, since the tangent has no finite value there and tmp
		// is not used for them.
		if (angle == 90) {
			return 90;
		}
		if (angle == 270) {
			return 270;
		}
		if (angle < 90) {
			result = (float) Math.toDegrees(Math.atan2(tmp, 1));
		} else if (angle <= 180) {
			result = (float) Math.toDegrees(Math.atan2(-tmp, -1));
		} else if (angle < 270) {
			result = (float) Math.toDegrees(Math.atan2(-tmp, -1));
		} else {
			result = (float) Math.toDegrees(Math.atan2(tmp, 1));
		}
		// atan2 can return a negative angle, for example 315 degrees in a 200 by 100 tile gives
		// atan2(-2, 1), about -63.4, which wraps to about 296.6.
		if (result < 0)
			result += 360d;
		return (float) result;
	}

	private void setPathGradientFill(final Paint paint, final PathGradientFill gradientFill, final int[] colors, final float[] positions,
			final float width, final float height, final GradientTile tile) {
		// Shape paths use the same rectangular construction as Rectangle; any other shade type
		// draws nothing.
		switch (gradientFill.getShadeType().getValue()) {
		case Shape:
		case Rectangle:
			setRectGradientFill(paint, gradientFill, colors, positions, width, height, tile);
			break;
		case Circle:
			setCircleGradientFill(paint, gradientFill, colors, positions, width, height, tile);
			break;
		default:
			setNoFill(paint);
			break;
		}
	}

	private void setCircleGradientFill(final Paint paint, final PathGradientFill gradientFill, int[] colors, float[] positions,
			final float width, final float height, final GradientTile tile) {
		// The radius is half the tile diagonal, so a 300 by 400 tile gives 250, reaching the tile
		// corners from the tile centre.
		final float radius = (float) (Math.hypot(tile.gradientWidth, tile.gradientHeight) / 2);
		final float rightOff = gradientFill.getRightOffset() != null ? gradientFill.getRightOffset().getPercentageRepresentValue()
				/ 100000f : 0;
		final float leftOff = gradientFill.getLeftOffset() != null ? gradientFill.getLeftOffset().getPercentageRepresentValue()
				/ 100000f : 0;
		final float topOff = gradientFill.getTopOffset() != null ? gradientFill.getTopOffset().getPercentageRepresentValue()
				/ 100000f : 0;
		final float bottomOff = gradientFill.getBottomOffset() != null ? gradientFill.getBottomOffset().getPercentageRepresentValue()
				/ 100000f : 0;
		// The centre comes from the offsets over the full layout size, not the tile: left 100%
		// with right 0% gives centX = width * (1 + 1 - 0) / 2 = width, and all offsets missing
		// give width / 2.
		final float centX = width * (leftOff + 1 - rightOff) / 2;
		final float centY = height * (topOff + 1 - bottomOff) / 2;
		final RadialGradient shapder = new RadialGradient(centX, centY, radius, colors, positions, TileMode.MIRROR);
		paint.setShader(shapder);
	}

	/**
	 * output 4 gradient which are going to compose into a single rectangle gradient
	 */
	private void setRectGradientFill(final Paint paint, final PathGradientFill gradientFill, int[] colors,
			float[] positions, final float width, final float height, final GradientTile tile) {
		// No stops means no shader is set here.
		if (positions.length == 0) {
			return;
		}
		// The stop list is padded so it spans 0 to 1 by repeating the first or last color, so
		// positions 0.2 and 0.8 become 0, 0.2, 0.8, 1 with four colors.
		final boolean addZeroHead = positions[0] != 0f;
		final boolean addZeroTail = positions[positions.length - 1] != 1f;
		if (addZeroHead || addZeroTail) {
			int incLen = 0;
			if (addZeroHead)
				incLen++;
			if (addZeroTail)
				incLen++;
			final float[] tmpPos = new float[positions.length + incLen];
			final int[] tmpColors = new int[colors.length + incLen];
			if (addZeroHead) {
				tmpPos[0] = 0f;
				tmpColors[0] = colors[0];
			}
			if (addZeroTail) {
				tmpPos[tmpPos.length - 1] = 1f;
				tmpColors[tmpColors.length - 1] = colors[colors.length - 1];
			}
			final int startIndex = addZeroHead ? 1 : 0;
			System.arraycopy(positions, 0, tmpPos, startIndex, positions.length);
			System.arraycopy(colors, 0, tmpColors, startIndex, colors.length);
			positions = tmpPos;
			colors = tmpColors;
		}
		// The inner rectangle comes from the path offsets in layout coordinates, with right and
		// bottom measured from the far edge.
		final float leftOff = width * getPercentage(gradientFill.getLeftOffset());
		final float topOff = height * getPercentage(gradientFill.getTopOffset());
		final float rightOff = width * (1 - getPercentage(gradientFill.getRightOffset()));
		final float bottomOff = height * (1 - getPercentage(gradientFill.getBottomOffset()));
		// The inner rectangle must sit inside the tile with left not past right and top not past
		// bottom, otherwise the paint gets no fill.
		if (!(tile.leftPosition <= leftOff && leftOff <= rightOff && rightOff <= tile.rightPosition)) {
			setNoFill(paint);
			return;
		}
		if (!(tile.topPosition <= topOff && topOff <= bottomOff && bottomOff <= tile.bottomPosition)) {
			setNoFill(paint);
			return;
		}
		// ver is true when the inner rectangle has width and hoz when it has height; a zero-width
		// or zero-height inner rectangle skips the matching block.
		final boolean hoz = topOff < bottomOff;
		final boolean ver = leftOff < rightOff;
		// Inner edges are pushed one pixel outward before becoming 0..1 fractions of the tile, so
		// top 50 in a tile from 0 to 200 gives (49 - 0) / 200 = 0.245.
		final float tmpTopPos = getVerPosition(topOff - 1, tile);
		final float tmpLeftPos = getHozPosition(leftOff - 1, tile);
		final float tmpBottomPos = getVerPosition(bottomOff + 1, tile);
		final float tmpRightPos = getHozPosition(rightOff + 1, tile);
		Shader shapder = null;
		if (ver) {
			// compute the left and the right linear gradient part
			final int[] tmpColors = { Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE, Color.BLACK, Color.BLACK };
			final float[] tmpPositions = { 0, tmpLeftPos, tmpLeftPos, tmpRightPos, tmpRightPos, 1 };
			final Shader tmpShapder = new LinearGradient(tile.leftPosition, 0, tile.rightPosition, 0, tmpColors, tmpPositions,
					TileMode.MIRROR);
			final int onLen = colors.length * 2;
			final int[] onColors = new int[onLen];
			final float[] onPosition = new float[onLen];
			for (int i = 0; i < colors.length; i++) {
				// the compose function is scale by position, so if we just do two separate gradient and compose directly, the scale is not set
				// as we need
				final int i1 = colors[colors.length - i - 1];
				onColors[onLen - i - 1] = i1;
				onColors[i] = i1;
				// The first half places the stops in reverse between 0 and tmpTopPos, the second
				// half places them in order between tmpBottomPos and 1, so the first color holds
				// across the inner rectangle.
				onPosition[i] = (1 - positions[colors.length - i - 1]) * tmpTopPos;
				onPosition[colors.length + i] = positions[i] * (1 - tmpBottomPos) + tmpBottomPos;
			}
			final Shader onShapder = new LinearGradient(0, tile.topPosition, 0, tile.bottomPosition, onColors, onPosition,
					TileMode.MIRROR);
			final Shader resultShapder = new ComposeShader(tmpShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, resultShapder);
		}
		if (hoz) {
			// compute the top and the bottom linear gradient part
			final int[] tmpColors = { Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE, Color.BLACK, Color.BLACK };
			final float[] tmpPositions = { 0, tmpTopPos, tmpTopPos, tmpBottomPos, tmpBottomPos, 1 };
			final Shader tmpShapder = new LinearGradient(0, tile.topPosition, 0, tile.bottomPosition, tmpColors, tmpPositions,
					TileMode.MIRROR);
			final int onLen = colors.length * 2;
			final int[] onColors = new int[onLen];
			final float[] onPosition = new float[onLen];
			for (int i = 0; i < colors.length; i++) {
				// the compose function is scale by position, so if we just do two separate gradient and compose directly, the scale is not set
				// as we need
				final int i1 = colors[colors.length - i - 1];
				onColors[onLen - i - 1] = i1;
				onColors[i] = i1;
				onPosition[i] = (1 - positions[colors.length - i - 1]) * tmpLeftPos;
				onPosition[colors.length + i] = positions[i] * (1 - tmpRightPos) + tmpRightPos;
			}
			final Shader onShapder = new LinearGradient(tile.leftPosition, 0, tile.rightPosition, 0, onColors, onPosition, TileMode.MIRROR);
			final Shader resultShapder = new ComposeShader(tmpShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, resultShapder);
		}
		// Each corner outside the inner rectangle is split along its diagonal by two sweep masks
		// centred on the inner corner, and each half takes a linear gradient running outward along
		// the axis it faces; sweep positions are fractions of a turn clockwise from the positive x
		// axis.
		int[] tmpColors = { Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE, Color.BLACK, Color.BLACK };
		float[] tmpPositions = null;
		if (rightOff < tile.rightPosition && bottomOff < tile.bottomPosition) {
			// Bottom-right corner covers 0 to 0.25 of the turn; a corner 40 wide and 40 tall gives
			// atan 1 = 45 degrees, so the split falls at 0.125.
			final float sweepAngle = (float) Math.toDegrees(Math
					.atan((tile.bottomPosition - bottomOff) / (tile.rightPosition - rightOff))) / 360f;
			tmpPositions = new float[] { 0, 0, 0, sweepAngle, sweepAngle, 1 };
			SweepGradient sweepShapder = new SweepGradient(rightOff, bottomOff, tmpColors, tmpPositions);
			Shader onShapder = new LinearGradient(rightOff, 0, tile.rightPosition, 0, colors, positions, TileMode.MIRROR);
			Shader rc = new ComposeShader(sweepShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, rc);
			tmpPositions = new float[] { 0, sweepAngle, sweepAngle, 0.25f, 0.25f, 1 };
			sweepShapder = new SweepGradient(rightOff, bottomOff, tmpColors, tmpPositions);
			onShapder = new LinearGradient(0, bottomOff, 0, tile.bottomPosition, colors, positions, TileMode.MIRROR);
			rc = new ComposeShader(sweepShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, rc);
		}
		// Bottom-left corner covers 0.25 to 0.5 of the turn, split at the angle of its own
		// diagonal.
		if (bottomOff < tile.bottomPosition && tile.leftPosition < leftOff) {
			final float sweepAngle = (float) Math.toDegrees(Math.atan((leftOff - tile.leftPosition)
					/ (tile.bottomPosition - bottomOff))) / 360f;
			tmpPositions = new float[] { 0, 0.25f, 0.25f, 0.25f + sweepAngle, 0.25f + sweepAngle, 1 };
			SweepGradient sweepShapder = new SweepGradient(leftOff, bottomOff, tmpColors, tmpPositions);
			Shader onShapder = new LinearGradient(0, bottomOff, 0, tile.bottomPosition, colors, positions, TileMode.MIRROR);
			Shader rc = new ComposeShader(sweepShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, rc);
			tmpPositions = new float[] { 0, 0.25f + sweepAngle, 0.25f + sweepAngle, 0.5f, 0.5f, 1 };
			sweepShapder = new SweepGradient(leftOff, bottomOff, tmpColors, tmpPositions);
			onShapder = new LinearGradient(leftOff, 0, tile.leftPosition, 0, colors, positions, TileMode.MIRROR);
			rc = new ComposeShader(sweepShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, rc);
		}
		// Top-left corner covers 0.5 to 0.75 of the turn.
		if (tile.leftPosition < leftOff && tile.topPosition < topOff) {
			final float sweepAngle = (float) Math.toDegrees(Math.atan((topOff - tile.topPosition)
					/ (leftOff - tile.leftPosition))) / 360f;
			tmpPositions = new float[] { 0, 0.5f, 0.5f, 0.5f + sweepAngle, 0.5f + sweepAngle, 1 };
			SweepGradient sweepShapder = new SweepGradient(leftOff, topOff, tmpColors, tmpPositions);
			Shader onShapder = new LinearGradient(leftOff, 0, tile.leftPosition, 0, colors, positions, TileMode.MIRROR);
			Shader rc = new ComposeShader(sweepShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, rc);
			tmpPositions = new float[] { 0, 0.5f + sweepAngle, 0.5f + sweepAngle, 0.75f, 0.75f, 1 };
			sweepShapder = new SweepGradient(leftOff, topOff, tmpColors, tmpPositions);
			onShapder = new LinearGradient(0, topOff, 0, tile.topPosition, colors, positions, TileMode.MIRROR);
			rc = new ComposeShader(sweepShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, rc);
		}
		// Top-right corner covers 0.75 to 1 of the turn.
		if (rightOff < tile.rightPosition && tile.topPosition < topOff) {
			final float sweepAngle = (float) Math.toDegrees(Math.atan((tile.rightPosition - rightOff)
					/ (topOff - tile.topPosition))) / 360f;
			tmpPositions = new float[] { 0, 0.75f, 0.75f, 0.75f + sweepAngle, 0.75f + sweepAngle, 1 };
			SweepGradient sweepShapder = new SweepGradient(rightOff, topOff, tmpColors, tmpPositions);
			Shader onShapder = new LinearGradient(0, topOff, 0, tile.topPosition, colors, positions, TileMode.MIRROR);
			Shader rc = new ComposeShader(sweepShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, rc);
			tmpPositions = new float[] { 0, 0.75f + sweepAngle, 0.75f + sweepAngle, 1, 1, 1 };
			sweepShapder = new SweepGradient(rightOff, topOff, tmpColors, tmpPositions);
			onShapder = new LinearGradient(rightOff, 0, tile.rightPosition, 0, colors, positions, TileMode.MIRROR);
			rc = new ComposeShader(sweepShapder, onShapder, PorterDuff.Mode.MULTIPLY);
			shapder = composeShader(shapder, rc);
		}
		// When no band or corner was built the paint is left as it was.
		if (shapder != null)
			paint.setShader(shapder);

	}

	/**
	 * Null pieces pass through; otherwise LIGHTEN keeps the brighter value per channel, so the
	 * black each piece carries outside its own area does not darken the others.
	 */
	private Shader composeShader(final Shader bottom, final Shader top) {
		if (bottom == null)
			return top;
		if (top == null)
			return bottom;
		else {
			return new ComposeShader(top, bottom, PorterDuff.Mode.LIGHTEN);
		}
	}

	/**
	 * Converts a layout y into a fraction of the tile height, so y 150 in a tile from 50 to 250
	 * gives 0.5; getHozPosition does the same along x.
	 */
	private float getVerPosition(final float off, final GradientTile tile) {
		return (off - tile.topPosition) / tile.gradientHeight;
	}

	private float getHozPosition(final float off, final GradientTile tile) {
		return (off - tile.leftPosition) / tile.gradientWidth;
	}

	/**
	 * The loader builds the preset pattern bitmap with both resolved colors already applied, and
	 * the shader repeats it in both directions with no local matrix.
	 */
	void setPatternFill(@Nonnull final Paint paint, @Nonnull PatternFill patternFill, @Nonnull ColorScheme colorScheme,
			@Nonnull PPTContext context) {
		ColorProperty foreColor = patternFill.getFgColor();
		ColorProperty bgColor = patternFill.getBgColor();
		PresetPattern patternEnum = patternFill.getPatternEnum();
		NImageLoader imgLoader = context.getImageLoader();
		Bitmap pattern = imgLoader.loadPattern(patternEnum, foreColor.getARGB(colorScheme), bgColor.getARGB(colorScheme));
		paint.setShader(new BitmapShader(pattern, TileMode.REPEAT, TileMode.REPEAT));
	}

	/**
	 * Get the color Matrix coefficient which maps a pattern from the background color to the foreground color
	 */
	@Deprecated
	private float[] getPatternColorMartix(final int bg, final int fg) {
		final int bR = Color.red(bg);
		final int bG = Color.green(bg);
		final int bB = Color.blue(bg);
		final int fR = Color.red(fg);
		final int fG = Color.green(fg);
		final int fB = Color.blue(fg);
		final float scaleR = (float) (fR - bR) / 255f;
		final float scaleG = (float) (fG - bG) / 255f;
		final float scaleB = (float) (fB - bB) / 255f;
		// target = alpha * source + beta;
		return new float[] { scaleR, 0, 0, 0, bR, 0, scaleG, 0, 0, bG, 0, 0, scaleB, 0, bB, 0, 0, 0, 1, 0 };
	}

	/* BlipFill */
	private void setBlipFill(@Nonnull final Paint paint, @Nonnull BlipFill blipFill, @Nonnull PPTContext context,
			@Nonnull GraphicsContext gc, float width, float height) {
		// A missing source, an unreadable size or every load attempt failing falls through to no
		// fill at the end.
		Key blipRef = blipFill.getBlipRef();
		IImageSource source = context.getBlipResource(blipRef);
		if (source != null) {
			final BitmapFactory.Options options = context.getImageLoader().measureBitmap(source);
			if (options != null) {
				int imgW = options.outWidth;
				int imgH = options.outHeight;
				// The image's resolution is read up front because tiling converts the image size
				// through it.
				int[] resolution = context.getImageLoader().getJPGResolution(source);
				Bitmap bitmap = null;
				// The first scale covers the box without ever exceeding the original size, then is
				// clamped so neither side drops below one pixel.
				float scale = computeImageScale(imgW, imgH, width, height);

				scale = protectLoadSize(imgW, imgH, scale);
				int tryCount = 5;
				float tryStep = 0.8f;
				// Up to five attempts, each shrinking the scale by 0.8, so the last one asks for
				// about 0.41 of the first size; re-clamping each round keeps both sides at least
				// one pixel.
				for (int i = 0; i < tryCount; i++) {
					scale = protectLoadSize(imgW, imgH, scale);
					// try best to load the scaled Bitmap
					bitmap = tryLoadImage(context, gc, source, blipRef, (int) (imgW * scale), (int) (imgH * scale));
					if (null != bitmap) {
						break;
					}
					scale *= tryStep;
				}
				if (bitmap != null) {
					// The loaded size is taken before cropping, so tiling measures the tile from
					// the uncropped image together with the scale that loaded it.
					float loadWidth = bitmap.getWidth();
					float loadHeight = bitmap.getHeight();
					PercentageBoundProperty srcRect = blipFill.getSrcRect();
					boolean hasSrcRect = hasSrcRect(srcRect);
					if (hasSrcRect) {
						bitmap = tryCutImage(bitmap, srcRect);
					}
					if (bitmap != null) {
						TileProperty tile = blipFill.getTile();
						PercentageBoundProperty strech = blipFill.getStrech();
						// A tile setting takes precedence; otherwise the picture is stretched,
						// using the whole box when there is no stretch rectangle.
						if (tile != null) {
							tileImage(paint, gc, bitmap, tile, scale, resolution, loadWidth, loadHeight, width, height);
						} else {
							strechImage(paint, bitmap, strech, width, height);
						}
						return;
					}
				}
			}
		}

		// fail some where
		setNoFill(paint);
	}

	private float computeImageScale(int imgW, int imgH, float width, float height) {
		// Uses the larger ratio so the loaded image covers the box in both directions: a 1000 by
		// 500 image in a 200 by 200 box gives max(0.2, 0.4) = 0.4, loading 400 by 200.
		float hozScale = width / imgW;
		float verScale = height / imgH;
		float scale = Math.max(hozScale, verScale);
		// never load the image larger than its original size
		if (scale > 1.0f) {
			scale = 1.0f;
		}
		return scale;
	}

	private float protectLoadSize(int imgW, int imgH, float scale) {
		// When scaling would truncate either side below one pixel, returns the smallest scale that
		// keeps both sides at least one pixel: a 2000 by 10 image at 0.05 gives height 0, so
		// max(1/2000, 1/10) = 0.1 loads 200 by 1.
		int loadWidth = (int) (imgW * scale);
		int loadHeight = (int) (imgH * scale);
		if (loadWidth < 1 || loadHeight < 1) {
			float hozMinScale = 1.0f / imgW;
			float verMinScale = 1.0f / imgH;
			return Math.max(hozMinScale, verMinScale);
		}
		return scale;
	}

	private Bitmap tryLoadImage(PPTContext context, GraphicsContext gc, IImageSource source, Key key, int imageWidth, int imageHeight) {
		// Only OutOfMemoryError is caught; any other failure from the loader propagates to the
		// caller.
		try {
			return context.getImageLoader().loadResizedBitmap(gc, source, key, imageWidth, imageHeight);
		} catch (OutOfMemoryError oom) {
			// out of memory: return null so the caller can retry with a smaller size
			return null;
		}
	}

	private Bitmap tryCutImage(Bitmap bitmap, PercentageBoundProperty srcRect) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Insets are in 100000ths of the bitmap size, with right and bottom from the far edge: a
		// 400-wide bitmap with left and right 25000 keeps x from 100 to 300.
		int left = (int) (width * srcRect.getLeft() / 100000f);
		int top = (int) (height * srcRect.getTop() / 100000f);
		int right = (int) (width * (1 - srcRect.getRight() / 100000f));
		int bottom = (int) (height * (1 - srcRect.getBottom() / 100000f));
		// Negative insets, which would reach beyond the image, leave it uncropped.
		if (left < 0 || right > width || top < 0 || bottom > height) {
			return bitmap;
		}
		// An empty or inverted crop also returns the bitmap unchanged.
		if (left < right && top < bottom) {
			try {
				// Any failure while copying, out-of-memory included, is caught and the uncropped
				// bitmap is returned, so this method does not return null for a non-null input.
				return Preconditions.checkNotNull(Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top));
			} catch (Throwable t) {
				DebugConfig.w("OOO Cut fail!", t);
				// return the original
				return bitmap;
			}
		} else {// error
			return bitmap;
		}

	}

	private boolean hasSrcRect(PercentageBoundProperty srcRect) {
		if (srcRect == null) {
			return false;
		}
		// An all-zero rectangle means the whole image, so it is treated the same as no crop.
		if (srcRect.getLeft() == 0 && srcRect.getTop() == 0 && srcRect.getRight() == 0 && srcRect.getBottom() == 0) {
			return false;
		}
		return true;
	}

	private void tileImage(Paint paint, GraphicsContext gc, Bitmap bitmap, TileProperty tile, float scale, int[] resolution,
			float loadWidth, float loadHeight, float boundWidth, float boundHeight) {
		// display DPI used to convert the image size into pixels
		float fixScale = gc.getDisplayDPI();
		// get the related property value
		float tileScaleHoz = getPercentage(tile.getHorizontalRatio());
		// Ratios are 100000ths, so 100000 keeps the image's own size.
		float tileScaleVer = getPercentage(tile.getVerticalRatio());
		// Tile offsets are given in EMUs and turned into pixels by the graphics context.
		float offLeft = gc.getPixelInEMUS(tile.getHorizontalOffset().getValue());
		float offTop = gc.getPixelInEMUS(tile.getVerticalOffset().getValue());
		RectangleAlignment align = tile.getAlignment().getValue();
		TileFlipEnum flip = tile.getTileFlip().getValue();
		// The tile size is the image's original pixel size (loaded size over load scale) converted
		// from its own resolution to the display DPI and multiplied by the ratio: 300 pixels wide
		// at resolution 150 on a 300 DPI display at 100% gives 600.
		float widthPx = fixScale / resolution[0] * (loadWidth / scale) * tileScaleHoz;
		float heigtPx = fixScale / resolution[1] * (loadHeight / scale) * tileScaleVer;
		TileMode hozTileMode = TileMode.REPEAT;
		TileMode verTileMode = TileMode.REPEAT;
		// Flipping an axis mirrors every other tile along it; values not listed keep REPEAT on
		// both axes.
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

		}

		BitmapShader shader = new BitmapShader(bitmap, hozTileMode, verTileMode);
		Matrix matrix = new Matrix();
		// The bitmap, cropped or not, is scaled so one copy exactly fills the computed tile size.
		matrix.postScale(widthPx / bitmap.getWidth(), 1, 0, 0);
		matrix.postScale(1, heigtPx / bitmap.getHeight(), 0, 0);
		float alignLeft = 0, alignTop = 0;
		// the position match with the align value
		switch (align) {
		case TopLeft:
			alignLeft = 0;
			alignTop = 0;
			break;
		case Top:
			alignLeft = 0.5f;
			alignTop = 0;
			break;
		case TopRight:
			alignLeft = 1;
			alignTop = 0;
			break;
		case Left:
			alignLeft = 0;
			alignTop = 0.5f;
			break;
		case Center:
			alignLeft = 0.5f;
			alignTop = 0.5f;
			break;
		case Right:
			alignLeft = 1;
			alignTop = 0.5f;
			break;
		case BottomLeft:
			alignLeft = 0;
			alignTop = 1;
			break;
		case Bottom:
			alignLeft = 0.5f;
			alignTop = 1f;
			break;
		case BottomRight:
			alignLeft = 1;
			alignTop = 1;
			break;

		}
		// Alignment places the tile at a fraction of the free space, so Center with a 500-wide box
		// and a 100-wide tile shifts it by (500 - 100) * 0.5 = 200; the tile offsets are added
		// afterwards.
		matrix.postTranslate((boundWidth - widthPx) * alignLeft, (boundHeight - heigtPx) * alignTop);
		matrix.postTranslate(offLeft, offTop);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
	}

	private void strechImage(Paint paint, Bitmap bitmap, PercentageBoundProperty strech, float boundWidth, float boundHeight) {
		float left, top, right, bottom;
		if (strech == null) {
			left = 0;
			top = 0;
			right = boundWidth;
			bottom = boundHeight;
		} else {
			// Stretch insets are 100000ths of the box, right and bottom from the far edge, and
			// give the rectangle the picture is scaled into.
			left = boundWidth * strech.getLeft() / 100000f;
			top = boundHeight * strech.getTop() / 100000f;
			right = boundWidth * (1 - strech.getRight() / 100000f);
			bottom = boundHeight * (1 - strech.getBottom() / 100000f);
		}
		// An empty or inverted target rectangle draws nothing.
		if (!(left < right && top < bottom)) {
			setNoFill(paint);
			return;
		}
		Shader shader = new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT);
		Matrix m = new Matrix();
		// Scaling before translating makes one copy of the bitmap exactly cover the target
		// rectangle.
		m.postScale((right - left) / bitmap.getWidth(), (bottom - top) / bitmap.getHeight(), 0, 0);
		m.postTranslate(left, top);
		shader.setLocalMatrix(m);
		// The repeated bitmap also shows outside the target, so a mask that is white outside and
		// black inside is LIGHTEN-composed with it, turning the area left and right of the target
		// white.
		if (left > 0 || right < boundWidth) {
			int[] colors = new int[] { Color.WHITE, Color.WHITE, Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE };
			// Clamping covers negative insets, where the target reaches past the box and the
			// fractions would fall outside 0 to 1.
			float leftPos = left / boundWidth;
			float rightPos = right / boundWidth;
			if (leftPos < 0) {
				leftPos = 0;
			}
			if (rightPos > 1) {
				rightPos = 1;
			}

			float[] positions = new float[] { 0, leftPos, leftPos, rightPos, rightPos, 1 };
			Shader write = new LinearGradient(0, 0, boundWidth, 0, colors, positions, TileMode.REPEAT);
			shader = new ComposeShader(write, shader, PorterDuff.Mode.LIGHTEN);
		}
		// The same white masking is applied above and below the target rectangle.
		if (top > 0 || bottom < boundHeight) {
			int[] colors = new int[] { Color.WHITE, Color.WHITE, Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE };
			float topPos = top / boundHeight;
			float bottomPos = bottom / boundHeight;
			if (topPos < 0) {
				topPos = 0;
			}
			if (bottomPos > 1) {
				bottomPos = 1;
			}
			float[] positions = new float[] { 0, topPos, topPos, bottomPos, bottomPos, 1 };
			Shader write = new LinearGradient(0, 0, 0, boundHeight, colors, positions, TileMode.REPEAT);
			shader = new ComposeShader(write, shader, PorterDuff.Mode.LIGHTEN);
		}
		paint.setShader(shader);
	}

	// ///////////////////////Below is utility based on shapder////////////////////////////
	/*
	 * Get the value of <code>TileMode</code>'s first element is hoz tile mode, the second is ver tile mode
	 */
	public static TileMode[] getTileModeByValue(TileFlipEnum type) {
		// Returns horizontal mode first and vertical second, REPEAT unless the flip mirrors that
		// axis; this is the same mapping tileImage uses inline.
		TileMode[] result = { TileMode.REPEAT, TileMode.REPEAT };
		switch (type) {
		case None:
			break;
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
		}
		return result;
	}

	/**
	 * Get the left top position of the <code>Bitmap</code> which in <code>Canvas</code> by <code>RectAlignment</code>,all the coordinate units are
	 * pixel<br>
	 * the rect present the size of the canvas, the bitmap present the size of the paint image tile
	 * 
	 * @param algn
	 *            the destination RectAlignment enum value
	 * @return the left and top offsets of the bitmap relative to the left top of the rect
	 */
	public static float[] getLeftTopByAlignment(RectangleAlignment algn, int rectWidth, int rectHeight, int bmWidth, int bmHeight) {
		// Offsets go negative when the bitmap is larger than the rect, and centred cases can land
		// on half pixels; Center with a 100 by 100 rect and a 40 by 20 bitmap gives 30 and 40.
		float[] result = { 0, 0 };
		switch (algn) {
		case TopLeft:
			break;
		case Top:
			result[0] = rectWidth / 2f - bmWidth / 2f;
			break;
		case TopRight:
			result[0] = rectWidth - bmWidth;
			break;
		case Left:
			result[1] = rectHeight / 2f - bmHeight / 2f;
			break;
		case Center:
			result[0] = rectWidth / 2f - bmWidth / 2f;
			result[1] = rectHeight / 2f - bmHeight / 2f;
			break;
		case Right:
			result[0] = rectWidth - bmWidth;
			result[1] = rectHeight / 2f - bmHeight / 2f;
			break;
		case BottomLeft:
			result[1] = rectHeight - bmHeight;
			break;
		case Bottom:
			result[0] = rectWidth / 2f - bmWidth / 2f;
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

	/**
	 * Pairs a resolved ARGB color with its 0..1 position so both move together when sorted;
	 * ordering compares positions only.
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
			return Float.compare(position, another.position);
		}

		public float getPosition() {
			return position;
		}

		public int getColor() {
			return color;
		}

	}

	/**
	 * Bounds and size of the gradient tile inside the layout area.
	 */
	private static class GradientTile {
		private float leftPosition;
		private float topPosition;
		private float rightPosition;
		private float bottomPosition;
		/**
		 * Width and height are right minus left and bottom minus top; setGradientFill rejects the
		 * tile when either is not positive, so later divisions by them are safe from zero.
		 */
		private float gradientWidth;
		private float gradientHeight;
	}
}
