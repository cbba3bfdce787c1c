/*
 * Builds the paragraph-level properties of a DrawingML text element in two steps. parseAttributes
 * copies margins, level, indent, alignment, tab size and line-break flags into scalar fields.
 * createChild creates a handler for each recognised child, stores it in the matching field and
 * returns it. Fields for absent attributes keep their initialisers or Java defaults, and fields
 * for absent children stay null, so readers must check for null before use. Any unrecognised child
 * name aborts with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextParagraphProperties</b>.
 * 
 */
public final class TextParagraphProperties extends XmlElementHandler {

	/**
	 * There is no initialiser, so a missing marL leaves 0, the same as marR's explicit default.
	 * defaultTabSize behaves the same way.
	 */
	public int leftMargin; // (Left Margin)

	public int rightMargin = 0; // (Right Margin)

	public int level = 0; // (Level)

	public int indent = 0; // (Indent Size)

	/**
	 * Null when algn is absent. fontAlignment is likewise null when fontAlgn is absent.
	 */
	public String align; // (Text Alignment Type)

	public int defaultTabSize; // (Default Tab Size or Interval)

	public boolean rightToLeft = false; // (Right to Left Run)

	/**
	 * Defaults to false when eaLnBrk is absent, because no initialiser is given.
	 */
	public boolean eastAsianLineBreak; // (East Asian Line Breaking)

	public String fontAlignment; // (Font Alignment)

	public boolean latinLineBreak = false; // (Latin Line Break)

	public boolean hangingPunctuation = false; // (HangingPunctuation)

	/**
	 * Null unless an lnSpc child appears. spaceBefore and spaceAfter follow spcBef and spcAft in
	 * the same way.
	 */
	public TextSpacing lineSpacing = null; // (Line Spacing)

	public TextSpacing spaceBefore = null; // (Space Before)

	public TextSpacing spaceAfter = null; // (Space After)

	// Default: Bullet Color with Text Color
	public BulletColorFollowText bulletColorFollowText = null; // (Follow Text)

	public ColorValue bulletColor = null; // (Explicit Bullet Color)

	// Default: Bullet Size with Text Size
	public BulletSizeFollowText bulletSizeFollowText = null;

	public TextBulletSizePercent bulletSizePercent = null; // (Bullet Size Percent)

	public TextBulletSizePoint bulletSizePoints = null; // (Bullet Size Points)

	// Default: Bullet Font with Text Font
	public BulletFontFollowText bulletFontFollowText = null;

	public BulletFont bulletFont = null; // (Specified Bullet Font)

	/**
	 * Nothing here makes the bullet fields exclusive. Each bullet child fills only its own field,
	 * so a paragraph containing both buNone and buChar leaves both non-null.
	 */
	public BulletNone bulletNone = null; // (No Bullets)

	public TextAutonumberBullet bulletAutoNumber = null; // (Auto-Numbered Bullets)

	public BulletChar bulletChar = null; // (Character Bullet)

	public BulletBlip bulletBlip = null; // (Picture Bullets)

	public TabList tabList = null; // (List of Custom Tab Stops)

	public TextCharacterProperties defaultRunProperties = null; // (Default Text Run Properties)

	public ExtensionList extensionList = null; // (Extension List with Modification Flag)

	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		// Each attribute is handled separately and only when present. Integer attributes go
		// through parseInt, which throws NumberFormatException on text such as "12.5" or on values
		// outside the int range.
		if ((value = attributes.getValue("marL")) != null) {
			leftMargin = Integer.parseInt(value);
		}
		if ((value = attributes.getValue("marR")) != null) {
			rightMargin = Integer.parseInt(value);
		}
		if ((value = attributes.getValue("lvl")) != null) {
			level = Integer.parseInt(value);
		}
		if ((value = attributes.getValue("indent")) != null) {
			indent = Integer.parseInt(value);
		}
		if ((value = attributes.getValue("algn")) != null) {
			align = new String(value);
		}
		if ((value = attributes.getValue("defTabSz")) != null) {
			defaultTabSize = Integer.parseInt(value);
		}
		if ((value = attributes.getValue("rtl")) != null) {
			// Accepts "true" in any case, or "1". For example, rtl="0" or rtl="false" sets false.
			rightToLeft = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = attributes.getValue("eaLnBrk")) != null) {
			eastAsianLineBreak = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = attributes.getValue("fontAlgn")) != null) {
			fontAlignment = new String(value);
		}
		if ((value = attributes.getValue("latinLnBrk")) != null) {
			latinLineBreak = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = attributes.getValue("hangingPunct")) != null) {
			hangingPunctuation = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public XmlElementHandler createChild(String name) {
		// The final else throws rather than returning this null, so the returned child is never
		// null.
		XmlElementHandler child = null;
		if ("lnSpc".equals(name)) {
			// A repeated child name replaces the earlier handler in its field, so the field ends
			// up holding the last lnSpc, spcBef or spcAft seen.
			child = lineSpacing = new TextSpacing();
		} else if ("spcBef".equals(name)) {
			child = spaceBefore = new TextSpacing();
		} else if ("spcAft".equals(name)) {
			child = spaceAfter = new TextSpacing();
		} else if ("buClrTx".equals(name)) {
			child = bulletColorFollowText = new BulletColorFollowText();
		} else if ("buClr".equals(name)) {
			child = bulletColor = new ColorValue();
		} else if ("buSzTx".equals(name)) {
			child = bulletSizeFollowText = new BulletSizeFollowText();
		} else if ("buSzPct".equals(name)) {
			child = bulletSizePercent = new TextBulletSizePercent();
		} else if ("buSzPts".equals(name)) {
			child = bulletSizePoints = new TextBulletSizePoint();
		} else if ("buFontTx".equals(name)) {
			child = bulletFontFollowText = new BulletFontFollowText();
		} else if ("buFont".equals(name)) {
			child = bulletFont = new BulletFont();
		} else if ("buNone".equals(name)) {
			child = bulletNone = new BulletNone();
		} else if ("buAutoNum".equals(name)) {
			child = bulletAutoNumber = new TextAutonumberBullet();
		} else if ("buChar".equals(name)) {
			child = bulletChar = new BulletChar();
		} else if ("buBlip".equals(name)) {
			child = bulletBlip = new BulletBlip();
		} else if ("tabLst".equals(name)) {
			child = tabList = new TabList();
		} else if ("defRPr".equals(name)) {
			child = defaultRunProperties = new TextCharacterProperties();
		} else if ("extLst".equals(name)) {
			child = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_TextParagraphProperties' sholdn't have child element '" + name + "'!");
		}
		return child;
	}

}
