/*
 * Record for a set of run formatting properties, each an optional single child element, with no
 * attributes on the container itself. getHandlerWithSetMember maps a child's local name to a new
 * typed record, stores it in the matching field and returns it; fields for properties that never
 * appear stay null, so null means not specified. CT_R and CT_RPrDefault in this package both
 * create CT_RPr for their rPr child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every field holds at most one record: when a property element repeats, the later one overwrites
 * the earlier, so the last occurrence wins.
 */
public class CT_RPr extends ElementRecord {

	 /**optional*/
	public CT_String rStyle;
	 /**optional*/
	public CT_Fonts rFonts;
	 /**optional*/
	public CT_OnOff b;
	 /**optional*/
	public CT_OnOff bCs;
	 /**optional*/
	public CT_OnOff i;
	 /**optional*/
	public CT_OnOff iCs;
	 /**optional*/
	public CT_OnOff caps;
	 /**optional*/
	public CT_OnOff smallCaps;
	 /**optional*/
	public CT_OnOff strike;
	 /**optional*/
	public CT_OnOff dstrike;
	 /**optional*/
	public CT_OnOff outline;
	 /**optional*/
	public CT_OnOff shadow;
	 /**optional*/
	public CT_OnOff emboss;
	 /**optional*/
	public CT_OnOff imprint;
	 /**optional*/
	public CT_OnOff noProof;
	 /**optional*/
	public CT_OnOff snapToGrid;
	 /**optional*/
	public CT_OnOff vanish;
	 /**optional*/
	public CT_OnOff webHidden;
	 /**optional*/
	public CT_Color color;
	 /**optional*/
	public CT_SignedTwipsMeasure spacing;
	 /**optional*/
	public CT_TextScale w2;
	 /**optional*/
	public CT_HpsMeasure kern;
	 /**optional*/
	public CT_SignedHpsMeasure position;
	 /**optional*/
	public CT_HpsMeasure sz;
	 /**optional*/
	public CT_HpsMeasure szCs;
	 /**optional*/
	public CT_Highlight highlight;
	 /**optional*/
	public CT_Underline u;
	 /**optional*/
	public CT_TextEffect effect;
	 /**optional*/
	public CT_Border bdr;
	 /**optional*/
	public CT_Shd shd;
	 /**optional*/
	public CT_FitText fitText;
	 /**optional*/
	public CT_VerticalAlignRun vertAlign;
	 /**optional*/
	public CT_OnOff rtl;
	 /**optional*/
	public CT_OnOff cs;
	 /**optional*/
	public CT_Em em;
	 /**optional*/
	public CT_Language lang;
	 /**optional*/
	public CT_EastAsianLayout eastAsianLayout;
	 /**optional*/
	public CT_OnOff specVanish;
	 /**optional*/
	public CT_OnOff oMath;
	 /**optional*/
	public CT_RPrChange rPrChange;

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
	}
	
	/**
	 * The if tests run top to bottom for each child, and each name appears once, so their order
	 * does not change the result.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("rStyle".equals(localName)) { rStyle = new CT_String(); return rStyle; }
		if("rFonts".equals(localName)) { rFonts = new CT_Fonts(); return rFonts; }
		// Many toggles such as b, i, caps and vanish share CT_OnOff; the field chosen is the only
		// thing that records which toggle was set.
		if("b".equals(localName)) { b = new CT_OnOff(); return b; }
		if("bCs".equals(localName)) { bCs = new CT_OnOff(); return bCs; }
		if("i".equals(localName)) { i = new CT_OnOff(); return i; }
		if("iCs".equals(localName)) { iCs = new CT_OnOff(); return iCs; }
		if("caps".equals(localName)) { caps = new CT_OnOff(); return caps; }
		if("smallCaps".equals(localName)) { smallCaps = new CT_OnOff(); return smallCaps; }
		if("strike".equals(localName)) { strike = new CT_OnOff(); return strike; }
		if("dstrike".equals(localName)) { dstrike = new CT_OnOff(); return dstrike; }
		if("outline".equals(localName)) { outline = new CT_OnOff(); return outline; }
		if("shadow".equals(localName)) { shadow = new CT_OnOff(); return shadow; }
		if("emboss".equals(localName)) { emboss = new CT_OnOff(); return emboss; }
		if("imprint".equals(localName)) { imprint = new CT_OnOff(); return imprint; }
		if("noProof".equals(localName)) { noProof = new CT_OnOff(); return noProof; }
		if("snapToGrid".equals(localName)) { snapToGrid = new CT_OnOff(); return snapToGrid; }
		if("vanish".equals(localName)) { vanish = new CT_OnOff(); return vanish; }
		if("webHidden".equals(localName)) { webHidden = new CT_OnOff(); return webHidden; }
		if("color".equals(localName)) { color = new CT_Color(); return color; }
		if("spacing".equals(localName)) { spacing = new CT_SignedTwipsMeasure(); return spacing; }
		// The child named w is stored in the field w2, not in a field called w; code reading the
		// text scale must use w2.
		if("w".equals(localName)) { w2 = new CT_TextScale(); return w2; }
		// kern, sz and szCs are built as CT_HpsMeasure, while position uses CT_SignedHpsMeasure
		// and spacing uses CT_SignedTwipsMeasure.
		if("kern".equals(localName)) { kern = new CT_HpsMeasure(); return kern; }
		if("position".equals(localName)) { position = new CT_SignedHpsMeasure(); return position; }
		if("sz".equals(localName)) { sz = new CT_HpsMeasure(); return sz; }
		if("szCs".equals(localName)) { szCs = new CT_HpsMeasure(); return szCs; }
		if("highlight".equals(localName)) { highlight = new CT_Highlight(); return highlight; }
		if("u".equals(localName)) { u = new CT_Underline(); return u; }
		if("effect".equals(localName)) { effect = new CT_TextEffect(); return effect; }
		if("bdr".equals(localName)) { bdr = new CT_Border(); return bdr; }
		if("shd".equals(localName)) { shd = new CT_Shd(); return shd; }
		if("fitText".equals(localName)) { fitText = new CT_FitText(); return fitText; }
		if("vertAlign".equals(localName)) { vertAlign = new CT_VerticalAlignRun(); return vertAlign; }
		if("rtl".equals(localName)) { rtl = new CT_OnOff(); return rtl; }
		if("cs".equals(localName)) { cs = new CT_OnOff(); return cs; }
		if("em".equals(localName)) { em = new CT_Em(); return em; }
		if("lang".equals(localName)) { lang = new CT_Language(); return lang; }
		if("eastAsianLayout".equals(localName)) { eastAsianLayout = new CT_EastAsianLayout(); return eastAsianLayout; }
		if("specVanish".equals(localName)) { specVanish = new CT_OnOff(); return specVanish; }
		if("oMath".equals(localName)) { oMath = new CT_OnOff(); return oMath; }
		// rPrChange nests further: its CT_RPrChange record can hold a CT_RPrOriginal child named
		// rPr.
		if("rPrChange".equals(localName)) { rPrChange = new CT_RPrChange(); return rPrChange; }
		// An unlisted property name stops handling of this element with a RuntimeException naming
		// the child, rather than ignoring it.
		throw new RuntimeException("Element 'CT_RPr' sholdn't have child element '"+localName+"'!");
	}
}
