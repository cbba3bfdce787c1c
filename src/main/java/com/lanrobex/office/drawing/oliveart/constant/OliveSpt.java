/*
 * Holds shape type ids as short constants and two static maps, one from id to constant name and
 * one from name back to id, both filled by static blocks when the class is first initialized.
 * typeToName and nameToType are single map lookups that return null on a miss. formatShapeName and
 * revertShapeName are fixed if-else chains that rename 27 names to another spelling and back, and
 * they never consult either map. A caller holding a renamed string such as "Rect" must pass it
 * through revertShapeName before nameToType, because only the constant names are keys. Both maps
 * are public static fields, so they are shared state reachable without the lookup methods.
 */
package com.lanrobex.office.drawing.oliveart.constant;

import java.util.HashMap;

/**
 * Shape type ids as plain shorts, with lookup tables between each id and its constant name. Mapped
 * ids are 0 through 202 without gaps, plus 255 for Polyline. The two rename functions at the end
 * convert between these names and a second naming.
 */
public final class OliveSpt {

	/**
	 * Has no entry in either map, so typeToName(Unknown) returns null and no name resolves to -1.
	 */
	public static final short Unknown = -1;
	/**
	 * Zero is a mapped id: typeToName(0) returns "NotPrimitive", not null.
	 */
	public static final short NotPrimitive = 0;
	/**
	 * formatShapeName renames this one to "Rect", so its map name and its formatted name differ.
	 */
	public static final short Rectangle = 1;
	/**
	 * formatShapeName gives "RoundRect" for this name and revertShapeName maps "RoundRect" back.
	 * So typeToName, formatShapeName, revertShapeName and nameToType, applied in that order,
	 * return 2 again.
	 */
	public static final short RoundRectangle = 2;
	public static final short Ellipse = 3;
	public static final short Diamond = 4;
	/**
	 * The string "IsocelesTriangle" must keep this exact spelling in both maps and in both rename
	 * chains. A different spelling in any one place would make nameToType return null or make
	 * formatShapeName pass the name through instead of giving "Triangle".
	 */
	public static final short IsocelesTriangle = 5;
	/**
	 * Renamed to "RtTriangle" by formatShapeName. "RtTriangle" is not a key in shapeNames, so
	 * nameToType("RtTriangle") is null until the name is reverted.
	 */
	public static final short RightTriangle = 6;
	public static final short Parallelogram = 7;
	/**
	 * One of the single shapes outside the callout group that formatShapeName suffixes with
	 * "Compat", giving "TrapezoidCompat".
	 */
	public static final short Trapezoid = 8;
	public static final short Hexagon = 9;
	public static final short Octagon = 10;
	public static final short Plus = 11;
	/**
	 * formatShapeName turns "Star" into "Star5", in line with the Seal4 to Seal32 family becoming
	 * StarN.
	 */
	public static final short Star = 12;
	/**
	 * formatShapeName maps "Arrow" to "RightArrow", a name with no constant of its own here, and
	 * revertShapeName turns "RightArrow" back into "Arrow", which nameToType resolves to 13.
	 * RightArrowCallout (78) keeps its name because the rename compares whole strings.
	 */
	public static final short Arrow = 13;
	public static final short ThickArrow = 14;
	public static final short HomePlate = 15;
	public static final short Cube = 16;
	public static final short Balloon = 17;
	/**
	 * Not touched by formatShapeName, unlike Seal4, Seal8, Seal16, Seal24 and Seal32.
	 */
	public static final short Seal = 18;
	/**
	 * Renamed to "ArcCompat". The Arc check comes last in formatShapeName, but equals compares
	 * whole strings, so "BlockArc" (95) never matches it and gets "BlockArcCompat" from its own
	 * branch.
	 */
	public static final short Arc = 19;
	public static final short Line = 20;
	public static final short Plaque = 21;
	public static final short Can = 22;
	public static final short Donut = 23;
	/**
	 * TextSimple to TextOnRing, ids 24 to 31, keep their own names through formatShapeName.
	 */
	public static final short TextSimple = 24;
	public static final short TextOctagon = 25;
	public static final short TextHexagon = 26;
	public static final short TextCurve = 27;
	public static final short TextWave = 28;
	public static final short TextRing = 29;
	public static final short TextOnCurve = 30;
	public static final short TextOnRing = 31;
	/**
	 * StraightConnector1 through CurvedConnector5, ids 32 to 40, pass through formatShapeName
	 * unchanged.
	 */
	public static final short StraightConnector1 = 32;
	public static final short BentConnector2 = 33;
	public static final short BentConnector3 = 34;
	public static final short BentConnector4 = 35;
	public static final short BentConnector5 = 36;
	public static final short CurvedConnector2 = 37;
	public static final short CurvedConnector3 = 38;
	public static final short CurvedConnector4 = 39;
	public static final short CurvedConnector5 = 40;
	/**
	 * Callout1 to AccentBorderCallout3, ids 41 to 52, are four groups of three with no renames.
	 * Only the 90 variants at 178 to 181 are renamed.
	 */
	public static final short Callout1 = 41;
	public static final short Callout2 = 42;
	public static final short Callout3 = 43;
	public static final short AccentCallout1 = 44;
	public static final short AccentCallout2 = 45;
	public static final short AccentCallout3 = 46;
	public static final short BorderCallout1 = 47;
	public static final short BorderCallout2 = 48;
	public static final short BorderCallout3 = 49;
	public static final short AccentBorderCallout1 = 50;
	public static final short AccentBorderCallout2 = 51;
	public static final short AccentBorderCallout3 = 52;
	public static final short Ribbon = 53;
	public static final short Ribbon2 = 54;
	public static final short Chevron = 55;
	public static final short Pentagon = 56;
	public static final short NoSmoking = 57;
	/**
	 * Seal8, Seal16 and Seal32 take the adjacent ids 58 to 60, while Seal24 is 92 and Seal4 is
	 * 187, so the ids do not follow point count. formatShapeName renames this one to "Star8".
	 */
	public static final short Seal8 = 58;
	public static final short Seal16 = 59;
	public static final short Seal32 = 60;
	public static final short WedgeRectCallout = 61;
	/**
	 * The rename changes "WedgeRRectCallout" to "WedgeRoundRectCallout". Its neighbours
	 * WedgeRectCallout (61) and WedgeEllipseCallout (63) keep their names.
	 */
	public static final short WedgeRRectCallout = 62;
	public static final short WedgeEllipseCallout = 63;
	public static final short Wave = 64;
	public static final short FoldedCorner = 65;
	public static final short LeftArrow = 66;
	public static final short DownArrow = 67;
	public static final short UpArrow = 68;
	public static final short LeftRightArrow = 69;
	public static final short UpDownArrow = 70;
	/**
	 * IrregularSeal1 and IrregularSeal2 are not renamed by formatShapeName, unlike the numbered
	 * seals.
	 */
	public static final short IrregularSeal1 = 71;
	public static final short IrregularSeal2 = 72;
	public static final short LightningBolt = 73;
	public static final short Heart = 74;
	public static final short PictureFrame = 75;
	/**
	 * formatShapeName gives "QuadArrowCompat". QuadArrowCallout (83) has its own branch giving
	 * "QuadArrowCalloutCompat", and because matching uses whole strings, neither name is taken for
	 * the other.
	 */
	public static final short QuadArrow = 76;
	public static final short LeftArrowCallout = 77;
	public static final short RightArrowCallout = 78;
	public static final short UpArrowCallout = 79;
	public static final short DownArrowCallout = 80;
	public static final short LeftRightArrowCallout = 81;
	public static final short UpDownArrowCallout = 82;
	public static final short QuadArrowCallout = 83;
	public static final short Bevel = 84;
	public static final short LeftBracket = 85;
	public static final short RightBracket = 86;
	public static final short LeftBrace = 87;
	public static final short RightBrace = 88;
	/**
	 * LeftUpArrow, BentUpArrow and BentArrow, ids 89 to 91, all get the "Compat" suffix from
	 * formatShapeName.
	 */
	public static final short LeftUpArrow = 89;
	public static final short BentUpArrow = 90;
	public static final short BentArrow = 91;
	/**
	 * formatShapeName gives "Star24". Besides Seal4, this is the only numbered seal outside the 58
	 * to 60 run.
	 */
	public static final short Seal24 = 92;
	public static final short StripedRightArrow = 93;
	public static final short NotchedRightArrow = 94;
	/**
	 * Becomes "BlockArcCompat" after formatShapeName.
	 */
	public static final short BlockArc = 95;
	public static final short SmileyFace = 96;
	public static final short VerticalScroll = 97;
	public static final short HorizontalScroll = 98;
	/**
	 * Becomes "CircularArrowCompat" after formatShapeName, while NotchedCircularArrow (100) is
	 * left unchanged.
	 */
	public static final short CircularArrow = 99;
	public static final short NotchedCircularArrow = 100;
	/**
	 * Becomes "UturnArrowCompat" after formatShapeName.
	 */
	public static final short UturnArrow = 101;
	public static final short CurvedRightArrow = 102;
	public static final short CurvedLeftArrow = 103;
	public static final short CurvedUpArrow = 104;
	public static final short CurvedDownArrow = 105;
	public static final short CloudCallout = 106;
	public static final short EllipseRibbon = 107;
	public static final short EllipseRibbon2 = 108;
	/**
	 * The flowchart ids run from 109 to 135 here with no renames. Two more flowchart constants
	 * come later, at 176 and 177.
	 */
	public static final short FlowChartProcess = 109;
	public static final short FlowChartDecision = 110;
	public static final short FlowChartInputOutput = 111;
	public static final short FlowChartPredefinedProcess = 112;
	public static final short FlowChartInternalStorage = 113;
	public static final short FlowChartDocument = 114;
	public static final short FlowChartMultidocument = 115;
	public static final short FlowChartTerminator = 116;
	public static final short FlowChartPreparation = 117;
	public static final short FlowChartManualInput = 118;
	public static final short FlowChartManualOperation = 119;
	public static final short FlowChartConnector = 120;
	public static final short FlowChartPunchedCard = 121;
	public static final short FlowChartPunchedTape = 122;
	public static final short FlowChartSummingJunction = 123;
	public static final short FlowChartOr = 124;
	public static final short FlowChartCollate = 125;
	public static final short FlowChartSort = 126;
	public static final short FlowChartExtract = 127;
	public static final short FlowChartMerge = 128;
	public static final short FlowChartOfflineStorage = 129;
	public static final short FlowChartOnlineStorage = 130;
	public static final short FlowChartMagneticTape = 131;
	public static final short FlowChartMagneticDisk = 132;
	public static final short FlowChartMagneticDrum = 133;
	public static final short FlowChartDisplay = 134;
	public static final short FlowChartDelay = 135;
	/**
	 * Ids 136 to 175 are forty consecutive text shapes, and formatShapeName renames none of them.
	 */
	public static final short TextPlainText = 136;
	public static final short TextStop = 137;
	public static final short TextTriangle = 138;
	public static final short TextTriangleInverted = 139;
	public static final short TextChevron = 140;
	public static final short TextChevronInverted = 141;
	public static final short TextRingInside = 142;
	public static final short TextRingOutside = 143;
	public static final short TextArchUpCurve = 144;
	public static final short TextArchDownCurve = 145;
	public static final short TextCircleCurve = 146;
	public static final short TextButtonCurve = 147;
	public static final short TextArchUpPour = 148;
	public static final short TextArchDownPour = 149;
	public static final short TextCirclePour = 150;
	public static final short TextButtonPour = 151;
	public static final short TextCurveUp = 152;
	public static final short TextCurveDown = 153;
	public static final short TextCascadeUp = 154;
	public static final short TextCascadeDown = 155;
	public static final short TextWave1 = 156;
	public static final short TextWave2 = 157;
	public static final short TextWave3 = 158;
	public static final short TextWave4 = 159;
	public static final short TextInflate = 160;
	public static final short TextDeflate = 161;
	public static final short TextInflateBottom = 162;
	public static final short TextDeflateBottom = 163;
	public static final short TextInflateTop = 164;
	public static final short TextDeflateTop = 165;
	public static final short TextDeflateInflate = 166;
	public static final short TextDeflateInflateDeflate = 167;
	public static final short TextFadeRight = 168;
	public static final short TextFadeLeft = 169;
	public static final short TextFadeUp = 170;
	public static final short TextFadeDown = 171;
	public static final short TextSlantUp = 172;
	public static final short TextSlantDown = 173;
	public static final short TextCanUp = 174;
	public static final short TextCanDown = 175;
	/**
	 * This constant and the next sit after the text run rather than beside the other flowchart
	 * ids, so a range of 109 to 135 would miss them.
	 */
	public static final short FlowChartAlternateProcess = 176;
	public static final short FlowChartOffpageConnector = 177;
	/**
	 * This callout group, through AccentBorderCallout90, gets a "Compat" suffix from
	 * formatShapeName.
	 */
	public static final short Callout90 = 178;
	public static final short AccentCallout90 = 179;
	public static final short BorderCallout90 = 180;
	public static final short AccentBorderCallout90 = 181;
	/**
	 * Becomes "LeftRightUpArrowCompat" after formatShapeName.
	 */
	public static final short LeftRightUpArrow = 182;
	public static final short Sun = 183;
	public static final short Moon = 184;
	public static final short BracketPair = 185;
	public static final short BracePair = 186;
	/**
	 * Renamed to "Star4". The source of "Star4" is Seal4, not Star, which becomes "Star5".
	 */
	public static final short Seal4 = 187;
	public static final short DoubleWave = 188;
	/**
	 * ActionButtonBlank through ActionButtonMovie are twelve consecutive ids, 189 to 200, with no
	 * renames.
	 */
	public static final short ActionButtonBlank = 189;
	public static final short ActionButtonHome = 190;
	public static final short ActionButtonHelp = 191;
	public static final short ActionButtonInformation = 192;
	public static final short ActionButtonForwardNext = 193;
	public static final short ActionButtonBackPrevious = 194;
	public static final short ActionButtonEnd = 195;
	public static final short ActionButtonBeginning = 196;
	public static final short ActionButtonReturn = 197;
	public static final short ActionButtonDocument = 198;
	public static final short ActionButtonSound = 199;
	public static final short ActionButtonMovie = 200;
	public static final short HostControl = 201;
	/**
	 * 202 is the top of the gap-free run. The next constant, Polyline, is 255.
	 */
	public static final short TextBox = 202;

	/**
	 * 0x00FF is 255, which fits in a short with no sign change. Ids 203 to 254 have no constant,
	 * so typeToName returns null for them.
	 */
	public static final short Polyline = (short) 0x00FF;

	/**
	 * Keys are boxed Short values, so a lookup must pass a Short. shapeTypes.get(1) boxes the
	 * literal to Integer, which never equals a Short, and returns null. typeToName avoids this
	 * because its short parameter boxes to Short.
	 */
	public static HashMap<Short, String> shapeTypes=new HashMap<Short, String>();

	static {

		// Each entry uses the constant's own name as its string. Because of that,
		// nameToType(typeToName(t)) gives back t for every mapped t.
		shapeTypes.put(new Short(NotPrimitive), "NotPrimitive");
		
		
		// Any id added or renumbered above needs a matching put here and in shapeNames, or the two
		// directions stop agreeing.
		shapeTypes.put(new Short(Rectangle), "Rectangle");		
		// The puts follow the order of the constant declarations, so a missing id shows up as a
		// break when the two lists are read side by side. A put whose key already exists would
		// silently replace the earlier value, because HashMap keeps one value per key.
		shapeTypes.put(new Short(RoundRectangle), "RoundRectangle");	
		shapeTypes.put(new Short(Ellipse), "Ellipse");
		shapeTypes.put(new Short(Diamond), "Diamond");
		shapeTypes.put(new Short(IsocelesTriangle), "IsocelesTriangle");
		shapeTypes.put(new Short(RightTriangle), "RightTriangle");
		shapeTypes.put(new Short(Parallelogram), "Parallelogram");
		shapeTypes.put(new Short(Trapezoid), "Trapezoid");
		shapeTypes.put(new Short(Hexagon), "Hexagon");
		shapeTypes.put(new Short(Octagon), "Octagon");
		shapeTypes.put(new Short(Plus), "Plus");
		// Stored as the plain name "Star". The spelling "Star5" exists only as formatShapeName
		// output.
		shapeTypes.put(new Short(Star), "Star");
		shapeTypes.put(new Short(Arrow), "Arrow");
		shapeTypes.put(new Short(ThickArrow), "ThickArrow");
		shapeTypes.put(new Short(HomePlate), "HomePlate");
		shapeTypes.put(new Short(Cube), "Cube");
		shapeTypes.put(new Short(Balloon), "Balloon");
		// Seal (18) is stored under its own name, and no rename in this class produces or consumes
		// "Seal" alone.
		shapeTypes.put(new Short(Seal), "Seal");
		shapeTypes.put(new Short(Arc), "Arc");
		shapeTypes.put(new Short(Line), "Line");
		shapeTypes.put(new Short(Plaque), "Plaque");
		shapeTypes.put(new Short(Can), "Can");
		shapeTypes.put(new Short(Donut), "Donut");
		shapeTypes.put(new Short(TextSimple), "TextSimple");
		shapeTypes.put(new Short(TextOctagon), "TextOctagon");
		shapeTypes.put(new Short(TextHexagon), "TextHexagon");
		shapeTypes.put(new Short(TextCurve), "TextCurve");
		shapeTypes.put(new Short(TextWave), "TextWave");
		shapeTypes.put(new Short(TextRing), "TextRing");
		shapeTypes.put(new Short(TextOnCurve), "TextOnCurve");
		shapeTypes.put(new Short(TextOnRing), "TextOnRing");
		shapeTypes.put(new Short(StraightConnector1), "StraightConnector1");
		shapeTypes.put(new Short(BentConnector2), "BentConnector2");
		shapeTypes.put(new Short(BentConnector3), "BentConnector3");
		shapeTypes.put(new Short(BentConnector4), "BentConnector4");
		shapeTypes.put(new Short(BentConnector5), "BentConnector5");
		shapeTypes.put(new Short(CurvedConnector2), "CurvedConnector2");
		shapeTypes.put(new Short(CurvedConnector3), "CurvedConnector3");
		shapeTypes.put(new Short(CurvedConnector4), "CurvedConnector4");
		shapeTypes.put(new Short(CurvedConnector5), "CurvedConnector5");
		shapeTypes.put(new Short(Callout1), "Callout1");
		shapeTypes.put(new Short(Callout2), "Callout2");
		shapeTypes.put(new Short(Callout3), "Callout3");
		shapeTypes.put(new Short(AccentCallout1), "AccentCallout1");
		shapeTypes.put(new Short(AccentCallout2), "AccentCallout2");
		shapeTypes.put(new Short(AccentCallout3), "AccentCallout3");
		shapeTypes.put(new Short(BorderCallout1), "BorderCallout1");
		shapeTypes.put(new Short(BorderCallout2), "BorderCallout2");
		shapeTypes.put(new Short(BorderCallout3), "BorderCallout3");
		shapeTypes.put(new Short(AccentBorderCallout1), "AccentBorderCallout1");
		shapeTypes.put(new Short(AccentBorderCallout2), "AccentBorderCallout2");
		shapeTypes.put(new Short(AccentBorderCallout3), "AccentBorderCallout3");
		shapeTypes.put(new Short(Ribbon), "Ribbon");
		shapeTypes.put(new Short(Ribbon2), "Ribbon2");
		shapeTypes.put(new Short(Chevron), "Chevron");
		shapeTypes.put(new Short(Pentagon), "Pentagon");
		shapeTypes.put(new Short(NoSmoking), "NoSmoking");
		shapeTypes.put(new Short(Seal8), "Seal8");
		shapeTypes.put(new Short(Seal16), "Seal16");
		shapeTypes.put(new Short(Seal32), "Seal32");
		shapeTypes.put(new Short(WedgeRectCallout), "WedgeRectCallout");
		shapeTypes.put(new Short(WedgeRRectCallout), "WedgeRRectCallout");
		shapeTypes.put(new Short(WedgeEllipseCallout), "WedgeEllipseCallout");
		shapeTypes.put(new Short(Wave), "Wave");
		shapeTypes.put(new Short(FoldedCorner), "FoldedCorner");
		shapeTypes.put(new Short(LeftArrow), "LeftArrow");
		shapeTypes.put(new Short(DownArrow), "DownArrow");
		shapeTypes.put(new Short(UpArrow), "UpArrow");
		shapeTypes.put(new Short(LeftRightArrow), "LeftRightArrow");
		shapeTypes.put(new Short(UpDownArrow), "UpDownArrow");
		shapeTypes.put(new Short(IrregularSeal1), "IrregularSeal1");
		shapeTypes.put(new Short(IrregularSeal2), "IrregularSeal2");
		shapeTypes.put(new Short(LightningBolt), "LightningBolt");
		shapeTypes.put(new Short(Heart), "Heart");
		shapeTypes.put(new Short(PictureFrame), "PictureFrame");
		shapeTypes.put(new Short(QuadArrow), "QuadArrow");
		shapeTypes.put(new Short(LeftArrowCallout), "LeftArrowCallout");
		shapeTypes.put(new Short(RightArrowCallout), "RightArrowCallout");
		shapeTypes.put(new Short(UpArrowCallout), "UpArrowCallout");
		shapeTypes.put(new Short(DownArrowCallout), "DownArrowCallout");
		shapeTypes.put(new Short(LeftRightArrowCallout), "LeftRightArrowCallout");
		shapeTypes.put(new Short(UpDownArrowCallout), "UpDownArrowCallout");
		shapeTypes.put(new Short(QuadArrowCallout), "QuadArrowCallout");
		shapeTypes.put(new Short(Bevel), "Bevel");
		shapeTypes.put(new Short(LeftBracket), "LeftBracket");
		shapeTypes.put(new Short(RightBracket), "RightBracket");
		shapeTypes.put(new Short(LeftBrace), "LeftBrace");
		shapeTypes.put(new Short(RightBrace), "RightBrace");
		shapeTypes.put(new Short(LeftUpArrow), "LeftUpArrow");
		shapeTypes.put(new Short(BentUpArrow), "BentUpArrow");
		shapeTypes.put(new Short(BentArrow), "BentArrow");
		shapeTypes.put(new Short(Seal24), "Seal24");
		shapeTypes.put(new Short(StripedRightArrow), "StripedRightArrow");
		shapeTypes.put(new Short(NotchedRightArrow), "NotchedRightArrow");
		shapeTypes.put(new Short(BlockArc), "BlockArc");
		shapeTypes.put(new Short(SmileyFace), "SmileyFace");
		shapeTypes.put(new Short(VerticalScroll), "VerticalScroll");
		shapeTypes.put(new Short(HorizontalScroll), "HorizontalScroll");
		shapeTypes.put(new Short(CircularArrow), "CircularArrow");
		shapeTypes.put(new Short(NotchedCircularArrow), "NotchedCircularArrow");
		shapeTypes.put(new Short(UturnArrow), "UturnArrow");
		shapeTypes.put(new Short(CurvedRightArrow), "CurvedRightArrow");
		shapeTypes.put(new Short(CurvedLeftArrow), "CurvedLeftArrow");
		shapeTypes.put(new Short(CurvedUpArrow), "CurvedUpArrow");
		shapeTypes.put(new Short(CurvedDownArrow), "CurvedDownArrow");
		shapeTypes.put(new Short(CloudCallout), "CloudCallout");
		shapeTypes.put(new Short(EllipseRibbon), "EllipseRibbon");
		shapeTypes.put(new Short(EllipseRibbon2), "EllipseRibbon2");
		shapeTypes.put(new Short(FlowChartProcess), "FlowChartProcess");
		shapeTypes.put(new Short(FlowChartDecision), "FlowChartDecision");
		shapeTypes.put(new Short(FlowChartInputOutput), "FlowChartInputOutput");
		shapeTypes.put(new Short(FlowChartPredefinedProcess), "FlowChartPredefinedProcess");
		shapeTypes.put(new Short(FlowChartInternalStorage), "FlowChartInternalStorage");
		shapeTypes.put(new Short(FlowChartDocument), "FlowChartDocument");
		shapeTypes.put(new Short(FlowChartMultidocument), "FlowChartMultidocument");
		shapeTypes.put(new Short(FlowChartTerminator), "FlowChartTerminator");
		shapeTypes.put(new Short(FlowChartPreparation), "FlowChartPreparation");
		shapeTypes.put(new Short(FlowChartManualInput), "FlowChartManualInput");
		shapeTypes.put(new Short(FlowChartManualOperation), "FlowChartManualOperation");
		shapeTypes.put(new Short(FlowChartConnector), "FlowChartConnector");
		shapeTypes.put(new Short(FlowChartPunchedCard), "FlowChartPunchedCard");
		shapeTypes.put(new Short(FlowChartPunchedTape), "FlowChartPunchedTape");
		shapeTypes.put(new Short(FlowChartSummingJunction), "FlowChartSummingJunction");
		shapeTypes.put(new Short(FlowChartOr), "FlowChartOr");
		shapeTypes.put(new Short(FlowChartCollate), "FlowChartCollate");
		shapeTypes.put(new Short(FlowChartSort), "FlowChartSort");
		shapeTypes.put(new Short(FlowChartExtract), "FlowChartExtract");
		shapeTypes.put(new Short(FlowChartMerge), "FlowChartMerge");
		shapeTypes.put(new Short(FlowChartOfflineStorage), "FlowChartOfflineStorage");
		shapeTypes.put(new Short(FlowChartOnlineStorage), "FlowChartOnlineStorage");
		shapeTypes.put(new Short(FlowChartMagneticTape), "FlowChartMagneticTape");
		shapeTypes.put(new Short(FlowChartMagneticDisk), "FlowChartMagneticDisk");
		shapeTypes.put(new Short(FlowChartMagneticDrum), "FlowChartMagneticDrum");
		shapeTypes.put(new Short(FlowChartDisplay), "FlowChartDisplay");
		shapeTypes.put(new Short(FlowChartDelay), "FlowChartDelay");
		shapeTypes.put(new Short(TextPlainText), "TextPlainText");
		shapeTypes.put(new Short(TextStop), "TextStop");
		shapeTypes.put(new Short(TextTriangle), "TextTriangle");
		shapeTypes.put(new Short(TextTriangleInverted), "TextTriangleInverted");
		shapeTypes.put(new Short(TextChevron), "TextChevron");
		shapeTypes.put(new Short(TextChevronInverted), "TextChevronInverted");
		shapeTypes.put(new Short(TextRingInside), "TextRingInside");
		shapeTypes.put(new Short(TextRingOutside), "TextRingOutside");
		shapeTypes.put(new Short(TextArchUpCurve), "TextArchUpCurve");
		shapeTypes.put(new Short(TextArchDownCurve), "TextArchDownCurve");
		shapeTypes.put(new Short(TextCircleCurve), "TextCircleCurve");
		shapeTypes.put(new Short(TextButtonCurve), "TextButtonCurve");
		shapeTypes.put(new Short(TextArchUpPour), "TextArchUpPour");
		shapeTypes.put(new Short(TextArchDownPour), "TextArchDownPour");
		shapeTypes.put(new Short(TextCirclePour), "TextCirclePour");
		shapeTypes.put(new Short(TextButtonPour), "TextButtonPour");
		shapeTypes.put(new Short(TextCurveUp), "TextCurveUp");
		shapeTypes.put(new Short(TextCurveDown), "TextCurveDown");
		shapeTypes.put(new Short(TextCascadeUp), "TextCascadeUp");
		shapeTypes.put(new Short(TextCascadeDown), "TextCascadeDown");
		shapeTypes.put(new Short(TextWave1), "TextWave1");
		shapeTypes.put(new Short(TextWave2), "TextWave2");
		shapeTypes.put(new Short(TextWave3), "TextWave3");
		shapeTypes.put(new Short(TextWave4), "TextWave4");
		shapeTypes.put(new Short(TextInflate), "TextInflate");
		shapeTypes.put(new Short(TextDeflate), "TextDeflate");
		shapeTypes.put(new Short(TextInflateBottom), "TextInflateBottom");
		shapeTypes.put(new Short(TextDeflateBottom), "TextDeflateBottom");
		shapeTypes.put(new Short(TextInflateTop), "TextInflateTop");
		shapeTypes.put(new Short(TextDeflateTop), "TextDeflateTop");
		shapeTypes.put(new Short(TextDeflateInflate), "TextDeflateInflate");
		shapeTypes.put(new Short(TextDeflateInflateDeflate), "TextDeflateInflateDeflate");
		shapeTypes.put(new Short(TextFadeRight), "TextFadeRight");
		shapeTypes.put(new Short(TextFadeLeft), "TextFadeLeft");
		shapeTypes.put(new Short(TextFadeUp), "TextFadeUp");
		shapeTypes.put(new Short(TextFadeDown), "TextFadeDown");
		shapeTypes.put(new Short(TextSlantUp), "TextSlantUp");
		shapeTypes.put(new Short(TextSlantDown), "TextSlantDown");
		shapeTypes.put(new Short(TextCanUp), "TextCanUp");
		shapeTypes.put(new Short(TextCanDown), "TextCanDown");
		shapeTypes.put(new Short(FlowChartAlternateProcess), "FlowChartAlternateProcess");
		shapeTypes.put(new Short(FlowChartOffpageConnector), "FlowChartOffpageConnector");
		// These four callout puts use the unsuffixed names. The "Compat" spellings exist only in
		// the rename functions, so nameToType("Callout90Compat") returns null.
		shapeTypes.put(new Short(Callout90), "Callout90");
		shapeTypes.put(new Short(AccentCallout90), "AccentCallout90");
		shapeTypes.put(new Short(BorderCallout90), "BorderCallout90");
		shapeTypes.put(new Short(AccentBorderCallout90), "AccentBorderCallout90");
		shapeTypes.put(new Short(LeftRightUpArrow), "LeftRightUpArrow");
		shapeTypes.put(new Short(Sun), "Sun");
		shapeTypes.put(new Short(Moon), "Moon");
		shapeTypes.put(new Short(BracketPair), "BracketPair");
		shapeTypes.put(new Short(BracePair), "BracePair");
		// Seal4 is put here in id order (187), far from the other seals. The seals therefore
		// appear in four separate places in this block: 18, 58 to 60, 92 and 187.
		shapeTypes.put(new Short(Seal4), "Seal4");
		shapeTypes.put(new Short(DoubleWave), "DoubleWave");
		shapeTypes.put(new Short(ActionButtonBlank), "ActionButtonBlank");
		shapeTypes.put(new Short(ActionButtonHome), "ActionButtonHome");
		shapeTypes.put(new Short(ActionButtonHelp), "ActionButtonHelp");
		shapeTypes.put(new Short(ActionButtonInformation), "ActionButtonInformation");
		shapeTypes.put(new Short(ActionButtonForwardNext), "ActionButtonForwardNext");
		shapeTypes.put(new Short(ActionButtonBackPrevious), "ActionButtonBackPrevious");
		shapeTypes.put(new Short(ActionButtonEnd), "ActionButtonEnd");
		shapeTypes.put(new Short(ActionButtonBeginning), "ActionButtonBeginning");
		shapeTypes.put(new Short(ActionButtonReturn), "ActionButtonReturn");
		shapeTypes.put(new Short(ActionButtonDocument), "ActionButtonDocument");
		shapeTypes.put(new Short(ActionButtonSound), "ActionButtonSound");
		shapeTypes.put(new Short(ActionButtonMovie), "ActionButtonMovie");
		shapeTypes.put(new Short(HostControl), "HostControl");
		// TextBox closes the run of ids 0 to 202, which leaves 203 entries in the map. The
		// Polyline put after it makes 204.
		shapeTypes.put(new Short(TextBox), "TextBox");
		// The only entry outside the contiguous 0 to 202 run.
		shapeTypes.put(new Short(Polyline), "Polyline");
	}

	/**
	 * Reverse of shapeTypes, built from the same names and ids; the two must keep exactly the same
	 * pairs. Static initializers run in textual order during class initialization, so both maps
	 * are full before any static method here can be called. Nothing in this class writes to either
	 * map afterwards.
	 */
	public static HashMap<String, Short> shapeNames;

	static {
		// Assigned inside the block rather than at the declaration, so this line has to stay ahead
		// of the puts that follow.
		shapeNames = new HashMap<String, Short>();

		
		// Keys are exact, case-sensitive constant names; "rectangle" or "Rect" will not resolve.
		shapeNames.put("NotPrimitive", new Short(NotPrimitive));
		// new Short boxes each id into its own object, and nameToType returns that stored object.
		// Compare results with equals or after unboxing, never with == against a Short built
		// elsewhere.
		shapeNames.put("Rectangle", new Short(Rectangle));
		shapeNames.put("RoundRectangle", new Short(RoundRectangle));
		shapeNames.put("Ellipse", new Short(Ellipse));
		shapeNames.put("Diamond", new Short(Diamond));
		shapeNames.put("IsocelesTriangle", new Short(IsocelesTriangle));
		shapeNames.put("RightTriangle", new Short(RightTriangle));
		shapeNames.put("Parallelogram", new Short(Parallelogram));
		shapeNames.put("Trapezoid", new Short(Trapezoid));
		shapeNames.put("Hexagon", new Short(Hexagon));
		shapeNames.put("Octagon", new Short(Octagon));
		shapeNames.put("Plus", new Short(Plus));
		// The key "Star" returns 12. "Star5" is not a key, so a name coming from formatShapeName
		// needs revertShapeName first.
		shapeNames.put("Star", new Short(Star));
		shapeNames.put("Arrow", new Short(Arrow));
		shapeNames.put("ThickArrow", new Short(ThickArrow));
		shapeNames.put("HomePlate", new Short(HomePlate));
		shapeNames.put("Cube", new Short(Cube));
		shapeNames.put("Balloon", new Short(Balloon));
		shapeNames.put("Seal", new Short(Seal));
		shapeNames.put("Arc", new Short(Arc));
		shapeNames.put("Line", new Short(Line));
		shapeNames.put("Plaque", new Short(Plaque));
		shapeNames.put("Can", new Short(Can));
		shapeNames.put("Donut", new Short(Donut));
		shapeNames.put("TextSimple", new Short(TextSimple));
		shapeNames.put("TextOctagon", new Short(TextOctagon));
		shapeNames.put("TextHexagon", new Short(TextHexagon));
		shapeNames.put("TextCurve", new Short(TextCurve));
		shapeNames.put("TextWave", new Short(TextWave));
		shapeNames.put("TextRing", new Short(TextRing));
		shapeNames.put("TextOnCurve", new Short(TextOnCurve));
		shapeNames.put("TextOnRing", new Short(TextOnRing));
		shapeNames.put("StraightConnector1", new Short(StraightConnector1));
		shapeNames.put("BentConnector2", new Short(BentConnector2));
		shapeNames.put("BentConnector3", new Short(BentConnector3));
		shapeNames.put("BentConnector4", new Short(BentConnector4));
		shapeNames.put("BentConnector5", new Short(BentConnector5));
		shapeNames.put("CurvedConnector2", new Short(CurvedConnector2));
		shapeNames.put("CurvedConnector3", new Short(CurvedConnector3));
		shapeNames.put("CurvedConnector4", new Short(CurvedConnector4));
		shapeNames.put("CurvedConnector5", new Short(CurvedConnector5));
		shapeNames.put("Callout1", new Short(Callout1));
		shapeNames.put("Callout2", new Short(Callout2));
		shapeNames.put("Callout3", new Short(Callout3));
		shapeNames.put("AccentCallout1", new Short(AccentCallout1));
		shapeNames.put("AccentCallout2", new Short(AccentCallout2));
		shapeNames.put("AccentCallout3", new Short(AccentCallout3));
		shapeNames.put("BorderCallout1", new Short(BorderCallout1));
		shapeNames.put("BorderCallout2", new Short(BorderCallout2));
		shapeNames.put("BorderCallout3", new Short(BorderCallout3));
		shapeNames.put("AccentBorderCallout1", new Short(AccentBorderCallout1));
		shapeNames.put("AccentBorderCallout2", new Short(AccentBorderCallout2));
		shapeNames.put("AccentBorderCallout3", new Short(AccentBorderCallout3));
		shapeNames.put("Ribbon", new Short(Ribbon));
		shapeNames.put("Ribbon2", new Short(Ribbon2));
		shapeNames.put("Chevron", new Short(Chevron));
		shapeNames.put("Pentagon", new Short(Pentagon));
		shapeNames.put("NoSmoking", new Short(NoSmoking));
		shapeNames.put("Seal8", new Short(Seal8));
		shapeNames.put("Seal16", new Short(Seal16));
		shapeNames.put("Seal32", new Short(Seal32));
		shapeNames.put("WedgeRectCallout", new Short(WedgeRectCallout));
		shapeNames.put("WedgeRRectCallout", new Short(WedgeRRectCallout));
		shapeNames.put("WedgeEllipseCallout", new Short(WedgeEllipseCallout));
		shapeNames.put("Wave", new Short(Wave));
		shapeNames.put("FoldedCorner", new Short(FoldedCorner));
		shapeNames.put("LeftArrow", new Short(LeftArrow));
		shapeNames.put("DownArrow", new Short(DownArrow));
		shapeNames.put("UpArrow", new Short(UpArrow));
		shapeNames.put("LeftRightArrow", new Short(LeftRightArrow));
		shapeNames.put("UpDownArrow", new Short(UpDownArrow));
		shapeNames.put("IrregularSeal1", new Short(IrregularSeal1));
		shapeNames.put("IrregularSeal2", new Short(IrregularSeal2));
		shapeNames.put("LightningBolt", new Short(LightningBolt));
		shapeNames.put("Heart", new Short(Heart));
		shapeNames.put("PictureFrame", new Short(PictureFrame));
		shapeNames.put("QuadArrow", new Short(QuadArrow));
		shapeNames.put("LeftArrowCallout", new Short(LeftArrowCallout));
		shapeNames.put("RightArrowCallout", new Short(RightArrowCallout));
		shapeNames.put("UpArrowCallout", new Short(UpArrowCallout));
		shapeNames.put("DownArrowCallout", new Short(DownArrowCallout));
		shapeNames.put("LeftRightArrowCallout", new Short(LeftRightArrowCallout));
		shapeNames.put("UpDownArrowCallout", new Short(UpDownArrowCallout));
		shapeNames.put("QuadArrowCallout", new Short(QuadArrowCallout));
		shapeNames.put("Bevel", new Short(Bevel));
		shapeNames.put("LeftBracket", new Short(LeftBracket));
		shapeNames.put("RightBracket", new Short(RightBracket));
		shapeNames.put("LeftBrace", new Short(LeftBrace));
		shapeNames.put("RightBrace", new Short(RightBrace));
		shapeNames.put("LeftUpArrow", new Short(LeftUpArrow));
		shapeNames.put("BentUpArrow", new Short(BentUpArrow));
		shapeNames.put("BentArrow", new Short(BentArrow));
		shapeNames.put("Seal24", new Short(Seal24));
		shapeNames.put("StripedRightArrow", new Short(StripedRightArrow));
		shapeNames.put("NotchedRightArrow", new Short(NotchedRightArrow));
		shapeNames.put("BlockArc", new Short(BlockArc));
		shapeNames.put("SmileyFace", new Short(SmileyFace));
		shapeNames.put("VerticalScroll", new Short(VerticalScroll));
		shapeNames.put("HorizontalScroll", new Short(HorizontalScroll));
		shapeNames.put("CircularArrow", new Short(CircularArrow));
		shapeNames.put("NotchedCircularArrow", new Short(NotchedCircularArrow));
		shapeNames.put("UturnArrow", new Short(UturnArrow));
		shapeNames.put("CurvedRightArrow", new Short(CurvedRightArrow));
		shapeNames.put("CurvedLeftArrow", new Short(CurvedLeftArrow));
		shapeNames.put("CurvedUpArrow", new Short(CurvedUpArrow));
		shapeNames.put("CurvedDownArrow", new Short(CurvedDownArrow));
		shapeNames.put("CloudCallout", new Short(CloudCallout));
		shapeNames.put("EllipseRibbon", new Short(EllipseRibbon));
		shapeNames.put("EllipseRibbon2", new Short(EllipseRibbon2));
		shapeNames.put("FlowChartProcess", new Short(FlowChartProcess));
		shapeNames.put("FlowChartDecision", new Short(FlowChartDecision));
		shapeNames.put("FlowChartInputOutput", new Short(FlowChartInputOutput));
		shapeNames.put("FlowChartPredefinedProcess", new Short(FlowChartPredefinedProcess));
		shapeNames.put("FlowChartInternalStorage", new Short(FlowChartInternalStorage));
		shapeNames.put("FlowChartDocument", new Short(FlowChartDocument));
		shapeNames.put("FlowChartMultidocument", new Short(FlowChartMultidocument));
		shapeNames.put("FlowChartTerminator", new Short(FlowChartTerminator));
		shapeNames.put("FlowChartPreparation", new Short(FlowChartPreparation));
		shapeNames.put("FlowChartManualInput", new Short(FlowChartManualInput));
		shapeNames.put("FlowChartManualOperation", new Short(FlowChartManualOperation));
		shapeNames.put("FlowChartConnector", new Short(FlowChartConnector));
		shapeNames.put("FlowChartPunchedCard", new Short(FlowChartPunchedCard));
		shapeNames.put("FlowChartPunchedTape", new Short(FlowChartPunchedTape));
		shapeNames.put("FlowChartSummingJunction", new Short(FlowChartSummingJunction));
		shapeNames.put("FlowChartOr", new Short(FlowChartOr));
		shapeNames.put("FlowChartCollate", new Short(FlowChartCollate));
		shapeNames.put("FlowChartSort", new Short(FlowChartSort));
		shapeNames.put("FlowChartExtract", new Short(FlowChartExtract));
		shapeNames.put("FlowChartMerge", new Short(FlowChartMerge));
		shapeNames.put("FlowChartOfflineStorage", new Short(FlowChartOfflineStorage));
		shapeNames.put("FlowChartOnlineStorage", new Short(FlowChartOnlineStorage));
		shapeNames.put("FlowChartMagneticTape", new Short(FlowChartMagneticTape));
		shapeNames.put("FlowChartMagneticDisk", new Short(FlowChartMagneticDisk));
		shapeNames.put("FlowChartMagneticDrum", new Short(FlowChartMagneticDrum));
		shapeNames.put("FlowChartDisplay", new Short(FlowChartDisplay));
		shapeNames.put("FlowChartDelay", new Short(FlowChartDelay));
		shapeNames.put("TextPlainText", new Short(TextPlainText));
		shapeNames.put("TextStop", new Short(TextStop));
		shapeNames.put("TextTriangle", new Short(TextTriangle));
		shapeNames.put("TextTriangleInverted", new Short(TextTriangleInverted));
		shapeNames.put("TextChevron", new Short(TextChevron));
		shapeNames.put("TextChevronInverted", new Short(TextChevronInverted));
		shapeNames.put("TextRingInside", new Short(TextRingInside));
		shapeNames.put("TextRingOutside", new Short(TextRingOutside));
		shapeNames.put("TextArchUpCurve", new Short(TextArchUpCurve));
		shapeNames.put("TextArchDownCurve", new Short(TextArchDownCurve));
		shapeNames.put("TextCircleCurve", new Short(TextCircleCurve));
		shapeNames.put("TextButtonCurve", new Short(TextButtonCurve));
		shapeNames.put("TextArchUpPour", new Short(TextArchUpPour));
		shapeNames.put("TextArchDownPour", new Short(TextArchDownPour));
		shapeNames.put("TextCirclePour", new Short(TextCirclePour));
		shapeNames.put("TextButtonPour", new Short(TextButtonPour));
		shapeNames.put("TextCurveUp", new Short(TextCurveUp));
		shapeNames.put("TextCurveDown", new Short(TextCurveDown));
		shapeNames.put("TextCascadeUp", new Short(TextCascadeUp));
		shapeNames.put("TextCascadeDown", new Short(TextCascadeDown));
		shapeNames.put("TextWave1", new Short(TextWave1));
		shapeNames.put("TextWave2", new Short(TextWave2));
		shapeNames.put("TextWave3", new Short(TextWave3));
		shapeNames.put("TextWave4", new Short(TextWave4));
		shapeNames.put("TextInflate", new Short(TextInflate));
		shapeNames.put("TextDeflate", new Short(TextDeflate));
		shapeNames.put("TextInflateBottom", new Short(TextInflateBottom));
		shapeNames.put("TextDeflateBottom", new Short(TextDeflateBottom));
		shapeNames.put("TextInflateTop", new Short(TextInflateTop));
		shapeNames.put("TextDeflateTop", new Short(TextDeflateTop));
		shapeNames.put("TextDeflateInflate", new Short(TextDeflateInflate));
		shapeNames.put("TextDeflateInflateDeflate", new Short(TextDeflateInflateDeflate));
		shapeNames.put("TextFadeRight", new Short(TextFadeRight));
		shapeNames.put("TextFadeLeft", new Short(TextFadeLeft));
		shapeNames.put("TextFadeUp", new Short(TextFadeUp));
		shapeNames.put("TextFadeDown", new Short(TextFadeDown));
		shapeNames.put("TextSlantUp", new Short(TextSlantUp));
		shapeNames.put("TextSlantDown", new Short(TextSlantDown));
		shapeNames.put("TextCanUp", new Short(TextCanUp));
		shapeNames.put("TextCanDown", new Short(TextCanDown));
		shapeNames.put("FlowChartAlternateProcess", new Short(FlowChartAlternateProcess));
		shapeNames.put("FlowChartOffpageConnector", new Short(FlowChartOffpageConnector));
		shapeNames.put("Callout90", new Short(Callout90));
		shapeNames.put("AccentCallout90", new Short(AccentCallout90));
		shapeNames.put("BorderCallout90", new Short(BorderCallout90));
		shapeNames.put("AccentBorderCallout90", new Short(AccentBorderCallout90));
		shapeNames.put("LeftRightUpArrow", new Short(LeftRightUpArrow));
		shapeNames.put("Sun", new Short(Sun));
		shapeNames.put("Moon", new Short(Moon));
		shapeNames.put("BracketPair", new Short(BracketPair));
		shapeNames.put("BracePair", new Short(BracePair));
		// Seal4 resolves to 187 here. "Star4", its formatShapeName spelling, is not a key.
		shapeNames.put("Seal4", new Short(Seal4));
		shapeNames.put("DoubleWave", new Short(DoubleWave));
		shapeNames.put("ActionButtonBlank", new Short(ActionButtonBlank));
		shapeNames.put("ActionButtonHome", new Short(ActionButtonHome));
		shapeNames.put("ActionButtonHelp", new Short(ActionButtonHelp));
		shapeNames.put("ActionButtonInformation", new Short(ActionButtonInformation));
		shapeNames.put("ActionButtonForwardNext", new Short(ActionButtonForwardNext));
		shapeNames.put("ActionButtonBackPrevious", new Short(ActionButtonBackPrevious));
		shapeNames.put("ActionButtonEnd", new Short(ActionButtonEnd));
		shapeNames.put("ActionButtonBeginning", new Short(ActionButtonBeginning));
		shapeNames.put("ActionButtonReturn", new Short(ActionButtonReturn));
		shapeNames.put("ActionButtonDocument", new Short(ActionButtonDocument));
		shapeNames.put("ActionButtonSound", new Short(ActionButtonSound));
		shapeNames.put("ActionButtonMovie", new Short(ActionButtonMovie));
		shapeNames.put("HostControl", new Short(HostControl));
		shapeNames.put("TextBox", new Short(TextBox));
		// This is the last put. shapeNames then holds 204 keys, matching the 204 entries of
		// shapeTypes in the other direction.
		shapeNames.put("Polyline", new Short(Polyline));
		
	}

	/**
	 * Returns null for any id without an entry, including Unknown (-1) and 203 to 254.
	 */
	public static String typeToName(short type) {
		// The short argument is boxed to Short, matching the key type, so mapped ids are found.
		return shapeTypes.get(type);
	}

	/**
	 * Returns a boxed Short so a miss can be reported as null. Unboxing that result straight into
	 * a short throws NullPointerException for an unknown or null name. HashMap accepts a null key
	 * for get and simply finds no entry.
	 */
	public static Short nameToType(String type) {
		// For example, nameToType("Polyline") gives 255 and nameToType("Rect") gives null, because
		// only the constant names are keys. revertShapeName("Rect") gives "Rectangle", which then
		// gives 1.
		return shapeNames.get(type);
	}
	
	// Map a legacy shape name to its newer equivalent; other names pass through unchanged
	public static String formatShapeName(String shapeName){
		// It starts as null, but every branch below assigns it, so the null survives only when the
		// input itself was null.
		String strName = null;
		
		// The literal is the receiver of equals, so a null shapeName falls through every branch
		// without throwing and comes back as null. Each input name appears once, so the order of
		// the branches does not change the result.
		if ("Rectangle".equals(shapeName)) {
			// Example: formatShapeName(typeToName(Rectangle)) looks up 1, gets "Rectangle" and
			// returns "Rect".
			strName = "Rect";
		}
		else if ("RoundRectangle".equals(shapeName)) {
			strName = "RoundRect";
		}
		else if ("Arrow".equals(shapeName)) {
			// No constant named RightArrow exists here, so this output is not a key in shapeNames.
			strName ="RightArrow";
		}
		else if ("IsocelesTriangle".equals(shapeName)) {
			strName = "Triangle";
		}
		else if ("RightTriangle".equals(shapeName)) {
			strName = "RtTriangle";
		}
		else if ("WedgeRRectCallout".equals(shapeName)) {
			strName = "WedgeRoundRectCallout";
		}
		else if ("Seal4".equals(shapeName)) {
			// Seal4 and Star are checked before Seal8 to Seal32, but each name matches only its
			// own branch, so "Seal4" gives "Star4" and never "Star8".
			strName = "Star4";
		}
		else if ("Star".equals(shapeName)) {
			// The output "Star5" is one of the inputs revertShapeName knows.
			// revertShapeName("Star5") returns "Star", and nameToType then gives 12.
			strName = "Star5";
		}
		else if ("Seal8".equals(shapeName)) {
			strName = "Star8";
		}
		else if ("Seal16".equals(shapeName)) {
			strName = "Star16";
		}
		else if ("Seal24".equals(shapeName)) {
			strName = "Star24";
		}
		else if ("Seal32".equals(shapeName)) {
			strName = "Star32";
		}
		else if ("AccentBorderCallout90".equals(shapeName)) {
			// From here to the Arc branch, each output is the input with "Compat" appended,
			// fifteen names in all. A name added to this group needs a matching "Compat" branch in
			// revertShapeName, or the round trip back to a map key fails.
			strName = "AccentBorderCallout90Compat";
		}
		else if ("AccentCallout90".equals(shapeName)) {
			strName = "AccentCallout90Compat";
		}
		else if ("BentArrow".equals(shapeName)) {
			strName = "BentArrowCompat";
		}
		else if ("BentUpArrow".equals(shapeName)) {
			strName = "BentUpArrowCompat";
		}
		else if ("BlockArc".equals(shapeName)) {
			strName = "BlockArcCompat";
		}
		else if ("BorderCallout90".equals(shapeName)) {
			strName = "BorderCallout90Compat";
		}
		else if ("Callout90".equals(shapeName)) {
			strName = "Callout90Compat";
		}
		else if ("CircularArrow".equals(shapeName)) {
			strName = "CircularArrowCompat";
		}
		else if ("LeftRightUpArrow".equals(shapeName)) {
			strName = "LeftRightUpArrowCompat";
		}
		else if ("LeftUpArrow".equals(shapeName)) {
			strName = "LeftUpArrowCompat";
		}
		else if ("QuadArrowCallout".equals(shapeName)) {
			strName = "QuadArrowCalloutCompat";
		}
		else if ("QuadArrow".equals(shapeName)) {
			strName = "QuadArrowCompat";
		}
		else if ("Trapezoid".equals(shapeName)) {
			strName = "TrapezoidCompat";
		}
		else if ("UturnArrow".equals(shapeName)) {
			strName = "UturnArrowCompat";
		}
		else if ("Arc".equals(shapeName)) {
			// Example: "Arc" (id 19) returns "ArcCompat", and revertShapeName("ArcCompat") returns
			// "Arc".
			strName ="ArcCompat";
		} 
		
		else {
			// Every name not listed above, including names absent from shapeNames, is returned as
			// given.
			strName =  shapeName;
		}
		
		// The result is null only when shapeName was null. For every key in shapeNames,
		// revertShapeName applied to this result gives the key back, because no constant name is
		// also one of the formatted spellings.
		return strName;	
	}
	
	// Reverse the format
	public static String revertShapeName(String shapeName){
		// This follows the same null-start pattern as formatShapeName: exactly one branch assigns
		// it for any input.
		String strName = null;
		
		// As in formatShapeName, a null input matches nothing and is returned as null.
		if ("Rect".equals(shapeName)) {
			// This is the inverse of the first formatShapeName branch. The 27 branches here pair
			// one to one with the 27 there, with input and output swapped.
			strName = "Rectangle";
		}
		else if ("RoundRect".equals(shapeName)) {
			strName = "RoundRectangle";
		}
		else if ("RightArrow".equals(shapeName)) {
			// Example: "RightArrow" becomes "Arrow", which nameToType resolves to 13.
			strName = "Arrow";
		}
		else if ("Triangle".equals(shapeName)) {
			strName = "IsocelesTriangle";
		}
		else if ("RtTriangle".equals(shapeName)) {
			strName = "RightTriangle";
		}
		else if ("WedgeRoundRectCallout".equals(shapeName)) {
			strName = "WedgeRRectCallout";
		}
		else if ("Star4".equals(shapeName)) {
			strName = "Seal4";
		}
		else if ("Star5".equals(shapeName)) {
			// This maps to "Star" (id 12), not to the Seal constant (18). Only Star4, Star8,
			// Star16, Star24 and Star32 go back to Seal names.
			strName = "Star";
		}
		else if ("Star8".equals(shapeName)) {
			strName = "Seal8";
		}
		else if ("Star16".equals(shapeName)) {
			strName = "Seal16";
		}
		else if ("Star24".equals(shapeName)) {
			strName = "Seal24";
		}
		else if ("Star32".equals(shapeName)) {
			strName = "Seal32";
		}
		else if ("AccentBorderCallout90Compat".equals(shapeName)) {
			// Each Compat branch strips the suffix and returns the name exactly as formatShapeName
			// received it.
			strName = "AccentBorderCallout90";
		}
		else if ("AccentCallout90Compat".equals(shapeName)) {
			strName = "AccentCallout90";
		}
		else if ("BentArrowCompat".equals(shapeName)) {
			strName = "BentArrow";
		}
		else if ("BentUpArrowCompat".equals(shapeName)) {
			strName = "BentUpArrow";
		}
		else if ("BlockArcCompat".equals(shapeName)) {
			strName = "BlockArc";
		}
		else if ("BorderCallout90Compat".equals(shapeName)) {
			strName = "BorderCallout90";
		}
		else if ("Callout90Compat".equals(shapeName)) {
			strName = "Callout90";
		}
		else if ("CircularArrowCompat".equals(shapeName)) {
			strName = "CircularArrow";
		}
		else if ("LeftRightUpArrowCompat".equals(shapeName)) {
			strName = "LeftRightUpArrow";
		}
		else if ("LeftUpArrowCompat".equals(shapeName)) {
			strName = "LeftUpArrow";
		}
		else if ("QuadArrowCalloutCompat".equals(shapeName)) {
			strName = "QuadArrowCallout";
		}
		else if ("QuadArrowCompat".equals(shapeName)) {
			strName = "QuadArrow";
		}
		else if ("TrapezoidCompat".equals(shapeName)) {
			strName = "Trapezoid";
		}
		else if ("UturnArrowCompat".equals(shapeName)) {
			strName = "UturnArrow";
		}
		else if ("ArcCompat".equals(shapeName)) {
			// Example: "ArcCompat" returns "Arc", which nameToType resolves to 19.
			strName ="Arc";
		} 
		
		else {
			// Unrecognised names, such as an already reverted "Rectangle", come back unchanged.
			// Applying the function twice gives the same result as applying it once.
			strName =  shapeName;
		}
			
		// The result is never null unless shapeName was null. Whether the caller holds "Rect" or
		// "Rectangle", this returns "Rectangle", so nameToType can take the result without knowing
		// which spelling came in.
		return strName;
	}
}
