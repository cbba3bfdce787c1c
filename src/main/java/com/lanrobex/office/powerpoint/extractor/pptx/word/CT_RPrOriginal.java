/*
 * Holds the run-property children of one parsed element, keeping a typed list for each child name
 * it knows. It reads no attributes of its own. Each time a child element starts,
 * getHandlerWithSetMember creates the record for that name, appends it to the matching list and
 * returns that same record. An unrecognised child name stops the parse with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RPrOriginal extends ElementRecord {
	public CT_RPrOriginal(){
		super();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attribute is read, so this call leaves every field as it was, whatever attributes the
		// element carries.
		String tmpstring = null;
	}
	
	/**
	 * Every list starts empty and is never reassigned, so a property that never appears gives an
	 * empty list, not null. A repeated child adds one entry per occurrence, in document order.
	 */
	public List<CT_String> rStyle = new ArrayList<CT_String>();
	public List<CT_Fonts> rFonts = new ArrayList<CT_Fonts>();
	/**
	 * The lists from b through webHidden, plus rtl, cs, specVanish and oMath, all hold CT_OnOff,
	 * so only the list a record sits in tells which property it came from.
	 */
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
	/**
	 * This list is filled from child elements named w, not w2; see the w branch below.
	 */
	public List<CT_TextScale> w2 = new ArrayList<CT_TextScale>();
	/**
	 * kern, sz and szCs share CT_HpsMeasure, while position uses CT_SignedHpsMeasure and spacing
	 * uses CT_SignedTwipsMeasure, so code reading these lists must use the type declared for each.
	 */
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

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// Exactly one branch assigns this, and the final else throws, so the method never returns
		// null.
		ElementRecord rt = null;
		if("rStyle".equals(localName)){
			CT_String tmp = new CT_String();
			rStyle.add(tmp);
			rt = tmp;
		}
		else if("rFonts".equals(localName)){
			CT_Fonts tmp = new CT_Fonts();
			rFonts.add(tmp);
			rt = tmp;
		}
		else if("b".equals(localName)){
			// Every branch repeats the same steps: create, append, return. The returned record is
			// the one already stored, so anything the caller later writes into it can be seen
			// through this list.
			CT_OnOff tmp = new CT_OnOff();
			b.add(tmp);
			rt = tmp;
		}
		else if("bCs".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			bCs.add(tmp);
			rt = tmp;
		}
		else if("i".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			i.add(tmp);
			rt = tmp;
		}
		else if("iCs".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			iCs.add(tmp);
			rt = tmp;
		}
		else if("caps".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			caps.add(tmp);
			rt = tmp;
		}
		else if("smallCaps".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			smallCaps.add(tmp);
			rt = tmp;
		}
		else if("strike".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			strike.add(tmp);
			rt = tmp;
		}
		else if("dstrike".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			dstrike.add(tmp);
			rt = tmp;
		}
		else if("outline".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			outline.add(tmp);
			rt = tmp;
		}
		else if("shadow".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			shadow.add(tmp);
			rt = tmp;
		}
		else if("emboss".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			emboss.add(tmp);
			rt = tmp;
		}
		else if("imprint".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			imprint.add(tmp);
			rt = tmp;
		}
		else if("noProof".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			noProof.add(tmp);
			rt = tmp;
		}
		else if("snapToGrid".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			snapToGrid.add(tmp);
			rt = tmp;
		}
		else if("vanish".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			vanish.add(tmp);
			rt = tmp;
		}
		else if("webHidden".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			webHidden.add(tmp);
			rt = tmp;
		}
		else if("color".equals(localName)){
			CT_Color tmp = new CT_Color();
			color.add(tmp);
			rt = tmp;
		}
		else if("spacing".equals(localName)){
			CT_SignedTwipsMeasure tmp = new CT_SignedTwipsMeasure();
			spacing.add(tmp);
			rt = tmp;
		}
		else if("w".equals(localName)){
			// The element name w maps to the w2 list, so a new branch must keep its name string
			// and its target list paired by hand, as this one does.
			CT_TextScale tmp = new CT_TextScale();
			w2.add(tmp);
			rt = tmp;
		}
		else if("kern".equals(localName)){
			CT_HpsMeasure tmp = new CT_HpsMeasure();
			kern.add(tmp);
			rt = tmp;
		}
		else if("position".equals(localName)){
			CT_SignedHpsMeasure tmp = new CT_SignedHpsMeasure();
			position.add(tmp);
			rt = tmp;
		}
		else if("sz".equals(localName)){
			CT_HpsMeasure tmp = new CT_HpsMeasure();
			sz.add(tmp);
			rt = tmp;
		}
		else if("szCs".equals(localName)){
			CT_HpsMeasure tmp = new CT_HpsMeasure();
			szCs.add(tmp);
			rt = tmp;
		}
		else if("highlight".equals(localName)){
			CT_Highlight tmp = new CT_Highlight();
			highlight.add(tmp);
			rt = tmp;
		}
		else if("u".equals(localName)){
			CT_Underline tmp = new CT_Underline();
			u.add(tmp);
			rt = tmp;
		}
		else if("effect".equals(localName)){
			CT_TextEffect tmp = new CT_TextEffect();
			effect.add(tmp);
			rt = tmp;
		}
		else if("bdr".equals(localName)){
			CT_Border tmp = new CT_Border();
			bdr.add(tmp);
			rt = tmp;
		}
		else if("shd".equals(localName)){
			CT_Shd tmp = new CT_Shd();
			shd.add(tmp);
			rt = tmp;
		}
		else if("fitText".equals(localName)){
			CT_FitText tmp = new CT_FitText();
			fitText.add(tmp);
			rt = tmp;
		}
		else if("vertAlign".equals(localName)){
			CT_VerticalAlignRun tmp = new CT_VerticalAlignRun();
			vertAlign.add(tmp);
			rt = tmp;
		}
		else if("rtl".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			rtl.add(tmp);
			rt = tmp;
		}
		else if("cs".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			cs.add(tmp);
			rt = tmp;
		}
		else if("em".equals(localName)){
			CT_Em tmp = new CT_Em();
			em.add(tmp);
			rt = tmp;
		}
		else if("lang".equals(localName)){
			CT_Language tmp = new CT_Language();
			lang.add(tmp);
			rt = tmp;
		}
		else if("eastAsianLayout".equals(localName)){
			CT_EastAsianLayout tmp = new CT_EastAsianLayout();
			eastAsianLayout.add(tmp);
			rt = tmp;
		}
		else if("specVanish".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			specVanish.add(tmp);
			rt = tmp;
		}
		else if("oMath".equals(localName)){
			CT_OnOff tmp = new CT_OnOff();
			oMath.add(tmp);
			rt = tmp;
		}
		else{
			// Any child name not listed above ends up here, with the offending name in the
			// message. That includes a null local name, which matches none of the literals.
			throw new RuntimeException("Element 'CT_RPrOriginal' sholdn't have child element '" + localName + "'!");
		}
		return rt;
	}
}
