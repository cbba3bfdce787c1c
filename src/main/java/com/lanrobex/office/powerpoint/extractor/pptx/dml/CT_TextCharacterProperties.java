/*
 * Holds the character-level properties of a text run read from one XML element. setAttributes
 * copies each recognised attribute into a typed field, and getHandlerWithSetMember creates, stores
 * and returns a new record for each child element, so nested settings such as fills, effects,
 * fonts and hyperlinks sit in their own objects. An absent attribute leaves its field at the Java
 * default or at the initialiser below. An unknown child element stops parsing with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextCharacterProperties extends ElementRecord {

	public boolean kumimoji;
	public String lang;
	public String altLang;
	public int sz;
	public boolean b;
	public boolean i;
	public String u;
	public String strike;
	public int kern;
	public String cap;
	public int spc;
	public boolean normalizeH;
	public CT_LineProperties ln;
	public CT_NoFillProperties noFill;
	public CT_SolidColorFillProperties solidFill;
	public CT_GradientFillProperties gradFill;
	public CT_BlipFillProperties blipFill;
	public CT_PatternFillProperties pattFill;
	public CT_GroupFillProperties grpFill;
	public CT_EffectList effectLst;
	public CT_EffectContainer effectDag;
	public CT_Color highlight;
	public CT_TextUnderlineLineFollowText uLnTx;
	public CT_LineProperties uLn;
	public CT_TextUnderlineFillFollowText uFillTx;
	public CT_TextUnderlineFillGroupWrapper uFill;
	public CT_TextFont latin;
	public CT_TextFont ea;
	public CT_TextFont cs;
	public CT_TextFont sym;
	public CT_Hyperlink hlinkClick;
	public CT_Hyperlink hlinkMouseOver;
	public CT_OfficeArtExtensionList extLst;
	public int baseline;
	public String bmk;
	public boolean noProof;
	/**
	 * These initialisers are what setAttributes leaves when the attribute is missing. dirty and
	 * smtClean start true, and err starts false with smtId at 0, whereas the other booleans and
	 * ints fall back to false and 0.
	 */
	public boolean dirty = true;
	public boolean err = false;
	public boolean smtClean = true;
	public long smtId = 0;

	/**
	 * Each attribute is looked up by name and assigned only when present, so an element with no
	 * attributes changes nothing here. Numeric text goes through Integer.parseInt or
	 * Long.parseLong, so a value such as "12.5" throws NumberFormatException out of this method.
	 */
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("kumimoji");
		if (value != null) {
			// Every flag is parsed this way. It becomes true for "true" in any letter case or for
			// "1"; any other present text, such as "0" or "yes", sets it false instead of keeping
			// the default, so dirty="0" turns the initial true into false.
			kumimoji = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("lang");
		if (value != null) {
			lang = new String(value);
		}
		value = attrs.getValue("altLang");
		if (value != null) {
			altLang = new String(value);
		}
		value = attrs.getValue("sz");
		if (value != null) {
			sz = Integer.parseInt(value);
		}
		value = attrs.getValue("b");
		if (value != null) {
			b = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("i");
		if (value != null) {
			i = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("u");
		if (value != null) {
			u = new String(value);
		}
		value = attrs.getValue("strike");
		if (value != null) {
			strike = new String(value);
		}
		value = attrs.getValue("kern");
		if (value != null) {
			kern = Integer.parseInt(value);
		}
		value = attrs.getValue("cap");
		if (value != null) {
			cap = new String(value);
		}
		value = attrs.getValue("spc");
		if (value != null) {
			spc = Integer.parseInt(value);
		}
		value = attrs.getValue("normalizeH");
		if (value != null) {
			normalizeH = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("baseline");
		if (value != null) {
			baseline = Integer.parseInt(value);
		}
		value = attrs.getValue("noProof");
		if (value != null) {
			noProof = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("dirty");
		if (value != null) {
			dirty = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("err");
		if (value != null) {
			err = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("smtClean");
		if (value != null) {
			smtClean = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("smtId");
		if (value != null) {
			// smtId is the only field here parsed as a long, so it accepts values beyond the int
			// range that parseInt would reject.
			smtId = Long.parseLong(value);
		}
		value = attrs.getValue("bmk");
		if (value != null) {
			bmk = new String(value);
		}

	}

	/**
	 * Each recognised child name creates a fresh record, stores it in the field of the same name
	 * and returns it as the handler for that child. A second child with the same name replaces the
	 * first. ln and uLn share a type, as do latin, ea, cs and sym, and hlinkClick and
	 * hlinkMouseOver, so the element name alone decides which field is filled.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("ln".equals(name)) {
			ln = new CT_LineProperties();
			return ln;
		} else if ("noFill".equals(name)) {
			noFill = new CT_NoFillProperties();
			return noFill;
		} else if ("solidFill".equals(name)) {
			solidFill = new CT_SolidColorFillProperties();
			return solidFill;
		} else if ("gradFill".equals(name)) {
			gradFill = new CT_GradientFillProperties();
			return gradFill;
		} else if ("blipFill".equals(name)) {
			blipFill = new CT_BlipFillProperties();
			return blipFill;
		} else if ("pattFill".equals(name)) {
			pattFill = new CT_PatternFillProperties();
			return pattFill;
		} else if ("grpFill".equals(name)) {
			grpFill = new CT_GroupFillProperties();
			return grpFill;
		} else if ("effectLst".equals(name)) {
			effectLst = new CT_EffectList();
			return effectLst;
		} else if ("effectDag".equals(name)) {
			effectDag = new CT_EffectContainer();
			return effectDag;
		} else if ("highlight".equals(name)) {
			highlight = new CT_Color();
			return highlight;
		} else if ("uLnTx".equals(name)) {
			uLnTx = new CT_TextUnderlineLineFollowText();
			return uLnTx;
		} else if ("uLn".equals(name)) {
			uLn = new CT_LineProperties();
			return uLn;
		} else if ("uFillTx".equals(name)) {
			uFillTx = new CT_TextUnderlineFillFollowText();
			return uFillTx;
		} else if ("uFill".equals(name)) {
			uFill = new CT_TextUnderlineFillGroupWrapper();
			return uFill;
		} else if ("latin".equals(name)) {
			latin = new CT_TextFont();
			return latin;
		} else if ("ea".equals(name)) {
			ea = new CT_TextFont();
			return ea;
		} else if ("cs".equals(name)) {
			cs = new CT_TextFont();
			return cs;
		} else if ("sym".equals(name)) {
			sym = new CT_TextFont();
			return sym;
		} else if ("hlinkClick".equals(name)) {
			hlinkClick = new CT_Hyperlink();
			return hlinkClick;
		} else if ("hlinkMouseOver".equals(name)) {
			hlinkMouseOver = new CT_Hyperlink();
			return hlinkMouseOver;
		} else if ("extLst".equals(name)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else
			throw new RuntimeException(
					"Element 'CT_TextCharacterProperties' sholdn't have child element '"
							+ name + "'!");
	}

}
