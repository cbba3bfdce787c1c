/*
 * Turns the string tokens of parsed presentation XML into model enums, flags and numbers, and
 * turns shape-geometry formula text into expression trees or evaluated doubles. Each token-to-enum
 * mapping compares its input against constant strings and calls equals on the constant, so a null
 * token raises no NullPointerException there and simply falls to that method's failure case.
 * Formula strings enter through getFunctionExpressionByValue, which picks an operator and builds
 * each operand with getExpressionByValue. getAdjustValueByCommand instead evaluates an already
 * split, all-numeric command through the ...Formula methods. Two shared LineProperties defaults
 * are set up when the class is first initialised.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextFont;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.freeform.AbsoluteValueExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.AddDivideExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.AddSubtractExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.ArcTanExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.Const07Enum;
import com.lanrobex.office.powerpoint.geometry.freeform.Const07Expression;
import com.lanrobex.office.powerpoint.geometry.freeform.CosineArcTanExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.CosineExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.Expression;
import com.lanrobex.office.powerpoint.geometry.freeform.FunctionExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.IfElseExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.LiteralValueExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.MaximumValueExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.MinimumValueExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.ModuloExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.MultiplyDivideExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.PinToExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.SineArcTanExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.SineExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.SquareExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.TangentExpression;
import com.lanrobex.office.powerpoint.geometry.freeform.VariableExpression;
import com.lanrobex.office.powerpoint.math.objects.ext.FractionType;
import com.lanrobex.office.powerpoint.math.objects.ext.HorizontalAlignment;
import com.lanrobex.office.powerpoint.math.objects.ext.Justification;
import com.lanrobex.office.powerpoint.math.objects.ext.LimitLocation;
import com.lanrobex.office.powerpoint.math.objects.ext.ShapeDelimiters;
import com.lanrobex.office.powerpoint.math.objects.ext.TopBot;
import com.lanrobex.office.powerpoint.math.objects.ext.VerticalAlignment;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxisBuiltInDisplayUnit;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxisCrossesPosition;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartCategoryAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartValueAxis;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.model.shape.ext.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.PanoseProperty;
import com.lanrobex.office.powerpoint.properties.StringProperty;
import com.lanrobex.office.powerpoint.properties.TabElement;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.BarDirection;
import com.lanrobex.office.powerpoint.properties.ext.BarGrouping;
import com.lanrobex.office.powerpoint.properties.ext.FontStyle;
import com.lanrobex.office.powerpoint.properties.ext.LayoutModeEnum;
import com.lanrobex.office.powerpoint.properties.ext.LayoutTargetEnum;
import com.lanrobex.office.powerpoint.properties.ext.LegendPosition;
import com.lanrobex.office.powerpoint.properties.ext.LineGrouping;
import com.lanrobex.office.powerpoint.properties.ext.OfPieType;
import com.lanrobex.office.powerpoint.properties.ext.ParagraphStyle;
import com.lanrobex.office.powerpoint.properties.ext.PathShadeType;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;
import com.lanrobex.office.powerpoint.properties.ext.PresetColorEnum;
import com.lanrobex.office.powerpoint.properties.ext.RectangleAlignment;
import com.lanrobex.office.powerpoint.properties.ext.SlideSizeEnum;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;
import com.lanrobex.office.powerpoint.properties.ext.SplitType;
import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;
import com.lanrobex.office.powerpoint.properties.ext.TextBulletNumberType;
import com.lanrobex.office.powerpoint.properties.ext.TileFlipEnum;
import com.lanrobex.office.powerpoint.properties.ext.ViewMode;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape3D;

import java.util.regex.Pattern;

/**
 * Static mappings from attribute token strings to model values, plus the formula helpers used by
 * shape geometry. Matching is exact and case-sensitive throughout. There are three styles of
 * lookup. Some throw RuntimeException on any unknown token, including null. Some return null when
 * nothing matches. Some fall back to a fixed default. A caller must know which style it is using.
 */
public class Utils {

	/**
	 * Strict lookup. Null and unknown tokens throw RuntimeException naming the value.
	 */
	public static SplitType getSplitType(String value) {
		// The tests run in order, but each is an exact whole-string match and no two tokens are
		// equal, so reordering them cannot change any result. Null matches none of them and
		// reaches the throw, where it appears as "type:null".
		if ("auto".equals(value)) {
			return SplitType.Auto;
		}
		if ("cust".equals(value)) {
			return SplitType.Custom;
		}
		if ("percent".equals(value)) {
			return SplitType.Percentage;
		}
		if ("pos".equals(value)) {
			return SplitType.Position;
		}
		if ("val".equals(value)) {
			return SplitType.Value;
		}
		// The message includes the rejected token, which identifies the bad attribute value in a
		// log. Every strict lookup from here down through getCellTextDirection builds its message
		// this way.
		throw new RuntimeException("SplitType shouldn't have type:" + value);
	}

	/**
	 * Strict lookup. Only "bar" and "pie" are accepted.
	 */
	public static OfPieType getOfPieType(String value) {
		// Exact match only: "Bar", "PIE" or a token with surrounding spaces misses both tests and
		// throws, because nothing is trimmed or lower-cased here.
		if ("bar".equals(value)) {
			return OfPieType.Bar;
		}
		if ("pie".equals(value)) {
			return OfPieType.Pie;
		}
		throw new RuntimeException("OfPieType shouldn't have type:" + value);
	}

	/**
	 * Strict lookup. Single-letter codes are case-sensitive. Unknown tokens and null throw.
	 */
	public static LegendPosition getLegendPosition(String value) {
		// Single letters are whole-string tests, so "t" does not match the two-letter "tr", and
		// the order of the "t" and "tr" checks makes no difference.
		if ("b".equals(value)) {
			return LegendPosition.Bottom;
		}
		if ("l".equals(value)) {
			return LegendPosition.Left;
		}
		if ("r".equals(value)) {
			return LegendPosition.Right;
		}
		if ("t".equals(value)) {
			return LegendPosition.Top;
		}
		if ("tr".equals(value)) {
			return LegendPosition.TopRight;
		}
		throw new RuntimeException("LegendPosition shouldn't have type:" + value);
	}

	/**
	 * Strict lookup. Null and unknown tokens throw.
	 */
	public static LineGrouping getLineGrouping(String value) {
		// These are three of the four getBarGrouping tokens; "clustered" is accepted only there
		// and throws here.
		if ("percentStacked".equals(value)) {
			return LineGrouping.PercentStacked;
		}
		if ("stacked".equals(value)) {
			return LineGrouping.Stacked;
		}
		if ("standard".equals(value)) {
			return LineGrouping.Standard;
		}
		throw new RuntimeException("LineGrouping shouldn't have type:" + value);
	}

	/**
	 * Strict lookup. Null and unknown tokens throw.
	 */
	public static BarChartShape3D.ShapeType getBarChart3DShapeType(String value) {
		if ("box".equals(value)) {
			return BarChartShape3D.ShapeType.Box;
		}
		if ("cone".equals(value)) {
			return BarChartShape3D.ShapeType.Cone;
		}
		// Whole-string matching keeps "coneToMax" from being caught by the earlier "cone" test,
		// and "pyramidToMax" from being caught by "pyramid".
		if ("coneToMax".equals(value)) {
			return BarChartShape3D.ShapeType.ConeToMax;
		}
		if ("cylinder".equals(value)) {
			return BarChartShape3D.ShapeType.Cylinder;
		}
		if ("pyramid".equals(value)) {
			return BarChartShape3D.ShapeType.Pyramid;
		}
		if ("pyramidToMax".equals(value)) {
			return BarChartShape3D.ShapeType.PyramidToMaximum;
		}
		throw new RuntimeException("ShapeType shouldn't have type:" + value);
	}

	/**
	 * Strict lookup over four math justification tokens; null and anything else throw. The result
	 * constants keep the same lower-camel spelling as their tokens, unlike the capitalised
	 * constants of the chart lookups.
	 */
	public static Justification getJustification(String value) {
		if ("center".equals(value)) {
			return Justification.center;
		}
		if ("centerGroup".equals(value)) {
			return Justification.centerGroup;
		}
		if ("left".equals(value)) {
			return Justification.left;
		}
		if ("right".equals(value)) {
			return Justification.right;
		}
		throw new RuntimeException("Justification shouldn't have type:" + value);
	}

	/**
	 * Strict: only the short forms "top" and "bot" are accepted, so "bottom", "b" and null all
	 * throw.
	 */
	public static TopBot getTopBot(String value) {
		if ("bot".equals(value)) {
			return TopBot.bot;
		}
		if ("top".equals(value)) {
			return TopBot.top;
		}
		throw new RuntimeException("TopBot shouldn't have type:" + value);
	}

	/**
	 * Accepts only "on" and "off". Null or anything else throws rather than defaulting to false.
	 */
	public static boolean getOnOff(String value) {
		// There is no default for an absent attribute, so a caller holding an optional value must
		// test it for null before calling.
		if ("on".equals(value)) {
			return true;
		} else if ("off".equals(value)) {
			return false;
		}
		throw new RuntimeException("OnOff shouldn't have type:" + value);
	}

	/**
	 * Only "centered" and "match" are accepted; null or any other token throws.
	 */
	public static ShapeDelimiters getShapeDelimiters(String value) {
		if ("centered".equals(value)) {
			return ShapeDelimiters.centered;
		}
		if ("match".equals(value)) {
			return ShapeDelimiters.match;
		}
		throw new RuntimeException("ShapeDelimiters shouldn't have type:" + value);
	}

	/**
	 * Bottom is spelled "bot" here, as in getTopBot, while getTextAlignmentTypeByValue uses "b"
	 * for its Bottom, so a token from one is not valid in the other.
	 */
	public static VerticalAlignment getVerticalAlignment(String value) {
		if ("bot".equals(value)) {
			return VerticalAlignment.bot;
		}
		if ("center".equals(value)) {
			return VerticalAlignment.center;
		}
		if ("top".equals(value)) {
			return VerticalAlignment.top;
		}
		throw new RuntimeException("VerticalAlignment shouldn't have type:" + value);
	}

	/**
	 * Strict four-token lookup; null and unknown tokens throw, and so does a capitalised "Bar".
	 */
	public static FractionType getFractionType(String value) {
		if ("bar".equals(value)) {
			return FractionType.bar;
		}
		if ("lin".equals(value)) {
			return FractionType.lin;
		}
		if ("noBar".equals(value)) {
			return FractionType.noBar;
		}
		if ("skw".equals(value)) {
			return FractionType.skw;
		}
		throw new RuntimeException("FractionType shouldn't have type:" + value);
	}

	/**
	 * Full words are required: "left" and "right" here, whereas the paragraph and tab alignment
	 * lookups take "l" and "r". Passing "l" to this method throws.
	 */
	public static HorizontalAlignment getHorizontalAlignment(String value) {
		if ("center".equals(value)) {
			return HorizontalAlignment.center;
		}
		if ("left".equals(value)) {
			return HorizontalAlignment.left;
		}
		if ("right".equals(value)) {
			return HorizontalAlignment.right;
		}
		throw new RuntimeException("HorizontalAlignment shouldn't have type:" + value);
	}

	/**
	 * Strict two-token lookup; null and any other spelling throw.
	 */
	public static LimitLocation getLimitLocation(String value) {
		if ("subSup".equals(value)) {
			return LimitLocation.subSup;
		}
		if ("undOvr".equals(value)) {
			return LimitLocation.undOvr;
		}
		throw new RuntimeException("LimitLocation shouldn't have type:" + value);
	}

	/**
	 * Strict; unlike getLineGrouping it also accepts "clustered". Null throws.
	 */
	public static BarGrouping getBarGrouping(String value) {
		if ("clustered".equals(value)) {
			return BarGrouping.Clustered;
		}
		if ("percentStacked".equals(value)) {
			return BarGrouping.PercentStacked;
		}
		if ("stacked".equals(value)) {
			return BarGrouping.Stacked;
		}
		if ("standard".equals(value)) {
			return BarGrouping.Standard;
		}
		throw new RuntimeException("BarGrouping shouldn't have type:" + value);
	}

	/**
	 * Only the short "col" selects Column; the full word "column" throws, as does null.
	 */
	public static BarDirection getBarDirection(String value) {
		if ("bar".equals(value)) {
			return BarDirection.Bar;
		}
		if ("col".equals(value)) {
			return BarDirection.Column;
		}
		throw new RuntimeException("BarDirection shouldn't have type:" + value);
	}

	/**
	 * Only "ctr", "l" and "r" are accepted; "center", "left", "right" and null all throw.
	 */
	public static ChartCategoryAxis.LabelAlignment getCategoryAxisLableAlignment(String value) {
		if ("ctr".equals(value)) {
			return ChartCategoryAxis.LabelAlignment.Center;
		}
		if ("l".equals(value)) {
			return ChartCategoryAxis.LabelAlignment.Left;
		}
		if ("r".equals(value)) {
			return ChartCategoryAxis.LabelAlignment.Right;
		}
		throw new RuntimeException("LabelAlignment shouldn't have type:" + value);
	}

	/**
	 * Strict two-token lookup; null and anything else throw.
	 */
	public static LayoutModeEnum getLayoutModeType(String value) {
		if ("edge".equals(value)) {
			return LayoutModeEnum.Edge;
		}
		if ("factor".equals(value)) {
			return LayoutModeEnum.Factor;
		}
		throw new RuntimeException("LayoutModeType shouldn't have type:" + value);
	}

	/**
	 * Strict two-token lookup with the same shape as getLayoutModeType; null throws.
	 */
	public static LayoutTargetEnum getLayoutTargetType(String value) {
		if ("inner".equals(value)) {
			return LayoutTargetEnum.Inner;
		}
		if ("outer".equals(value)) {
			return LayoutTargetEnum.Outer;
		}
		throw new RuntimeException("LayoutTargetType shouldn't have type:" + value);
	}

	/**
	 * Strict lookup over the nine built-in units. Null and unknown tokens throw.
	 */
	public static ChartAxisBuiltInDisplayUnit.BuiltType getBuiltInDisplayType(String value) {
		// Tokens are lower-camel, so a capitalised "Millions" or a singular "million" throws.
		if ("billions".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.Billions;
		}
		if ("hundredMillions".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.HundredMillions;
		}
		if ("hundreds".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.Hundreds;
		}
		if ("hundredThousands".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.HundredThousands;
		}
		if ("millions".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.Millions;
		}
		if ("tenMillions".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.TenMillions;
		}
		if ("tenThousands".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.TenThousands;
		}
		if ("thousands".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.Thousands;
		}
		if ("trillions".equals(value)) {
			return ChartAxisBuiltInDisplayUnit.BuiltType.Trillions;
		}
		throw new RuntimeException("BuiltType shouldn't have type:" + value);
	}

	/**
	 * "midCat" is the only token for MidpointOfCategory; null and all other tokens throw.
	 */
	public static ChartValueAxis.CrossBetween getCrossBetween(String value) {
		if ("between".equals(value)) {
			return ChartValueAxis.CrossBetween.Between;
		}
		if ("midCat".equals(value)) {
			return ChartValueAxis.CrossBetween.MidpointOfCategory;
		}
		throw new RuntimeException("CrossBetween shouldn't have type:" + value);
	}

	/**
	 * Strict lookup. Null and unknown tokens throw.
	 */
	public static ChartAxisCrossesPosition.Crosses getAxisCrossesByValue(
			String value) {
		// Only the three named positions map; a numeric string such as "0" is not parsed and
		// throws like any other token.
		if ("autoZero".equals(value)) {
			return ChartAxisCrossesPosition.Crosses.AxisCrossesAtZero;
		}
		if ("max".equals(value)) {
			return ChartAxisCrossesPosition.Crosses.Maximum;
		}
		if ("min".equals(value)) {
			return ChartAxisCrossesPosition.Crosses.Minimum;
		}
		throw new RuntimeException("Crosses shouldn't have type:" + value);
	}

	/**
	 * Strict lookup. Null and unknown tokens throw.
	 */
	public static IChartAxisScaling.ScalingTickLebal getScalingTickLebalByValue(
			String value) {
		// "none" is matched exactly here and also by getScalingTickMarkByValue; each method
		// returns its own enum's None.
		if ("high".equals(value)) {
			return IChartAxisScaling.ScalingTickLebal.High;
		}
		if ("low".equals(value)) {
			return IChartAxisScaling.ScalingTickLebal.Low;
		}
		if ("nextTo".equals(value)) {
			return IChartAxisScaling.ScalingTickLebal.NextTo;
		}
		if ("none".equals(value)) {
			return IChartAxisScaling.ScalingTickLebal.None;
		}
		throw new RuntimeException("ScalingTickLebal shouldn't have type:" + value);
	}

	/**
	 * Strict lookup. Null and unknown tokens throw.
	 */
	public static IChartAxisScaling.ScalingTickMark getScalingTickMarkByValue(
			String value) {
		// Four exact tokens: "inside" or "IN" throws, because nothing is trimmed, prefix-matched
		// or case-folded.
		if ("cross".equals(value)) {
			return IChartAxisScaling.ScalingTickMark.Cross;
		}
		if ("in".equals(value)) {
			return IChartAxisScaling.ScalingTickMark.In;
		}
		if ("none".equals(value)) {
			return IChartAxisScaling.ScalingTickMark.None;
		}
		if ("out".equals(value)) {
			return IChartAxisScaling.ScalingTickMark.Out;
		}
		throw new RuntimeException("ScalingTickMark shouldn't have type:" + value);
	}

	public static IChartAxisScaling.ScalingOrientation getScalingOrientationByValue(
			String value) {
		// Two tokens only; "minmax" and "MinMax" throw because the case differs.
		if ("maxMin".equals(value)) {
			return IChartAxisScaling.ScalingOrientation.MaxMin;
		}
		if ("minMax".equals(value)) {
			return IChartAxisScaling.ScalingOrientation.MinMax;
		}
		throw new RuntimeException("ScalingOrientation shouldn't have type:" + value);
	}

	/**
	 * Strict lookup. Null and unknown tokens throw.
	 */
	public static IChartAxis.AxisPosition getAxisPositionByValue(String value) {
		// Same single letters as getLegendPosition but without "tr", so "tr" throws here.
		if ("b".equals(value)) {
			return IChartAxis.AxisPosition.Bottom;
		}
		if ("l".equals(value)) {
			return IChartAxis.AxisPosition.Left;
		}
		if ("r".equals(value)) {
			return IChartAxis.AxisPosition.Right;
		}
		if ("t".equals(value)) {
			return IChartAxis.AxisPosition.Top;
		}
		throw new RuntimeException("AxisPosition shouldn't have type:" + value);
	}

	/**
	 * Unlike the strict lookups above it, null is accepted here and means None. Any other unknown
	 * token still throws.
	 */
	public static TileFlipEnum getTileFlipByValue(String value) {
		// This start value is replaced on every path that returns: each branch below either
		// assigns or throws, so the result always comes from a branch.
		TileFlipEnum flip = TileFlipEnum.None;
		if (value == null) {
			// Null gets its own branch so that it returns the same None as "none"; without it,
			// null would fall through to the throw.
			flip = TileFlipEnum.None;
		} else if ("none".equals(value)) {
			flip = TileFlipEnum.None;
		} else if ("x".equals(value)) {
			flip = TileFlipEnum.Horizontal;
		} else if ("y".equals(value)) {
			flip = TileFlipEnum.Vertical;
		} else if ("xy".equals(value)) {
			flip = TileFlipEnum.HorizontalVertical;
		} else {
			// Letter order matters, so "yx" throws even though "xy" is accepted, and so does a
			// capitalised "X".
			throw new RuntimeException("TileFlipEnum shoudn't have type:" + value);
		}
		return flip;
	}

	/**
	 * null means TopLeft, the same result as "tl". Any other unknown token throws.
	 */
	public static RectangleAlignment getRectangleAlignmentByValue(String value) {
		// As in getTileFlipByValue, this start value is always overwritten unless the method
		// throws.
		RectangleAlignment algn = RectangleAlignment.TopLeft;
		if (value == null) {
			algn = RectangleAlignment.TopLeft;
		} else if ("b".equals(value)) {
			algn = RectangleAlignment.Bottom;
		} else if ("bl".equals(value)) {
			algn = RectangleAlignment.BottomLeft;
		} else if ("br".equals(value)) {
			algn = RectangleAlignment.BottomRight;
		} else if ("ctr".equals(value)) {
			algn = RectangleAlignment.Center;
		} else if ("l".equals(value)) {
			algn = RectangleAlignment.Left;
		} else if ("r".equals(value)) {
			algn = RectangleAlignment.Right;
		} else if ("t".equals(value)) {
			algn = RectangleAlignment.Top;
		} else if ("tl".equals(value)) {
			// An explicit "tl" and a missing attribute both give TopLeft, so callers cannot tell
			// them apart from the result.
			algn = RectangleAlignment.TopLeft;
		} else if ("tr".equals(value)) {
			algn = RectangleAlignment.TopRight;
		} else {
			throw new RuntimeException("RectangleAlignment shoudn't have type:" + value);
		}
		return algn;
	}

	/**
	 * Same mapping as getTextDirectionTypeByValue, but an unknown or null token throws here
	 * instead of falling back to Horizontal.
	 */
	public static TextBoxStyle.TextDirection getCellTextDirection(String value) {
		// The seven tokens and their results match getTextDirectionTypeByValue one for one, so a
		// change to one mapping has to be made in both methods to keep them in step.
		if ("eaVert".equals(value)) {
			return TextBoxStyle.TextDirection.EastAsianVertical;
		}
		if ("horz".equals(value)) {
			return TextBoxStyle.TextDirection.Horizontal;
		}
		if ("mongolianVert".equals(value)) {
			return TextBoxStyle.TextDirection.MongolianVerticl;
		}
		if ("vert".equals(value)) {
			return TextBoxStyle.TextDirection.Vertical;
		}
		if ("vert270".equals(value)) {
			return TextBoxStyle.TextDirection.Vertical270;
		}
		if ("wordArtVert".equals(value)) {
			return TextBoxStyle.TextDirection.WordArtVertical;
		}
		if ("wordArtVertRtl".equals(value)) {
			return TextBoxStyle.TextDirection.WordArtVerticalRightToLeft;
		}
		// Null ends up here too, because each test calls equals on a constant.
		throw new RuntimeException("Illgal Direction Type :" + value);
	}

	public static FunctionExpression getFunctionExpressionByValue(String value) {
		// The split is on one space character, not on runs of whitespace. A doubled space inserts
		// an extra element and shifts every later operand, and a leading space moves the operator
		// out of array[0], so the operator test fails.
		String[] array = value.split(" ");
		if ("*/".equals(array[0])) {
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			Expression z = getExpressionByValue(array[3]);
			return new MultiplyDivideExpression(x, y, z);
		} else if ("+-".equals(array[0])) {
			// x, y and z as in addSubtractFormula, x + y - z: "+- 10 5 3" stands for 12.
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			Expression z = getExpressionByValue(array[3]);
			return new AddSubtractExpression(x, y, z);
		} else if ("+/".equals(array[0])) {
			// x, y and z as in addDivideFormula, (x + y) / z: "+/ 4 6 5" stands for 2.
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			Expression z = getExpressionByValue(array[3]);
			return new AddDivideExpression(x, y, z);
		} else if ("?:".equals(array[0])) {
			// The positions match ifElseFormula: x is the condition, y the value when x is above
			// zero, and z the value otherwise.
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			Expression z = getExpressionByValue(array[3]);
			return new IfElseExpression(x, y, z);
		} else if ("abs".equals(array[0])) {
			// Only array[1] is read, so any words after it are ignored.
			Expression x = getExpressionByValue(array[1]);
			return new AbsoluteValueExpression(x);
		} else if ("at2".equals(array[0])) {
			// Same operand order as arcTanFormula, whose result is atan2(y, x): "at2 1 1" stands
			// for π/4.
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			return new ArcTanExpression(x, y);
		} else if ("cat2".equals(array[0])) {
			// Operands as in cosineArcTanFormula, x * cos(atan2(z, y)).
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			Expression z = getExpressionByValue(array[3]);
			return new CosineArcTanExpression(x, y, z);
		} else if ("cos".equals(array[0])) {
			// Operands as in cosineFormula, x * cos(y), with y in radians there.
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			return new CosineExpression(x, y);
		} else if ("max".equals(array[0])) {
			// Both max and min take exactly two operands; "max 1 2 3" ignores the 3.
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			return new MaximumValueExpression(x, y);
		} else if ("min".equals(array[0])) {
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			return new MinimumValueExpression(x, y);
		} else if ("mod".equals(array[0])) {
			// This builds ModuloExpression from three operands. The same word evaluated by
			// getAdjustValueByCommand goes to moduloFormula, so "mod 3 4 0" gives 5 there.
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			Expression z = getExpressionByValue(array[3]);
			return new ModuloExpression(x, y, z);
		} else if ("pin".equals(array[0])) {
			// Operands as in pinToFormula: y is clamped between x and z.
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			Expression z = getExpressionByValue(array[3]);
			return new PinToExpression(x, y, z);
		} else if ("sat2".equals(array[0])) {
			// Operands as in sineArcTanFormula, x * sin(atan2(z, y)).
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			Expression z = getExpressionByValue(array[3]);
			return new SineArcTanExpression(x, y, z);
		} else if ("sin".equals(array[0])) {
			// Operands as in sineFormula, x * sin(y).
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			return new SineExpression(x, y);
		} else if ("sqrt".equals(array[0])) {
			// One operand goes into SquareExpression; the evaluator used for "sqrt" by
			// getAdjustValueByCommand is squareRootFormula.
			Expression x = getExpressionByValue(array[1]);
			return new SquareExpression(x);
		} else if ("tan".equals(array[0])) {
			// Operands as in tangentFormula, x * tan(y).
			Expression x = getExpressionByValue(array[1]);
			Expression y = getExpressionByValue(array[2]);
			return new TangentExpression(x, y);
		} else if ("val".equals(array[0])) {
			// For "val", the single operand is returned cast to FunctionExpression. The cast only
			// succeeds if the expression built for that operand is a FunctionExpression.
			return (FunctionExpression) getExpressionByValue(array[1]);
		} else {
			// Unknown operators end here. Unlike most token lookups, the message does not include
			// the word that failed.
			throw new RuntimeException("Illegal Commands");
		}
	}

	/**
	 * Strict lookup. Unknown or null tokens throw.
	 */
	public static CommonPath.Fill getCommonPathFillByValue(String value) {
		// Strict six-token lookup; null and unknown tokens reach the throw below.
		if ("darken".equals(value)) {
			return CommonPath.Fill.Darken;
		} else if ("darkenLess".equals(value)) {
			return CommonPath.Fill.DarkenLess;
		} else if ("lighten".equals(value)) {
			return CommonPath.Fill.Lighten;
		} else if ("lightenLess".equals(value)) {
			return CommonPath.Fill.LightenLess;
		} else if ("none".equals(value)) {
			return CommonPath.Fill.None;
		} else if ("norm".equals(value)) {
			return CommonPath.Fill.Norm;
		} else {
			// The message does not name the rejected token.
			throw new RuntimeException("Such type isn't defined");
		}
	}

	/**
	 * Matches an optional minus sign followed by at least one digit. It is used with matches(), so
	 * the whole token must fit. The compiled Pattern is shared by all calls, and Pattern is safe
	 * to share between threads.
	 */
	private static final Pattern pattern = Pattern.compile("-?\\d+");

	/**
	 * Turns one formula operand into an expression. The order of checks matters. Names of built-in
	 * constants win first, so tokens such as "l", "r", "t", "b", "w" and "h" never become
	 * variables. Only whole-string integers become literals. Everything else becomes a variable
	 * reference. For example, "-5400000" becomes the literal -5400000.0, while "1.5" and "+3"
	 * become variables. A null value throws NullPointerException from Pattern.matcher.
	 */
	public static Expression getExpressionByValue(String value) {
		// Trace: "w" is found by getConst07Enum and stops here. "21600000" is not a constant, fits
		// the integer pattern and becomes the literal 21600000.0. "adj" matches neither and
		// becomes a VariableExpression.
		Const07Enum constEnum = getConst07Enum(value);
		if (constEnum != null) {
			return new Const07Expression(constEnum);
		} else if (pattern.matcher(value).matches()) {
			// The pattern guarantees that parseDouble cannot fail here. An integer longer than a
			// long can hold still parses, losing precision instead of throwing.
			return new LiteralValueExpression(Double.parseDouble(value));
		} else {
			return new VariableExpression(value);
		}
	}

	/**
	 * Returns null for any token that is not a constant name. getExpressionByValue relies on that
	 * null to fall through to the literal and variable checks. Adding a name here changes how that
	 * token parses in every formula. A guide with the same name would then read as the constant.
	 * Matching is exact and case-sensitive.
	 */
	public static Const07Enum getConst07Enum(String value) {

		// Starts as null and stays null unless one of the 32 names below matches exactly.
		Const07Enum result = null;
		// Digit-led names such as "3cd4" are recognised here first. They would fail the integer
		// pattern anyway and would otherwise become variables.
		if ("3cd4".equals(value)) {
			result = Const07Enum._3cd4;
		} else if ("3cd8".equals(value)) {
			result = Const07Enum._3cd8;
		} else if ("5cd8".equals(value)) {
			result = Const07Enum._5cd8;
		} else if ("7cd8".equals(value)) {
			result = Const07Enum._7cd8;
		} else if ("b".equals(value)) {
			// "b", "h", "l", "r", "t" and "w" are single letters tested with equals, so longer
			// names that begin with them, such as "hd2" or "wd10", do not match here and reach
			// their own branches.
			result = Const07Enum._b;
		} else if ("cd2".equals(value)) {
			result = Const07Enum._cd2;
		} else if ("cd4".equals(value)) {
			result = Const07Enum._cd4;
		} else if ("cd8".equals(value)) {
			result = Const07Enum._cd8;
		} else if ("h".equals(value)) {
			result = Const07Enum._h;
		} else if ("hc".equals(value)) {
			result = Const07Enum._hc;
		} else if ("hd2".equals(value)) {
			result = Const07Enum._hd2;
		} else if ("hd4".equals(value)) {
			result = Const07Enum._hd4;
		} else if ("hd5".equals(value)) {
			result = Const07Enum._hd5;
		} else if ("hd6".equals(value)) {
			result = Const07Enum._hd6;
		} else if ("hd8".equals(value)) {
			result = Const07Enum._hd8;
		} else if ("l".equals(value)) {
			result = Const07Enum._l;
		} else if ("ls".equals(value)) {
			result = Const07Enum._ls;
		} else if ("r".equals(value)) {
			result = Const07Enum._r;
		} else if ("ss".equals(value)) {
			result = Const07Enum._ss;
		} else if ("ssd2".equals(value)) {
			result = Const07Enum._ssd2;
		} else if ("ssd4".equals(value)) {
			result = Const07Enum._ssd4;
		} else if ("ssd6".equals(value)) {
			result = Const07Enum._ssd6;
		} else if ("ssd8".equals(value)) {
			result = Const07Enum._ssd8;
		} else if ("t".equals(value)) {
			result = Const07Enum._t;
		} else if ("vc".equals(value)) {
			result = Const07Enum._vc;
		} else if ("w".equals(value)) {
			result = Const07Enum._w;
		} else if ("wd2".equals(value)) {
			result = Const07Enum._wd2;
		} else if ("wd4".equals(value)) {
			result = Const07Enum._wd4;
		} else if ("wd5".equals(value)) {
			result = Const07Enum._wd5;
		} else if ("wd6".equals(value)) {
			result = Const07Enum._wd6;
		} else if ("wd8".equals(value)) {
			result = Const07Enum._wd8;
		} else if ("wd10".equals(value)) {
			// "wd10" is the only name with a two-digit suffix; it is tested last, but whole-string
			// matching makes its position irrelevant.
			result = Const07Enum._wd10;
		}
		return result;
	}

	/**
	 * Same mapping as getPathShadeTypeByValue. Returns null when nothing matches.
	 */
	public static PathShadeType getPathShadeByValue(String value) {

		// Null and capitalised tokens such as "Circle" give null.
		PathShadeType result = null;
		if ("circle".equals(value)) {
			result = PathShadeType.Circle;
		} else if ("rect".equals(value)) {
			result = PathShadeType.Rectangle;
		} else if ("shape".equals(value)) {
			result = PathShadeType.Shape;
		}
		return result;
	}

	/**
	 * Returns null for unknown names, so a color the table lacks reaches the caller as null rather
	 * than an error.
	 */
	public static PresetColorEnum getPresetColorByValue(String value) {

		// Null and unknown names both give null, so the caller cannot tell a missing attribute
		// from an unsupported colour.
		PresetColorEnum result = null;
		if ("aliceBlue".equals(value)) {
			result = PresetColorEnum.AliceBlue;
		} else if ("antiqueWhite".equals(value)) {
			result = PresetColorEnum.AntiqueWhite;
		} else if ("aqua".equals(value)) {
			// "aqua" and "cyan" are separate tokens mapping to separate constants, and so are
			// "fuchsia" and "magenta".
			result = PresetColorEnum.Aqua;
		} else if ("aquamarine".equals(value)) {
			result = PresetColorEnum.Aquamarine;
		} else if ("azure".equals(value)) {
			result = PresetColorEnum.Azure;
		} else if ("beige".equals(value)) {
			result = PresetColorEnum.Beige;
		} else if ("bisque".equals(value)) {
			result = PresetColorEnum.Bisque;
		} else if ("black".equals(value)) {
			result = PresetColorEnum.Black;
		} else if ("blanchedAlmond".equals(value)) {
			result = PresetColorEnum.BlanchedAlmond;
		} else if ("blue".equals(value)) {
			result = PresetColorEnum.Blue;
		} else if ("blueViolet".equals(value)) {
			result = PresetColorEnum.BlueViolet;
		} else if ("brown".equals(value)) {
			result = PresetColorEnum.Brown;
		} else if ("burlyWood".equals(value)) {
			result = PresetColorEnum.BurlyWood;
		} else if ("cadetBlue".equals(value)) {
			result = PresetColorEnum.CadetBlue;
		} else if ("chartreuse".equals(value)) {
			result = PresetColorEnum.Chartreuse;
		} else if ("chocolate".equals(value)) {
			result = PresetColorEnum.Chocolate;
		} else if ("coral".equals(value)) {
			result = PresetColorEnum.Coral;
		} else if ("cornflowerBlue".equals(value)) {
			result = PresetColorEnum.CornflowerBlue;
		} else if ("cornsilk".equals(value)) {
			result = PresetColorEnum.Cornsilk;
		} else if ("crimson".equals(value)) {
			result = PresetColorEnum.Crimson;
		} else if ("cyan".equals(value)) {
			result = PresetColorEnum.Cyan;
		} else if ("deepPink".equals(value)) {
			result = PresetColorEnum.DeepPink;
		} else if ("deepSkyBlue".equals(value)) {
			result = PresetColorEnum.DeepSkyBlue;
		} else if ("dimGray".equals(value)) {
			// Abbreviated prefixes expand in the constant names: "dk" gives Dark..., and further
			// down "lt" gives Light... and "med" gives Medium.... Full spellings such as
			// "darkBlue" are not listed and give null.
			result = PresetColorEnum.DimGray;
		} else if ("dkBlue".equals(value)) {
			result = PresetColorEnum.DarkBlue;
		} else if ("dkCyan".equals(value)) {
			result = PresetColorEnum.DarkCyan;
		} else if ("dkGoldenrod".equals(value)) {
			result = PresetColorEnum.DarkGoldenrod;
		} else if ("dkGray".equals(value)) {
			result = PresetColorEnum.DarkGray;
		} else if ("dkGreen".equals(value)) {
			result = PresetColorEnum.DarkGreen;
		} else if ("dkKhaki".equals(value)) {
			result = PresetColorEnum.DarkKhaki;
		} else if ("dkMagenta".equals(value)) {
			result = PresetColorEnum.DarkMagenta;
		} else if ("dkOliveGreen".equals(value)) {
			result = PresetColorEnum.DarkOliveGreen;
		} else if ("dkOrange".equals(value)) {
			result = PresetColorEnum.DarkOrange;
		} else if ("dkOrchid".equals(value)) {
			result = PresetColorEnum.DarkOrchid;
		} else if ("dkRed".equals(value)) {
			result = PresetColorEnum.DarkRed;
		} else if ("dkSalmon".equals(value)) {
			result = PresetColorEnum.DarkSalmon;
		} else if ("dkSeaGreen".equals(value)) {
			result = PresetColorEnum.DarkSeaGreen;
		} else if ("dkSlateBlue".equals(value)) {
			result = PresetColorEnum.DarkSlateBlue;
		} else if ("dkSlateGray".equals(value)) {
			result = PresetColorEnum.DarkSlateGray;
		} else if ("dkTurquoise".equals(value)) {
			result = PresetColorEnum.DarkTurquoise;
		} else if ("dkViolet".equals(value)) {
			result = PresetColorEnum.DarkViolet;
		} else if ("dodgerBlue".equals(value)) {
			result = PresetColorEnum.DodgerBlue;
		} else if ("firebrick".equals(value)) {
			result = PresetColorEnum.Firebrick;
		} else if ("floralWhite".equals(value)) {
			result = PresetColorEnum.FloralWhite;
		} else if ("forestGreen".equals(value)) {
			result = PresetColorEnum.ForestGreen;
		} else if ("fuchsia".equals(value)) {
			result = PresetColorEnum.Fuchsia;
		} else if ("gainsboro".equals(value)) {
			result = PresetColorEnum.Gainsboro;
		} else if ("ghostWhite".equals(value)) {
			result = PresetColorEnum.GhostWhite;
		} else if ("gold".equals(value)) {
			// "gold" and "goldenrod" are distinct whole-string matches, and "dkGoldenrod",
			// "ltGoldenrodYellow" and "paleGoldenrod" each have their own branch.
			result = PresetColorEnum.Gold;
		} else if ("goldenrod".equals(value)) {
			result = PresetColorEnum.Goldenrod;
		} else if ("gray".equals(value)) {
			result = PresetColorEnum.Gray;
		} else if ("green".equals(value)) {
			result = PresetColorEnum.Green;
		} else if ("greenYellow".equals(value)) {
			result = PresetColorEnum.GreenYellow;
		} else if ("honeydew".equals(value)) {
			result = PresetColorEnum.Honeydew;
		} else if ("hotPink".equals(value)) {
			result = PresetColorEnum.HotPink;
		} else if ("indianRed".equals(value)) {
			result = PresetColorEnum.IndianRed;
		} else if ("indigo".equals(value)) {
			result = PresetColorEnum.Indigo;
		} else if ("ivory".equals(value)) {
			result = PresetColorEnum.Ivory;
		} else if ("khaki".equals(value)) {
			result = PresetColorEnum.Khaki;
		} else if ("lavender".equals(value)) {
			result = PresetColorEnum.Lavender;
		} else if ("lavenderBlush".equals(value)) {
			result = PresetColorEnum.LavenderBlush;
		} else if ("lawnGreen".equals(value)) {
			result = PresetColorEnum.LawnGreen;
		} else if ("lemonChiffon".equals(value)) {
			result = PresetColorEnum.LemonChiffon;
		} else if ("lime".equals(value)) {
			result = PresetColorEnum.Lime;
		} else if ("limeGreen".equals(value)) {
			result = PresetColorEnum.LimeGreen;
		} else if ("linen".equals(value)) {
			result = PresetColorEnum.Linen;
		} else if ("ltBlue".equals(value)) {
			result = PresetColorEnum.LightBlue;
		} else if ("ltCoral".equals(value)) {
			result = PresetColorEnum.LightCoral;
		} else if ("ltCyan".equals(value)) {
			result = PresetColorEnum.LightCyan;
		} else if ("ltGoldenrodYellow".equals(value)) {
			result = PresetColorEnum.LightGoldenrodYellow;
		} else if ("ltGray".equals(value)) {
			result = PresetColorEnum.LightGray;
		} else if ("ltGreen".equals(value)) {
			result = PresetColorEnum.LightGreen;
		} else if ("ltPink".equals(value)) {
			result = PresetColorEnum.LightPink;
		} else if ("ltSalmon".equals(value)) {
			result = PresetColorEnum.LightSalmon;
		} else if ("ltSeaGreen".equals(value)) {
			result = PresetColorEnum.LightSeaGreen;
		} else if ("ltSkyBlue".equals(value)) {
			result = PresetColorEnum.LightSkyBlue;
		} else if ("ltSlateGray".equals(value)) {
			result = PresetColorEnum.LightSlateGray;
		} else if ("ltSteelBlue".equals(value)) {
			result = PresetColorEnum.LightSteelBlue;
		} else if ("ltYellow".equals(value)) {
			result = PresetColorEnum.LightYellow;
		} else if ("magenta".equals(value)) {
			result = PresetColorEnum.Magenta;
		} else if ("maroon".equals(value)) {
			result = PresetColorEnum.Maroon;
		} else if ("medAquamarine".equals(value)) {
			result = PresetColorEnum.MediumAquamarine;
		} else if ("medBlue".equals(value)) {
			result = PresetColorEnum.MediumBlue;
		} else if ("medOrchid".equals(value)) {
			result = PresetColorEnum.MediumOrchid;
		} else if ("medPurple".equals(value)) {
			result = PresetColorEnum.MediumPurple;
		} else if ("medSeaGreen".equals(value)) {
			result = PresetColorEnum.MediumSeaGreen;
		} else if ("medSlateBlue".equals(value)) {
			result = PresetColorEnum.MediumSlateBlue;
		} else if ("medSpringGreen".equals(value)) {
			result = PresetColorEnum.MediumSpringGreen;
		} else if ("medTurquoise".equals(value)) {
			result = PresetColorEnum.MediumTurquoise;
		} else if ("medVioletRed".equals(value)) {
			result = PresetColorEnum.MediumVioletRed;
		} else if ("midnightBlue".equals(value)) {
			result = PresetColorEnum.MidnightBlue;
		} else if ("mintCream".equals(value)) {
			result = PresetColorEnum.MintCream;
		} else if ("mistyRose".equals(value)) {
			result = PresetColorEnum.MistyRose;
		} else if ("moccasin".equals(value)) {
			result = PresetColorEnum.Moccasin;
		} else if ("navajoWhite".equals(value)) {
			result = PresetColorEnum.NavajoWhite;
		} else if ("navy".equals(value)) {
			result = PresetColorEnum.Navy;
		} else if ("oldLace".equals(value)) {
			result = PresetColorEnum.OldLace;
		} else if ("olive".equals(value)) {
			result = PresetColorEnum.Olive;
		} else if ("oliveDrab".equals(value)) {
			result = PresetColorEnum.OliveDrab;
		} else if ("orange".equals(value)) {
			result = PresetColorEnum.Orange;
		} else if ("orangeRed".equals(value)) {
			result = PresetColorEnum.OrangeRed;
		} else if ("orchid".equals(value)) {
			result = PresetColorEnum.Orchid;
		} else if ("paleGoldenrod".equals(value)) {
			result = PresetColorEnum.PaleGoldenrod;
		} else if ("paleGreen".equals(value)) {
			result = PresetColorEnum.PaleGreen;
		} else if ("paleTurquoise".equals(value)) {
			result = PresetColorEnum.PaleTurquoise;
		} else if ("paleVioletRed".equals(value)) {
			result = PresetColorEnum.PaleVioletRed;
		} else if ("papayaWhip".equals(value)) {
			result = PresetColorEnum.PapayaWhip;
		} else if ("peachPuff".equals(value)) {
			result = PresetColorEnum.PeachPuff;
		} else if ("peru".equals(value)) {
			result = PresetColorEnum.Peru;
		} else if ("pink".equals(value)) {
			result = PresetColorEnum.Pink;
		} else if ("plum".equals(value)) {
			result = PresetColorEnum.Plum;
		} else if ("powderBlue".equals(value)) {
			result = PresetColorEnum.PowderBlue;
		} else if ("purple".equals(value)) {
			result = PresetColorEnum.Purple;
		} else if ("red".equals(value)) {
			result = PresetColorEnum.Red;
		} else if ("rosyBrown".equals(value)) {
			result = PresetColorEnum.RosyBrown;
		} else if ("royalBlue".equals(value)) {
			result = PresetColorEnum.RoyalBlue;
		} else if ("saddleBrown".equals(value)) {
			result = PresetColorEnum.SaddleBrown;
		} else if ("salmon".equals(value)) {
			result = PresetColorEnum.Salmon;
		} else if ("sandyBrown".equals(value)) {
			result = PresetColorEnum.SandyBrown;
		} else if ("seaGreen".equals(value)) {
			result = PresetColorEnum.SeaGreen;
		} else if ("seaShell".equals(value)) {
			result = PresetColorEnum.SeaShell;
		} else if ("sienna".equals(value)) {
			result = PresetColorEnum.Sienna;
		} else if ("silver".equals(value)) {
			result = PresetColorEnum.Silver;
		} else if ("skyBlue".equals(value)) {
			result = PresetColorEnum.SkyBlue;
		} else if ("slateBlue".equals(value)) {
			result = PresetColorEnum.SlateBlue;
		} else if ("slateGray".equals(value)) {
			result = PresetColorEnum.SlateGray;
		} else if ("snow".equals(value)) {
			result = PresetColorEnum.Snow;
		} else if ("springGreen".equals(value)) {
			result = PresetColorEnum.SpringGreen;
		} else if ("steelBlue".equals(value)) {
			result = PresetColorEnum.SteelBlue;
		} else if ("tan".equals(value)) {
			// Here "tan" is a colour token. In formula text the same word is the tangent operator,
			// but the two are read by different methods and never meet.
			result = PresetColorEnum.Tan;
		} else if ("teal".equals(value)) {
			result = PresetColorEnum.Teal;
		} else if ("thistle".equals(value)) {
			result = PresetColorEnum.Thistle;
		} else if ("tomato".equals(value)) {
			result = PresetColorEnum.Tomato;
		} else if ("turquoise".equals(value)) {
			result = PresetColorEnum.Turquoise;
		} else if ("violet".equals(value)) {
			result = PresetColorEnum.Violet;
		} else if ("wheat".equals(value)) {
			result = PresetColorEnum.Wheat;
		} else if ("white".equals(value)) {
			result = PresetColorEnum.White;
		} else if ("whiteSmoke".equals(value)) {
			result = PresetColorEnum.WhiteSmoke;
		} else if ("yellow".equals(value)) {
			result = PresetColorEnum.Yellow;
		} else if ("yellowGreen".equals(value)) {
			result = PresetColorEnum.YellowGreen;
		}
		return result;
	}

	/**
	 * Returns null for null or unknown tokens, so callers must handle a missing shade type.
	 */
	public static PathShadeType getPathShadeTypeByValue(String value) {
		// Same mapping as getPathShadeByValue, but kept separately, so a change to one is not seen
		// through the other.
		PathShadeType result = null;
		if ("circle".equals(value)) {
			result = PathShadeType.Circle;
		} else if ("rect".equals(value)) {
			result = PathShadeType.Rectangle;
		} else if ("shape".equals(value)) {
			result = PathShadeType.Shape;
		}
		return result;
	}

	/**
	 * Returns null when nothing matches. Callers must supply their own default placeholder type.
	 */
	public static PlaceHolderStyle.Type getPlaceHolderTypeByValue(String value) {
		// "ctrTitle" gives CenteredTitle. SlideMasterConvertor gives Title and CenteredTitle
		// placeholders the title text style and every other type the body style.
		PlaceHolderStyle.Type result = null;
		if ("body".equals(value)) {
			result = PlaceHolderStyle.Type.Body;
		} else if ("chart".equals(value)) {
			result = PlaceHolderStyle.Type.Chart;
		} else if ("clipArt".equals(value)) {
			result = PlaceHolderStyle.Type.ClipArt;
		} else if ("ctrTitle".equals(value)) {
			result = PlaceHolderStyle.Type.CenteredTitle;
		} else if ("dgm".equals(value)) {
			result = PlaceHolderStyle.Type.Diagram;
		} else if ("dt".equals(value)) {
			// "dt", "ftr", "hdr" and "sldNum" select DateTime, Footer, Header and SlideNumber;
			// spelled-out forms such as "footer" give null.
			result = PlaceHolderStyle.Type.DateTime;
		} else if ("ftr".equals(value)) {
			result = PlaceHolderStyle.Type.Footer;
		} else if ("hdr".equals(value)) {
			result = PlaceHolderStyle.Type.Header;
		} else if ("media".equals(value)) {
			result = PlaceHolderStyle.Type.Media;
		} else if ("obj".equals(value)) {
			result = PlaceHolderStyle.Type.Object;
		} else if ("pic".equals(value)) {
			result = PlaceHolderStyle.Type.Picture;
		} else if ("sldImg".equals(value)) {
			result = PlaceHolderStyle.Type.SlideImage;
		} else if ("sldNum".equals(value)) {
			result = PlaceHolderStyle.Type.SlideNumber;
		} else if ("subTitle".equals(value)) {
			result = PlaceHolderStyle.Type.Subtitle;
		} else if ("tbl".equals(value)) {
			result = PlaceHolderStyle.Type.Table;
		} else if ("title".equals(value)) {
			result = PlaceHolderStyle.Type.Title;
		}
		return result;
	}

	/**
	 * Returns true only for "vert". "horz", null and unknown tokens all give false.
	 */
	public static boolean horizontalPlaceHolderOrient(String value) {
		boolean result = false;
		if ("horz".equals(value)) {
			// Assigns the same false the variable already holds, so "horz" and an unknown token
			// end the same way.
			result = false;
		} else if ("vert".equals(value)) {
			result = true;
		}
		return result;
	}

	/**
	 * Returns null for null or unknown sizes.
	 */
	public static PlaceHolderStyle.Size getPlaceHolderSizeByValue(String value) {

		// Three sizes only; null and any other token give null.
		PlaceHolderStyle.Size result = null;
		if ("full".equals(value)) {
			result = PlaceHolderStyle.Size.Full;
		} else if ("half".equals(value)) {
			result = PlaceHolderStyle.Size.Half;
		} else if ("quarter".equals(value)) {
			result = PlaceHolderStyle.Size.Quarter;
		}
		return result;
	}

	/**
	 * Copies only the font attributes that are present. A null string, a null panose or a zero
	 * number counts as absent, and nothing is set for it. As a result an explicit pitchFamily or
	 * charset of 0 is never written.
	 */
	public static void setTextFontProperties(CT_TextFont textFont,
											 FontProperties fontProperties) {
		// textFont must not be null, since its fields are read directly. Each attribute is set on
		// its own, so an attribute absent here clears nothing and leaves whatever fontProperties
		// already held for it.
		if (textFont.typefacetypeface != null) {
			fontProperties.setProperty(FontProperties.TypefaceTypeface,
					new StringProperty(textFont.typefacetypeface));
		}
		// The panose value is wrapped as given, with no check on its length or content here.
		if (textFont.panose != null) {
			fontProperties.setProperty(FontProperties.Panose,
					new PanoseProperty(textFont.panose));
		}
		// Zero is skipped here, so setPitchFamily only ever sees non-zero values from this path.
		// It still writes both pitch and family.
		if (textFont.pitchFamily != 0) {
			setPitchFamily(textFont.pitchFamily, fontProperties);
		}
		if (textFont.charset !=  0) {
			// Charset is stored as the whole int; unlike pitchFamily it is not cut down to a byte.
			fontProperties.setProperty(FontProperties.Charset, IntProperty.create(textFont.charset));
		}
	}

	/**
	 * Unpacks a packed pitch-and-family byte into two font properties. Only the low 8 bits of
	 * value are used, because of the byte cast. Bits 0-1 give the pitch and bits 4-7 give the
	 * family. Bits 2 and 3 are ignored. Worked example: 0x22 gives pitch 2 (VARIABLE), and (0x22 &
	 * 0xF0) >> 4 = 0x20 >> 4 = 2, so family 2. Both properties are always written, even when both
	 * end up as 0.
	 */
	public static void setPitchFamily(int value, FontProperties fontProperties) {
		// The Pitch
		byte b = (byte) value;
		// A pitch value of 3 has no case of its own and falls to the default branch, so it is
		// stored as DEFAULT, the same as 0.
		int lowest2 = b & 0x03;
		// Example: 0x81 makes b negative, but b & 0x03 is still 1, so the pitch is FIXED. The
		// family step below gives (0x81 & 0xF0) >> 4 = 8, which collapses to 0.
		FontStyle.Pitch pitch = null;
		switch (lowest2) {
		case 0:
			pitch = FontStyle.Pitch.DEFAULT;
			break;
		case 1:
			pitch = FontStyle.Pitch.FIXED;
			break;
		case 2:
			pitch = FontStyle.Pitch.VARIABLE;
			break;
		default:
			pitch = FontStyle.Pitch.DEFAULT;
			break;
		}

		// The font family, bits 4 to 7
		int four2Seven = (b & 0xF0) >> 4;
		int family = 0x00;
		// Only family codes 0 to 5 are kept. Codes 6 to 15 collapse to 0. For example, 0x61 masks
		// to 0x60, shifts to 6, and is stored as family 0. Masking after the byte cast keeps
		// four2Seven non-negative even when bit 7 makes b negative.
		switch (four2Seven) {
		case 0:
			family = 0;
			break;
		case 1:
			family = 1;
			break;
		case 2:
			family = 2;
			break;
		case 3:
			family = 3;
			break;
		case 4:
			family = 4;
			break;
		case 5:
			family = 5;
			break;
		default:
			family = 0;
			break;
		}
		// Pitch is stored as an EnumProperty and family as an IntProperty.
		fontProperties
				.setProperty(FontProperties.Pitch, EnumProperty.create(pitch));
		fontProperties.setProperty(FontProperties.Family, IntProperty.create(family));
	}

	/**
	 * Returns null for unknown scheme names, so no numbering type is chosen.
	 */
	public static TextBulletNumberType getTextBulletNumberTypeByValue(
			String value) {
		// Null and unknown schemes both give null. Tokens abbreviate case and width: "Lc" and "Uc"
		// select the LowerCase and UpperCase constants, and "Db" the DoubleByte ones.
		TextBulletNumberType result = null;
		if ("alphaLcParenBoth".equals(value)) {
			result = TextBulletNumberType.AlphaLowerCaseParenBoth;
		} else if ("alphaLcParenR".equals(value)) {
			result = TextBulletNumberType.AlphaLowerCaseParenR;
		} else if ("alphaLcPeriod".equals(value)) {
			result = TextBulletNumberType.AlphaLowerCasePeriod;
		} else if ("alphaUcParenBoth".equals(value)) {
			result = TextBulletNumberType.AlphaUpperCaseParenBoth;
		} else if ("alphaUcParenR".equals(value)) {
			result = TextBulletNumberType.AlphaUpperCaseParenR;
		} else if ("alphaUcPeriod".equals(value)) {
			result = TextBulletNumberType.AlphaUpperCasePeriod;
		} else if ("arabic1Minus".equals(value)) {
			// "arabic1Minus" and "arabic2Minus" differ by one digit. Whole-string matching keeps
			// them apart, as it does "hindiAlpha1Period" and "hindiAlphaPeriod".
			result = TextBulletNumberType.Arabic1Minus;
		} else if ("arabic2Minus".equals(value)) {
			result = TextBulletNumberType.Arabic2Minus;
		} else if ("arabicDbPeriod".equals(value)) {
			result = TextBulletNumberType.ArabicDoubleBytePeriod;
		} else if ("arabicDbPlain".equals(value)) {
			result = TextBulletNumberType.ArabicDoubleBytePlain;
		} else if ("arabicParenBoth".equals(value)) {
			result = TextBulletNumberType.ArabicParenBoth;
		} else if ("arabicParenR".equals(value)) {
			result = TextBulletNumberType.ArabicParenRight;
		} else if ("arabicPeriod".equals(value)) {
			result = TextBulletNumberType.ArabicPeriod;
		} else if ("arabicPlain".equals(value)) {
			result = TextBulletNumberType.ArabicPlain;
		} else if ("circleNumDbPlain".equals(value)) {
			result = TextBulletNumberType.CircleNumberDoubleBytePlain;
		} else if ("circleNumWdBlackPlain".equals(value)) {
			result = TextBulletNumberType.CircleNumberWingdingsBlackPlain;
		} else if ("circleNumWdWhitePlain".equals(value)) {
			result = TextBulletNumberType.CircleNumberWingdingsWhitePlain;
		} else if ("ea1ChsPeriod".equals(value)) {
			result = TextBulletNumberType.EastAsianChineseSimplifiedPeriod;
		} else if ("ea1ChsPlain".equals(value)) {
			result = TextBulletNumberType.EastAsianChineseSimplifiedPlain;
		} else if ("ea1ChtPeriod".equals(value)) {
			result = TextBulletNumberType.EastAsianChineseTraditionalPeriod;
		} else if ("ea1ChtPlain".equals(value)) {
			result = TextBulletNumberType.EastAsianChineseTraditionalPlain;
		} else if ("ea1JpnChsDbPeriod".equals(value)) {
			result = TextBulletNumberType.EastAsianJapaneseDoubleBytePeriod;
		} else if ("ea1JpnKorPeriod".equals(value)) {
			result = TextBulletNumberType.EastAsianJapaneseKoreanPeriod;
		} else if ("ea1JpnKorPlain".equals(value)) {
			result = TextBulletNumberType.EastAsianJapaneseKoreanPlain;
		} else if ("hebrew2Minus".equals(value)) {
			result = TextBulletNumberType.Hebrew2Minus;
		} else if ("hindiAlpha1Period".equals(value)) {
			result = TextBulletNumberType.HindiAlpha1Period;
		} else if ("hindiAlphaPeriod".equals(value)) {
			result = TextBulletNumberType.HindiAlphaPeriod;
		} else if ("hindiNumParenR".equals(value)) {
			result = TextBulletNumberType.HindiNumberParenRight;
		} else if ("hindiNumPeriod".equals(value)) {
			result = TextBulletNumberType.HindiNumberPeriod;
		} else if ("romanLcParenBoth".equals(value)) {
			result = TextBulletNumberType.RomanLowerCaseParenBoth;
		} else if ("romanLcParenR".equals(value)) {
			result = TextBulletNumberType.RomanLowerCaseParenRight;
		} else if ("romanLcPeriod".equals(value)) {
			result = TextBulletNumberType.RomanLowerCasePeriod;
		} else if ("romanUcParenBoth".equals(value)) {
			result = TextBulletNumberType.RomanUpperCaseParenBoth;
		} else if ("romanUcParenR".equals(value)) {
			result = TextBulletNumberType.RomanUpperCaseParenRight;
		} else if ("romanUcPeriod".equals(value)) {
			result = TextBulletNumberType.RomanUpperCasePeriod;
		} else if ("thaiAlphaParenBoth".equals(value)) {
			result = TextBulletNumberType.ThaiAlphaParenBoth;
		} else if ("thaiAlphaParenR".equals(value)) {
			result = TextBulletNumberType.ThaiAlphaParenRight;
		} else if ("thaiAlphaPeriod".equals(value)) {
			result = TextBulletNumberType.ThaiAlphaPeriod;
		} else if ("thaiNumParenBoth".equals(value)) {
			result = TextBulletNumberType.ThaiNumberParenBoth;
		} else if ("thaiNumParenR".equals(value)) {
			result = TextBulletNumberType.ThaiNumberParenRight;
		} else if ("thaiNumPeriod".equals(value)) {
			result = TextBulletNumberType.ThaiNumberPeriod;
		}
		return result;
	}

	/**
	 * Only "ctr" gives CENTER. "b", null and every unknown token give BOTTOM_CENTER, because the
	 * else branch overwrites the initial value.
	 */
	public static TextBoxStyle.TextBoxFlow getTextBoxFlowTypeByValue(String value) {

		// Example: "t" gives TOP_CENTER, "ctr" gives CENTER, and "top" gives BOTTOM_CENTER because
		// it is not an exact match.
		TextBoxStyle.TextBoxFlow result = TextBoxStyle.TextBoxFlow.CENTER;
		if ("b".equals(value)) {
			result = TextBoxStyle.TextBoxFlow.BOTTOM_CENTER;
		} else if ("ctr".equals(value)) {
			result = TextBoxStyle.TextBoxFlow.CENTER;
		} else if ("t".equals(value)) {
			result = TextBoxStyle.TextBoxFlow.TOP_CENTER;
		} else {
			result = TextBoxStyle.TextBoxFlow.BOTTOM_CENTER;
		}
		return result;
	}

	/**
	 * Lenient twin of getCellTextDirection. Null and unknown tokens give Horizontal.
	 */
	public static TextBoxStyle.TextDirection getTextDirectionTypeByValue(String value) {
		// Example: "vert270" gives Vertical270, while "Vert" gives Horizontal, because matching is
		// case-sensitive.
		TextBoxStyle.TextDirection result = TextBoxStyle.TextDirection.Horizontal;
		if ("eaVert".equals(value)) {
			result = TextBoxStyle.TextDirection.EastAsianVertical;
		} else if ("horz".equals(value)) {
			result = TextBoxStyle.TextDirection.Horizontal;
		} else if ("mongolianVert".equals(value)) {
			result = TextBoxStyle.TextDirection.MongolianVerticl;
		} else if ("vert".equals(value)) {
			result = TextBoxStyle.TextDirection.Vertical;
		} else if ("vert270".equals(value)) {
			result = TextBoxStyle.TextDirection.Vertical270;
		} else if ("wordArtVert".equals(value)) {
			result = TextBoxStyle.TextDirection.WordArtVertical;
		} else if ("wordArtVertRtl".equals(value)) {
			result = TextBoxStyle.TextDirection.WordArtVerticalRightToLeft;
		}
		return result;
	}

	/**
	 * Unmatched and null tokens give Overflow.
	 */
	public static TextBoxStyle.TextOverflow getTextOverflowTypeByValue(String value) {
		// Only "clip" and "ellipsis" change the result; "overflow" reassigns the same Overflow.
		TextBoxStyle.TextOverflow result = TextBoxStyle.TextOverflow.Overflow;
		if ("clip".equals(value)) {
			result = TextBoxStyle.TextOverflow.Clip;
		} else if ("ellipsis".equals(value)) {
			result = TextBoxStyle.TextOverflow.Ellipsis;
		} else if ("overflow".equals(value)) {
			result = TextBoxStyle.TextOverflow.Overflow;
		}
		return result;
	}

	/**
	 * Unmatched and null tokens give None.
	 */
	public static SpanStyle.CapsType getCapsTypeByValue(String value) {
		// Example: "all" gives All, while "ALL" gives None.
		SpanStyle.CapsType result = SpanStyle.CapsType.None;
		if ("none".equals(value)) {
			result = SpanStyle.CapsType.None;
		} else if ("all".equals(value)) {
			result = SpanStyle.CapsType.All;
		} else if ("small".equals(value)) {
			result = SpanStyle.CapsType.Small;
		}
		return result;
	}

	/**
	 * Unmatched and null tokens give Left, the same as "l".
	 */
	public static ParagraphStyle.Alignment getParagraphAlignmentTypeByValue(String value) {
		// Whole-string tests keep "just" apart from "justLow" and "dist" apart from "thaiDist".
		ParagraphStyle.Alignment result = ParagraphStyle.Alignment.Left;
		if ("ctr".equals(value)) {
			result = ParagraphStyle.Alignment.Center;
		} else if ("dist".equals(value)) {
			result = ParagraphStyle.Alignment.Distributed;
		} else if ("just".equals(value)) {
			result = ParagraphStyle.Alignment.Justified;
		} else if ("justLow".equals(value)) {
			result = ParagraphStyle.Alignment.JustifiedLow;
		} else if ("l".equals(value)) {
			result = ParagraphStyle.Alignment.Left;
		} else if ("r".equals(value)) {
			result = ParagraphStyle.Alignment.Right;
		} else if ("thaiDist".equals(value)) {
			result = ParagraphStyle.Alignment.ThaiDistributed;
		}
		return result;
	}

	/**
	 * Unmatched and null tokens give None.
	 */
	public static SpanStyle.StrikeThroughType getStrikeTypeByValue(String value) {
		// Only the ...Strike tokens are recognised here; the underline token "sng" gives None, not
		// Single.
		SpanStyle.StrikeThroughType result = SpanStyle.StrikeThroughType.None;
		if ("noStrike".equals(value)) {
			result = SpanStyle.StrikeThroughType.None;
		} else if ("sngStrike".equals(value)) {
			result = SpanStyle.StrikeThroughType.Single;
		} else if ("dblStrike".equals(value)) {
			result = SpanStyle.StrikeThroughType.Double;
		}
		return result;
	}

	/**
	 * Unmatched and null tokens give Automatic, the same as "auto".
	 */
	public static ParagraphStyle.TextAlignment getTextAlignmentTypeByValue(String value) {

		// Bottom is "b" here but "bot" in getVerticalAlignment, so "bot" passed here gives
		// Automatic.
		ParagraphStyle.TextAlignment result = ParagraphStyle.TextAlignment.Automatic;
		if ("auto".equals(value)) {
			result = ParagraphStyle.TextAlignment.Automatic;
		} else if ("b".equals(value)) {
			result = ParagraphStyle.TextAlignment.Bottom;
		} else if ("base".equals(value)) {
			result = ParagraphStyle.TextAlignment.Baseline;
		} else if ("ctr".equals(value)) {
			result = ParagraphStyle.TextAlignment.Center;
		} else if ("t".equals(value)) {
			result = ParagraphStyle.TextAlignment.Top;
		}
		return result;
	}

	/**
	 * Unmatched and null tokens give NONE.
	 */
	public static SpanStyle.UnderlineType getUnderlineTypeByValue(String value) {
		// "heavy" and tokens ending in "Heavy" map to the _THICK constants, "sng" gives SINGLE and
		// "words" gives WORDS.
		SpanStyle.UnderlineType result = SpanStyle.UnderlineType.NONE;
		if ("dash".equals(value)) {
			result = SpanStyle.UnderlineType.DASHED;
		} else if ("dashHeavy".equals(value)) {
			result = SpanStyle.UnderlineType.DASHED_THICK;
		} else if ("dashLong".equals(value)) {
			result = SpanStyle.UnderlineType.DASHED_LONG;
		} else if ("dashLongHeavy".equals(value)) {
			result = SpanStyle.UnderlineType.DASHED_LONG_THICK;
		} else if ("dbl".equals(value)) {
			result = SpanStyle.UnderlineType.DOUBLE;
		} else if ("dotDash".equals(value)) {
			result = SpanStyle.UnderlineType.DOT_DASH;
		} else if ("dotDashHeavy".equals(value)) {
			result = SpanStyle.UnderlineType.DOT_DASH_THICK;
		} else if ("dotDotDash".equals(value)) {
			result = SpanStyle.UnderlineType.DOT_DOT_DASH;
		} else if ("dotDotDashHeavy".equals(value)) {
			result = SpanStyle.UnderlineType.DOT_DOT_DASH_THICK;
		} else if ("dotted".equals(value)) {
			result = SpanStyle.UnderlineType.DOTTED;
		} else if ("dottedHeavy".equals(value)) {
			result = SpanStyle.UnderlineType.DOTTED_THICK;
		} else if ("heavy".equals(value)) {
			result = SpanStyle.UnderlineType.THICK;
		} else if ("none".equals(value)) {
			result = SpanStyle.UnderlineType.NONE;
		} else if ("sng".equals(value)) {
			result = SpanStyle.UnderlineType.SINGLE;
		} else if ("wavy".equals(value)) {
			result = SpanStyle.UnderlineType.WAVE;
		} else if ("wavyDbl".equals(value)) {
			result = SpanStyle.UnderlineType.WAVE_DOUBLE;
		} else if ("wavyHeavy".equals(value)) {
			result = SpanStyle.UnderlineType.WAVE_THICK;
		} else if ("words".equals(value)) {
			result = SpanStyle.UnderlineType.WORDS;
		}
		return result;
	}

	/**
	 * Unmatched and null tokens give Left.
	 */
	public static TabElement.Alignment getTabAlignmentTypeByValue(String value) {
		// "dec" is the only decimal token; "decimal" falls through to Left.
		TabElement.Alignment result = TabElement.Alignment.Left;
		if ("ctr".equals(value)) {
			result = TabElement.Alignment.Center;
		} else if ("dec".equals(value)) {
			result = TabElement.Alignment.Deceimal;
		} else if ("l".equals(value)) {
			result = TabElement.Alignment.Left;
		} else if ("r".equals(value)) {
			result = TabElement.Alignment.Right;
		}
		return result;
	}

	/**
	 * Returns null for unknown layout names.
	 */
	public static SlideLayout.SlideLayoutType getSlideLayoutTypeByValue(String value) {
		// SlideLayoutConvertor calls this only when the type attribute is present, so a null
		// result there means the token was unknown.
		SlideLayout.SlideLayoutType result = null;
		if ("blank".equals(value)) {
			result = SlideLayout.SlideLayoutType.Blank;
		} else if ("chart".equals(value)) {
			result = SlideLayout.SlideLayoutType.Chart;
		} else if ("chartAndTx".equals(value)) {
			// "chartAndTx" and "txAndChart" are distinct tokens: word order in the token decides
			// which constant is chosen.
			result = SlideLayout.SlideLayoutType.CharAndText;
		} else if ("clipArtAndTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.ClipArtAndText;
		} else if ("clipArtAndVertTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.ClipArtAndVerticalText;
		} else if ("cust".equals(value)) {
			result = SlideLayout.SlideLayoutType.Custom;
		} else if ("dgm".equals(value)) {
			result = SlideLayout.SlideLayoutType.Diagram;
		} else if ("fourObj".equals(value)) {
			result = SlideLayout.SlideLayoutType.FourObjects;
		} else if ("mediaAndTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.MediaAndText;
		} else if ("obj".equals(value)) {
			// "obj" selects TitleAndObject and "objTx" selects TitleAndObjectAndCaption, while
			// "objOnly" selects Object, so a short token does not map to the constant with the
			// shortest name.
			result = SlideLayout.SlideLayoutType.TitleAndObject;
		} else if ("objAndTwoObj".equals(value)) {
			result = SlideLayout.SlideLayoutType.ObjectAndTwoObject;
		} else if ("objAndTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.ObjectAndText;
		} else if ("objOnly".equals(value)) {
			result = SlideLayout.SlideLayoutType.Object;
		} else if ("objOverTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.ObjectOverText;
		} else if ("objTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.TitleAndObjectAndCaption;
		} else if ("picTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.PictureAndCaption;
		} else if ("secHead".equals(value)) {
			result = SlideLayout.SlideLayoutType.SectionHeader;
		} else if ("tbl".equals(value)) {
			result = SlideLayout.SlideLayoutType.Table;
		} else if ("title".equals(value)) {
			result = SlideLayout.SlideLayoutType.Title;
		} else if ("titleOnly".equals(value)) {
			result = SlideLayout.SlideLayoutType.TitleOnly;
		} else if ("twoColTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.TwoColumnText;
		} else if ("twoObj".equals(value)) {
			result = SlideLayout.SlideLayoutType.TwoObjects;
		} else if ("twoObjAndObj".equals(value)) {
			result = SlideLayout.SlideLayoutType.TwoObjectsAndObject;
		} else if ("twoObjAndTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.TwoObjectsAndText;
		} else if ("twoObjOverTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.TwoObjectsOverText;
		} else if ("twoTxTwoObj".equals(value)) {
			result = SlideLayout.SlideLayoutType.TwoTextAndTwoObjects;
		} else if ("tx".equals(value)) {
			result = SlideLayout.SlideLayoutType.Text;
		} else if ("txAndChart".equals(value)) {
			result = SlideLayout.SlideLayoutType.TextAndChar;
		} else if ("txAndClipArt".equals(value)) {
			result = SlideLayout.SlideLayoutType.TextAndClipArt;
		} else if ("txAndMedia".equals(value)) {
			result = SlideLayout.SlideLayoutType.TextAndMedia;
		} else if ("txAndObj".equals(value)) {
			result = SlideLayout.SlideLayoutType.TextAndObject;
		} else if ("txAndTwoObj".equals(value)) {
			result = SlideLayout.SlideLayoutType.TextAndTwoObjects;
		} else if ("txOverObj".equals(value)) {
			result = SlideLayout.SlideLayoutType.TextOverObject;
		} else if ("vertTitleAndTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.VerticalTitleAndText;
		} else if ("vertTitleAndTxOverChart".equals(value)) {
			result = SlideLayout.SlideLayoutType.VerticalTitleAndTextOverChart;
		} else if ("vertTx".equals(value)) {
			result = SlideLayout.SlideLayoutType.VerticalText;
		}
		return result;
	}

	/**
	 * The "Automatic" match is case-sensitive, with a capital A. Any unmatched token, including
	 * null, gives Automatic as well.
	 */
	public static BlackWhiteMode getBlackWhiteModeByValue(String value) {
		BlackWhiteMode result = BlackWhiteMode.Automatic;
		if ("Automatic".equals(value)) {
			result = BlackWhiteMode.Automatic;
		} else if ("black".equals(value)) {
			// "clr" gives Color and "invGray" gives InverseGray; the spelled-out "color" gives
			// Automatic.
			result = BlackWhiteMode.Black;
		} else if ("blackGray".equals(value)) {
			result = BlackWhiteMode.BlackAndGray;
		} else if ("blackWhite".equals(value)) {
			result = BlackWhiteMode.BlackAndWhite;
		} else if ("clr".equals(value)) {
			result = BlackWhiteMode.Color;
		} else if ("gray".equals(value)) {
			result = BlackWhiteMode.Gray;
		} else if ("grayWhite".equals(value)) {
			result = BlackWhiteMode.GrayAndWhite;
		} else if ("hidden".equals(value)) {
			result = BlackWhiteMode.Hidden;
		} else if ("invGray".equals(value)) {
			result = BlackWhiteMode.InverseGray;
		} else if ("ltGray".equals(value)) {
			result = BlackWhiteMode.LightGray;
		} else if ("white".equals(value)) {
			result = BlackWhiteMode.White;
		}
		return result;
	}

	/**
	 * Returns null for unknown sizes. The match is case-sensitive, so "a4" does not match "A4".
	 */
	public static SlideSizeEnum getSlideSizeType(String type) {
		// "35mm" is compared as a plain string; its digits are not parsed.
		SlideSizeEnum result = null;
		if ("35mm".equals(type)) {
			result = SlideSizeEnum.THIRTY_FIVE_MM;
		} else if ("A3".equals(type)) {
			result = SlideSizeEnum.A3;
		} else if ("A4".equals(type)) {
			result = SlideSizeEnum.A4;
		} else if ("B4ISO".equals(type)) {
			result = SlideSizeEnum.B4ISO;
		} else if ("B4JIS".equals(type)) {
			result = SlideSizeEnum.B4JIS;
		} else if ("B5ISO".equals(type)) {
			result = SlideSizeEnum.B5ISO;
		} else if ("B5JIS".equals(type)) {
			result = SlideSizeEnum.B5JIS;
		} else if ("banner".equals(type)) {
			result = SlideSizeEnum.BANNER;
		} else if ("custom".equals(type)) {
			result = SlideSizeEnum.CUSTOM;
		} else if ("hagakiCard".equals(type)) {
			result = SlideSizeEnum.HAGAKI_CARD;
		} else if ("ledger".equals(type)) {
			result = SlideSizeEnum.LEDGER;
		} else if ("letter".equals(type)) {
			result = SlideSizeEnum.LETTER;
		} else if ("overhead".equals(type)) {
			result = SlideSizeEnum.OVERHEAD;
		} else if ("screen16x10".equals(type)) {
			// "screen16x10" and "screen16x9" differ only in their last digits, and whole-string
			// tests keep either from matching the other.
			result = SlideSizeEnum.SCREEN16X10;
		} else if ("screen16x9".equals(type)) {
			result = SlideSizeEnum.SCREEN16X9;
		} else if ("screen4x3".equals(type)) {
			result = SlideSizeEnum.SCREEN4X3;
		}
		return result;
	}

	/**
	 * Returns null for tokens outside the scheme list, so callers can tell a scheme reference from
	 * other color input.
	 */
	public static ColorScheme.ColorSchemeEnum getColorSchemeByValue(String value) {
		// The first twelve tokens name the slots ThemeConvertor fills from a colour scheme. "tx1",
		// "tx2", "bg1", "bg2" and "phClr" also map here but are not among those slots.
		ColorScheme.ColorSchemeEnum colorIndex = null;
		if ("dk1".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Dark1;
		} else if ("lt1".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Light1;
		} else if ("dk2".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Dark2;
		} else if ("lt2".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Light2;
		} else if ("accent1".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Accent1;
		} else if ("accent2".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Accent2;
		} else if ("accent3".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Accent3;
		} else if ("accent4".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Accent4;
		} else if ("accent5".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Accent5;
		} else if ("accent6".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Accent6;
		} else if ("hlink".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Hyperlink;
		} else if ("folHlink".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.HyperlinkFollowed;
		} else if ("tx1".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Text1;
		} else if ("tx2".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Text2;
		} else if ("bg1".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Background1;
		} else if ("bg2".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.Background2;
		} else if ("phClr".equals(value)) {
			colorIndex = ColorScheme.ColorSchemeEnum.StyleColor;
		}
		return colorIndex;
	}

	/**
	 * Strict lookup. There is no null or default case, so a missing pattern attribute throws.
	 */
	public static PresetPattern getPresetPattern(String value) {

		// ThemeConvertor.convertFill checks prst for null and uses Pct5 instead, so on that path
		// only a present but unlisted token reaches the throw.
		if ("cross".equals(value)) {
			return PresetPattern.Cross;
		} else if ("dashDnDiag".equals(value)) {
			return PresetPattern.DashedDownwardDiagonal;
		} else if ("dashHorz".equals(value)) {
			return PresetPattern.DashedHorizontal;
		} else if ("dashUpDiag".equals(value)) {
			return PresetPattern.DashedUpwardDIagonal;
		} else if ("dashVert".equals(value)) {
			return PresetPattern.DashedVertical;
		} else if ("diagBrick".equals(value)) {
			return PresetPattern.DiagonalBrick;
		} else if ("diagCross".equals(value)) {
			return PresetPattern.DiagonalCross;
		} else if ("divot".equals(value)) {
			return PresetPattern.Divot;
		} else if ("dkDnDiag".equals(value)) {
			return PresetPattern.DarkDownwardDiagonal;
		} else if ("dkHorz".equals(value)) {
			return PresetPattern.DarkHorizontal;
		} else if ("dkUpDiag".equals(value)) {
			return PresetPattern.DarkUpwardDiagonal;
		} else if ("dkVert".equals(value)) {
			return PresetPattern.DarkVertical;
		} else if ("dnDiag".equals(value)) {
			return PresetPattern.DownwardDiagonal;
		} else if ("dotDmnd".equals(value)) {
			return PresetPattern.DottedDiamond;
		} else if ("dotGrid".equals(value)) {
			return PresetPattern.DottedGrid;
		} else if ("horz".equals(value)) {
			return PresetPattern.Horizontal;
		} else if ("horzBrick".equals(value)) {
			return PresetPattern.HorizontalBrick;
		} else if ("lgCheck".equals(value)) {
			return PresetPattern.LargeCheckerBoard;
		} else if ("lgConfetti".equals(value)) {
			return PresetPattern.LargeConfetti;
		} else if ("lgGrid".equals(value)) {
			return PresetPattern.LargeGrid;
		} else if ("ltDnDiag".equals(value)) {
			return PresetPattern.LightDownwardDiagonal;
		} else if ("ltHorz".equals(value)) {
			return PresetPattern.LightHorizontal;
		} else if ("ltUpDiag".equals(value)) {
			return PresetPattern.LightUpwardDiagonal;
		} else if ("ltVert".equals(value)) {
			return PresetPattern.LightVertical;
		} else if ("narHorz".equals(value)) {
			return PresetPattern.NarrowHorizontal;
		} else if ("narVert".equals(value)) {
			return PresetPattern.NarrowVertical;
		} else if ("openDmnd".equals(value)) {
			return PresetPattern.OpenDiamond;
		} else if ("pct10".equals(value)) {
			return PresetPattern.Pct10;
		} else if ("pct20".equals(value)) {
			return PresetPattern.Pct20;
		} else if ("pct25".equals(value)) {
			return PresetPattern.Pct25;
		} else if ("pct30".equals(value)) {
			return PresetPattern.Pct30;
		} else if ("pct40".equals(value)) {
			return PresetPattern.Pct40;
		} else if ("pct5".equals(value)) {
			return PresetPattern.Pct5;
		} else if ("pct50".equals(value)) {
			return PresetPattern.Pct50;
		} else if ("pct60".equals(value)) {
			return PresetPattern.Pct60;
		} else if ("pct70".equals(value)) {
			return PresetPattern.Pct70;
		} else if ("pct75".equals(value)) {
			return PresetPattern.Pct75;
		} else if ("pct80".equals(value)) {
			return PresetPattern.Pct80;
		} else if ("pct90".equals(value)) {
			return PresetPattern.Pct90;
		} else if ("plaid".equals(value)) {
			return PresetPattern.Plaid;
		} else if ("shingle".equals(value)) {
			return PresetPattern.Shingle;
		} else if ("smCheck".equals(value)) {
			return PresetPattern.SmallCheckerBoard;
		} else if ("smConfetti".equals(value)) {
			return PresetPattern.SmallConfetti;
		} else if ("smGrid".equals(value)) {
			return PresetPattern.SmallGrid;
		} else if ("solidDmnd".equals(value)) {
			return PresetPattern.SolidDiamond;
		} else if ("sphere".equals(value)) {
			return PresetPattern.Sphere;
		} else if ("trellis".equals(value)) {
			return PresetPattern.Trellis;
		} else if ("upDiag".equals(value)) {
			return PresetPattern.UpwardDiagonal;
		} else if ("vert".equals(value)) {
			return PresetPattern.Vertical;
		} else if ("wave".equals(value)) {
			return PresetPattern.Wave;
		} else if ("wdDnDiag".equals(value)) {
			return PresetPattern.WideDownwardDiagonal;
		} else if ("wdUpDiag".equals(value)) {
			return PresetPattern.WideUpwardDiagonal;
		} else if ("weave".equals(value)) {
			return PresetPattern.Weave;
		} else if ("zigZag".equals(value)) {
			return PresetPattern.ZigZag;
		} else {
			// The message does not name the rejected token.
			throw new RuntimeException("Illegal Pattern Type");
		}
	}

	/**
	 * Returns null for unknown view names.
	 */
	public static ViewMode getViewMode(String value) {
		// Null and unknown view names give null.
		ViewMode result = null;
		if ("sldView".equals(value)) {
			result = ViewMode.SlideView;
		} else if ("sldMasterView".equals(value)) {
			result = ViewMode.SlideMasterView;
		} else if ("notesView".equals(value)) {
			result = ViewMode.NotesView;
		} else if ("handoutView".equals(value)) {
			result = ViewMode.HandoutView;
		} else if ("notesMasterView".equals(value)) {
			result = ViewMode.NotesMasterView;
		} else if ("outlineView".equals(value)) {
			result = ViewMode.OutlineView;
		} else if ("sldSorterView".equals(value)) {
			result = ViewMode.SlideSorterView;
		} else if ("sldThumbnailView".equals(value)) {
			result = ViewMode.SlideThumbnailView;
		}
		return result;

	}

	/**
	 * The angle of the point (x, y), between -π and π, so the quadrant is kept. For example, (1,
	 * 1) gives π/4 and (-1, -1) gives -3π/4. With x = 0 the result is ±π/2, or 0 if y is 0 too.
	 */
	public static double arcTanFormula(double x, double y) {
		// atan2 takes y first, so the formula's first operand x is passed as the second argument.
		return Math.atan2(y, x);
	}

	/**
	 * Negative input gives NaN rather than an exception.
	 */
	public static double squareRootFormula(double x) {
		return Math.sqrt(x);
	}

	/**
	 * Worked example: +- 100 20 30 gives 90.
	 */
	public static double addSubtractFormula(double x, double y, double z) {
		return x + y - z;
	}

	/**
	 * Uses double division, so z = 0 gives Infinity or NaN rather than an exception. For example,
	 * +/ 10 20 2 gives 15.
	 */
	public static double addDivideFormula(double x, double y, double z) {
		return (x + y) / z;
	}

	public static double multiplyDivideFormula(double x, double y, double z) {
		return x * y / z;
	}

	/**
	 * Clamps y into the range from x to z. The lower bound is checked first, so if x > z then any
	 * y below x returns x. Worked example: pin 0 15 10 gives 10, pin 0 -3 10 gives 0, and pin 0 7
	 * 10 gives 7.
	 */
	public static double pinToFormula(double x, double y, double z) {
		double result = 0f;
		// With the bounds reversed: pin 10 5 0 returns 10 from this first test, and pin 10 20 0
		// returns 0 from the second.
		if (y < x) {
			result = x;
		} else if (y > z) {
			result = z;
		} else {
			result = y;
		}
		return result;
	}

	/**
	 * Returns y only when x is strictly positive. Zero, negative x and NaN all select z. For
	 * example, ?: 0 5 9 gives 9.
	 */
	public static double ifElseFormula(double x, double y, double z) {
		double result = 0f;
		if (x > 0) {
			result = y;
		} else {
			result = z;
		}
		return result;
	}

	/**
	 * Math.abs turns -0.0 into 0.0 and leaves NaN as NaN.
	 */
	public static double absoluteValueFormula(double x) {
		return Math.abs(x);
	}

	/**
	 * y is an angle in radians, because Math.cos takes radians. Angle units in the source must be
	 * converted before this call.
	 */
	public static double cosineFormula(double x, double y) {
		// Example: cos 10 0 gives 10, since cos 0 is 1.
		return x * Math.cos(y);
	}

	/**
	 * Uses the angle of the point (y, z), so the quadrant is kept. Worked example: x = 10, y = 3,
	 * z = 4 gives atan(4/3) ≈ 0.927 and cos ≈ 0.6, so the result is 6; y = -3 gives -6. With y =
	 * 0 the angle is ±π/2 and the result is near 0 rather than an exception.
	 */
	public static double cosineArcTanFormula(double x, double y, double z) {
		return x * Math.cos(Math.atan2(z, y));
	}

	/**
	 * If either operand is NaN the result is NaN.
	 */
	public static double maximumValueFormula(double x, double y) {
		return Math.max(x, y);
	}

	/**
	 * As with the maximum, a NaN operand gives NaN; min(-0.0, 0.0) is -0.0.
	 */
	public static double minimumValueFormula(double x, double y) {
		return Math.min(x, y);
	}

	/**
	 * Returns the Euclidean length of the three operands, not a remainder. Worked example: mod 2 3
	 * 6 = sqrt(4 + 9 + 36) = 7.
	 */
	public static double moduloFormula(double x, double y, double z) {
		return Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * Same angle as cosineArcTanFormula. With x = 10, y = 3, z = 4 the sine is 0.8, so the result
	 * is 8.
	 */
	public static double sineArcTanFormula(double x, double y, double z) {
		return x * Math.sin(Math.atan2(z, y));
	}

	/**
	 * y is in radians, as Math.sin expects. The result is scaled by x, so sin 10 (π/2) gives 10.
	 */
	public static double sineFormula(double x, double y) {
		return x * Math.sin(y);
	}

	/**
	 * y is in radians, as Math.tan expects. Near odd multiples of π/2 the result grows very large
	 * instead of failing.
	 */
	public static double tangentFormula(double x, double y) {
		// Example: tan 10 (π/4) gives about 10.
		return x * Math.tan(y);
	}

	/**
	 * Identity, so "val" in getAdjustValueByCommand also returns through a ...Formula method.
	 */
	public static double literalValueFormula(double x) {
		return x;
	}

	/**
	 * Evaluates a formula whose operands are all numbers. Each operand goes through
	 * Double.parseDouble. Unlike getExpressionByValue, decimals are accepted here. Constant or
	 * guide names throw NumberFormatException. Too few operands throw
	 * ArrayIndexOutOfBoundsException. Unknown operators throw RuntimeException.
	 */
	public static double getAdjustValueByCommand(String[] commands) {

		// commands[0] is the operator word, and an empty array throws
		// ArrayIndexOutOfBoundsException at this first test. Example: {"pin", "0", "15", "10"}
		// evaluates to 10.
		if ("*/".equals(commands[0])) {
			return multiplyDivideFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]),
					Double.parseDouble(commands[3]));
		} else if ("+-".equals(commands[0])) {
			return addSubtractFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]),
					Double.parseDouble(commands[3]));
		} else if ("+/".equals(commands[0])) {
			return addDivideFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]),
					Double.parseDouble(commands[3]));
		} else if ("?:".equals(commands[0])) {
			return ifElseFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]),
					Double.parseDouble(commands[3]));
		} else if ("abs".equals(commands[0])) {
			return absoluteValueFormula(Double.parseDouble(commands[1]));
		} else if ("at2".equals(commands[0])) {
			return arcTanFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]));
		} else if ("cat2".equals(commands[0])) {
			return cosineArcTanFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]),
					Double.parseDouble(commands[3]));
		} else if ("cos".equals(commands[0])) {
			return cosineFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]));
		} else if ("max".equals(commands[0])) {
			return maximumValueFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]));
		} else if ("min".equals(commands[0])) {
			return minimumValueFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]));
		} else if ("mod".equals(commands[0])) {
			// "mod" evaluates the length formula: mod 3 4 0 gives 5.
			return moduloFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]),
					Double.parseDouble(commands[3]));
		} else if ("pin".equals(commands[0])) {
			return pinToFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]),
					Double.parseDouble(commands[3]));
		} else if ("sat2".equals(commands[0])) {
			return sineArcTanFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]),
					Double.parseDouble(commands[3]));
		} else if ("sin".equals(commands[0])) {
			return sineFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]));
		} else if ("sqrt".equals(commands[0])) {
			return squareRootFormula(Double.parseDouble(commands[1]));
		} else if ("tan".equals(commands[0])) {
			return tangentFormula(Double.parseDouble(commands[1]),
					Double.parseDouble(commands[2]));
		} else if ("val".equals(commands[0])) {
			// "val 5" gives 5.0, but "val w" throws NumberFormatException, because constants and
			// guides are not resolved here.
			return literalValueFormula(Double.parseDouble(commands[1]));
		} else {
			throw new RuntimeException("Illeagal Command.");
		}
	}

	/**
	 * One shared instance filled in once by the static block below. Because setProperty can be
	 * called on it, any change made through this field is seen by every user of the default.
	 */
	public static final LineProperties DEFAULT_CHART_LINE = new LineProperties();
	static {
		// 9545 EMUs is about 0.75 pt, at 12700 EMUs per point. The static block runs once, when
		// Utils is first initialised, so the width and fill are in place before any caller can
		// read this field.
		DEFAULT_CHART_LINE.setProperty(LineProperties.Width, WidthProperty
				.create(WidthProperty.EMUS, 9545));
		// The red, green and blue components are equal, so the solid fill is a neutral gray.
		DEFAULT_CHART_LINE.setProperty(LineProperties.Fill,
				new FillProperty.SolidFill(ColorProperty.formRGBPercentageBase(0x86, 0x86,
						0x86)));
	}

	/**
	 * Starts with no properties set. Like DEFAULT_CHART_LINE, it is a single shared instance.
	 */
	public static final LineProperties DEFAULT_LINE = new LineProperties();
}
