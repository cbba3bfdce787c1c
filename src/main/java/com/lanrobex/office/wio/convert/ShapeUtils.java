/*
 * Converts shape properties between a legacy drawing form, whose adjust values use a 0..21600
 * scale, and the document model, whose adj guides use a 100000 scale. getAdjustMapForShape and
 * getAdjustMapFromShape are inverse pairs keyed by shape class name. A value taken forward and
 * back returns to where it started, and a value that rounds to the shape's default comes back as
 * null. The gradient helpers append stop colors and positions to a builder owned by the caller,
 * and the angle helpers convert fill rotation both ways. The picture helpers consume the streams
 * they read, so each stream serves one call. All state is static constants.
 */
package com.lanrobex.office.wio.convert;

import com.lanrobex.office.compound.util.LittleEndianInputStream;
import com.lanrobex.office.drawing.oliveart.blip.OliveArtPicture;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.wio.convert.doc.drawing.BrcType;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.filter.AlphaColorFilter;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.GradientFill.Builder;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.PathGradientFill;
import com.lanrobex.office.wio.docmodel.geometry.LineDashProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.LineCompoundType;
import com.lanrobex.office.wio.docmodel.geometry.util.PathShadeType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeGroupingType;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.ImmutableList;

/**
 * Static conversion helpers between legacy drawing values and the document model: fills, gradient
 * stops, borders, adjust guides, angles, crops and picture data.
 */
public abstract class ShapeUtils {
	
	/**
	 * Equal to the 21600 legacy coordinate scale that the adjust conversions below divide by.
	 */
	public static final int DEFAULT_WIDTH = 21600;

	/**
	 * Same 21600 scale as DEFAULT_WIDTH, for the vertical axis.
	 */
	public static final int DEFAULT_HEIGHT = 21600;

	/**
	 * 255 is the largest 8-bit alpha value. The opacity the gradient helpers hand to
	 * AlphaColorFilter lies between the two given opacities, so with inputs in 0..255 it stays in
	 * this range.
	 */
	public static final int DEFAULT_OPACITY = 255;

	public static final int DEFAULT_LINEWIDTH = 9525;
	
	public static final int MAX_POSITION = 65536;

	public static final int SHADE_FOCUS_VALUE = 100;
	
	
	/**
	 * When both fills are present they are wrapped as a group with the blip fill first. A single
	 * present fill is returned as is, and null is returned when neither is given.
	 */
	public static FillProperty getFill(FillProperty.BlipFill fill0, FillProperty fill1) {
		// The blip fill is checked first, and the other fill only decides between a group and the
		// blip fill alone. When fill0 is null, fill1 is returned whatever its type.
		if (fill0 != null) {
			if (fill1 != null) {
				// The argument order fixes the order inside the group, so swapping the arguments
				// would change which fill comes first.
				FillProperty.GroupFill gpFill = new FillProperty.GroupFill(fill0, fill1);
				return gpFill;
			} else {
				return fill0;
			}
		} else if (fill1 != null) {
			return fill1;
		} 
		return null;
	}

	/**
	 * Nil and any value without its own case give the Nil string. A null type throws
	 * NullPointerException in the switch.
	 */
	public static String shapeGroupingTypeString(ShapeGroupingType type) {
		// Each case returns the string of the constant of the same name. The switch therefore only
		// routes values without a case to Nil, and a new enum constant needs its own case or it
		// reads as Nil.
		switch (type) {
		case Canvas:
			return ShapeGroupingType.Canvas.StringValue();
		case Radial:
			return ShapeGroupingType.Radial.StringValue();
		case Cycle:
			return ShapeGroupingType.Cycle.StringValue();
		case Stacked:
			return ShapeGroupingType.Stacked.StringValue();
		case Venn:
			return ShapeGroupingType.Venn.StringValue();
		case Bullseye:
			return ShapeGroupingType.Bullseye.StringValue();
		case Nil:
		default:
			return  ShapeGroupingType.Nil.StringValue();
		}
	}
	
	/**
	 * Nil and any value without its own case give the Nil code. A null type throws.
	 */
	public static int shapeGroupingTypeInt(ShapeGroupingType type) {
		// This mirrors shapeGroupingTypeString. Every listed case returns its own IntValue, so the
		// method is the identity for those constants and Nil for the rest.
		switch (type) {
		case Canvas:
			return ShapeGroupingType.Canvas.IntValue();
		case Radial:
			return ShapeGroupingType.Radial.IntValue();
		case Cycle:
			return ShapeGroupingType.Cycle.IntValue();
		case Stacked:
			return ShapeGroupingType.Stacked.IntValue();
		case Venn:
			return ShapeGroupingType.Venn.IntValue();
		case Bullseye:
			return ShapeGroupingType.Bullseye.IntValue();
		case Nil:
		default:
			return  ShapeGroupingType.Nil.IntValue();
		}
	}

	/**
	 * The input is lowercased before comparison, so only lowercase StringValue constants can
	 * match. Unknown text gives Nil, and null input throws.
	 */
	public static ShapeGroupingType getShapeGroupingType(String typeValue) {
		// The argument is reassigned to its lowercase form before the comparisons. Mixed-case
		// input such as a capitalised name still matches a lowercase constant string.
		typeValue = typeValue.toLowerCase();
		// The checks run in a fixed order and the first equal string wins. If two constants ever
		// shared a string, the earlier one in this chain would be returned.
		if (ShapeGroupingType.Canvas.StringValue().equals(typeValue)) {
			return ShapeGroupingType.Canvas;
		}
		else if ( ShapeGroupingType.Radial.StringValue().equals(typeValue) ) {
			return ShapeGroupingType.Radial;
		}
		else if ( ShapeGroupingType.Cycle.StringValue().equals(typeValue) ) {
			return ShapeGroupingType.Cycle;
		}
		else if ( ShapeGroupingType.Stacked.StringValue().equals(typeValue) ) {
			return ShapeGroupingType.Stacked;
		}
		else if ( ShapeGroupingType.Venn.StringValue().equals(typeValue) ) {
			return ShapeGroupingType.Venn;
		}
		else if ( ShapeGroupingType.Bullseye.StringValue().equals(typeValue) ) {
			return ShapeGroupingType.Bullseye;
		}
		
		return ShapeGroupingType.Nil;
	}
	
	/**
	 * Unknown codes give Nil.
	 */
	public static ShapeGroupingType getShapeGroupingType(int typeValue) {
		// The comparison uses the numeric code only. This is the inverse of shapeGroupingTypeInt
		// for the six listed constants, and any other code, including Nil's own, ends at the Nil
		// return.
		if (ShapeGroupingType.Canvas.IntValue() == typeValue) {
			return ShapeGroupingType.Canvas;
		}
		else if ( ShapeGroupingType.Radial.IntValue() == typeValue ) {
			return ShapeGroupingType.Radial;
		}
		else if ( ShapeGroupingType.Cycle.IntValue() == typeValue ) {
			return ShapeGroupingType.Cycle;
		}
		else if ( ShapeGroupingType.Stacked.IntValue() == typeValue ) {
			return ShapeGroupingType.Stacked;
		}
		else if ( ShapeGroupingType.Venn.IntValue() == typeValue ) {
			return ShapeGroupingType.Venn;
		}
		else if ( ShapeGroupingType.Bullseye.IntValue() == typeValue ) {
			return ShapeGroupingType.Bullseye;
		}
		
		return ShapeGroupingType.Nil;
	}
	
	/**
	 * The dash style decides first. A solid, null or unlisted dash falls through to the compound
	 * type.
	 */
	public static BrcType revertBrcType(LineProperty lineProp) {
		// lineProp itself must not be null, because getDash and getCompoundType are called on it
		// directly. Each of the two properties may be null on its own.
		LineDashProperty lineDash =null;
		if (lineProp.getDash() != null) {
			lineDash = lineProp.getDash();
		}
		
		LineCompoundType lineCompound = null;
		if (lineProp.getCompoundType() != null) {
			// The compound property is unwrapped to its enum value here, so the switch below works
			// on LineCompoundType. When the property is absent the variable stays null.
			lineCompound = lineProp.getCompoundType().getValue();
		}
		
		// Each constant is the receiver of equals, so a null lineDash matches none of the branches
		// and falls through to the compound switch like a solid line.
		if (LineDashProperty.SOLID.equals(lineDash)) {
			// solid lines are resolved by their compound type below
		}
		else if (LineDashProperty.SYSTEM_DASH.equals(lineDash)) {
			// The system dash styles map to the small-gap and dotted border types. Their
			// non-system counterparts below reuse the same border types.
			return BrcType.DashSmallGap;
		}
		else if (LineDashProperty.SYSTEM_DOT.equals(lineDash)) {
			return BrcType.Dotted;
		}
		else if (LineDashProperty.SYSTEM_DASH_DOT.equals(lineDash)) {
			return BrcType.DotDash;
		}
		else if (LineDashProperty.SYSTEM_DASH_DOT_DOT.equals(lineDash)) {
			return BrcType.DotDotDash;
		}
		else if (LineDashProperty.DOT.equals(lineDash)) {
			// DOT and SYSTEM_DOT both give Dotted, so the border type alone cannot tell them
			// apart.
			return BrcType.Dotted;
		}
		else if (LineDashProperty.DASH.equals(lineDash)) {
			// DASH and LARGE_DASH both give Dashed, and LARGE_DASH_DOT below shares DotDash with
			// DASH_DOT and SYSTEM_DASH_DOT. Several dashes therefore collapse onto one border.
			return BrcType.Dashed;
		}
		else if (LineDashProperty.LARGE_DASH.equals(lineDash)) {
			return BrcType.Dashed;
		}
		else if (LineDashProperty.DASH_DOT.equals(lineDash)) {
			return BrcType.DotDash;
		}
		else if (LineDashProperty.LARGE_DASH_DOT.equals(lineDash)) {
			return BrcType.DotDash;
		}
		else if (LineDashProperty.LARGE_DASH_DOT_DOT.equals(lineDash)) {
			return BrcType.DotDotDash;
		}
		
		// The switch throws NullPointerException on a null compound type, so a line without a
		// listed dash needs one. Unlisted compound types give None.
		switch (lineCompound) {
		case SINGLE_LINE:
			// Example: a solid line, or a line with no dash at all, whose compound type is
			// SINGLE_LINE gives Single. With DOUBLE_LINES it gives Double.
			return BrcType.Single;
		case DOUBLE_LINES:
			return BrcType.Double;
		case  THICK_THIN_LINES:
			return BrcType.ThickThinSmallGap;
		case  THIN_THICK_LINES:
			return BrcType.ThinThickSmallGap;
		case THIN_THICK_THIN_LINES:
			return BrcType.ThinThickThinSmallGap;
		}
		
		return BrcType.None;
	}
	
	
	/**
	 * Example mappings: 90 becomes 0, 0 becomes -90, 45 becomes -135, 315 becomes -45, 30 becomes
	 * 60, and 180 becomes 270. Negative values are returned unchanged.
	 */
	public static int revertFillAngle(int rotation) {
		// The exact matches are tested before the range rules. 0 and 90 are therefore never
		// touched by the range rules, which would leave them as they are.
		if (rotation == 90) {
			rotation = 0;
		} else if (rotation == 0) {
			rotation = -90;
		} else if (rotation == 45) {
			// 45 and 315 are taken out here. The range rules below would turn them into 45 and 135
			// instead of -135 and -45.
			rotation = -135;
		} else if (rotation == 315) {
			rotation = -45;
		} else if (rotation == -90) {
			// already in the target orientation
		} else if (rotation > 0 && rotation < 90) {
			// The interval excludes both ends. Example: 1 gives 89, and 89 gives 1.
			rotation = 90 - rotation;
		} else if (rotation > 90) {
			// This is 450 minus the angle, and the result is not normalized. Examples: 270 gives
			// 180 and 360 gives 90, while an angle above 450 turns negative, e.g. 500 gives -50.
			rotation = 360 - rotation + 90;
		}
		return rotation;
	}
	
	
	/**
	 * This inverts revertFillAngle. Example: 60 gives 450 - 60 = 390, which normalizes to 30, and
	 * 270 gives 180. Other negatives give 270 minus the angle, e.g. -30 gives 300.
	 */
	protected static int dealFillAngle(int angle2) {
		// The four exact cases give the same results the general formulas would give after
		// normalizing. For example, 0 gives 450 and then 90, and -135 gives 405 and then 45, so
		// those cases only short-cut the arithmetic.
		int angle = 0;
		if (angle2 == 0) {
			angle = 90;
		} else if (angle2 == -90) {
			angle = 0;
		} else if (angle2 == -135) {
			angle = 45;
		} else if (angle2 == -45) {
			angle = 315;
		} else if (angle2 >= 0) {
			// This is 450 minus the angle, which can exceed 360 and is brought back into range by
			// the normalize call below.
			angle = 360 - angle2 + 90;
		} else {
			angle = 360 - (180 + angle2) + 90;
		}
		// normalizeAngle works on doubles. An integral input stays integral, so this cast loses
		// nothing.
		return (int) normalizeAngle(angle);
	}
	
	/**
	 * Examples: -30 becomes 330 and 725 becomes 5. Values already in [0, 360) pass through
	 * unchanged.
	 */
	protected static double normalizeAngle(double angle) {
		if (angle < 0) {
			// In Java the % operator keeps the sign of the dividend. The angle is therefore
			// negated first and its remainder subtracted from 360, e.g. -390 gives 360 - 30 = 330.
			angle = 360 - (-angle) % 360;
		} else if (angle >= 360) {
			// Fractions survive, e.g. 370.5 gives 10.5. The result is a double even for
			// whole-number input.
			angle = angle % 360;
		}
		return angle;
	}
	
	/**
	 * This is a linear map whose exact inverse is revertCropValue, so the two constants must stay
	 * equal in both methods. Example: 0 gives 0.50146484375.
	 */
	public static double convertCropValue(double crop) {
		// The slope is applied before the offset is added, so a crop of 1 gives about 2.0273. A
		// caller must pass the result through revertCropValue to get the crop back.
		return (0.50146484375 + 1.5258033275604248 * crop);
	}
	
	/**
	 * This subtracts the offset and then divides by the slope, which is the exact inverse of
	 * convertCropValue. Example: 0.50146484375 gives 0, and about 2.0273 gives 1.
	 */
	public static double revertCropValue(double crop) {
		return (crop - 0.50146484375) / 1.5258033275604248;
	}
	
	/**
	 * Only the first 16 bytes are written, so uid must hold at least 16. A new Random is created
	 * on every call.
	 */
	public static void generateUID(byte[] uid) {
		// The generator is seeded by its default constructor, so two calls produce different
		// bytes. Nothing is kept between calls.
		Random random = new Random();
		for (int i = 0; i < 16; ++i) {
			// nextInt(256) returns 0..255, and the byte cast wraps values above 127 to negative
			// bytes. The bit pattern is unchanged by the wrap.
			uid[i] = (byte) random.nextInt(256);
		}
		// version 4 and variant bits of a random UUID
		uid[6] = (byte) (0x40 | ((uid[6]) & 0xF));
		// Masking with 0x3F and or-ing 0x80 leaves the top two bits of byte 8 as 10. Byte 6 above
		// keeps its low nibble under a high nibble of 4.
		uid[8] = (byte) (0x80 | ((uid[8]) & 0x3F));
	}
	
	/**
	 * There are two stops at 0 and 100000, foreground first. The second mode swaps the colors, and
	 * the third and fourth modes add a middle stop at 50000.
	 */
	public static void firstMode_OneOrTwo (ColorPropertyExt fgColorProp, ColorPropertyExt bgColorProp, Builder gfBuilder) {
		// Two colors and two positions are added in separate passes, so the builder's color and
		// position lists grow by the same count in the same order.
		gfBuilder.addStopColor(fgColorProp);
		gfBuilder.addStopColor(bgColorProp);
		
		gfBuilder.addStopPosition(0);
		gfBuilder.addStopPosition(100000);
	}
	
	
	/**
	 * These are the same positions as the first mode with the colors reversed, so the background
	 * color sits at position 0 and the foreground at 100000.
	 */
	public static void secondMode_OneOrTwo (ColorPropertyExt fgColorProp, ColorPropertyExt bgColorProp,  Builder gfBuilder) {
		gfBuilder.addStopColor(bgColorProp);
		gfBuilder.addStopColor(fgColorProp);
		
		gfBuilder.addStopPosition(0);
		gfBuilder.addStopPosition(100000);
	}
	
	/**
	 * The foreground sits at both ends and the background at 50000. Three colors are matched by
	 * three positions, so the two lists keep equal length.
	 */
	public static void thirdMode_OneOrTwo (ColorPropertyExt fgColorProp, ColorPropertyExt bgColorProp,  Builder gfBuilder) {
		gfBuilder.addStopColor(fgColorProp);
		gfBuilder.addStopColor(bgColorProp);
		gfBuilder.addStopColor(fgColorProp);
		
		gfBuilder.addStopPosition(0);
		gfBuilder.addStopPosition(50000);
		gfBuilder.addStopPosition(100000);
	}
	
	/**
	 * This mirrors the third mode, with the background at both ends and the foreground at 50000.
	 */
	public static void fourthMode_OneOrTwo (ColorPropertyExt fgColorProp, ColorPropertyExt bgColorProp,  Builder gfBuilder) {
		gfBuilder.addStopColor(bgColorProp);
		gfBuilder.addStopColor(fgColorProp);
		gfBuilder.addStopColor(bgColorProp);
		
		gfBuilder.addStopPosition(0);
		gfBuilder.addStopPosition(50000);
		gfBuilder.addStopPosition(100000);
	}
	
	/**
	 * Every position is added first, then one alpha-filtered RGB color for each entry of
	 * eachColor. A longer eachPosition leaves extra positions without colors, and a shorter one
	 * throws when the color loop indexes past its end.
	 */
	public static void firstMode(List<Integer> eachColor, double fgOpacity, double bgOpacity, List<Float> eachPosition,  Builder gfBuilder) {
		double opacity;
		for (int i = 0; i < eachPosition.size(); i++) {
			gfBuilder.addStopPosition(eachPosition.get(i));
		}
		for (int i = 0; i < eachColor.size(); i++) {
			// Opacity is interpolated from bgOpacity at position 0 to fgOpacity at 100000 and then
			// rounded. Example: bg 255, fg 0 at 50000 gives round(127.5) = 128. eachPosition must
			// be at least as long as eachColor.
			opacity = (int) (Math
					.round(bgOpacity
							- (bgOpacity - fgOpacity) * eachPosition.get(i)
							/ 100000.0));
			
			// Each color keeps its RGB value from eachColor and gets a single alpha filter.
			// Because positions between 0 and 100000 keep the interpolation between the two
			// opacities, an input pair in 0..255 yields an alpha in 0..255.
			gfBuilder.addStopColor(ColorPropertyExt.formRGBBase(eachColor.get(i), 
					ImmutableList.of(new AlphaColorFilter((int) opacity))));
		}
		
	}
	
	/**
	 * This has the same structure as firstMode. Only the stop positions change, so colors and
	 * alpha values are identical for the same inputs.
	 */
	public static void secondMode(List<Integer> eachColor, double fgOpacity, double bgOpacity, List<Float> eachPosition,  Builder gfBuilder) {
		double opacity;
		for (int i = 0; i < eachPosition.size(); i++) {
			// The stop positions are mirrored as 100000 - p, but opacity is still interpolated
			// from the unmirrored position.
			gfBuilder.addStopPosition((100000 -  eachPosition.get(i)));
		}
		// Example: with bg 255 and fg 0, a stop given at 20000 is placed at 80000 but keeps the
		// alpha round(255 - 51) = 204 computed from 20000.
		for (int i = 0; i < eachColor.size(); i++) {
			opacity = (int) (Math
					.round(bgOpacity
							- (bgOpacity - fgOpacity) * eachPosition.get(i)
							/ 100000.0));
			
			gfBuilder.addStopColor(ColorPropertyExt.formRGBBase(eachColor.get(i), 
					ImmutableList.of(new AlphaColorFilter((int) opacity))));
		}
		
	}
	
	
	/**
	 * This adds 2 x n stops: n positions and colors for the first half, then n more of each for
	 * the second half. The builder receives them in two runs rather than in one sorted sequence.
	 */
	public static void thirdMode(List<Integer> eachColor, double fgOpacity, double bgOpacity, List<Float> eachPosition,  Builder gfBuilder) {
		double opacity;
		for (int i = 0; i < eachPosition.size(); i++) {
			// The stops are laid out twice, once compressed into the first half and once mirrored
			// into the second. Example: p = 40000 gives 20000 and then 80000, with the same colors
			// added in the same order.
			gfBuilder.addStopPosition((eachPosition.get(i) / 2));
		}
		for (int i = 0; i < eachColor.size(); i++) {
			// Opacity comes from the original position, not the halved one, so a stop and its
			// mirror share one alpha value.
			opacity = (int) (Math
					.round(bgOpacity
							- (bgOpacity - fgOpacity) * eachPosition.get(i)
							/ 100000.0));
			
			gfBuilder.addStopColor(ColorPropertyExt.formRGBBase(eachColor.get(i), 
					ImmutableList.of(new AlphaColorFilter((int) opacity))));
		}
		
		// If the positions rise from 0 to 100000, this run falls from 100000 to 50000. The stop at
		// p = 100000 therefore lands on 50000 in both runs, meeting in the middle.
		for (int i = 0; i < eachPosition.size(); i++) {
			gfBuilder.addStopPosition((100000 - eachPosition.get(i) / 2));
		}
		for (int i = 0; i < eachColor.size(); i++) {
			// This is the same alpha as the first run, recomputed from the unhalved position.
			opacity = (int) (Math
					.round(bgOpacity
							- (bgOpacity - fgOpacity) * eachPosition.get(i)
							/ 100000.0));
			
			gfBuilder.addStopColor(ColorPropertyExt.formRGBBase(eachColor.get(i), 
					ImmutableList.of(new AlphaColorFilter((int) opacity))));
		}
		
	}
	
	/**
	 * Like thirdMode this adds 2 x n stops in two runs. Here, though, the first run is mirrored
	 * rather than the second.
	 */
	public static void fourthMode(List<Integer> eachColor, double fgOpacity, double bgOpacity, List<Float> eachPosition,  Builder gfBuilder) {
		double opacity;
		for (int i = 0; i < eachPosition.size(); i++) {
			// Here the stops are folded towards the middle. Example: p = 40000 gives 30000 and
			// then 70000.
			gfBuilder.addStopPosition((100000 - eachPosition.get(i)) / 2);
		}
		// Alpha again uses the unfolded position, so both copies of a stop carry the same opacity.
		for (int i = 0; i < eachColor.size(); i++) {
			opacity = (int) (Math
					.round(bgOpacity
							- (bgOpacity - fgOpacity) * eachPosition.get(i)
							/ 100000.0));
			
			gfBuilder.addStopColor(ColorPropertyExt.formRGBBase(eachColor.get(i), 
					ImmutableList.of(new AlphaColorFilter((int) opacity))));
		}
		
		// (100000 - p) / 2 runs from 50000 down to 0 as p rises, and this run from 50000 up to
		// 100000. So p = 0 meets at 50000 from both halves, and p = 100000 lands on the two ends.
		for (int i = 0; i < eachPosition.size(); i++) {
			gfBuilder.addStopPosition(100000 - (100000 - eachPosition.get(i)) / 2);
		}
		for (int i = 0; i < eachColor.size(); i++) {
			opacity = (int) (Math
					.round(bgOpacity
							- (bgOpacity - fgOpacity) * eachPosition.get(i)
							/ 100000.0));
			
			gfBuilder.addStopColor(ColorPropertyExt.formRGBBase(eachColor.get(i), 
					ImmutableList.of(new AlphaColorFilter((int) opacity))));
		}
		
	}
	
	
	/**
	 * Returns true only when the four offsets, compared exactly, mark one of the four corner
	 * rectangles. Example: left 0, top 0, right 100000, bottom 100000. Every other combination,
	 * including all four at 50000, gives false.
	 */
	public static boolean needGradientCenter(PathGradientFill pathGradientFill) {
		// The result starts false and is set true only by one of the four corner branches. The
		// final branch sets it to false again, so any value that reaches the end, matched or not,
		// returns false.
		boolean needGradientCenter = false;
		// value is the full 100000 percentage, and value / 2 is the 50000 midpoint tested in the
		// last branch.
		int value = 100000;

		if (pathGradientFill.getLeftOffset().getPercentageRepresentValue() == 0
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == 0
				&& pathGradientFill.getRightOffset()
						.getPercentageRepresentValue() == value
				&& pathGradientFill.getBottomOffset()
						.getPercentageRepresentValue() == value) {
			needGradientCenter = true;
		} else if (pathGradientFill.getRightOffset()
				.getPercentageRepresentValue() == 0
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == 0
				&& pathGradientFill.getLeftOffset()
						.getPercentageRepresentValue() == value
				&& pathGradientFill.getBottomOffset()
						.getPercentageRepresentValue() == value) {
			// This branch is reached when right and top are 0 and left and bottom are 100000, the
			// mirror of the first corner across the vertical axis.
			needGradientCenter = true;
		} else if (pathGradientFill.getBottomOffset()
				.getPercentageRepresentValue() == 0
				&& pathGradientFill.getLeftOffset()
						.getPercentageRepresentValue() == 0
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == value
				&& pathGradientFill.getRightOffset()
						.getPercentageRepresentValue() == value) {
			// This branch is reached when bottom and left are 0 and top and right are 100000, the
			// mirror of the first corner across the horizontal axis.
			needGradientCenter = true;
		} else if (pathGradientFill.getBottomOffset()
				.getPercentageRepresentValue() == 0
				&& pathGradientFill.getRightOffset()
						.getPercentageRepresentValue() == 0
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == value
				&& pathGradientFill.getLeftOffset()
						.getPercentageRepresentValue() == value) {
			// This branch is reached when bottom and right are 0 and top and left are 100000, the
			// corner opposite the first.
			needGradientCenter = true;
		} else if (pathGradientFill.getLeftOffset()
				.getPercentageRepresentValue() == (value / 2)
				&& pathGradientFill.getTopOffset()
						.getPercentageRepresentValue() == (value / 2)
				&& pathGradientFill.getRightOffset()
						.getPercentageRepresentValue() == (value / 2)
				&& pathGradientFill.getBottomOffset()
						.getPercentageRepresentValue() == (value / 2)) {
			needGradientCenter = false;
		}
		return needGradientCenter;
	}
	
	
	// Converts legacy adjust values (21600 based) into the adj guides of the shape.
	public static Map<String, Double> getAdjustMapForShape(String clsShapeName,
			List<Double> adjustPropList, WidthProperty widthProp,
			WidthProperty heightProp) {
		// adjustPropList must hold at least eight entries, because all eight are read up front
		// whatever the shape. A null entry means the shape's legacy default is used.
		Double adjustValue1Prop = adjustPropList.get(0);
		// Reading a missing index throws IndexOutOfBoundsException, so a list shorter than eight
		// fails here even for shapes that use only one value.
		Double adjustValue2Prop = adjustPropList.get(1);
		Double adjustValue3Prop = adjustPropList.get(2);
		Double adjustValue4Prop = adjustPropList.get(3);
		Double adjustValue5Prop = adjustPropList.get(4);
		Double adjustValue6Prop = adjustPropList.get(5);
		Double adjustValue7Prop = adjustPropList.get(6);
		Double adjustValue8Prop = adjustPropList.get(7);
		
		Map<String, Double> adjs = new HashMap<String, Double>();
		// Legacy adjust values are on a 0..21600 scale and adj guides on a 100000 scale, so most
		// conversions multiply by 100000 / 21600. Guides that depend on the aspect ratio are also
		// scaled by width or height over the shorter side. A zero width or height makes min 0, and
		// the double division then yields Infinity or NaN instead of throwing.
		double width = widthProp.getValue(2);
		// Width and height enter the formulas only as the ratios width / min and height / min, so
		// the unit chosen by this getValue argument cancels out.
		double height = heightProp.getValue(2);
		// On a square shape both ratios are 1 and the aspect terms drop out. A 200 x 100 shape
		// gives width / min = 2 and height / min = 1.
		double min = Math.min(width, height);
		// These are scratch results shared by the branches. Each branch assigns every guide it
		// puts before putting it, so the zero start values never reach the map.
		double adj = 0, adj1 = 0, adj2 = 0, adj3 = 0, adj4 = 0;
		if ("CurvedRightArrow".equals(clsShapeName)) {
			// The defaults apply per missing entry, so a partly filled list mixes given values
			// with defaults in the same formulas.
			double adjustValue1 = adjustValue1Prop == null ? 12960
					: adjustValue1Prop;
			double adjustValue2 = adjustValue2Prop == null ? 19440
					: adjustValue2Prop;
			double adjustValue3 = adjustValue3Prop == null ? 14400
					: adjustValue3Prop;

			// With defaults on a square shape: adj2 = 8640 / 21600 * 100000 = 40000, adj1 = 6480 *
			// 200000 / 21600 - 40000 = 20000, adj3 = 7200 / 21600 * 100000 = 33333.33. adj1
			// depends on adj2, so adj2 is computed first.
			adj2 = (21600d - adjustValue1) * 100000 * height
					/ (21600d * min);
			adj1 = (adjustValue2 - adjustValue1) * 200000 * height
					/ 21600d / min - adj2;
			// adj3 scales by width, while adj1 and adj2 scale by height. With defaults on a 200 x
			// 100 shape, 7200 x 100000 x 200 / 21600 / 100 gives 66666.67.
			adj3 = (21600d - adjustValue3) * 100000 * width
					/ 21600d / min;

			// All three keys are written whether or not their legacy values were given, so the map
			// always holds adj1 to adj3 for this shape.
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			adjs.put("adj3", adj3);
			return adjs;
		} else if ("CurvedLeftArrow".equals(clsShapeName)) {
			// This is the same as CurvedRightArrow except that the third default is 7200 and adj3
			// scales the value itself, not 21600 minus it. On a square both give adj3 = 33333.33.
			double adjustValue1 = adjustValue1Prop == null ? 12960
					: adjustValue1Prop;
			double adjustValue2 = adjustValue2Prop == null ? 19440
					: adjustValue2Prop;
			double adjustValue3 = adjustValue3Prop == null ? 7200
					: adjustValue3Prop;

			adj2 = (21600d - adjustValue1) * 100000 * height
					/ (21600d * min);
			adj1 = (adjustValue2 - adjustValue1) * 200000 * height
					/ 21600d / min - adj2;
			adj3 = adjustValue3 * 100000 * width / 21600d / min;

			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			adjs.put("adj3", adj3);
			return adjs;
		} else if ("CurvedUpArrow".equals(clsShapeName)) {
			// This is the vertical counterpart of CurvedLeftArrow: adj1 and adj2 scale by width
			// and adj3 by height. Defaults on a 100 x 200 shape give adj2 = 40000 and adj3 =
			// 66666.67.
			double adjustValue1 = adjustValue1Prop == null ? 12960
					: adjustValue1Prop;
			double adjustValue2 = adjustValue2Prop == null ? 19440
					: adjustValue2Prop;
			double adjustValue3 = adjustValue3Prop == null ? 7200
					: adjustValue3Prop;

			adj2 = (21600d - adjustValue1) * 100000 * width
					/ (21600d * min);
			adj1 = (adjustValue2 - adjustValue1) * 200000 * width
					/ 21600d / min - adj2;
			adj3 = adjustValue3 * 100000 * height / 21600d / min;

			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			adjs.put("adj3", adj3);
			return adjs;
		} else if ("CurvedDownArrow".equals(clsShapeName)) {
			// This is the vertical counterpart of CurvedRightArrow, with width and height swapped
			// in the scaling and the same 14400 default for the third value.
			double adjustValue1 = adjustValue1Prop == null ? 12960
					: adjustValue1Prop;
			double adjustValue2 = adjustValue2Prop == null ? 19440
					: adjustValue2Prop;
			double adjustValue3 = adjustValue3Prop == null ? 14400
					: adjustValue3Prop;

			adj2 = (21600d - adjustValue1) * 100000 * width
					/ (21600d * min);
			adj1 = (adjustValue2 - adjustValue1) * 200000 * width
					/ 21600d / min - adj2;
			adj3 = (21600d - adjustValue3) * 100000 * height
					/ 21600d / min;

			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			adjs.put("adj3", adj3);
			return adjs;
		} else if ("EllipseRibbon2".equals(clsShapeName)
				|| "EllipseRibbon".equals(clsShapeName)) {
			double adjustValue1 = 0;
			double adjustValue2 = 0;
			double adjustValue3 = 0;
			if ("EllipseRibbon2".equals(clsShapeName)) {
				// EllipseRibbon2 pairs the second legacy value with adj1 and the first with adj2.
				// getAdjustMapFromShape solves the same three lines in that pairing.
				adjustValue1 = adjustValue1Prop == null ? 5400
						: adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 16200
						: adjustValue2Prop;
				adjustValue3 = adjustValue3Prop == null ? 2700
						: adjustValue3Prop;
				// With defaults, adj1 is about 99999.37 - 74998.82 = 25000.55, adj2 is 100000 -
				// 50000 = 50000, and adj3 is about 12499.62 + 1.37 = 12500.99.
				adj1 = -4.62955703645629150d * adjustValue2 + 99999.37044296354d;
				// This divides by 10800, not 21600, so the legacy value spans the full 100000
				// guide range over half the legacy scale. 5400 gives 50000 and 10800 gives 0.
				adj2 = 100000 - 100000 * adjustValue1 / 10800d;
				adj3 = 4.62948846539618850d * adjustValue3
						+ 1.37011033099406630d;
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
				adjs.put("adj3", adj3);
				return adjs;
			} else if ("EllipseRibbon".equals(clsShapeName)) {
				adjustValue1 = adjustValue1Prop == null ? 5400 : adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 5400 : adjustValue2Prop;
				adjustValue3 = adjustValue3Prop == null ? 18900 : adjustValue3Prop;
				// The default 5400 gives adj1 = 25000, the same default guide as EllipseRibbon2
				// but reached by a plain scale instead of a fitted line.
				adj1 = adjustValue2 * 100000 / 21600d;
				adj2 = 100000 - 100000 * adjustValue1 / 10800d;
				// This is a decreasing fitted line. The default 18900 gives about 100002.87 -
				// 87503.55 = 12499.32.
				adj3 = -4.62981744421906700d * adjustValue3
						+ 100002.87423935090d;
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
				adjs.put("adj3", adj3);
				return adjs;
			}
		} else if ("Ribbon2".equals(clsShapeName)
				|| "Ribbon".equals(clsShapeName)) {
			// The two ribbons differ only in the second default, 18900 for Ribbon2 and 2700 for
			// Ribbon. Both defaults end up at adj1 = 12500 below.
			double adjustValue1 = 0;
			double adjustValue2 = 0;
			if ("Ribbon2".equals(clsShapeName)) {
				adjustValue1 = adjustValue1Prop == null ? 5400 : adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 18900 : adjustValue2Prop;
			} else if ("Ribbon".equals(clsShapeName)) {
				adjustValue1 = adjustValue1Prop == null ? 5400 : adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 2700 : adjustValue2Prop;
			}
			if ("Ribbon".equals(clsShapeName)) {
				// The default 2700 gives adj1 = 12500, and 5400 gives adj2 = 100000 - 50000 =
				// 50000.
				adj1 = adjustValue2 * 100000 / 21600d;
				adj2 = 100000 - 100000 * adjustValue1 / 10800d;
				// An exact 0 is replaced by 1e-8. getAdjustMapFromShape maps 1e-8 back to 0, so
				// the two places must change together.
				if (adj1 == 0) {
					adj1 = 1e-8;
				}
				if (adj2 == 0) {
					adj2 = 1e-8;
				}
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
			} else if ("Ribbon2".equals(clsShapeName)) {
				// Ribbon2 measures from the other end. The default 18900 gives 100000 - 87500 =
				// 12500, the same guide as Ribbon.
				adj1 = 100000 - adjustValue2 * 100000 / 21600d;
				adj2 = 100000 - 100000 * adjustValue1 / 10800d;
				// Here adj1 is exactly 0 when the second legacy value is 21600, and adj2 is
				// exactly 0 when the first is 10800.
				if (adj1 == 0) {
					adj1 = 1e-8;
				}
				if (adj2 == 0) {
					adj2 = 1e-8;
				}
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
			}
			// One return serves both names. The outer test admits only these two, so one of the
			// inner branches has always run.
			return adjs;
		} else if ("Wave".equals(clsShapeName)
				|| "DoubleWave".equals(clsShapeName)) {
			double adjustValue1 = 0;
			double adjustValue2 = 0;
			if ("Wave".equals(clsShapeName)) {
				adjustValue1 = adjustValue1Prop == null ? 2809 : adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 10800 : adjustValue2Prop;
				// The default 2809 gives adj1 = 2809 x 100000 / 21600 = 13004.63.
				adj1 = adjustValue1 * 100000 / 21600d;
				// Subtracting 50000 centres the guide, so the legacy midpoint 10800 maps to 0 and
				// the legacy range maps to -50000..50000.
				adj2 = adjustValue2 * 100000 / 21600d - 100000
						/ 2d;
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
			} else if ("DoubleWave".equals(clsShapeName)) {
				// DoubleWave differs only in the first default. 1404 gives 6500, while adj2
				// defaults to 0 as for Wave.
				adjustValue1 = adjustValue1Prop == null ? 1404 : adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 10800 : adjustValue2Prop;
				adj1 = adjustValue1 * 100000 / 21600d;
				adj2 = adjustValue2 * 100000 / 21600d - 100000
						/ 2d;
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
			}
			return adjs;
		} else if ("BorderCallout1".equals(clsShapeName)
				|| "AccentCallout1".equals(clsShapeName)
				|| "Callout1".equals(clsShapeName)
				|| "AccentBorderCallout1".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0, adjustValue3 = 0, adjustValue4 = 0;
			if ("Callout1".equals(clsShapeName)) {
				adjustValue1 = adjustValue1Prop == null ? 8280
						: adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 24300
						: adjustValue2Prop;
				adjustValue3 = adjustValue3Prop == null ? -1800
						: adjustValue3Prop;
				adjustValue4 = adjustValue4Prop == null ? 4050
						: adjustValue4Prop;
			} else {
				// All names other than Callout1 default the first value to -8280 instead of 8280.
				// The other three defaults are shared by all four names.
				adjustValue1 = adjustValue1Prop == null ? -8280
						: adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 24300
						: adjustValue2Prop;
				adjustValue3 = adjustValue3Prop == null ? -1800
						: adjustValue3Prop;
				adjustValue4 = adjustValue4Prop == null ? 4050
						: adjustValue4Prop;
			}
			// The order is reversed: the first legacy value becomes the highest adj key and the
			// last becomes adj1. getAdjustMapFromShape undoes the same reversal. Example: the
			// default 4050 becomes adj1 = 4050 * 100000 / 21600 = 18750.
			adjs.put("adj4", adjustValue1 * 100000 / 21600d);
			// The defaults give adj4 = -38333.33, adj3 = 112500 and adj2 = -8333.33. Negative and
			// above-100000 guides pass through without clamping.
			adjs.put("adj3", adjustValue2 * 100000 / 21600d);
			adjs.put("adj2", adjustValue3 * 100000 / 21600d);
			adjs.put("adj1", adjustValue4 * 100000 / 21600d);
			return adjs;
		} else if ("BorderCallout2".equals(clsShapeName)
				|| "AccentCallout2".equals(clsShapeName)
				|| "Callout2".equals(clsShapeName)
				|| "AccentBorderCallout2".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0, adjustValue3 = 0, adjustValue4 = 0, adjustValue5 = 0, adjustValue6 = 0;
			// All four names share these defaults. They give adj6 = -50000, adj5 = 112500, adj4 =
			// -16666.67, adj3 = 18750, adj2 = -8333.33 and adj1 = 18750.
			adjustValue1 = adjustValue1Prop == null ? -10800
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 24300
					: adjustValue2Prop;
			adjustValue3 = adjustValue3Prop == null ? -3600
					: adjustValue3Prop;
			adjustValue4 = adjustValue4Prop == null ? 4050
					: adjustValue4Prop;
			adjustValue5 = adjustValue5Prop == null ? -1800
					: adjustValue5Prop;
			adjustValue6 = adjustValue6Prop == null ? 4050
					: adjustValue6Prop;
			// Same reversal with six values: adjustValue1 goes to adj6 and adjustValue6 to adj1.
			adjs.put("adj6", adjustValue1 * 100000 / 21600d);
			adjs.put("adj5", adjustValue2 * 100000 / 21600d);
			adjs.put("adj4", adjustValue3 * 100000 / 21600d);
			adjs.put("adj3", adjustValue4 * 100000 / 21600d);
			adjs.put("adj2", adjustValue5 * 100000 / 21600d);
			adjs.put("adj1", adjustValue6 * 100000 / 21600d);
			return adjs;
		} else if ("BorderCallout3".equals(clsShapeName)
				|| "AccentCallout3".equals(clsShapeName)
				|| "Callout3".equals(clsShapeName)
				|| "AccentBorderCallout3".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0, adjustValue3 = 0, adjustValue4 = 0, adjustValue5 = 0, adjustValue6 = 0, adjustValue7 = 0, adjustValue8 = 0;
			if (adjustValue1Prop != null) {
				// A given value is scaled here, but a missing one takes a constant that is already
				// scaled. The two paths must stay consistent with the defaults checked in
				// getAdjustMapFromShape.
				adjustValue1 = adjustValue1Prop / 21600d * 100000;
			} else {
				// Defaults in this branch are already on the 100000 scale. 108333.33, 112962.96,
				// 116666.67, 100000 and 18750 are 23400, 24400, 25200, 21600 and 4050 times 100000
				// / 21600.
				adjustValue1 = 108333.33333333333;
			}
			if (adjustValue2Prop != null) {
				// Multiplying first or dividing first gives the same value up to floating
				// rounding. The two orders alternate through this branch.
				adjustValue2 = adjustValue2Prop * 100000 / 21600d;
			} else {
				adjustValue2 = 112962.96296296295;
			}
			if (adjustValue3Prop != null) {
				adjustValue3 = adjustValue3Prop / 21600d * 100000;
			} else {
				adjustValue3 = 116666.66666666667;
			}
			if (adjustValue4Prop != null) {
				adjustValue4 = adjustValue4Prop * 100000 / 21600d;
			} else {
				adjustValue4 = 100000;
			}
			if (adjustValue5Prop != null) {
				adjustValue5 = adjustValue5Prop / 21600d * 100000;
			} else {
				adjustValue5 = 116666.66666666667;
			}
			if (adjustValue6Prop != null) {
				adjustValue6 = adjustValue6Prop * 100000 / 21600d;
			} else {
				adjustValue6 = 18750;
			}
			if (adjustValue7Prop != null) {
				adjustValue7 = adjustValue7Prop / 21600d * 100000;
			} else {
				adjustValue7 = 108333.33333333333;
			}
			if (adjustValue8Prop != null) {
				adjustValue8 = adjustValue8Prop * 100000 / 21600d;
			} else {
				adjustValue8 = 18750;
			}
			// This applies the same index reversal as the other callouts, across eight keys, so
			// adjustValue1 ends under adj8.
			adjs.put("adj8", adjustValue1);
			adjs.put("adj7", adjustValue2);
			adjs.put("adj6", adjustValue3);
			adjs.put("adj5", adjustValue4);
			adjs.put("adj4", adjustValue5);
			adjs.put("adj3", adjustValue6);
			adjs.put("adj2", adjustValue7);
			adjs.put("adj1", adjustValue8);
			return adjs;
		} else if ("LeftArrow".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 5400
					: adjustValue2Prop;
			// The default 5400 gives 100000 - 50000 = 50000, 0 gives 100000, and 10800 gives 0.
			adj1 = 100000 - 200000 * adjustValue2 / 21600d;
			// A landscape shape scales the head by width / height, and a portrait one keeps the
			// plain ratio. The inverse in getAdjustMapFromShape uses min / width, which equals
			// height / width in the first case and 1 in the second. Example: the default 5400 on a
			// 200 x 100 shape gives adj2 = 200 * 100000 * 5400 / (21600 * 100) = 50000.
			if (width >= height) {
				adj2 = width * 100000 * adjustValue1 / (21600d * height);
			} else {
				adj2 = 100000 * adjustValue1 / 21600d;
			}
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("RightArrow".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			// The default 16200 is measured from the left edge, so the head length is 21600 -
			// 16200 = 5400 on the legacy scale.
			adjustValue1 = adjustValue1Prop == null ? 16200
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 5400
					: adjustValue2Prop;
			adj1 = 100000 - 200000 * adjustValue2 / 21600d;
			// Example: the default 16200 gives 25000 on a square or portrait shape and 50000 on a
			// 200 x 100 shape, because only the landscape case scales by width / height.
			if (width >= height) {
				adj2 = (1 - adjustValue1 / 21600d) * 100000 * width
						/ height;
			} else {
				adj2 = (1 - adjustValue1 / 21600d) * 100000;
			}
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("UpArrow".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 5400
					: adjustValue2Prop;
			adj1 = 100000 - 200000 * adjustValue2 / 21600d;
			// No branch is needed here: height / min is 1 on a landscape or square shape and
			// height / width on a portrait one. The default 5400 on a 100 x 200 shape gives 50000.
			adj2 = height * 100000 * adjustValue1 / (21600d * min);
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("DownArrow".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 16200
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 5400
					: adjustValue2Prop;
			adj1 = 100000 - 200000 * adjustValue2 / 21600d;
			// The default 16200 on a square gives 100000 x 0.25 = 25000, measured from the end
			// opposite the value.
			adj2 = height * 100000 * (1 - adjustValue1 / 21600d) / min;
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("LeftRightArrow".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 4320
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 5400
					: adjustValue2Prop;
			// The default 5400 gives (1 - 5400 / 10800) * 100000 = 50000. The default 4320 on a
			// square shape gives adj2 = 20000.
			adj1 = (1 - adjustValue2 / 10800d) * 100000;
			// On a 200 x 100 shape the default 4320 gives 200 x 100000 x 4320 / 21600 / 100 =
			// 40000.
			adj2 = width * 100000 * adjustValue1 / 21600d / min;
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("UpDownArrow".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 4320
					: adjustValue2Prop;
			// The roles of the two legacy values are swapped relative to LeftRightArrow. Here the
			// first value sets adj1 through 10800 and the second sets adj2.
			adj1 = (1 - adjustValue1 / 10800d) * 100000;
			// The default 4320 on a square gives 20000, and on a 100 x 200 shape it gives 40000.
			adj2 = height * 100000 * adjustValue2 / (21600d * min);
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("StripedRightArrow".equals(clsShapeName)
				|| "NotchedRightArrow".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 16200
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 5400
					: adjustValue2Prop;
			adj1 = 100000 - 200000 * adjustValue2 / 21600d;
			// Both names share these formulas and keys. The inner test below puts the same two
			// guides in either case.
			adj2 = (1 - adjustValue1 / 21600d) * 100000 * width / min;
			if ("StripedRightArrow".equals(clsShapeName)) {
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
			} else if ("NotchedRightArrow".equals(clsShapeName)) {
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
			}
			return adjs;
		} else if ("HomePlate".equals(clsShapeName)
				|| "Chevron".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 16200
					: adjustValue1Prop;
			// The default 16200 gives 25000 on a square and 50000 on a 200 x 100 shape. The guide
			// goes under the single key adj.
			adj = (1 - adjustValue1 / 21600d) * 100000 * width / min;
			if ("HomePlate".equals(clsShapeName)) {
				adjs.put("adj", adj);
			} else if ("Chevron".equals(clsShapeName)) {
				adjs.put("adj", adj);
			}
			return adjs;
		} else if ("RightArrowCallout".equals(clsShapeName)
				|| "LeftArrowCallout".equals(clsShapeName)
				|| "UpArrowCallout".equals(clsShapeName)
				|| "DownArrowCallout".equals(clsShapeName)) {
			// Right/Down and Left/Up have separate defaults because they measure the body from
			// opposite sides.
			double adjustValue1 = 0, adjustValue2 = 0, adjustValue3 = 0, adjustValue4 = 0;
			if ("RightArrowCallout".equals(clsShapeName)
					|| "DownArrowCallout".equals(clsShapeName)) {
				adjustValue1 = adjustValue1Prop == null ? 14400
						: adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 5400
						: adjustValue2Prop;
				adjustValue3 = adjustValue3Prop == null ? 18000
						: adjustValue3Prop;
				adjustValue4 = adjustValue4Prop == null ? 8100
						: adjustValue4Prop;
			} else if ("LeftArrowCallout".equals(clsShapeName)
					|| "UpArrowCallout".equals(clsShapeName)) {
				adjustValue1 = adjustValue1Prop == null ? 7200
						: adjustValue1Prop;
				adjustValue2 = adjustValue2Prop == null ? 5400
						: adjustValue2Prop;
				adjustValue3 = adjustValue3Prop == null ? 3600
						: adjustValue3Prop;
				adjustValue4 = adjustValue4Prop == null ? 8100
						: adjustValue4Prop;
			}

			// Right/Down use the legacy position directly and Left/Up use 100000 minus it, so both
			// defaults land on the same guide. 14400 gives 66666.67, and 7200 gives 100000 -
			// 33333.33 = 66666.67.
			if ("RightArrowCallout".equals(clsShapeName)
					|| "DownArrowCallout".equals(clsShapeName)) {
				adj4 = adjustValue1 * 100000 / 21600d;
			} else if ("LeftArrowCallout".equals(clsShapeName)
					|| "UpArrowCallout".equals(clsShapeName)) {
				adj4 = 100000 - adjustValue1 * 100000 / 21600d;
			}
			if ("RightArrowCallout".equals(clsShapeName)
					|| "LeftArrowCallout".equals(clsShapeName)) {
				// The default 8100 on a square gives 100000 - 75000 = 25000. Right and Left scale
				// by height, Up and Down by width.
				adj1 = (100000 - adjustValue4 * 100000 / 10800d) * height
						/ min;
			} else if ("UpArrowCallout".equals(clsShapeName)
					|| "DownArrowCallout".equals(clsShapeName)) {
				adj1 = (100000 - adjustValue4 * 100000 / 10800d) * width
						/ min;
			}
			if ("RightArrowCallout".equals(clsShapeName)
					|| "LeftArrowCallout".equals(clsShapeName)) {
				// This guide is on a 50000 scale. The default 5400 on a square shape gives 50000 -
				// 25000 = 25000.
				adj2 = (50000 - adjustValue2 * 50000 / 10800d) * height
						/ min;
			} else if ("UpArrowCallout".equals(clsShapeName)
					|| "DownArrowCallout".equals(clsShapeName)) {
				adj2 = (50000 - adjustValue2 * 50000 / 10800d) * width
						/ min;
			}

			if ("RightArrowCallout".equals(clsShapeName)) {
				// Right and Down store 100000 minus the scaled value, and Left and Up store the
				// scaled value. On a square, 18000 and 3600 both give 16666.67, so all four
				// directions share that default guide.
				adj3 = (100000 - adjustValue3 * 100000 / 21600d) * width
						/ min;
			} else if ("LeftArrowCallout".equals(clsShapeName)) {
				adj3 = adjustValue3 * width * 100000 / min / 21600d;
			} else if ("DownArrowCallout".equals(clsShapeName)) {
				adj3 = (100000 - adjustValue3 * 100000 / 21600d) * height
						/ min;
			} else if ("UpArrowCallout".equals(clsShapeName)) {
				adj3 = adjustValue3 * height * 100000 / min / 21600d;
			}
			if ("RightArrowCallout".equals(clsShapeName)) {
				// All four branches put the same four keys. The split on name changes nothing in
				// what is stored.
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
				adjs.put("adj3", adj3);
				adjs.put("adj4", adj4);
			} else if ("LeftArrowCallout".equals(clsShapeName)) {
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
				adjs.put("adj3", adj3);
				adjs.put("adj4", adj4);
			} else if ("DownArrowCallout".equals(clsShapeName)) {
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
				adjs.put("adj3", adj3);
				adjs.put("adj4", adj4);
			} else if ("UpArrowCallout".equals(clsShapeName)) {
				adjs.put("adj1", adj1);
				adjs.put("adj2", adj2);
				adjs.put("adj3", adj3);
				adjs.put("adj4", adj4);
			}
			return adjs;
		} else if ("LeftRightArrowCallout".equals(clsShapeName)
				|| "UpDownArrowCallout".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0, adjustValue3 = 0, adjustValue4 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 5400
					: adjustValue2Prop;
			adjustValue3 = adjustValue3Prop == null ? 2700
					: adjustValue3Prop;
			adjustValue4 = adjustValue4Prop == null ? 8100
					: adjustValue4Prop;

			// The default 5400 gives (1 - 0.5) * 100000 = 50000. The other guides use height for
			// LeftRight and width for UpDown.
			adj4 = (1 - adjustValue1 / 10800d) * 100000;
			if ("LeftRightArrowCallout".equals(clsShapeName)) {
				// On a square the defaults give adj1 = 25000, adj3 = 2700 x 100000 / 21600 = 12500
				// and adj2 = (1 - 0.5) x 50000 = 25000.
				adj1 = (1 - adjustValue4 / 10800d) * 100000
						* height / min;
				adj3 = adjustValue3 * width * 100000 / min / 21600d;
				adj2 = (1 - adjustValue2 / 10800d) * height * 50000 / min;
			} else if ("UpDownArrowCallout".equals(clsShapeName)) {
				adj1 = (1 - adjustValue4 / 10800d) * 100000
						* width / min;
				adj3 = adjustValue3 * height * 100000 / min / 21600d;
				adj2 = (1 - adjustValue2 / 10800d) * width * 50000 / min;
			}
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			adjs.put("adj3", adj3);
			adjs.put("adj4", adj4);
			return adjs;
		} else if ("Bevel".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 2700
					: adjustValue1Prop;
			// This is a linear map whose slope and offset are repeated as the inverse in
			// getAdjustMapFromShape, so both sides must change together. The default 2700 gives
			// about 12499.64.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("BracePair".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 1800
					: adjustValue1Prop;
			// The same slope and offset are shared with the bracket, brace and scroll shapes and
			// with their inverses. The default 1800 gives about 8333.58.
			adj1 = 4.629601963504428d * adjustValue1 + 0.29879415217146743d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("BracketPair".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 3600
					: adjustValue1Prop;
			adj1 = 4.629601963504428d * adjustValue1 + 0.29879415217146743d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("LeftBrace".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 1800
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 10800
					: adjustValue2Prop;
			adj1 = 4.629601963504428d * adjustValue1 + 0.29879415217146743d;
			adj2 = 4.629601963504428d * adjustValue2 + 0.29879415217146743d;
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("RightBrace".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 1800
					: adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 10800
					: adjustValue2Prop;
			adj1 = 4.629601963504428d * adjustValue1 + 0.29879415217146743d;
			adj2 = 4.629601963504428d * adjustValue2 + 0.29879415217146743d;
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("Can".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			// An exact 0 is replaced by 1e-8. The inverse has no marker check, because 1e-8 scales
			// back to nearly 0 anyway.
			adj1 = adjustValue1 * height * 100000 / 21600d / min;
			if (adj1 == 0) {
				adj1 = 1e-8;
			}
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Cube".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			// This uses the same slope and offset as Bevel. The default 5400 gives about 24999.94.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Donut".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			// Same line as Cube, with the same 5400 default and therefore the same guide of about
			// 24999.94.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("FoldedCorner".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 18900
					: adjustValue1Prop;
			// The default 18900 gives (21600 - 18900) / 21600 * 100000 = 12500.
			adj1 = (21600d - adjustValue1) * 100000 / 21600d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Hexagon".equals(clsShapeName)
				|| "Parallelogram".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			// The default 5400 gives 25000 on a square and 50000 on a 200 x 100 shape, since the
			// guide scales by width / min.
			adj1 = adjustValue1 * width * 100000 / 21600d / min;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("LeftBracket".equals(clsShapeName)
				|| "RightBracket".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 1800
					: adjustValue1Prop;
			// Brackets use a steeper slope than the other shapes. The default 1800 gives about
			// 20457.88, and the inverse divides by the same slope.
			adj1 = 11.365243004418263d * adjustValue1 + 0.43888070691900793d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Moon".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 10800
					: adjustValue1Prop;
			// The default 10800 gives about 50001.18 - 0.65 = 50000.53.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("NoSmoking".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 2700
					: adjustValue1Prop;
			// The default 2700 gives about 15860.70. The inverse uses the same two constants.
			adj1 = 5.873402312842361d * adjustValue1 + 2.5155203895337763d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Octagon".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 6326
					: adjustValue1Prop;
			// The default 6326 gives about 29287.73 - 0.65 = 29287.08.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Plaque".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 3600 : adjustValue1Prop;
			// The default 3600 gives about 16667.06 - 0.65 = 16666.41.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Plus".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400 : adjustValue1Prop;
			// The default 5400 gives about 24999.94, as for Cube and Sun.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("RoundRect".equals(clsShapeName)) {
			// A missing value maps straight to 16667 without the formula. The inverse recognises
			// the default by adj rounding to 16667 rather than by the legacy value.
			if (adjustValue1Prop == null) {
				adjs.put("adj", 16667d);
				return adjs;
			}
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop;
			// This fitted line differs slightly from the shared one above. A given 3600 gives
			// about 16666.64 - 0.43 = 16666.21.
			adj1 = 4.629621229303697d * adjustValue1 + -0.4282150147446373d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("SmileyFace".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 17520 : adjustValue1Prop;
			// The default 17520 gives (17520 - 16515) * 9306 / 2010 = 4653.
			adj1 = (adjustValue1 - 16515) * 9306 / 2010d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Star4".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 8100 : adjustValue1Prop;
			// This is a decreasing map: the default 8100 gives 50000 - 37500 = 12500, and 0 gives
			// 50000.
			adj1 = -4.62962962962963d * adjustValue1 + 50000;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Star8".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 2538 : adjustValue1Prop;
			// The default 2538 gives 50000 - 11750 = 38250. The slope equals 100000 / 21600, so
			// this is 50000 minus the usual scaling.
			adj1 = -4.62962962962963d * adjustValue1 + 50000;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Star16".equals(clsShapeName)
				|| "Star24".equals(clsShapeName)
				|| "Star32".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 2700 : adjustValue1Prop;
			// The three star sizes share this default, and 2700 gives 50000 - 12500 = 37500.
			adj1 = -4.62962962962963d * adjustValue1 + 50000;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Sun".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400 : adjustValue1Prop;
			// The default 5400 gives about 24999.94.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("Triangle".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 10800
					: adjustValue1Prop;
			// The default 10800 gives about 50000.53, as for Moon.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("VerticalScroll".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 2700 : adjustValue1Prop;
			// The default 2700 gives about 12499.93 + 0.30 = 12500.22.
			adj1 = 4.629601963504428d * adjustValue1 + 0.29879415217146743d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("HorizontalScroll".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 2700 : adjustValue1Prop;
			// Identical to VerticalScroll, with the same default and the same line.
			adj1 = 4.629601963504428d * adjustValue1 + 0.29879415217146743d;
			adjs.put("adj", adj1);
			return adjs;
		} else if ("WedgeRectCallout".equals(clsShapeName)
				|| "WedgeRoundRectCallout".equals(clsShapeName)
				|| "WedgeEllipseCallout".equals(clsShapeName)
				|| "CloudCallout".equals(clsShapeName)) {
			double adjustValue1 = 0, adjustValue2 = 0;
			adjustValue1 = adjustValue1Prop == null ? 1350 : adjustValue1Prop;
			adjustValue2 = adjustValue2Prop == null ? 25920
					: adjustValue2Prop;
			// The offset of about -50000 moves the middle of the legacy range near 0. The default
			// 1350 gives about -43750.36, and 25920 gives about 70001.31.
			adj1 = 4.629697372796808d * adjustValue1 + -50000.44812105088d;
			adj2 = 4.629697372796808d * adjustValue2 + -50000.44812105088d;
			adjs.put("adj1", adj1);
			adjs.put("adj2", adj2);
			return adjs;
		} else if ("BentConnector3".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 10800
					: adjustValue1Prop;
			// The key is adj1 here, not adj as for the single-guide shapes that share this line.
			// The default 10800 gives about 50000.53.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj1", adj1);
			return adjs;
		} else if ("CurvedConnector3".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 10800
					: adjustValue1Prop;
			// Same line, default and key as BentConnector3.
			adj1 = 4.629738899542706d * adjustValue1 + -0.6526036288560135d;
			adjs.put("adj1", adj1);
			return adjs;
		} else if ("Trapezoid".equals(clsShapeName)) {
			double adjustValue1 = 0;
			adjustValue1 = adjustValue1Prop == null ? 5400
					: adjustValue1Prop;
			// This line is about twice as steep as the shared one. The default 5400 gives about
			// 53814.15 - 0.63 = 53813.52.
			adj1 = 9.965583173996176d * adjustValue1 + -0.6271510516235139d;
			adjs.put("adj", adj1);
			return adjs;
		} else {
			// For unlisted shapes the legacy values are copied unscaled under adj1..adj8, and only
			// non-null ones are added.
			if (adjustValue1Prop != null) {
				adjs.put("adj1", adjustValue1Prop);
			}
			if (adjustValue2Prop != null) {
				adjs.put("adj2", adjustValue2Prop);
			}
			if (adjustValue3Prop != null) {
				adjs.put("adj3", adjustValue3Prop);
			}
			if (adjustValue4Prop != null) {
				adjs.put("adj4", adjustValue4Prop);
			}
			if (adjustValue5Prop != null) {
				adjs.put("adj5", adjustValue5Prop);
			}
			if (adjustValue6Prop != null) {
				adjs.put("adj6", adjustValue6Prop);
			}
			if (adjustValue7Prop != null) {
				adjs.put("adj7", adjustValue7Prop);
			}
			if (adjustValue8Prop != null) {
				adjs.put("adj8", adjustValue8Prop);
			}
			return adjs;
		}
		// Reached only when the EllipseRibbon branch matches neither inner name, which its outer
		// condition rules out. It returns whatever has been put so far.
		return adjs;
	}
	
	// Converts the adj guides of a shape back into legacy adjust values; defaults are left out as null.
	public static Map<String, Double> getAdjustMapFromShape(String clsShapeName,
			Map<String, Double> adjs, WidthProperty widthProp,
			WidthProperty heightProp) {
		// Keys are always the legacy names adj1..adjN, even for shapes whose guide is the single
		// key "adj". A key mapped to null means the legacy default applies.
		Map<String, Double> map = new HashMap<String, Double>();

		// Guides are read as boxed values. A branch below that does arithmetic on one without a
		// null check throws NullPointerException when that key is missing, so such shapes need
		// every guide they use present in adjs.
		Double adj = adjs.get("adj");
		Double adj1 = adjs.get("adj1");
		Double adj2 = adjs.get("adj2");
		Double adj3 = adjs.get("adj3");
		Double adj4 = adjs.get("adj4");
		Double adj5 = adjs.get("adj5");
		Double adj6 = adjs.get("adj6");
		Double adj7 = adjs.get("adj7");
		Double adj8 = adjs.get("adj8");

		Double adjust1 = null;
		Double adjust2 = null;
		Double adjust3 = null;
		Double adjust4 = null;
		Double adjust5 = null;
		Double adjust6 = null;
		Double adjust7 = null;
		Double adjust8 = null;

		// Width, height and min come from the same getValue calls as in getAdjustMapForShape, so
		// each aspect factor here is the reciprocal of the one used there.
		double width = widthProp.getValue(2);
		double height = heightProp.getValue(2);
		double min = Math.min(width, height);

		if ("CurvedRightArrow".equals(clsShapeName)) {
			// 0.2160 is 21600 / 100000, which inverts the forward scaling. adjust2 is built on
			// adjust1, mirroring how adj1 was built on adj2.
			adjust1 = 21600d - 0.2160 * min / height * adj2;
			// The forward sum adj1 + adj2 equals (v2 - v1) x 200000 x height / 21600 / min.
			// Multiplying by 0.108 x min / height and adding v1 recovers v2; square defaults give
			// 12960 + 0.108 x 60000 = 19440.
			adjust2 = adjust1 + 0.1080 * min / height * (adj1 + adj2);
			// The square default adj3 = 33333.33 gives 21600 - 7200 = 14400.
			adjust3 = 21600d - 0.2160 * min / width * adj3;

			// The comparison is made after rounding to an int, so anything within 0.5 of the
			// default is dropped. This absorbs the floating error of converting forward and back.
			if (adjust1 != null & (int) Math.round(adjust1) == 12960) {
				adjust1 = null;
			}
			if (adjust2 != null & (int) Math.round(adjust2) == 19440) {
				adjust2 = null;
			}
			if (adjust3 != null & (int) Math.round(adjust3) == 14400) {
				adjust3 = null;
			}

			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			return map;
		} else if ("CurvedLeftArrow".equals(clsShapeName)) {
			adjust1 = 21600d - 0.2160 * min / height * adj2;
			adjust2 = adjust1 + 0.1080 * min / height * (adj1 + adj2);
			// The square default adj3 = 33333.33 gives 0.216 x 33333.33 = 7200.
			adjust3 = 0.2160 * min / width * adj3;

			if (adjust1 != null & (int) Math.round(adjust1) == 12960) {
				adjust1 = null;
			}
			if (adjust2 != null & (int) Math.round(adjust2) == 19440) {
				adjust2 = null;
			}
			if (adjust3 != null & (int) Math.round(adjust3) == 7200) {
				adjust3 = null;
			}

			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			return map;
		} else if ("CurvedUpArrow".equals(clsShapeName)) {
			// Width stands where the horizontal arrows use height, matching the forward branch.
			adjust1 = 21600d - 0.2160 * min / width * adj2;
			adjust2 = adjust1 + 0.1080 * min / width * (adj1 + adj2);
			adjust3 = 0.2160 * min / height * adj3;

			if (adjust1 != null & (int) Math.round(adjust1) == 12960) {
				adjust1 = null;
			}
			if (adjust2 != null & (int) Math.round(adjust2) == 19440) {
				adjust2 = null;
			}
			if (adjust3 != null & (int) Math.round(adjust3) == 7200) {
				adjust3 = null;
			}

			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			return map;
		} else if ("CurvedDownArrow".equals(clsShapeName)) {
			// This is the vertical counterpart of CurvedRightArrow, with the same 12960, 19440 and
			// 14400 defaults.
			adjust1 = 21600d - 0.2160 * min / width * adj2;
			adjust2 = adjust1 + 0.1080 * min / width * (adj1 + adj2);
			adjust3 = 21600d - 0.2160 * min / height * adj3;

			if (adjust1 != null & (int) Math.round(adjust1) == 12960) {
				adjust1 = null;
			}
			if (adjust2 != null & (int) Math.round(adjust2) == 19440) {
				adjust2 = null;
			}
			if (adjust3 != null & (int) Math.round(adjust3) == 14400) {
				adjust3 = null;
			}

			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			return map;
		} else if ("EllipseRibbon2".equals(clsShapeName)) {
			// Each line solves one forward formula for its legacy value. The swapped names follow
			// the forward pairing of the second value with adj1, and all three guides must be
			// present.
			adjust2 = (adj1 - 99999.37044296354d) / -4.62955703645629150d;
			adjust1 = (100000 - adj2) * 10800d / 100000;
			adjust3 = (adj3 - 1.37011033099406630d) / 4.62948846539618850d;
			if ((int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			if ((int) Math.round(adjust2) == 16200) {
				adjust2 = null;
			}
			if ((int) Math.round(adjust3) == 2700) {
				adjust3 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			return map;
		} else if ("EllipseRibbon".equals(clsShapeName)) {
			// The default adj1 = 25000 gives 25000 x 0.216 = 5400.
			adjust2 = adj1 * 21600d / 100000;
			adjust1 = (100000 - adj2) * 10800d / 100000;
			// The default adj3 of about 12499.32 gives back about 18900.
			adjust3 = (adj3 - 100002.87423935090d) / -4.62981744421906700d;
			if ((int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			if ((int) Math.round(adjust2) == 5400) {
				adjust2 = null;
			}
			if ((int) Math.round(adjust3) == 18900) {
				adjust3 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			return map;
		} else if ("Ribbon2".equals(clsShapeName)
				|| "Ribbon".equals(clsShapeName)) {
			// getAdjustMapForShape writes 1e-8 instead of an exact 0 for Ribbon and Ribbon2. The
			// marker is turned back into 0 here so the legacy value comes out as 10800 or 21600
			// exactly. Both methods must use the same marker value.
			if (adj1 == 1e-8) {
				adj1 = 0d;
			}
			if (adj2 == 1e-8) {
				adj2 = 0d;
			}
			// adj2 = 50000 gives 5400, the default. After the marker reset above, adj2 = 0 gives
			// exactly 10800.
			adjust1 = (100000 - adj2) * 10800d / 100000;
			if ("Ribbon".equals(clsShapeName)) {
				// The default adj1 = 12500 gives 12500 x 0.216 = 2700.
				adjust2 = adj1 * 21600d / 100000;

				if ((int) Math.round(adjust1) == 5400) {
					adjust1 = null;
				}
				if ((int) Math.round(adjust2) == 2700) {
					adjust2 = null;
				}
			} else if ("Ribbon2".equals(clsShapeName)) {
				// The default adj1 = 12500 gives 87500 x 0.216 = 18900.
				adjust2 = (100000 - adj1) * 21600d / 100000;

				if ((int) Math.round(adjust1) == 5400) {
					adjust1 = null;
				}
				if ((int) Math.round(adjust2) == 18900) {
					adjust2 = null;
				}
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("Wave".equals(clsShapeName)
				|| "DoubleWave".equals(clsShapeName)) {
			// Adding 50000 back inverts the forward shift. Example: adj2 = 0 gives (0 + 50000) *
			// 0.216 = 10800, the default.
			adjust1 = adj1 * 21600d / 100000;
			adjust2 = (adj2 + 50000) * 21600d / 100000;

			if ("Wave".equals(clsShapeName)) {
				if ((int) Math.round(adjust1) == 2809) {
					adjust1 = null;
				}
				if ((int) Math.round(adjust2) == 10800) {
					adjust2 = null;
				}
			} else if ("DoubleWave".equals(clsShapeName)) {
				if ((int) Math.round(adjust1) == 1404) {
					adjust1 = null;
				}
				if ((int) Math.round(adjust2) == 10800) {
					adjust2 = null;
				}
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("BorderCallout1".equals(clsShapeName)
				|| "AccentCallout1".equals(clsShapeName)
				|| "Callout1".equals(clsShapeName)
				|| "AccentBorderCallout1".equals(clsShapeName)) {
			// Only guides that are present are converted, so a missing guide stays null and reads
			// as the default. The index order is reversed to match the forward mapping.
			if (adj1 != null) {
				adjust4 = adj1 * 21600d / 100000;
			}
			if (adj2 != null) {
				adjust3 = adj2 * 21600d / 100000;
			}
			if (adj3 != null) {
				adjust2 = adj3 * 21600d / 100000;
			}
			if (adj4 != null) {
				adjust1 = adj4 * 21600d / 100000;
			}
			if ("Callout1".equals(clsShapeName)) {
				// The sign of the first default separates Callout1 from the other three names,
				// matching the defaults chosen on the forward side.
				if (adjust1 != null && (int) Math.round(adjust1) == 8280) {
					adjust1 = null;
				}
			} else {
				if (adjust1 != null && (int) Math.round(adjust1) == -8280) {
					adjust1 = null;
				}
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 24300) {
				adjust2 = null;
			}
			if (adjust3 != null && (int) Math.round(adjust3) == -1800) {
				adjust3 = null;
			}
			if (adjust4 != null && (int) Math.round(adjust4) == 4050) {
				adjust4 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			map.put("adj4", adjust4);
			return map;
		} else if ("BorderCallout2".equals(clsShapeName)
				|| "AccentCallout2".equals(clsShapeName)
				|| "Callout2".equals(clsShapeName)
				|| "AccentBorderCallout2".equals(clsShapeName)) {
			// This follows the Callout1 rule over six guides, so any missing guide leaves its
			// legacy value null.
			if (adj1 != null) {
				adjust6 = adj1 * 21600d / 100000;
			}
			if (adj2 != null) {
				adjust5 = adj2 * 21600d / 100000;
			}
			if (adj3 != null) {
				adjust4 = adj3 * 21600d / 100000;
			}
			if (adj4 != null) {
				adjust3 = adj4 * 21600d / 100000;
			}
			if (adj5 != null) {
				adjust2 = adj5 * 21600d / 100000;
			}
			if (adj6 != null) {
				adjust1 = adj6 * 21600d / 100000;
			}
			if (adjust1 != null && (int) Math.round(adjust1) == -10800) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 24300) {
				adjust2 = null;
			}
			if (adjust3 != null && (int) Math.round(adjust3) == -3600) {
				adjust3 = null;
			}
			if (adjust4 != null && (int) Math.round(adjust4) == 4050) {
				adjust4 = null;
			}
			if (adjust5 != null && (int) Math.round(adjust5) == -1800) {
				adjust5 = null;
			}
			if (adjust6 != null && (int) Math.round(adjust6) == 4050) {
				adjust6 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			map.put("adj4", adjust4);
			map.put("adj5", adjust5);
			map.put("adj6", adjust6);

			return map;
		} else if ("BorderCallout3".equals(clsShapeName)
				|| "AccentCallout3".equals(clsShapeName)
				|| "Callout3".equals(clsShapeName)
				|| "AccentBorderCallout3".equals(clsShapeName)) {
			// All eight guides are unboxed here, so each must be present in adjs. The defaults
			// compared below are the legacy counterparts of the precomputed constants in
			// getAdjustMapForShape, e.g. 23400 * 100000 / 21600 = 108333.33.
			adjust8 = adj1 * 21600d / 100000;
			adjust7 = adj2 * 21600d / 100000;
			adjust6 = adj3 * 21600d / 100000;
			adjust5 = adj4 * 21600d / 100000;
			adjust4 = adj5 * 21600d / 100000;
			adjust3 = adj6 * 21600d / 100000;
			adjust2 = adj7 * 21600d / 100000;
			adjust1 = adj8 * 21600d / 100000;
			if (adjust1 != null && (int) Math.round(adjust1) == 23400) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 24400) {
				adjust2 = null;
			}
			if (adjust3 != null && (int) Math.round(adjust3) == 25200) {
				adjust3 = null;
			}
			if (adjust4 != null && (int) Math.round(adjust4) == 21600) {
				adjust4 = null;
			}
			if (adjust5 != null && (int) Math.round(adjust5) == 25200) {
				adjust5 = null;
			}
			if (adjust6 != null && (int) Math.round(adjust6) == 4050) {
				adjust6 = null;
			}
			if (adjust7 != null && (int) Math.round(adjust7) == 23400) {
				adjust7 = null;
			}
			if (adjust8 != null && (int) Math.round(adjust8) == 4050) {
				adjust8 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			map.put("adj4", adjust4);
			map.put("adj5", adjust5);
			map.put("adj6", adjust6);
			map.put("adj7", adjust7);
			map.put("adj8", adjust8);
			return map;
		} else if ("LeftArrow".equals(clsShapeName)) {
			if (adj1 != null) {
				// The default adj1 = 50000 gives 50000 x 21600 / 200000 = 5400.
				adjust2 = (100000 - adj1) * 21600d / 200000;
			}
			if (adj2 != null) {
				// min / width undoes the forward factor. A 200 x 100 shape with adj2 = 50000 gives
				// 50000 x 21600 x 100 / 200 / 100000 = 5400.
				adjust1 = adj2 * 21600d * min / width / 100000;
			}
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 5400) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("RightArrow".equals(clsShapeName)) {
			if (adj1 != null) {
				adjust2 = (100000 - adj1) * 21600d / 200000;
			}
			if (adj2 != null) {
				// On a square, adj2 = 25000 gives (1 - 0.25) x 21600 = 16200. On a landscape shape
				// min / width equals height / width and cancels the forward width / height.
				adjust1 = (1 - adj2 * min / width / 100000)
						* 21600d;
			}
			if (adjust1 != null && (int) Math.round(adjust1) == 16200) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 5400) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("UpArrow".equals(clsShapeName)) {
			if (adj1 != null) {
				adjust2 = (100000 - adj1) * 21600d / 200000;
			}
			if (adj2 != null) {
				// min / height is 1 on a landscape or square shape and width / height on a
				// portrait one, which cancels the forward height / min.
				adjust1 = adj2 * 21600d * min / height / 100000;
			}
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 5400) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("DownArrow".equals(clsShapeName)) {
			if (adj1 != null) {
				adjust2 = (100000 - adj1) * 21600d / 200000;
			}
			if (adj2 != null) {
				// adj2 = 25000 on a square gives 16200, the default.
				adjust1 = (1 - adj2 * min / height / 100000)
						* 21600d;
			}
			if (adjust1 != null && (int) Math.round(adjust1) == 16200) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 5400) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("LeftRightArrow".equals(clsShapeName)) {
			if (adj1 != null) {
				// The default adj1 = 50000 gives (1 - 0.5) x 10800 = 5400.
				adjust2 = (1 - adj1 / 100000) * 10800d;
			}
			if (adj2 != null) {
				adjust1 = adj2 * 21600d * min / width / 100000;
			}
			if (adjust1 != null && (int) Math.round(adjust1) == 4320) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 5400) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("UpDownArrow".equals(clsShapeName)) {
			// adj1 and adj2 are unboxed without null checks, so both must be present for this
			// shape.
			adjust1 = (1 - adj1 / 100000) * 10800d;
			// adj2 = 20000 on a square gives 4320, the default.
			adjust2 = adj2 * 21600d * min / height / 100000;

			if ((int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			if ((int) Math.round(adjust2) == 4320) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("StripedRightArrow".equals(clsShapeName)
				|| "NotchedRightArrow".equals(clsShapeName)) {
			// Neither guide is null-checked here, so both adj1 and adj2 must be present for these
			// two names.
			adjust2 = (100000 - adj1) * 21600d / 200000;
			adjust1 = (1 - adj2 * min / width / 100000) * 21600d;

			if ((int) Math.round(adjust1) == 16200) {
				adjust1 = null;
			}
			if ((int) Math.round(adjust2) == 5400) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("HomePlate".equals(clsShapeName)
				|| "Chevron".equals(clsShapeName)) {
			if (adj != null) {
				// The single key adj is read, but the legacy value is stored under adj1 like every
				// other shape.
				adjust1 = (1 - adj * min / width / 100000)
						* 21600d;
			}

			if (adjust1 != null && (int) Math.round(adjust1) == 16200) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("RightArrowCallout".equals(clsShapeName)
				|| "LeftArrowCallout".equals(clsShapeName)
				|| "UpArrowCallout".equals(clsShapeName)
				|| "DownArrowCallout".equals(clsShapeName)) {
			// This inverts the forward mapping per direction. adj4 goes back to adjust1, adj1 to
			// adjust4 and adj2 to adjust2, using height for Right/Left and width for Up/Down.
			if ("RightArrowCallout".equals(clsShapeName)
					|| "DownArrowCallout".equals(clsShapeName)) {
				// These branches unbox adj1 to adj4 without null checks, so all four guides must
				// be present. On a square, adj4 = 66666.67 gives 14400 for Right/Down and 7200 for
				// Left/Up.
				adjust1 = adj4 * 21600d / 100000;
			} else {
				adjust1 = (100000 - adj4) * 21600d / 100000;
			}
			if ("RightArrowCallout".equals(clsShapeName)
					|| "LeftArrowCallout".equals(clsShapeName)) {
				// The square default adj1 = 25000 gives (100000 - 25000) x 0.108 = 8100.
				adjust4 = (100000 - adj1 * min / height) * 10800d
						/ 100000;
			} else {
				adjust4 = (100000 - adj1 * min / width) * 10800d
						/ 100000;
			}
			if ("RightArrowCallout".equals(clsShapeName)
					|| "LeftArrowCallout".equals(clsShapeName)) {
				// This inverts the 50000 scale. adj2 = 25000 on a square gives 25000 x 10800 /
				// 50000 = 5400.
				adjust2 = (50000 - adj2 * min / height) * 10800d
						/ 50000;
			} else {
				adjust2 = (50000 - adj2 * min / width) * 10800d
						/ 50000;
			}
			if ("RightArrowCallout".equals(clsShapeName)) {
				// On a square, adj3 = 16666.67 gives (100000 - 16666.67) x 0.216 = 18000 for Right
				// and 16666.67 x 0.216 = 3600 for Left.
				adjust3 = (100000 - adj3 * min / width) * 21600d
						/ 100000;
			} else if ("LeftArrowCallout".equals(clsShapeName)) {
				adjust3 = adj3 * 21600d * min / width / 100000;
			}
			// Up and Down are handled by a second chain after the Right/Left one. Each name sets
			// adjust3 in exactly one of the two chains.
			if ("DownArrowCallout".equals(clsShapeName)) {
				adjust3 = (100000 - adj3 * min / height) * 21600d
						/ 100000;
			} else if ("UpArrowCallout".equals(clsShapeName)) {
				adjust3 = adj3 * 21600d * min / height / 100000;
			}
			if ("RightArrowCallout".equals(clsShapeName)
					|| "DownArrowCallout".equals(clsShapeName)) {
				if (adjust1 != null && (int) Math.round(adjust1) == 14400) {
					adjust1 = null;
				}
				if (adjust2 != null && (int) Math.round(adjust2) == 5400) {
					adjust2 = null;
				}
				if (adjust3 != null && (int) Math.round(adjust3) == 18000) {
					adjust3 = null;
				}
				if (adjust4 != null && (int) Math.round(adjust4) == 8100) {
					adjust4 = null;
				}
			} else if ("LeftArrowCallout".equals(clsShapeName)
					|| "UpArrowCallout".equals(clsShapeName)) {
				if (adjust1 != null && (int) Math.round(adjust1) == 7200) {
					adjust1 = null;
				}
				if (adjust2 != null && (int) Math.round(adjust2) == 5400) {
					adjust2 = null;
				}
				if (adjust3 != null && (int) Math.round(adjust3) == 3600) {
					adjust3 = null;
				}
				if (adjust4 != null && (int) Math.round(adjust4) == 8100) {
					adjust4 = null;
				}
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			map.put("adj4", adjust4);
			return map;
		} else if ("LeftRightArrowCallout".equals(clsShapeName)
				|| "UpDownArrowCallout".equals(clsShapeName)) {
			if ("LeftRightArrowCallout".equals(clsShapeName)) {
				// On a square the defaults return as adj4 50000 to 5400, adj1 25000 to 8100, adj3
				// 12500 to 2700 and adj2 25000 to 5400, all then dropped.
				adjust1 = (1 - adj4 / 100000) * 10800d;
				adjust4 = (1 - adj1 * min / height / 100000) * 10800d;
				adjust3 = adj3 * min * 21600d / width / 100000;
				adjust2 = (1 - adj2 * min / height / 50000) * 10800d;
			} else if ("UpDownArrowCallout".equals(clsShapeName)) {
				adjust1 = (1 - adj4 / 100000) * 10800d;
				adjust4 = (1 - adj1 * min / width / 100000) * 10800d;
				adjust3 = adj3 * min * 21600d / height / 100000;
				adjust2 = (1 - adj2 * min / width / 50000) * 10800d;
			}

			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 5400) {
				adjust2 = null;
			}
			if (adjust3 != null && (int) Math.round(adjust3) == 2700) {
				adjust3 = null;
			}
			if (adjust4 != null && (int) Math.round(adjust4) == 8100) {
				adjust4 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			map.put("adj4", adjust4);

			return map;
		} else if ("Bevel".equals(clsShapeName)) {
			// Subtracting the negative offset adds it back. About 12499.64 + 0.65, divided by the
			// slope, gives 2700.
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;

			if (adjust1 != null && (int) Math.round(adjust1) == 2700) {
				adjust1 = null;
			}

			map.put("adj1", adjust1);
			return map;
		} else if ("BracePair".equals(clsShapeName)) {
			// The default guide of about 8333.58 gives 1800 after the offset is subtracted and the
			// slope divided out.
			adjust1 = (adj - 0.29879415217146743d) / 4.629601963504428d;
			if (adjust1 != null && (int) Math.round(adjust1) == 1800) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("BracketPair".equals(clsShapeName)) {
			adjust1 = (adj - 0.29879415217146743d) / 4.629601963504428d;
			if (adjust1 != null && (int) Math.round(adjust1) == 3600) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("LeftBrace".equals(clsShapeName)) {
			// This reads adj1 and adj2, not adj, matching the keys the forward side writes for the
			// braces.
			adjust1 = (adj1 - 0.29879415217146743d) / 4.629601963504428d;
			if (adjust1 != null && (int) Math.round(adjust1) == 1800) {
				adjust1 = null;
			}
			adjust2 = (adj2 - 0.29879415217146743d) / 4.629601963504428d;
			if (adjust2 != null && (int) Math.round(adjust2) == 10800) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("RightBrace".equals(clsShapeName)) {
			adjust1 = (adj1 - 0.29879415217146743d) / 4.629601963504428d;
			if (adjust1 != null && (int) Math.round(adjust1) == 1800) {
				adjust1 = null;
			}
			adjust2 = (adj2 - 0.29879415217146743d) / 4.629601963504428d;
			if (adjust2 != null && (int) Math.round(adjust2) == 10800) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("Can".equals(clsShapeName)) {
			// This inverts the forward scale by height / min. On a square, 25000 x 0.216 gives
			// 5400.
			adjust1 = 0.216 * min / height * adj;
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Cube".equals(clsShapeName)) {
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Donut".equals(clsShapeName)) {
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("FoldedCorner".equals(clsShapeName)) {
			// The default guide 12500 gives 21600 - 2700 = 18900.
			adjust1 = (21600d - 21600d * adj / 100000);
			if (adjust1 != null && (int) Math.round(adjust1) == 18900) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Hexagon".equals(clsShapeName)
				|| "Parallelogram".equals(clsShapeName)) {
			// On a 200 x 100 shape, adj = 50000 gives 0.216 x 100 / 200 x 50000 = 5400.
			adjust1 = 0.216 * min / width * adj;
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("LeftBracket".equals(clsShapeName)
				|| "RightBracket".equals(clsShapeName)) {
			// The default guide of about 20457.88 gives 1800 with the steeper bracket slope.
			adjust1 = (adj - 0.43888070691900793d) / 11.365243004418263d;
			if (adjust1 != null && (int) Math.round(adjust1) == 1800) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Moon".equals(clsShapeName)) {
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 10800) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("NoSmoking".equals(clsShapeName)) {
			// The default guide of about 15860.70 gives 2700.
			adjust1 = (adj - 2.5155203895337763d) / 5.873402312842361d;
			if (adjust1 != null && (int) Math.round(adjust1) == 2700) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Octagon".equals(clsShapeName)) {
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 6326) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Plaque".equals(clsShapeName)) {
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 3600) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Plus".equals(clsShapeName)) {
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("RoundRect".equals(clsShapeName)) {
			adjust1 = (adj - -0.4282150147446373d) / 4.629621229303697d;
			// This check tests adj, not adjust1, so any guide that rounds to 16667 leaves the
			// legacy value absent, even though the formula gives about 3600.17 for it.
			if (adj != null && (int) Math.round(adj) == 16667) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("SmileyFace".equals(clsShapeName)) {
			// The default guide 4653 gives 4653 x 2010 / 9306 = 1005, plus 16515, which is 17520.
			adjust1 = (16515 + adj * 2010 / 9306d);
			if (adjust1 != null && (int) Math.round(adjust1) == 17520) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Star4".equals(clsShapeName)) {
			// Dividing by the negative slope inverts the decreasing map. The default 12500 gives
			// -37500 / -4.6296 = 8100.
			adjust1 = (adj - 50000) / -4.62962962962963d;
			if (adjust1 != null && (int) Math.round(adjust1) == 8100) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Star8".equals(clsShapeName)) {
			adjust1 = (adj - 50000) / -4.62962962962963d;
			if (adjust1 != null && (int) Math.round(adjust1) == 2538) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Star16".equals(clsShapeName)
				|| "Star24".equals(clsShapeName)
				|| "Star32".equals(clsShapeName)) {
			adjust1 = (adj - 50000) / -4.62962962962963d;
			if (adjust1 != null && (int) Math.round(adjust1) == 2700) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Sun".equals(clsShapeName)) {
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("Triangle".equals(clsShapeName)) {
			adjust1 = (adj - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 10800) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("VerticalScroll".equals(clsShapeName)) {
			adjust1 = (adj - 0.29879415217146743d) / 4.629601963504428d;
			if (adjust1 != null && (int) Math.round(adjust1) == 2700) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("HorizontalScroll".equals(clsShapeName)) {
			adjust1 = (adj - 0.29879415217146743d) / 4.629601963504428d;
			if (adjust1 != null && (int) Math.round(adjust1) == 2700) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("BentConnector3".equals(clsShapeName)) {
			// This reads adj1 rather than adj, matching the key the forward branch writes for the
			// connector.
			adjust1 = (adj1 - -0.6526036288560135d) / 4.629738899542706d;
			if (adjust1 != null && (int) Math.round(adjust1) == 10800) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else if ("CurvedConnector3".equals(clsShapeName)) {
			adjust1 = (adj1 - -0.6526036288560135d) / 4.629738899542706d;
			// Unlike BentConnector3, no default is dropped here. The computed value is always
			// stored under adj1, even when it rounds to 10800.
			map.put("adj1", adjust1);
			return map;
		} else if ("WedgeRectCallout".equals(clsShapeName)
				|| "WedgeRoundRectCallout".equals(clsShapeName)
				|| "WedgeEllipseCallout".equals(clsShapeName)
				|| "CloudCallout".equals(clsShapeName)) {
			// The default guide of about -43750.36 gives 1350, and about 70001.31 gives 25920.
			adjust1 = (adj1 - -50000.44812105088d) / 4.629697372796808d;
			adjust2 = (adj2 - -50000.44812105088d) / 4.629697372796808d;
			if (adjust1 != null && (int) Math.round(adjust1) == 1350) {
				adjust1 = null;
			}
			if (adjust2 != null && (int) Math.round(adjust2) == 25920) {
				adjust2 = null;
			}
			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			return map;
		} else if ("Trapezoid".equals(clsShapeName)) {
			// The default guide of about 53813.52 gives 5400.
			adjust1 = (adj - -0.6271510516235139d) / 9.965583173996176d;
			if (adjust1 != null && (int) Math.round(adjust1) == 5400) {
				adjust1 = null;
			}
			map.put("adj1", adjust1);
			return map;
		} else {
			// For unlisted shapes the guides are copied unchanged. A single "adj" key is not
			// carried over, and absent keys are stored as null.
			adjust1 = adj1;
			adjust2 = adj2;
			adjust3 = adj3;
			adjust4 = adj4;
			adjust5 = adj5;
			adjust6 = adj6;
			adjust7 = adj7;
			adjust8 = adj8;

			map.put("adj1", adjust1);
			map.put("adj2", adjust2);
			map.put("adj3", adjust3);
			map.put("adj4", adjust4);
			map.put("adj5", adjust5);
			map.put("adj6", adjust6);
			map.put("adj7", adjust7);
			map.put("adj8", adjust8);
			return map;
		}

	}
	
	/**
	 * Matching ignores case, and a null mime type throws. Several formats share one code, and
	 * anything unlisted gets 1.
	 */
	public static byte getBlipType(String mimeType) {
		mimeType = mimeType.toLowerCase();
		// createPicture passes the returned code to OliveArtPicture.create, so a new mime type
		// here changes which picture kind is built. Bitmap, GIF and TIFF share the PNG code.
		if (mimeType.compareTo("image/jpeg") == 0)
			return 5;
		else if (mimeType.compareTo("image/png") == 0)
			return 6;
		else if (mimeType.compareTo("image/x-wmf") == 0)
			return 3;
		else if (mimeType.compareTo("image/x-emf") == 0)
			return 2;
		else if (mimeType.compareTo("image/bmp") == 0|| mimeType.compareTo("image/x-ms-bmp") == 0)
			return 6;
		else if (mimeType.compareTo("image/dib") == 0)
			return 7;
		else if (mimeType.compareTo("image/gif") == 0)
			return 6;
		else if (mimeType.compareTo("image/tiff") == 0)
			return 6;
		else if (mimeType.compareTo("image/pict") == 0)
			return 4;
		else
			return 1;
	}
	
	public static boolean hasWMFHeader(InputStream in) throws IOException{
		// A null stream gives false without any read. Otherwise exactly one little-endian int is
		// read and compared with WMF_HEADER.
		if(null == in) return false;
		LittleEndianInputStream lin = new LittleEndianInputStream(in);
		// This consumes the first four bytes of the stream. A caller that needs the data
		// afterwards must reopen or reset it.
		int header =  lin.readInt();
		if(WMF_HEADER == header){
			return true;
		}
		else return false;
	}
	
	public static boolean hasBMPHeaderInDIB(InputStream in) throws IOException{
		// This reads only what available() reports in a single read call and consumes the stream.
		// The same holds for the two methods below.
		int  dataLen = in.available();
		byte[]  data = new byte[dataLen];
		in.read(data);
		// The short at offset 0 holds the two signature bytes and the int at offset 2 holds the
		// declared file size, both little-endian.
		short header = LittleEndian.getShort(data, 0);
		int size = LittleEndian.getInt(data, 2);
		// The data counts as a complete bitmap file only when it starts with "BM" and the 32-bit
		// size at offset 2 equals the number of bytes read.
		if(BMP_DIB_HEADER == header && data.length == size){
			return true;
		}
		else return false;
	}
	
	/**
	 * The bytes are returned unchanged when they already form a complete bitmap file. Otherwise a
	 * bitmap file header is computed and put in front of them.
	 */
	public static byte[] addBMPHeaderForDIB(InputStream in) throws IOException{
		int  dataLen = in.available();
		byte[]  data = new byte[dataLen];
		in.read(data);
		short header = LittleEndian.getShort(data, 0);
		int size = LittleEndian.getInt(data, 2);
		// This is the same test as hasBMPHeaderInDIB. Adding a header to a complete file would
		// double it, so that case returns early.
		if(BMP_DIB_HEADER == header && data.length == size){
			return data;
		}
		else{
			// This builds the 14-byte file header: "BM" at 0, total size at 2, four zero reserved
			// bytes at 6, and the pixel offset at 10.
			byte[] bitmapFileHeader = new byte[BITMAPFILEHEADER_LENGTH];
			LittleEndian.putShort(bitmapFileHeader, 0, (short)BMP_DIB_HEADER);
			// biSizeImage lies at offset 34 of a complete bitmap file
			int biSizeImage = LittleEndian.getInt(data, 34 - BITMAPFILEHEADER_LENGTH);
			int filesize = data.length+bitmapFileHeader.length;
			// The pixel data is taken to fill the end of the buffer. Example: a 1064-byte DIB with
			// biSizeImage 1000 gives filesize 1078 and bfOffBits 78.
			int bfOffBits = filesize - biSizeImage;
			LittleEndian.putInt(bitmapFileHeader, 2, filesize);
			// This single zero int covers both 16-bit reserved fields, so bytes 6 to 9 are all
			// zero.
			LittleEndian.putInt(bitmapFileHeader, 6, 0);
			LittleEndian.putInt(bitmapFileHeader, 10, bfOffBits);
			// The output holds the header followed by the DIB bytes unchanged. Its length equals
			// the filesize written at offset 2, so hasBMPHeaderInDIB accepts the result.
			byte[] out = new byte[bitmapFileHeader.length + data.length];
			System.arraycopy(bitmapFileHeader, 0, out, 0,  bitmapFileHeader.length);
			System.arraycopy(data, 0, out, bitmapFileHeader.length,  data.length);
			return out;
		}
	}

	/**
	 * This is the inverse of addBMPHeaderForDIB for data that passes the complete-file test.
	 */
	public static byte[] delBMPHeaderForDIB(InputStream in) throws IOException{
		int  dataLen = in.available();
		byte[]  data = new byte[dataLen];
		in.read(data);
		short header = LittleEndian.getShort(data, 0);
		int size = LittleEndian.getInt(data, 2);
		// The 14-byte file header is stripped only when the data is a complete bitmap file.
		// Otherwise the bytes are returned as read.
		if(BMP_DIB_HEADER == header && data.length == size){
			// Example: a 1078-byte file gives a 1064-byte DIB, which addBMPHeaderForDIB turns back
			// into the same 1078 bytes when biSizeImage is 1000.
			byte[] out = new byte[data.length-BITMAPFILEHEADER_LENGTH];
			System.arraycopy(data, BITMAPFILEHEADER_LENGTH, out, 0,  out.length);
			return out;
		}
		else return data;
	}
	
	/**
	 * Returns -1 for null media. The byte count is summed from read results while available() is
	 * positive, and the stream is left consumed and open.
	 */
	public static int getStreamSize(ImageSource media) throws IOException{
		if (null != media) {
			// The stream is read through and not closed or reset here, so the same ImageSource
			// stream cannot be read again for its data afterwards.
			InputStream in = media.getStream();
			int length = 0;
			byte[] buffer = new byte[4096];
			while (in.available() > 0) {
				length+=in.read(buffer);
			}
			return length;
		}
		return -1;
	}
	
	/**
	 * media must not be null, because its mime type and its stream are both used. The blip is
	 * created before any bytes are read.
	 */
	public static OliveArtPicture createPicture(ImageSource media) throws IOException{
		// The blip type comes only from the mime type, never from the bytes themselves.
		byte pictureType = getBlipType(media.getMimeType());

		OliveArtPicture blip = OliveArtPicture.create(pictureType);

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream input = media.getStream();
		byte[] buffer = new byte[1024];
		int length = 0;
		while (input.available() > 0) {
			// Only the count returned by read is copied, so the part of the buffer left from an
			// earlier, longer read is never written.
			length = input.read(buffer);
			output.write(buffer, 0, length);
		}

		// The input is closed here, so the media stream cannot be read again from the same object.
		input.close();
		// The collected bytes are handed to the blip as one array. The blip's data is exactly what
		// the loop read from the stream.
		byte[] pictureData = output.toByteArray();
		blip.setData(pictureData);
		return blip;
	}

	/**
	 * The numbers are legacy shape type codes. A code in the first list gets a rectangular centre
	 * shade, one in the second gets a circular shade, and the order of the tests decides which
	 * wins.
	 */
	public static PathShadeType getCenterPathShadeType(short shapeType) {
		// Listed shape types get a rectangular centre shade and the second list gets a circular
		// one. Every other type, including unknown ones, falls back to Shape.
		if(1 == shapeType || 2 == shapeType || 6 == shapeType || 23 == shapeType
		 || 57 == shapeType || 95 == shapeType || 73 == shapeType || 183 == shapeType
		 || 184 == shapeType || 185 == shapeType || 186 == shapeType || 87 == shapeType
		 || 88 == shapeType || 13 == shapeType || 66 == shapeType || 68 == shapeType
		 || 67 == shapeType || 69 == shapeType || 70 == shapeType || 76 == shapeType
		 || 182 == shapeType || 91 == shapeType || 101 == shapeType || 89 == shapeType
		 || 90 == shapeType || 93 == shapeType || 94 == shapeType || 55 == shapeType
		 || 78 == shapeType || 77 == shapeType || 79 == shapeType || 80 == shapeType
		 || 81 == shapeType || 82 == shapeType || 106 == shapeType || 99 == shapeType
		 || 109 == shapeType || 112 == shapeType || 113 == shapeType || 114 == shapeType
		 || 115 == shapeType || 122 == shapeType || 125 == shapeType || 131 == shapeType
		 || 134 == shapeType || 54 == shapeType || 53 == shapeType || 108 == shapeType
		 || 107 == shapeType || 97 == shapeType || 98 == shapeType || 64 == shapeType
		 || 188 == shapeType || 61 == shapeType || 62 == shapeType || 63 == shapeType
		 || 106 == shapeType || 180 == shapeType || 47 == shapeType || 48 == shapeType
		 || 49 == shapeType || 179 == shapeType || 44 == shapeType || 45 == shapeType
		 || 46 == shapeType || 178 == shapeType || 41 == shapeType || 42 == shapeType
		 || 43 == shapeType || 181 == shapeType || 50 == shapeType || 51 == shapeType
		 || 52 == shapeType || 84 == shapeType || 102 == shapeType || 103 == shapeType
		 || 104 == shapeType || 105 == shapeType || 52 == shapeType || 0 == shapeType
		 || 100 == shapeType)
			return PathShadeType.Rectangle;
		else if(3 == shapeType
				 || 120 == shapeType
				 || 123 == shapeType
				 || 124 == shapeType
				 || 96 == shapeType)
			return PathShadeType.Circle;
		return PathShadeType.Shape;
	}
	
	// key of a placeable metafile, read little-endian
	private static final int WMF_HEADER = 0x9AC6CDD7;
	// "BM"
	private static final int BMP_DIB_HEADER = 0x4D42;
	/**
	 * This is the size of the bitmap file header that addBMPHeaderForDIB prepends and
	 * delBMPHeaderForDIB strips. The biSizeImage offset is also computed from it.
	 */
	private static final int BITMAPFILEHEADER_LENGTH = 14;
	
	/**
	 * Each constant name is a lock flag such as noMove or noResize. The enum carries nothing
	 * beyond its names and ordinals.
	 */
	public enum LOCKNAME
	{
		noAdjustHandles,
		noChangeArrowheads,
		noChangeAspect,
		noChangeShapeType,
		noEditPoints,
		noGroup,
		noUnGroup,
		noMove,
		noRotation,
		noSelection,
		noCrop,
		noTextEdit,
		noResize
	}
}
