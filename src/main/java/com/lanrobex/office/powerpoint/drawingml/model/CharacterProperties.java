/*
 * Holds the character formatting of one text run read from XML. readAttributes copies the scalar
 * attributes into fields, and createChild builds a handler for each recognised child, stores it in
 * the matching field and returns it to the caller. An absent attribute keeps the field's default,
 * and a child that never appears leaves its field null. Any unrecognised child tag throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextCharacterProperties</b>
 */
public final class CharacterProperties extends ElementHandler {

	// attribute
	public boolean kumimoji;
	public String language;
	public String alternateLanguage;
	/**
	 * Int fields like this one stay 0 when their attribute is absent, so an omitted sz cannot be
	 * told apart from an explicit sz of 0.
	 */
	public int fontSize;
	public boolean bold;
	public boolean italic;
	public String underline;
	public String strikethrough;
	public int kerning;
	public String capitalization;
	public int spacing;
	public boolean normalizeHeight;
	public int baseline;
	public boolean noProofing;
	/**
	 * Unlike the other flags, dirty and smartTagClean start true, so only a present attribute with
	 * a value such as "0" or "false" turns them off.
	 */
	public boolean dirty = true;
	public boolean error = false;
	public boolean smartTagClean = true;
	public long smartTagId = 0;
	public String bookmark;

	public LineProperties outline;
	public NoFill noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFill groupFill;
	public EffectList effectList;
	public EffectContainer effectDag;
	public Color2 highlight;
	public UnderlineText underlineText;
	/**
	 * Same type as outline but filled from the uLn tag, so the text outline and the underline line
	 * are separate objects.
	 */
	public LineProperties underlineLine;
	public UnderlineFillText underlineFillText;
	public UnderlineFillGroup underlineFill;
	public TextFont latinFont;
	public TextFont eastAsianFont;
	public TextFont complexScriptFont;
	public TextFont symbolFont;
	public Hyperlink hyperlinkClick;
	public Hyperlink hyperlinkMouseOver;
	public ExtensionList2 extensionList;

	/**
	 * Compares the tag with each known name using exact, case-sensitive equals; a match creates a
	 * fresh handler, overwrites the field and returns it, so a repeated tag discards the earlier
	 * object.
	 */
	@Override
	public final ElementHandler createChild(String tag) {
		if ("ln".equals(tag)) {
			outline = new LineProperties();
			return outline;
		}
		if ("noFill".equals(tag)) {
			noFill = new NoFill();
			return noFill;
		}
		if ("solidFill".equals(tag)) {
			solidFill = new SolidFill();
			return solidFill;
		}
		if ("gradFill".equals(tag)) {
			gradFill = new GradientFillProperties();
			return gradFill;
		}
		if ("blipFill".equals(tag)) {
			blipFill = new BlipFillProperties();
			return blipFill;
		}
		if ("pattFill".equals(tag)) {
			pattFill = new PatternFillProperties();
			return pattFill;
		}
		if ("grpFill".equals(tag)) {
			groupFill = new GroupFill();
			return groupFill;
		}
		if ("effectLst".equals(tag)) {
			effectList = new EffectList();
			return effectList;
		}
		if ("effectDag".equals(tag)) {
			effectDag = new EffectContainer();
			return effectDag;
		}
		if ("highlight".equals(tag)) {
			highlight = new Color2();
			return highlight;
		}
		if ("uLnTx".equals(tag)) {
			underlineText = new UnderlineText();
			return underlineText;
		}
		if ("uLn".equals(tag)) {
			underlineLine = new LineProperties();
			return underlineLine;
		}
		if ("uFillTx".equals(tag)) {
			underlineFillText = new UnderlineFillText();
			return underlineFillText;
		}
		if ("uFill".equals(tag)) {
			underlineFill = new UnderlineFillGroup();
			return underlineFill;
		}
		if ("latin".equals(tag)) {
			latinFont = new TextFont();
			return latinFont;
		}
		if ("ea".equals(tag)) {
			eastAsianFont = new TextFont();
			return eastAsianFont;
		}
		if ("cs".equals(tag)) {
			complexScriptFont = new TextFont();
			return complexScriptFont;
		}
		if ("sym".equals(tag)) {
			symbolFont = new TextFont();
			return symbolFont;
		}
		if ("hlinkClick".equals(tag)) {
			hyperlinkClick = new Hyperlink();
			return hyperlinkClick;
		}
		if ("hlinkMouseOver".equals(tag)) {
			hyperlinkMouseOver = new Hyperlink();
			return hyperlinkMouseOver;
		}
		if ("extLst".equals(tag)) {
			extensionList = new ExtensionList2();
			return extensionList;
		}
		throw new RuntimeException("Element 'CT_TextCharacterProperties' sholdn't have child element '" + tag + "'!");
	}

	/**
	 * getValue returns null for an absent attribute, which leaves that field unchanged, so calling
	 * this twice on one object overwrites only the fields whose attributes are present.
	 */
	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("kumimoji");
		// Flags accept "true" in any letter case or "1": for example "1" gives false from
		// parseBoolean but true from the second test, while "0", "false" or "yes" all give false.
		if (value != null) kumimoji = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("lang");
		if (value != null) language = new String(value);
		value = attrs.getValue("altLang");
		if (value != null) alternateLanguage = new String(value);
		value = attrs.getValue("sz");
		// Integer.parseInt throws NumberFormatException for text that is not a plain decimal int,
		// such as "12.5" or an empty value, and the attributes after it are then left unread.
		if (value != null) fontSize = Integer.parseInt(value);
		value = attrs.getValue("b");
		if (value != null) bold = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("i");
		if (value != null) italic = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("u");
		if (value != null) underline = new String(value);
		value = attrs.getValue("strike");
		if (value != null) strikethrough = new String(value);
		value = attrs.getValue("kern");
		if (value != null) kerning = Integer.parseInt(value);
		value = attrs.getValue("cap");
		if (value != null) capitalization = new String(value);
		value = attrs.getValue("spc");
		if (value != null) spacing = Integer.parseInt(value);
		value = attrs.getValue("normalizeH");
		if (value != null) normalizeHeight = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("baseline");
		if (value != null) baseline = Integer.parseInt(value);
		value = attrs.getValue("noProof");
		if (value != null) noProofing = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("dirty");
		if (value != null) dirty = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("err");
		if (value != null) error = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("smtClean");
		if (value != null) smartTagClean = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("smtId");
		if (value != null) smartTagId = Long.parseLong(value);
		value = attrs.getValue("bmk");
		if (value != null) bookmark = new String(value);
	}

}
