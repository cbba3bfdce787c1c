/*
 * Collects the run properties of a text box run into one CT_RPr. Style, fonts, flags, sizes and
 * text scale go to nested handlers that report back through the consumer methods. Shading, border,
 * spacing, position, colour, underline, highlight and vertical alignment are built directly from
 * start-tag attributes. Every member is appended in the order its element finishes or is read, and
 * the whole rPr goes to IRPrConsumer when the tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Border;
import com.lanrobex.office.opc.wml.CT_Color;
import com.lanrobex.office.opc.wml.CT_Fonts;
import com.lanrobex.office.opc.wml.CT_Highlight;
import com.lanrobex.office.opc.wml.CT_HpsMeasure;
import com.lanrobex.office.opc.wml.CT_OnOff;
import com.lanrobex.office.opc.wml.CT_RPr;
import com.lanrobex.office.opc.wml.CT_SignedHpsMeasure;
import com.lanrobex.office.opc.wml.CT_SignedTwipsMeasure;
import com.lanrobex.office.opc.wml.CT_String;
import com.lanrobex.office.opc.wml.CT_TextScale;
import com.lanrobex.office.opc.wml.CT_Underline;
import com.lanrobex.office.opc.wml.CT_VerticalAlignRun;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds the rPr of a text box run: style, fonts, on/off flags, sizes, scale, and colour,
 * underline, highlight, vertical alignment, shading, border, spacing and position (attributes
 * only, read here). Other children are skipped. The parent gets it at the end tag.
 */
public class RPrHandler extends OOXMLFixedTagWithChildrenHandler implements StringHandler.IStringConsumer,
		FontsHandler.IFontsConsumer, OnOffHandler.IOnOffConsumer, HpsMeasureHandler.IHpsMeasureConsumer,
		TextScaleHandler.ITextScaleConsumer {

	public interface IRPrConsumer {
		void addRPr(CT_RPr rPr);
	}

	/**
	 * Space-separated list of flag names, padded with a space at both ends so that a whole-word
	 * check works on every entry, including the first and the last.
	 */
	private static final String ON_OFF = " b bCs i iCs caps smallCaps strike dstrike outline shadow emboss imprint"
			+ " noProof snapToGrid vanish webHidden rtl cs specVanish oMath ";

	private IRPrConsumer parentConsumer;

	private CT_RPr rPr;

	public RPrHandler(IRPrConsumer parentConsumer) {
		super("rPr");
		this.parentConsumer = parentConsumer;
		rPr = new CT_RPr();
		rPr.setTagName("rPr");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addRPr(rPr);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		// Attributes are looked up by qualified name; with prefix "w:" the colour is read from
		// "w:val". An absent attribute is stored as null.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		if ("rStyle".equals(tag)) {
			StartAndPushHandler(new StringHandler(this, tag), parser, name, attributes);
			return;
		} else if ("rFonts".equals(tag)) {
			StartAndPushHandler(new FontsHandler(this), parser, name, attributes);
			return;
		} else if (ON_OFF.contains(" " + tag + " ")) {
			StartAndPushHandler(new OnOffHandler(this, tag), parser, name, attributes);
			return;
		} else if ("sz".equals(tag) || "szCs".equals(tag) || "kern".equals(tag)) {
			// sz, szCs and kern share HpsMeasureHandler, each keeping its tag name.
			StartAndPushHandler(new HpsMeasureHandler(this, tag), parser, name, attributes);
			return;
		} else if ("w".equals(tag)) {
			// The tag w here is the text scale and goes to TextScaleHandler.
			StartAndPushHandler(new TextScaleHandler(this), parser, name, attributes);
			return;
		} else if ("shd".equals(tag)) {
			// Shading uses the same TcPrHandler helper as PPrHandler.
			rPr.appendMember(TcPrHandler.shd(parser, attributes));
		} else if ("bdr".equals(tag)) {
			CT_Border bdr = new CT_Border();
			bdr.setTagName(tag);
			bdr.val = attributes.getValue(pref + "val");
			bdr.color = attributes.getValue(pref + "color");
			bdr.themeColor = attributes.getValue(pref + "themeColor");
			bdr.sz = attributes.getValue(pref + "sz");
			bdr.space = attributes.getValue(pref + "space");
			rPr.appendMember(bdr);
		} else if ("spacing".equals(tag)) {
			// The same name spacing becomes a CT_SignedTwipsMeasure here, not the CT_Spacing that
			// PPrHandler builds; only val is read, kept as a string.
			CT_SignedTwipsMeasure spacing = new CT_SignedTwipsMeasure();
			spacing.setTagName(tag);
			spacing.val = attributes.getValue(pref + "val");
			rPr.appendMember(spacing);
		} else if ("position".equals(tag)) {
			CT_SignedHpsMeasure position = new CT_SignedHpsMeasure();
			position.setTagName(tag);
			position.val = attributes.getValue(pref + "val");
			rPr.appendMember(position);
		} else if ("color".equals(tag)) {
			CT_Color color = new CT_Color();
			color.setTagName(tag);
			color.val = attributes.getValue(pref + "val");
			color.themeColor = attributes.getValue(pref + "themeColor");
			color.themeTint = attributes.getValue(pref + "themeTint");
			color.themeShade = attributes.getValue(pref + "themeShade");
			rPr.appendMember(color);
		} else if ("u".equals(tag)) {
			CT_Underline u = new CT_Underline();
			u.setTagName(tag);
			u.val = attributes.getValue(pref + "val");
			u.color = attributes.getValue(pref + "color");
			rPr.appendMember(u);
		} else if ("highlight".equals(tag)) {
			CT_Highlight highlight = new CT_Highlight();
			highlight.setTagName(tag);
			highlight.val = attributes.getValue(pref + "val");
			rPr.appendMember(highlight);
		} else if ("vertAlign".equals(tag)) {
			CT_VerticalAlignRun vertAlign = new CT_VerticalAlignRun();
			vertAlign.setTagName(tag);
			vertAlign.val = attributes.getValue(pref + "val");
			rPr.appendMember(vertAlign);
		}
		// Reached by elements read in place and by unrecognized tags; a pushed handler has already
		// returned above.
		parser.StartUnknownTag();
	}

	@Override
	public void addString(CT_String string) {
		rPr.appendMember(string);
	}

	@Override
	public void addFonts(CT_Fonts rFonts) {
		rPr.appendMember(rFonts);
	}

	@Override
	public void addOnOff(CT_OnOff onOff) {
		rPr.appendMember(onOff);
	}

	@Override
	public void addHpsMeasure(CT_HpsMeasure hpsMeasure) {
		rPr.appendMember(hpsMeasure);
	}

	@Override
	public void addW(CT_TextScale w) {
		rPr.appendMember(w);
	}
}
