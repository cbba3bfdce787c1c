/*
 * Collects the paragraph properties of a text box paragraph into one CT_PPr. Children with their
 * own structure go to nested handlers that report back through the consumer methods here, while
 * shading, spacing and indentation are built directly from the start tag's attributes. Every
 * member is appended to the same pPr, in the order its element finishes or is read. The finished
 * object reaches the parent through IPPrConsumer once the pPr tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_Ind;
import com.lanrobex.office.opc.wml.CT_Jc;
import com.lanrobex.office.opc.wml.CT_NumPr;
import com.lanrobex.office.opc.wml.CT_OnOff;
import com.lanrobex.office.opc.wml.CT_PBdr;
import com.lanrobex.office.opc.wml.CT_PPr;
import com.lanrobex.office.opc.wml.CT_Spacing;
import com.lanrobex.office.opc.wml.CT_String;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds the pPr of a text box paragraph: style, alignment, numbering, on/off flags, borders, and
 * spacing, indentation and shading (attributes only, read here). Other children are skipped. The
 * parent gets it at the end tag.
 */
public class PPrHandler extends OOXMLFixedTagWithChildrenHandler implements StringHandler.IStringConsumer,
		JcHandler.IJcConsumer, NumPrHandler.INumPrConsumer, OnOffHandler.IOnOffConsumer,
		BordersHandler.IBordersConsumer {

	public interface IPPrConsumer {
		void addPPr(CT_PPr pPr);
	}

	/**
	 * Receives the finished pPr exactly once, from OnTagEnd.
	 */
	private IPPrConsumer parentConsumer;

	/**
	 * Starts empty and only grows: each child reported by a nested handler or read in place is
	 * appended, never replaced.
	 */
	private CT_PPr pPr;

	public PPrHandler(IPPrConsumer parentConsumer) {
		super("pPr");
		this.parentConsumer = parentConsumer;
		pPr = new CT_PPr();
		pPr.setTagName("pPr");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// Runs after super.OnTagEnd, so the parent only sees the pPr once all of its children are
		// closed and appended.
		parentConsumer.addPPr(pPr);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		// Attributes are looked up by qualified name, so the prefix of the namespace with id -1 is
		// prepended; with prefix "w:" the spacing before value is read as "w:before". An attribute
		// that is absent yields null and is stored as null.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		if ("pStyle".equals(tag)) {
			// Returning right after the push keeps control from reaching StartUnknownTag at the
			// end, which is meant only for elements read in place or not recognized.
			StartAndPushHandler(new StringHandler(this, tag), parser, name, attributes);
			return;
		} else if ("jc".equals(tag)) {
			StartAndPushHandler(new JcHandler(this), parser, name, attributes);
			return;
		} else if ("numPr".equals(tag)) {
			StartAndPushHandler(new NumPrHandler(this), parser, name, attributes);
			return;
		} else if ("keepNext".equals(tag) || "keepLines".equals(tag) || "pageBreakBefore".equals(tag)
				|| "widowControl".equals(tag) || "bidi".equals(tag) || "contextualSpacing".equals(tag)) {
			// All six flag names share OnOffHandler; the tag is passed on so the resulting element
			// keeps its own name.
			StartAndPushHandler(new OnOffHandler(this, tag), parser, name, attributes);
			return;
		} else if ("pBdr".equals(tag)) {
			StartAndPushHandler(new BordersHandler(this, new CT_PBdr(), tag), parser, name, attributes);
			return;
		} else if ("shd".equals(tag)) {
			// Shading is built by the same TcPrHandler helper that RPrHandler uses for run
			// shading.
			pPr.appendMember(TcPrHandler.shd(parser, attributes));
		} else if ("spacing".equals(tag)) {
			CT_Spacing spacing = new CT_Spacing();
			spacing.setTagName(tag);
			spacing.before = attributes.getValue(pref + "before");
			spacing.after = attributes.getValue(pref + "after");
			spacing.line = attributes.getValue(pref + "line");
			spacing.lineRule = attributes.getValue(pref + "lineRule");
			pPr.appendMember(spacing);
		} else if ("ind".equals(tag)) {
			CT_Ind ind = new CT_Ind();
			ind.setTagName(tag);
			ind.left = attributes.getValue(pref + "left");
			ind.right = attributes.getValue(pref + "right");
			ind.hanging = attributes.getValue(pref + "hanging");
			ind.firstLine = attributes.getValue(pref + "firstLine");
			pPr.appendMember(ind);
		}
		// Reached by shd, spacing, ind and unrecognized tags; elements read in place are already
		// appended, and their subtree then goes the same way as an unknown tag.
		parser.StartUnknownTag();
	}

	/**
	 * Each child handler reports when its element is done and before the next sibling opens, so
	 * the members keep the children's document order.
	 */
	@Override
	public void addString(CT_String string) {
		pPr.appendMember(string);
	}

	@Override
	public void addJc(CT_Jc jc) {
		pPr.appendMember(jc);
	}

	@Override
	public void addNumPr(CT_NumPr numPr) {
		pPr.appendMember(numPr);
	}

	@Override
	public void addOnOff(CT_OnOff onOff) {
		pPr.appendMember(onOff);
	}

	@Override
	public void addBorders(OfficeElement borders) {
		pPr.appendMember(borders);
	}
}
