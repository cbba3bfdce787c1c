/*
 * Reads the formatting of a run of text. readAttributes maps size, style, language, spacing and
 * proofing attributes to fields. createChild builds handlers for line, fill, effect, highlight,
 * underline, font and hyperlink children. Each handler is stored in a field chosen by element name
 * and returned to the caller, so after parsing the object holds the whole property tree. Absent
 * attributes leave fields at their initial values, and absent children leave fields null.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TextCharacterProperties extends XmlElementHandler {
    public boolean kumimoji;
    public String language;
    public String alternateLanguage;
    /**
     * Integer attributes with no initial value read as 0 when missing, so an absent size cannot be
     * told apart from sz="0".
     */
    public int size;
    public boolean bold;
    public boolean italic;
    /**
     * underline, strikethrough and capitalization keep the raw attribute text, unlike bold and
     * italic, which are parsed to booleans.
     */
    public String underline;
    public String strikethrough;
    public int kerning;
    public String capitalization;
    public int spacing;
    public boolean normalizeHeight;
    public int baseline;
    public boolean noProof;
    /**
     * dirty and smartTagClean start true, so only an explicit false or "0" turns them off; error
     * starts false.
     */
    public boolean dirty = true;
    public boolean error = false;
    public boolean smartTagClean = true;
    /**
     * This is parsed with Long.parseLong, so values beyond the int range are accepted; a
     * non-numeric value throws NumberFormatException.
     */
    public long smartTagId = 0L;
    public String bookmark;
    public LineProperties line;
    public ColorValue highlight;
    /**
     * The uLn child is stored here, while its alternative uLnTx goes to underlineLineText. Nothing
     * clears one when the other is set.
     */
    public LineProperties underlineLine;
    /**
     * All four font slots use BulletFont; only the element name (latin, ea, cs, sym) decides which
     * field receives the handler.
     */
    public BulletFont latinFont;
    public BulletFont eastAsianFont;
    public BulletFont complexScriptFont;
    public BulletFont symbolFont;
    public Hyperlink hyperlinkClick;
    public Hyperlink hyperlinkMouseOver;

    /**
     * Every attribute is optional. A boolean becomes true for "true" in any case or for "1", so
     * b="1" sets bold while b="0" or b="off" leaves it false. An integer attribute with text such
     * as "12.5" throws NumberFormatException and leaves any later attributes unread.
     */
    @Override
    public final void readAttributes(Attributes attributes) {
        String kumimoji = attributes.getValue("kumimoji");
        if (kumimoji != null) {
            this.kumimoji = Boolean.parseBoolean(kumimoji) || "1".equals(kumimoji);
        }
        String lang = attributes.getValue("lang");
        if (lang != null) {
            language = new String(lang);
        }
        String altLang = attributes.getValue("altLang");
        if (altLang != null) {
            alternateLanguage = new String(altLang);
        }
        String sz = attributes.getValue("sz");
        if (sz != null) {
            size = Integer.parseInt(sz);
        }
        String b = attributes.getValue("b");
        if (b != null) {
            bold = Boolean.parseBoolean(b) || "1".equals(b);
        }
        String i = attributes.getValue("i");
        if (i != null) {
            italic = Boolean.parseBoolean(i) || "1".equals(i);
        }
        String u = attributes.getValue("u");
        if (u != null) {
            underline = new String(u);
        }
        String strike = attributes.getValue("strike");
        if (strike != null) {
            strikethrough = new String(strike);
        }
        String kern = attributes.getValue("kern");
        if (kern != null) {
            kerning = Integer.parseInt(kern);
        }
        String cap = attributes.getValue("cap");
        if (cap != null) {
            capitalization = new String(cap);
        }
        String spc = attributes.getValue("spc");
        if (spc != null) {
            spacing = Integer.parseInt(spc);
        }
        String normalizeH = attributes.getValue("normalizeH");
        if (normalizeH != null) {
            normalizeHeight = Boolean.parseBoolean(normalizeH) || "1".equals(normalizeH);
        }
        String baseline = attributes.getValue("baseline");
        if (baseline != null) {
            this.baseline = Integer.parseInt(baseline);
        }
        String noProof = attributes.getValue("noProof");
        if (noProof != null) {
            this.noProof = Boolean.parseBoolean(noProof) || "1".equals(noProof);
        }
        String dirty = attributes.getValue("dirty");
        if (dirty != null) {
            this.dirty = Boolean.parseBoolean(dirty) || "1".equals(dirty);
        }
        String err = attributes.getValue("err");
        if (err != null) {
            this.error = Boolean.parseBoolean(err) || "1".equals(err);
        }
        String smtClean = attributes.getValue("smtClean");
        if (smtClean != null) {
            smartTagClean = Boolean.parseBoolean(smtClean) || "1".equals(smtClean);
        }
        String smtId = attributes.getValue("smtId");
        if (smtId != null) {
            smartTagId = Long.parseLong(smtId);
        }
        String bmk = attributes.getValue("bmk");
        if (bmk != null) {
            bookmark = new String(bmk);
        }
    }

    /**
     * A recognised name creates a new handler, assigns it to its field and returns that same
     * object; a name seen twice leaves only the later handler. The six fill names and two effect
     * names each set separate fields and none is cleared, so more than one may be non-null. Any
     * unlisted name throws a RuntimeException naming the element.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        XmlElementHandler childHandler = null;
        if ("ln".equals(localName)) {
            childHandler = line = new LineProperties();
        } else if ("noFill".equals(localName)) {
            childHandler = noFill = new NoFill();
        } else if ("solidFill".equals(localName)) {
            childHandler = solidFill = new SolidFill();
        } else if ("gradFill".equals(localName)) {
            childHandler = gradientFill = new GradientFill();
        } else if ("blipFill".equals(localName)) {
            childHandler = blipFill = new BlipFillProperties();
        } else if ("pattFill".equals(localName)) {
            childHandler = patternFill = new PatternFillProperties();
        } else if ("grpFill".equals(localName)) {
            childHandler = groupFill = new GroupFillProperties();
        } else if ("effectLst".equals(localName)) {
            childHandler = effectList = new EffectList();
        } else if ("effectDag".equals(localName)) {
            childHandler = effectDag = new EffectContainer();
        } else if ("highlight".equals(localName)) {
            childHandler = highlight = new ColorValue();
        } else if ("uLnTx".equals(localName)) {
            childHandler = underlineLineText = new UnderlineLineFollowText();
        } else if ("uLn".equals(localName)) {
            childHandler = underlineLine = new LineProperties();
        } else if ("uFillTx".equals(localName)) {
            childHandler = underlineFillText = new UnderlineFillFollowText();
        } else if ("uFill".equals(localName)) {
            childHandler = underlineFill = new UnderlineFill();
        } else if ("latin".equals(localName)) {
            childHandler = latinFont = new BulletFont();
        } else if ("ea".equals(localName)) {
            childHandler = eastAsianFont = new BulletFont();
        } else if ("cs".equals(localName)) {
            childHandler = complexScriptFont = new BulletFont();
        } else if ("sym".equals(localName)) {
            childHandler = symbolFont = new BulletFont();
        } else if ("hlinkClick".equals(localName)) {
            childHandler = hyperlinkClick = new Hyperlink();
        } else if ("hlinkMouseOver".equals(localName)) {
            childHandler = hyperlinkMouseOver = new Hyperlink();
        } else if ("extLst".equals(localName)) {
            childHandler = extensionList = new ExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_TextCharacterProperties' sholdn't have child element '" + localName + "'!");
        }
        return childHandler;
    }
    /**
     * Like the fields above, these are written only by createChild.
     */
    public NoFill noFill;
    public SolidFill solidFill;
    public GradientFill gradientFill;
    public BlipFillProperties blipFill;
    public PatternFillProperties patternFill;
    public GroupFillProperties groupFill;
    public EffectList effectList;
    public EffectContainer effectDag;
    public UnderlineLineFollowText underlineLineText;
    public UnderlineFillFollowText underlineFillText;
    public UnderlineFill underlineFill;
    public ExtensionList extensionList;
}
