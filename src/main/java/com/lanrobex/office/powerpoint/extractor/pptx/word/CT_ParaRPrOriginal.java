/*
 * Models the earlier run properties kept inside a property change, where each property child is
 * collected into a list rather than a single field. getHandlerWithSetMember creates a record for
 * the child name, appends it to the matching list and returns it for the parser to fill, so
 * repeated children are all kept in document order. The four change-tracking children are the
 * exception: they are single fields, and a repeat replaces the earlier one. No attributes are
 * read, and there is no branch for rPrChange, so this class rejects that child while CT_ParaRPr
 * accepts it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ParaRPrOriginal extends ElementRecord {

	/**
	 * The element carries no attributes that this class keeps.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String temp0 = null;

	}

	/**
	 * Names are matched exactly and case-sensitively against a fixed chain, and the first match
	 * returns at once. Each record is added to its list before it is returned, so the list already
	 * holds the same object the parser then fills. For example, the children b, b, i leave b with
	 * size 2 and i with size 1.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

		// ins, del, moveFrom and moveTo are single CT_TrackChange fields, so a second occurrence
		// replaces the first instead of being appended.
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
			// From here on, each branch relies on its list field being initialized at declaration,
			// so add never meets a null list, even for the first child.
			CT_String tmp = new CT_String();
			this.rStyle.add(tmp);
			return tmp;
		} else if ("rFonts".equals(name)) {

			CT_Fonts tmp = new CT_Fonts();
			this.rFonts.add(tmp);
			return tmp;
		} else if ("b".equals(name)) {

			// b, bCs, i, iCs and the other toggles each have their own List<CT_OnOff>, so a b
			// child never lands in bCs even though the two share a type.
			CT_OnOff tmp = new CT_OnOff();
			this.b.add(tmp);
			return tmp;
		} else if ("bCs".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.bCs.add(tmp);
			return tmp;
		} else if ("i".equals(name)) {
			CT_OnOff tmp = new CT_OnOff();
			i.add(tmp);
			return tmp;
		} else if ("iCs".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			iCs.add(tmp);
			return tmp;
		} else if ("caps".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.caps.add(tmp);
			return tmp;
		} else if ("smallCaps".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.smallCaps.add(tmp);
			return tmp;
		} else if ("strike".equals(name)) {
			CT_OnOff tmp = new CT_OnOff();
			strike.add(tmp);
			return tmp;
		} else if ("dstrike".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.dstrike.add(tmp);
			return tmp;
		} else if ("outline".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.outline.add(tmp);
			return tmp;
		} else if ("shadow".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.shadow.add(tmp);
			return tmp;
		} else if ("emboss".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.emboss.add(tmp);
			return tmp;
		} else if ("imprint".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.imprint.add(tmp);
			return tmp;
		} else if ("noProof".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.noProof.add(tmp);
			return tmp;
		} else if ("snapToGrid".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.snapToGrid.add(tmp);
			return tmp;
		} else if ("vanish".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.vanish.add(tmp);
			return tmp;
		} else if ("webHidden".equals(name)) {
			CT_OnOff tmp = new CT_OnOff();
			webHidden.add(tmp);
			return tmp;
		} else if ("color".equals(name)) {

			CT_Color tmp = new CT_Color();
			this.color.add(tmp);
			return tmp;
		} else if ("spacing".equals(name)) {

			CT_SignedTwipsMeasure tmp = new CT_SignedTwipsMeasure();
			spacing.add(tmp);
			return tmp;
		} else if ("w".equals(name)) {

			// The child named w is appended to w2.
			CT_TextScale tmp = new CT_TextScale();
			this.w2.add(tmp);
			return tmp;
		} else if ("kern".equals(name)) {
			// kern, sz and szCs take CT_HpsMeasure, while position takes CT_SignedHpsMeasure and
			// spacing takes CT_SignedTwipsMeasure. Each list's element type must match the record
			// created in its branch.
			CT_HpsMeasure tmp = new CT_HpsMeasure();
			this.kern.add(tmp);
			return tmp;
		} else if ("position".equals(name)) {
			CT_SignedHpsMeasure tmp = new CT_SignedHpsMeasure();
			position.add(tmp);
			return tmp;
		} else if ("sz".equals(name)) {
			CT_HpsMeasure tmp = new CT_HpsMeasure();
			this.sz.add(tmp);
			return tmp;
		} else if ("szCs".equals(name)) {

			CT_HpsMeasure tmp = new CT_HpsMeasure();
			this.szCs.add(tmp);
			return tmp;
		} else if ("highlight".equals(name)) {
			CT_Highlight tmp = new CT_Highlight();
			this.highlight.add(tmp);
			return tmp;
		} else if ("u".equals(name)) {
			CT_Underline tmp = new CT_Underline();
			this.u.add(tmp);
			return tmp;
		} else if ("effect".equals(name)) {
			CT_TextEffect tmp = new CT_TextEffect();
			this.effect.add(tmp);
			return tmp;
		} else if ("bdr".equals(name)) {
			CT_Border tmp = new CT_Border();
			this.bdr.add(tmp);
			return tmp;
		} else if ("shd".equals(name)) {
			CT_Shd tmp =  new CT_Shd();
			this.shd.add(tmp);
			return tmp;
		} else if ("fitText".equals(name)) {
			CT_FitText tmp = new CT_FitText();
			this.fitText.add(tmp);
			return tmp;
		} else if ("vertAlign".equals(name)) {
			CT_VerticalAlignRun tmp = new CT_VerticalAlignRun();
			this.vertAlign.add(tmp);
			return tmp;
		} else if ("rtl".equals(name)) {
			CT_OnOff tmp = new CT_OnOff();
			this.rtl.add(tmp);
			return tmp;
		} else if ("cs".equals(name)) {
			CT_OnOff tmp = new CT_OnOff();
			this.cs.add(tmp);
			return tmp;
		} else if ("em".equals(name)) {

			CT_Em tmp = new CT_Em();
			this.em.add(tmp);
			return tmp;
		} else if ("lang".equals(name)) {
			CT_Language tmp = new CT_Language();
			this.lang.add(tmp);
			return tmp;
		} else if ("eastAsianLayout".equals(name)) {
			CT_EastAsianLayout tmp = new CT_EastAsianLayout();
			eastAsianLayout.add(tmp);
			return tmp;
		} else if ("specVanish".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.specVanish.add(tmp);
			return tmp;
		} else if ("oMath".equals(name)) {

			CT_OnOff tmp = new CT_OnOff();
			this.oMath.add(tmp);
			return tmp;
		} 
		
		// Any other name ends here and throws, including rPrChange and a null name. The exception
		// is unchecked and propagates to the caller.
		throw new RuntimeException(
				"Element 'CT_ParaRPrOriginal' sholdn't have child element '"
						+ name + "'!");
	}

	/*
	 * elements
	 */
	/*--------子节点----------*/
	public CT_TrackChange ins;

	public CT_TrackChange del;

	public CT_TrackChange moveFrom;

	public CT_TrackChange moveTo;

	/**
	 * Every list starts empty; an empty list means no child of that name was read.
	 */
	public List<CT_String> rStyle = new ArrayList<CT_String>();

	public List<CT_Fonts> rFonts = new ArrayList<CT_Fonts>();

	public List<CT_OnOff> b = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> bCs = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> i = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> iCs = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> caps = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> smallCaps = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> strike = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> dstrike = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> outline = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> shadow = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> emboss = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> imprint = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> noProof = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> snapToGrid = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> vanish = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> webHidden = new ArrayList<CT_OnOff>();

	public List<CT_Color> color = new ArrayList<CT_Color>();

	public List<CT_SignedTwipsMeasure> spacing = new ArrayList<CT_SignedTwipsMeasure>();

	// holds the "w" child elements
	public List<CT_TextScale> w2 = new ArrayList<CT_TextScale>();

	public List<CT_HpsMeasure> kern = new ArrayList<CT_HpsMeasure>();

	public List<CT_SignedHpsMeasure> position = new ArrayList<CT_SignedHpsMeasure>();

	public List<CT_HpsMeasure> sz = new ArrayList<CT_HpsMeasure>();

	public List<CT_HpsMeasure> szCs = new ArrayList<CT_HpsMeasure>();

	public List<CT_Highlight> highlight = new ArrayList<CT_Highlight>();

	public List<CT_Underline> u = new ArrayList<CT_Underline>();

	public List<CT_TextEffect> effect = new ArrayList<CT_TextEffect>();

	public List<CT_Border> bdr = new ArrayList<CT_Border>();

	public List<CT_Shd> shd = new ArrayList<CT_Shd>();

	public List<CT_FitText> fitText = new ArrayList<CT_FitText>();

	public List<CT_VerticalAlignRun> vertAlign = new ArrayList<CT_VerticalAlignRun>();

	public List<CT_OnOff> rtl = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> cs = new ArrayList<CT_OnOff>();

	public List<CT_Em> em = new ArrayList<CT_Em>();

	public List<CT_Language> lang = new ArrayList<CT_Language>();

	public List<CT_EastAsianLayout> eastAsianLayout = new ArrayList<CT_EastAsianLayout>();

	public List<CT_OnOff> specVanish = new ArrayList<CT_OnOff>();

	public List<CT_OnOff> oMath = new ArrayList<CT_OnOff>();

}
