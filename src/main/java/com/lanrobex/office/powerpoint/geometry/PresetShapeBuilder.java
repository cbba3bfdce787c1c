/*
 * Maps preset names to Geometry classes and creates a new instance for each request. The static
 * block fills SHAPES once, when the class loads; after that the map is only read. buildShape
 * upper-cases the first character of the name, looks the result up, and builds the class by
 * reflection. It uses the public Map constructor when adjust values are given and the class has
 * one, and otherwise the public no-argument constructor. Blank or unknown names give null, and
 * other reflection failures become an IllegalStateException carrying the name.
 */
package com.lanrobex.office.powerpoint.geometry;

import com.lanrobex.office.powerpoint.geometry.shapes.*;
import com.lanrobex.office.powerpoint.geometry.textwarp.*;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Builds a preset geometry from its name. The presets are the classes of
 * shapes and the text warps of textwarp.
 * The name is the class name ("Rect", "RoundRect", "FlowChartProcess"); a name starting with a
 * lower-case letter, as preset names stand in files ("rect", "roundRect"), finds the same class.
 */
public final class PresetShapeBuilder {

	/**
	 * Keys are the exact class names with an upper-case first letter. The lookup changes only that
	 * first letter, so it is otherwise case-sensitive. Example: "roundRect" becomes "RoundRect"
	 * and hits, while "roundrect" becomes "Roundrect" and misses, giving null.
	 */
	private static final Map<String, Class<? extends Geometry>> SHAPES = new HashMap<String, Class<? extends Geometry>>();

	static {
		// Each key equals the simple name of the class it maps to, which is why the first-letter
		// rule in buildShape is enough to reach every entry.
		put("AccentBorderCallout1", AccentBorderCallout1.class);
		put("AccentBorderCallout2", AccentBorderCallout2.class);
		put("AccentBorderCallout3", AccentBorderCallout3.class);
		put("AccentCallout1", AccentCallout1.class);
		put("AccentCallout2", AccentCallout2.class);
		put("AccentCallout3", AccentCallout3.class);
		put("ActionButtonBackPrevious", ActionButtonBackPrevious.class);
		put("ActionButtonBeginning", ActionButtonBeginning.class);
		put("ActionButtonBlank", ActionButtonBlank.class);
		put("ActionButtonReturn", ActionButtonReturn.class);
		put("ActionButtonSound", ActionButtonSound.class);
		put("Arc", Arc.class);
		put("BentArrow", BentArrow.class);
		// The bent and curved connector variants are separate classes keyed by their number
		// suffix, 2 to 5; an unlisted number such as "bentConnector6" gives null.
		put("BentConnector2", BentConnector2.class);
		put("BentConnector3", BentConnector3.class);
		put("BentConnector4", BentConnector4.class);
		put("BentConnector5", BentConnector5.class);
		put("BentUpArrow", BentUpArrow.class);
		put("Bevel", Bevel.class);
		put("BlockArc", BlockArc.class);
		put("BorderCallout1", BorderCallout1.class);
		put("BorderCallout2", BorderCallout2.class);
		put("BorderCallout3", BorderCallout3.class);
		put("BracePair", BracePair.class);
		put("BracketPair", BracketPair.class);
		put("Callout1", Callout1.class);
		put("Callout2", Callout2.class);
		put("Callout3", Callout3.class);
		put("Can", Can.class);
		put("ChartPlus", ChartPlus.class);
		put("ChartStar", ChartStar.class);
		put("ChartX", ChartX.class);
		put("Chevron", Chevron.class);
		put("Chord", Chord.class);
		put("CircularArrow", CircularArrow.class);
		put("Cloud", Cloud.class);
		put("CloudCallout", CloudCallout.class);
		put("Corner", Corner.class);
		put("CornerTabs", CornerTabs.class);
		put("Cube", Cube.class);
		put("CurvedConnector2", CurvedConnector2.class);
		put("CurvedConnector3", CurvedConnector3.class);
		put("CurvedConnector4", CurvedConnector4.class);
		put("CurvedConnector5", CurvedConnector5.class);
		put("CurvedDownArrow", CurvedDownArrow.class);
		put("CurvedLeftArrow", CurvedLeftArrow.class);
		put("CurvedRightArrow", CurvedRightArrow.class);
		put("CurvedUpArrow", CurvedUpArrow.class);
		put("DownArrow", DownArrow.class);
		put("DownArrowCallout", DownArrowCallout.class);
		put("Ellipse", Ellipse.class);
		put("EllipseRibbon", EllipseRibbon.class);
		put("EllipseRibbon2", EllipseRibbon2.class);
		// Flow-chart names keep their inner capitals, so "flowChartProcess" matches but
		// "flowchartProcess" does not.
		put("FlowChartAlternateProcess", FlowChartAlternateProcess.class);
		put("FlowChartCollate", FlowChartCollate.class);
		put("FlowChartConnector", FlowChartConnector.class);
		put("FlowChartDecision", FlowChartDecision.class);
		put("FlowChartDelay", FlowChartDelay.class);
		put("FlowChartDisplay", FlowChartDisplay.class);
		put("FlowChartDocument", FlowChartDocument.class);
		put("FlowChartExtract", FlowChartExtract.class);
		put("FlowChartInputOutput", FlowChartInputOutput.class);
		put("FlowChartInternalStorage", FlowChartInternalStorage.class);
		put("FlowChartMagneticDisk", FlowChartMagneticDisk.class);
		put("FlowChartMagneticDrum", FlowChartMagneticDrum.class);
		put("FlowChartMagneticTape", FlowChartMagneticTape.class);
		put("FlowChartManualInput", FlowChartManualInput.class);
		put("FlowChartManualOperation", FlowChartManualOperation.class);
		put("FlowChartMerge", FlowChartMerge.class);
		put("FlowChartMultidocument", FlowChartMultidocument.class);
		put("FlowChartOfflineStorage", FlowChartOfflineStorage.class);
		put("FlowChartOffpageConnector", FlowChartOffpageConnector.class);
		put("FlowChartOnlineStorage", FlowChartOnlineStorage.class);
		put("FlowChartOr", FlowChartOr.class);
		put("FlowChartPredefinedProcess", FlowChartPredefinedProcess.class);
		put("FlowChartPreparation", FlowChartPreparation.class);
		put("FlowChartProcess", FlowChartProcess.class);
		put("FlowChartPunchedCard", FlowChartPunchedCard.class);
		put("FlowChartPunchedTape", FlowChartPunchedTape.class);
		put("FlowChartSort", FlowChartSort.class);
		put("FlowChartSummingJunction", FlowChartSummingJunction.class);
		put("FlowChartTerminator", FlowChartTerminator.class);
		put("FoldedCorner", FoldedCorner.class);
		put("Frame", Frame.class);
		put("Funnel", Funnel.class);
		put("Heptagon", Heptagon.class);
		put("Hexagon", Hexagon.class);
		put("HomePlate", HomePlate.class);
		put("HorizontalScroll", HorizontalScroll.class);
		put("IrregularSeal1", IrregularSeal1.class);
		put("IrregularSeal2", IrregularSeal2.class);
		put("LeftArrow", LeftArrow.class);
		put("LeftArrowCallout", LeftArrowCallout.class);
		put("LeftBrace", LeftBrace.class);
		put("LeftBracket", LeftBracket.class);
		put("LeftCircularArrow", LeftCircularArrow.class);
		put("LeftRightArrow", LeftRightArrow.class);
		put("LeftRightArrowCallout", LeftRightArrowCallout.class);
		put("LeftRightCircularArrow", LeftRightCircularArrow.class);
		put("LeftRightRibbon", LeftRightRibbon.class);
		put("LeftRightUpArrow", LeftRightUpArrow.class);
		put("LeftUpArrow", LeftUpArrow.class);
		put("LightningBolt", LightningBolt.class);
		put("Line", Line.class);
		put("LineInv", LineInv.class);
		put("MathDivide", MathDivide.class);
		put("MathEqual", MathEqual.class);
		put("MathMinus", MathMinus.class);
		put("MathMultiply", MathMultiply.class);
		put("MathNotEqual", MathNotEqual.class);
		put("MathPlus", MathPlus.class);
		put("Moon", Moon.class);
		put("Pentagon", Pentagon.class);
		put("Pie", Pie.class);
		put("PieWedge", PieWedge.class);
		put("Plaque", Plaque.class);
		put("PlaqueTabs", PlaqueTabs.class);
		put("Plus", Plus.class);
		put("QuadArrow", QuadArrow.class);
		put("QuadArrowCallout", QuadArrowCallout.class);
		put("Rect", Rect.class);
		put("Ribbon", Ribbon.class);
		put("Ribbon2", Ribbon2.class);
		put("RightArrow", RightArrow.class);
		put("RightArrowCallout", RightArrowCallout.class);
		put("RightBrace", RightBrace.class);
		put("RightBracket", RightBracket.class);
		put("Round1Rect", Round1Rect.class);
		put("Round2DiagRect", Round2DiagRect.class);
		put("Round2SameRect", Round2SameRect.class);
		put("RoundRect", RoundRect.class);
		put("RtTriangle", RtTriangle.class);
		put("SmileyFace", SmileyFace.class);
		put("Snip1Rect", Snip1Rect.class);
		put("Snip2DiagRect", Snip2DiagRect.class);
		put("Snip2SameRect", Snip2SameRect.class);
		put("SnipRoundRect", SnipRoundRect.class);
		put("SquareTabs", SquareTabs.class);
		// Star keys are compared as whole strings, so "star10" finds Star10; a point count not
		// listed here, such as "star3", gives null.
		put("Star10", Star10.class);
		put("Star12", Star12.class);
		put("Star16", Star16.class);
		put("Star24", Star24.class);
		put("Star32", Star32.class);
		put("Star4", Star4.class);
		put("Star5", Star5.class);
		put("Star6", Star6.class);
		put("Star7", Star7.class);
		put("Star8", Star8.class);
		put("StraightConnector1", StraightConnector1.class);
		put("StripedRightArrow", StripedRightArrow.class);
		put("UpArrow", UpArrow.class);
		put("UpArrowCallout", UpArrowCallout.class);
		put("UpDownArrow", UpDownArrow.class);
		put("UpDownArrowCallout", UpDownArrowCallout.class);
		put("UturnArrow", UturnArrow.class);
		put("VerticalScroll", VerticalScroll.class);
		put("Wave", Wave.class);
		put("WedgeEllipseCallout", WedgeEllipseCallout.class);
		put("WedgeRectCallout", WedgeRectCallout.class);
		put("WedgeRoundRectCallout", WedgeRoundRectCallout.class);
		// The names from here on begin with Text and are looked up and built exactly like the
		// shapes above, so text warps also come back as Geometry.
		put("TextArchDown", TextArchDown.class);
		put("TextArchDownPour", TextArchDownPour.class);
		put("TextArchUp", TextArchUp.class);
		put("TextArchUpPour", TextArchUpPour.class);
		put("TextButton", TextButton.class);
		put("TextButtonPour", TextButtonPour.class);
		put("TextCanDown", TextCanDown.class);
		put("TextCanUp", TextCanUp.class);
		put("TextCascadeDown", TextCascadeDown.class);
		put("TextCascadeUp", TextCascadeUp.class);
		put("TextChevron", TextChevron.class);
		put("TextChevronInverted", TextChevronInverted.class);
		put("TextCircle", TextCircle.class);
		put("TextCirclePour", TextCirclePour.class);
		put("TextCurveDown", TextCurveDown.class);
		put("TextCurveUp", TextCurveUp.class);
		put("TextDeflate", TextDeflate.class);
		put("TextDeflateBottom", TextDeflateBottom.class);
		put("TextDeflateInflate", TextDeflateInflate.class);
		put("TextDeflateInflateDeflate", TextDeflateInflateDeflate.class);
		put("TextDeflateTop", TextDeflateTop.class);
		put("TextDoubleWave1", TextDoubleWave1.class);
		put("TextFadeDown", TextFadeDown.class);
		put("TextFadeLeft", TextFadeLeft.class);
		put("TextFadeRight", TextFadeRight.class);
		put("TextFadeUp", TextFadeUp.class);
		put("TextInflate", TextInflate.class);
		put("TextInflateBottom", TextInflateBottom.class);
		put("TextInflateTop", TextInflateTop.class);
		put("TextPlain", TextPlain.class);
		put("TextRingInside", TextRingInside.class);
		put("TextRingOutside", TextRingOutside.class);
		put("TextSlantDown", TextSlantDown.class);
		put("TextSlantUp", TextSlantUp.class);
		put("TextStop", TextStop.class);
		put("TextTriangle", TextTriangle.class);
		put("TextTriangleInverted", TextTriangleInverted.class);
		put("TextWave1", TextWave1.class);
		put("TextWave2", TextWave2.class);
		put("TextWave4", TextWave4.class);
	}

	/**
	 * Only the static block calls this. HashMap.put replaces an existing key, so a name registered
	 * twice would keep only the class given last.
	 */
	private static void put(String name, Class<? extends Geometry> clazz) {
		SHAPES.put(name, clazz);
	}

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private PresetShapeBuilder() {
	}

	/**
	 * The preset with its default adjust values, or null for a name without a class.
	 */
	@CheckForNull
	public static Geometry buildShape(String name) {
		// Passing null skips the Map constructor and goes straight to the preset's public
		// no-argument constructor.
		return buildShape(name, null);
	}

	/**
	 * The preset with the given adjust values (absent keys keep their defaults), or null for a
	 * name without a class. A preset without adjust values ignores them.
	 */
	@CheckForNull
	public static Geometry buildShape(String name, @CheckForNull Map<String, Double> adjusts) {
		// Checked first because name.charAt(0) would throw on a null or empty name.
		if (name == null || name.length() == 0) {
			return null;
		}
		// Only the first character is converted, with Character.toUpperCase; the rest is kept.
		// Example: "flowChartProcess" gives "FlowChartProcess", and "Rect" is unchanged.
		Class<? extends Geometry> clazz = SHAPES.get(Character.toUpperCase(name.charAt(0)) + name.substring(1));
		// Unknown names give null rather than an exception, so callers must check the result.
		if (clazz == null) {
			return null;
		}
		// The outer catch also receives a missing no-argument constructor and any exception thrown
		// inside either constructor, which arrives wrapped in InvocationTargetException. The inner
		// catch handles only NoSuchMethodException from the Map lookup, so a Map constructor that
		// throws is not retried without adjusts.
		try {
			// An empty but non-null map still selects the Map constructor when the class has one.
			if (adjusts != null) {
				try {
					// getConstructor finds only a public constructor whose single parameter is
					// declared exactly as Map; adjusts is passed on as it is.
					return clazz.getConstructor(Map.class).newInstance(adjusts);
				} catch (NoSuchMethodException e) {
					// Only the presets with adjust values have a Map constructor.
				}
			}
			// Reached when adjusts is null or the class has no public Map constructor. Each call
			// creates a new instance, so two callers never get the same Geometry object.
			return clazz.getConstructor().newInstance();
		} catch (Exception e) {
			// Every preset class has public constructors, so this is a fault of the class.
			throw new IllegalStateException(name, e);
		}
	}
}
