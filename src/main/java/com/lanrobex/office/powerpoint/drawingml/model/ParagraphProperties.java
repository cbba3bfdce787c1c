/*
 * Collects paragraph-level text formatting. readAttributes copies margins, indent, level,
 * alignment and line-breaking flags from the attributes. createChild builds a handler for each
 * spacing, bullet, tab list, default run properties or extension child, stores it in its field and
 * returns it. Each bullet alternative has its own field, and nothing here clears one when another
 * is set, so several can be non-null at once. Unknown child tags throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextParagraphProperties</b>
 */
public final class ParagraphProperties extends ElementHandler {

	// attribute
	public int marginLeft;
	public int marginRight;
	public int level;
	public int indent;
	public String alignment;
	public int defaultTabSize;
	public boolean rightToLeft;
	public boolean eastAsianLineBreak;
	public String fontAlignment;
	public boolean latinLineBreak;
	public boolean hangingPunctuation;

	/**
	 * lnSpc, spcBef and spcAft all produce TextSpacing objects, and whether percent or point
	 * spacing applies is held inside each TextSpacing.
	 */
	public TextSpacing lineSpacing;
	public TextSpacing spaceBefore;
	public TextSpacing spaceAfter;
	public BulletColorFollowText bulletColorFollowText;
	public Color2 bulletColor;
	public BulletSizeFollowText bulletSizeFollowText;
	public TextBulletSizePercent bulletSizePercent;
	public TextBulletSizePoint bulletSizePoints;
	public BulletFontFollowText bulletFontFollowText;
	public TextFont bulletFont;
	public BulletNone bulletNone;
	public TextAutonumberBullet bulletAutoNumber;
	public TextCharBullet bulletChar;
	public BulletPicture bulletPicture;
	public TabList tabList;
	/**
	 * Filled from defRPr by the same CharacterProperties class used for runs, so its defaults,
	 * such as dirty being true, apply here too.
	 */
	public CharacterProperties defaultRunProperties;
	public ExtensionList2 extensionList;

	/**
	 * A repeated child tag creates a new handler, and the field keeps only the last one.
	 */
	@Override
	public final ElementHandler createChild(String tag) {
		if ("lnSpc".equals(tag)) {
			lineSpacing = new TextSpacing();
			return lineSpacing;
		}
		if ("spcBef".equals(tag)) {
			spaceBefore = new TextSpacing();
			return spaceBefore;
		}
		if ("spcAft".equals(tag)) {
			spaceAfter = new TextSpacing();
			return spaceAfter;
		}
		if ("buClrTx".equals(tag)) {
			bulletColorFollowText = new BulletColorFollowText();
			return bulletColorFollowText;
		}
		if ("buClr".equals(tag)) {
			bulletColor = new Color2();
			return bulletColor;
		}
		if ("buSzTx".equals(tag)) {
			bulletSizeFollowText = new BulletSizeFollowText();
			return bulletSizeFollowText;
		}
		if ("buSzPct".equals(tag)) {
			bulletSizePercent = new TextBulletSizePercent();
			return bulletSizePercent;
		}
		if ("buSzPts".equals(tag)) {
			bulletSizePoints = new TextBulletSizePoint();
			return bulletSizePoints;
		}
		if ("buFontTx".equals(tag)) {
			bulletFontFollowText = new BulletFontFollowText();
			return bulletFontFollowText;
		}
		if ("buFont".equals(tag)) {
			bulletFont = new TextFont();
			return bulletFont;
		}
		if ("buNone".equals(tag)) {
			bulletNone = new BulletNone();
			return bulletNone;
		}
		if ("buAutoNum".equals(tag)) {
			bulletAutoNumber = new TextAutonumberBullet();
			return bulletAutoNumber;
		}
		if ("buChar".equals(tag)) {
			bulletChar = new TextCharBullet();
			return bulletChar;
		}
		if ("buBlip".equals(tag)) {
			bulletPicture = new BulletPicture();
			return bulletPicture;
		}
		if ("tabLst".equals(tag)) {
			tabList = new TabList();
			return tabList;
		}
		if ("defRPr".equals(tag)) {
			defaultRunProperties = new CharacterProperties();
			return defaultRunProperties;
		}
		if ("extLst".equals(tag)) {
			extensionList = new ExtensionList2();
			return extensionList;
		}
		throw new RuntimeException("Element 'CT_TextParagraphProperties' sholdn't have child element '" + tag + "'!");
	}

	/**
	 * Absent attributes leave their fields as they are: ints at 0, strings null and flags false,
	 * so an absent marL and marL="0" give the same result.
	 */
	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("marL");
		// A non-integer marL such as "1.5" makes parseInt throw NumberFormatException, and the
		// remaining attributes are not read.
		if (value != null) marginLeft = Integer.parseInt(value);
		value = attrs.getValue("marR");
		if (value != null) marginRight = Integer.parseInt(value);
		value = attrs.getValue("lvl");
		if (value != null) level = Integer.parseInt(value);
		value = attrs.getValue("indent");
		if (value != null) indent = Integer.parseInt(value);
		value = attrs.getValue("algn");
		if (value != null) alignment = new String(value);
		value = attrs.getValue("defTabSz");
		if (value != null) defaultTabSize = Integer.parseInt(value);
		value = attrs.getValue("rtl");
		// Flags become true for "true" in any case or for "1", and false for any other present
		// value.
		if (value != null) rightToLeft = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("eaLnBrk");
		if (value != null) eastAsianLineBreak = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("fontAlgn");
		if (value != null) fontAlignment = new String(value);
		value = attrs.getValue("latinLnBrk");
		if (value != null) latinLineBreak = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("hangingPunct");
		if (value != null) hangingPunctuation = Boolean.parseBoolean(value) || "1".equals(value);
	}

}
