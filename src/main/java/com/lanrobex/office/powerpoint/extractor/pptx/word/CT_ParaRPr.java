/*
 * Models a run-properties element by keeping at most one record per known child element. The
 * parser asks getHandlerWithSetMember for each child name. The method builds an empty record of
 * the matching type, stores it in the field for that name and returns it, so the child's own
 * attributes and children land in that record. No attributes of the element itself are read, so
 * every field stays null until its child appears, and a null field means that child was not read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ParaRPr extends ElementRecord {

	/*
	 * elements
	 */
	/*--------子节点----------*/

	public CT_TrackChange ins;

	public CT_TrackChange del;

	public CT_TrackChange moveFrom;

	public CT_TrackChange moveTo;

	public CT_String rStyle;

	public CT_Fonts rFonts;

	public CT_OnOff b;

	public CT_OnOff bCs;

	public CT_OnOff i;

	public CT_OnOff iCs;

	public CT_OnOff caps;

	public CT_OnOff smallCaps;

	public CT_OnOff strike;

	public CT_OnOff dstrike;

	public CT_OnOff outline;

	public CT_OnOff shadow;

	public CT_OnOff emboss;

	public CT_OnOff imprint;

	public CT_OnOff noProof;

	public CT_OnOff snapToGrid;

	public CT_OnOff vanish;

	public CT_OnOff webHidden;

	public CT_Color color;

	public CT_SignedTwipsMeasure spacing;

	// holds the "w" child element
	public CT_TextScale w2;

	public CT_HpsMeasure kern;

	public CT_SignedHpsMeasure position;

	public CT_HpsMeasure sz;

	public CT_HpsMeasure szCs;

	public CT_Highlight highlight;

	public CT_Underline u;

	public CT_TextEffect effect;

	public CT_Border bdr;

	public CT_Shd shd;

	public CT_FitText fitText;

	public CT_VerticalAlignRun vertAlign;

	public CT_OnOff rtl;

	public CT_OnOff cs;

	public CT_Em em;

	public CT_Language lang;

	public CT_EastAsianLayout eastAsianLayout;

	public CT_OnOff specVanish;

	public CT_OnOff oMath;

	/**
	 * Filled from an rPrChange child, whose own rPr child holds the earlier properties as a
	 * CT_ParaRPrOriginal.
	 */
	public CT_ParaRPrChange rPrChange;

	/**
	 * The element carries no attributes that this class keeps; all of its content arrives through
	 * child handlers.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String temp0 = null;
	}

	/**
	 * Names are matched by exact, case-sensitive comparison, and the first match returns at once.
	 * A repeated child, such as two b elements, replaces the earlier record with a fresh one, so
	 * only the last one survives. An unrecognized name falls through every branch to the
	 * RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

		// The four change-tracking children share CT_TrackChange but each keeps its own field.
		if ("ins".equals(name)) {
			this.ins = new CT_TrackChange();
			return this.ins;
		} else if ("del".equals(name)) {

			this.del = new CT_TrackChange();
			return this.del;
		} else if ("moveFrom".equals(name)) {

			this.moveFrom = new CT_TrackChange();
			return moveFrom;
		} else if ("moveTo".equals(name)) {

			this.moveTo = new CT_TrackChange();
			return moveTo;
		} else if ("rStyle".equals(name)) {

			this.rStyle = new CT_String();
			return this.rStyle;
		} else if ("rFonts".equals(name)) {

			this.rFonts = new CT_Fonts();
			return this.rFonts;
		} else if ("b".equals(name)) {

			// b, i, caps and the other toggles all use CT_OnOff, so the field is chosen only by
			// the name and never by the record type.
			this.b = new CT_OnOff();
			return this.b;
		} else if ("bCs".equals(name)) {

			this.bCs = new CT_OnOff();
			return this.bCs;
		} else if ("i".equals(name)) {

			this.i = new CT_OnOff();
			return this.i;
		} else if ("iCs".equals(name)) {

			this.iCs = new CT_OnOff();
			return this.iCs;
		} else if ("caps".equals(name)) {

			this.caps = new CT_OnOff();
			return this.caps;
		} else if ("smallCaps".equals(name)) {

			this.smallCaps = new CT_OnOff();
			return this.smallCaps;
		} else if ("strike".equals(name)) {

			this.strike = new CT_OnOff();
			return this.strike;
		} else if ("dstrike".equals(name)) {

			this.dstrike = new CT_OnOff();
			return this.dstrike;
		} else if ("outline".equals(name)) {

			this.outline = new CT_OnOff();
			return this.outline;
		} else if ("shadow".equals(name)) {

			this.shadow = new CT_OnOff();
			return this.shadow;
		} else if ("emboss".equals(name)) {

			this.emboss = new CT_OnOff();
			return this.emboss;
		} else if ("imprint".equals(name)) {

			this.imprint = new CT_OnOff();
			return this.imprint;
		} else if ("noProof".equals(name)) {

			this.noProof = new CT_OnOff();
			return this.noProof;
		} else if ("snapToGrid".equals(name)) {

			this.snapToGrid = new CT_OnOff();
			return this.snapToGrid;
		} else if ("vanish".equals(name)) {

			this.vanish = new CT_OnOff();
			return this.vanish;
		} else if ("webHidden".equals(name)) {

			this.webHidden = new CT_OnOff();
			return webHidden;
		} else if ("color".equals(name)) {

			this.color = new CT_Color();
			return this.color;
		} else if ("spacing".equals(name)) {

			this.spacing = new CT_SignedTwipsMeasure();
			return spacing;
		} else if ("w".equals(name)) {

			// The child named w is stored in w2, so code reading this child must look at w2.
			this.w2 = new CT_TextScale();
			return this.w2;
		} else if ("kern".equals(name)) {

			// kern, sz and szCs use CT_HpsMeasure, while position uses CT_SignedHpsMeasure and
			// spacing uses CT_SignedTwipsMeasure. Each field's type must match the record created
			// in its branch.
			this.kern = new CT_HpsMeasure();
			return this.kern;
		} else if ("position".equals(name)) {
			position = new CT_SignedHpsMeasure();
			return position;
		} else if ("sz".equals(name)) {

			this.sz = new CT_HpsMeasure();
			return this.sz;
		} else if ("szCs".equals(name)) {

			this.szCs = new CT_HpsMeasure();
			return this.szCs;
		} else if ("highlight".equals(name)) {

			this.highlight = new CT_Highlight();
			return this.highlight;
		} else if ("u".equals(name)) {

			this.u = new CT_Underline();
			return this.u;
		} else if ("effect".equals(name)) {

			this.effect = new CT_TextEffect();
			return this.effect;
		} else if ("bdr".equals(name)) {

			this.bdr = new CT_Border();
			return this.bdr;
		} else if ("shd".equals(name)) {

			this.shd = new CT_Shd();
			return this.shd;
		} else if ("fitText".equals(name)) {

			this.fitText = new CT_FitText();
			return this.fitText;
		} else if ("vertAlign".equals(name)) {

			this.vertAlign = new CT_VerticalAlignRun();
			return this.vertAlign;
		} else if ("rtl".equals(name)) {

			this.rtl = new CT_OnOff();
			return this.rtl;
		} else if ("cs".equals(name)) {

			this.cs = new CT_OnOff();
			return this.cs;
		} else if ("em".equals(name)) {

			this.em = new CT_Em();
			return this.em;
		} else if ("lang".equals(name)) {

			this.lang = new CT_Language();
			return this.lang;
		} else if ("eastAsianLayout".equals(name)) {

			this.eastAsianLayout = new CT_EastAsianLayout();
			return eastAsianLayout;
		} else if ("specVanish".equals(name)) {

			this.specVanish = new CT_OnOff();
			return specVanish;
		} else if ("oMath".equals(name)) {

			this.oMath = new CT_OnOff();
			return this.oMath;
		} else if ("rPrChange".equals(name)) {
			this.rPrChange = new CT_ParaRPrChange();
			return this.rPrChange;
		}

		// Reached for any name not matched above, including a null name, because "x".equals(null)
		// is false. The message names this class and the rejected child.
		throw new RuntimeException(
				"Element 'CT_ParaRPr' sholdn't have child element '" + name
						+ "'!");
	}

}
