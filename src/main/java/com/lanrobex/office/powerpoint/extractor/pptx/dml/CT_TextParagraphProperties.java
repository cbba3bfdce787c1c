/*
 * Holds paragraph-level formatting read from one element. setAttributes fills the margins, level,
 * indent, alignment, tab size and line-break flags. getHandlerWithSetMember creates one record per
 * child, covering spacing, bullet colour, size, typeface and kind, tab stops and default run
 * properties, and stores it in the field of the same name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextParagraphProperties extends ElementRecord {

	/**
	 * The margins and the indent are null when absent, so a paragraph without them keeps its list
	 * style's; the other int and boolean attributes default to 0 or false. lvl holds the number
	 * exactly as written.
	 */
	public Integer marL;
	public Integer marR;
	public int lvl;
	public Integer indent;
	public String algn;
	public int defTabSz;
	public boolean rtl;
	public boolean eaLnBrk;
	public String fontAlgn;
	public boolean latinLnBrk;
	public boolean hangingPunct;
	public CT_TextSpacing lnSpc;
	public CT_TextSpacing spcBef;
	public CT_TextSpacing spcAft;
	/**
	 * The bullet children fall into groups: colour (buClrTx or buClr), size (buSzTx, buSzPct,
	 * buSzPts), typeface (buFontTx, buFont) and kind (buNone, buAutoNum, buChar, buBlip). Each one
	 * that appears is filled, and nothing here limits a group to one, so several in a group can be
	 * non-null.
	 */
	public CT_TextBulletColorFollowText buClrTx;
	public CT_Color buClr;
	public CT_TextBulletSizeFollowText buSzTx;
	public CT_TextBulletSizePercent buSzPct;
	public CT_TextBulletSizePoint buSzPts;
	public CT_TextBulletTypefaceFollowText buFontTx;
	public CT_TextFont buFont;
	public CT_TextNoBullet buNone;
	public CT_TextAutonumberBullet buAutoNum;
	public CT_TextCharBullet buChar;
	public CT_TextBlipBullet buBlip;
	public CT_TextTabStopList tabLst;
	/**
	 * Default character properties for the paragraph, of the same type a run's rPr uses.
	 */
	public CT_TextCharacterProperties defRPr;
	public CT_OfficeArtExtensionList extLst;

	/**
	 * Each attribute is assigned only when it is present. marL, marR and indent are autoboxed from
	 * parseInt, so an explicit "0" gives a non-null 0. Non-integer text in any numeric attribute
	 * throws NumberFormatException out of this method.
	 */
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("marL");
		if (value != null) {
			marL = Integer.parseInt(value);
		}
		value = attrs.getValue("marR");
		if (value != null) {
			marR = Integer.parseInt(value);
		}
		value = attrs.getValue("lvl");
		if (value != null) {
			lvl = Integer.parseInt(value);
		}
		value = attrs.getValue("indent");
		if (value != null) {
			indent = Integer.parseInt(value);
		}
		value = attrs.getValue("algn");
		if (value != null) {
			algn = new String(value);
		}
		value = attrs.getValue("defTabSz");
		if (value != null) {
			defTabSz = Integer.parseInt(value);
		}
		value = attrs.getValue("rtl");
		if (value != null) {
			// rtl and the other flags become true for "true" in any letter case or for "1"; "0",
			// "false" or any other present text sets them false.
			rtl = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("eaLnBrk");
		if (value != null) {
			eaLnBrk = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("fontAlgn");
		if (value != null) {
			fontAlgn = new String(value);
		}
		value = attrs.getValue("latinLnBrk");
		if (value != null) {
			latinLnBrk = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("hangingPunct");
		if (value != null) {
			hangingPunct = Boolean.parseBoolean(value) || "1".equals(value);
		}

	}

	/**
	 * Each known child name gets a fresh record, stored in its field and returned as the handler.
	 * A repeated child replaces the earlier one. lnSpc, spcBef and spcAft share CT_TextSpacing, so
	 * only the field tells them apart. Any other name throws a RuntimeException that names it.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("lnSpc".equals(name)) {
			lnSpc = new CT_TextSpacing();
			return lnSpc;
		} else if ("spcBef".equals(name)) {
			spcBef = new CT_TextSpacing();
			return spcBef;
		} else if ("spcAft".equals(name)) {
			spcAft = new CT_TextSpacing();
			return spcAft;
		} else if ("buClrTx".equals(name)) {
			buClrTx = new CT_TextBulletColorFollowText();
			return buClrTx;
		} else if ("buClr".equals(name)) {
			buClr = new CT_Color();
			return buClr;
		} else if ("buSzTx".equals(name)) {
			buSzTx = new CT_TextBulletSizeFollowText();
			return buSzTx;
		} else if ("buSzPct".equals(name)) {
			buSzPct = new CT_TextBulletSizePercent();
			return buSzPct;
		} else if ("buSzPts".equals(name)) {
			buSzPts = new CT_TextBulletSizePoint();
			return buSzPts;
		} else if ("buFontTx".equals(name)) {
			buFontTx = new CT_TextBulletTypefaceFollowText();
			return buFontTx;
		} else if ("buFont".equals(name)) {
			buFont = new CT_TextFont();
			return buFont;
		} else if ("buNone".equals(name)) {
			buNone = new CT_TextNoBullet();
			return buNone;
		} else if ("buAutoNum".equals(name)) {
			buAutoNum = new CT_TextAutonumberBullet();
			return buAutoNum;
		} else if ("buChar".equals(name)) {
			buChar = new CT_TextCharBullet();
			return buChar;
		} else if ("buBlip".equals(name)) {
			buBlip = new CT_TextBlipBullet();
			return buBlip;
		} else if ("tabLst".equals(name)) {
			tabLst = new CT_TextTabStopList();
			return tabLst;
		} else if ("defRPr".equals(name)) {
			defRPr = new CT_TextCharacterProperties();
			return defRPr;
		} else if ("extLst".equals(name)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else
			throw new RuntimeException(
					"Element 'CT_TextParagraphProperties' sholdn't have child element '"
							+ name + "'!");
	}

}
