package com.lanrobex.office.wio.convert.doc.drawing;

/**
 * Border kinds: the value a .doc border (Brc) stores and the name VML border attributes use.
 */
public enum BrcType {
	None(0, "none"), Single(1, "single"), Thick(2, "thick"), Double(3, "double"), ThinSingle(5, "hairline"),
	Dotted(6, "dot"), Dashed(7, "dash"), DotDash(8, "dotDash"), DotDotDash(9, "dashDotDot"), Triple(10, "triple"),
	ThinThickSmallGap(11, "thinThickSmall"), ThickThinSmallGap(12, "thickThinSmall"),
	ThinThickThinSmallGap(13, "thickBetweenThinSmall"), ThinThickMediumGap(14, "thinThickMedium"),
	ThickThinMediumGap(15, "thickThinMedium"), ThinThickThinMediumGap(16, "thickBetweenThinMedium"),
	ThinThickLargeGap(17, "thinThickLarge"), ThickThinLargeGap(18, "thickThinLarge"),
	ThinThickThinLargeGap(19, "thickBetweenThinLarge"), Wave(20, "wave"), DoubleWave(21, "doubleWave"),
	DashSmallGap(22, "dashedSmall"), DashDotStroked(23, "dashDotStroked"), ThreeDEmboss(24, "threeDEmboss"),
	ThreeDEngrave(25, "threeDEngrave"), Outset(26, "HTMLOutset"), Inset(27, "HTMLInset");

	private final short value;
	private final String desc;

	BrcType(int value, String desc) {
		this.value = (short) value;
		this.desc = desc;
	}

	/**
	 * The brcType value of a .doc border.
	 */
	public short Value() {
		return value;
	}

	/**
	 * The VML name.
	 */
	public String Desc() {
		return desc;
	}
}
