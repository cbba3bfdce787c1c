/*
 * Assembles a CT_P from the children of a paragraph element and appends each part as it becomes
 * available. pPr, r and run containers arrive through their handlers' callbacks, sdt arrives
 * through an anonymous consumer, and bookmarkStart and bookmarkEnd are built directly from their
 * attributes. All parts go into the same CT_P in arrival order, and the paragraph goes to the
 * parent consumer when its end tag is reached.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_Bookmark;
import com.lanrobex.office.opc.wml.CT_MarkupRange;
import com.lanrobex.office.opc.wml.CT_P;
import com.lanrobex.office.opc.wml.CT_PPr;
import com.lanrobex.office.opc.wml.CT_R;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds a paragraph of a text box: pPr first, then its runs, hyperlinks, simple fields, inserted
 * and deleted runs, run wrappers, structured document tags and bookmark marks in document order
 * (bookmarks carry only attributes and are read here). Other children are skipped. The parent
 * gets it at the end tag.
 */
public class PHandler extends OOXMLFixedTagWithChildrenHandler implements PPrHandler.IPPrConsumer, RHandler.IRConsumer,
		RunContainerHandler.IRunContainerConsumer {

	public interface IPConsumer {
		void addP(CT_P p);
	}

	private IPConsumer parentConsumer;

	private CT_P p;

	public PHandler(IPConsumer parentConsumer) {
		super("p");
		this.parentConsumer = parentConsumer;
		p = new CT_P();
		p.setTagName("p");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addP(p);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		// Asked for every child before the tag tests, but its handler is pushed only when the tag
		// is neither pPr nor r and the result is not null.
		RunContainerHandler container = RunContainerHandler.create(this, tag);
		if ("pPr".equals(tag)) {
			StartAndPushHandler(new PPrHandler(this), parser, name, attributes);
			return;
		} else if ("r".equals(tag)) {
			StartAndPushHandler(new RHandler(this), parser, name, attributes);
			return;
		} else if (container != null) {
			StartAndPushHandler(container, parser, name, attributes);
			return;
		} else if ("sdt".equals(tag)) {
			// An anonymous consumer appends the finished sdt straight to this paragraph, so
			// PHandler needs no sdt consumer interface of its own.
			StartAndPushHandler(new SdtHandler(new SdtHandler.ISdtConsumer() {
				public void addSdt(OfficeElement sdt) {
					p.appendMember(sdt);
				}
			}, false), parser, name, attributes);
			return;
		} else if ("bookmarkStart".equals(tag)) {
			// Bookmark marks are built at once from prefixed attributes, and absent attributes
			// become null fields; this branch then falls through to StartUnknownTag instead of
			// returning.
			CT_Bookmark bookmark = new CT_Bookmark();
			bookmark.setTagName(tag);
			bookmark.id = attributes.getValue(pref + "id");
			bookmark.name = attributes.getValue(pref + "name");
			bookmark.colFirst = attributes.getValue(pref + "colFirst");
			bookmark.colLast = attributes.getValue(pref + "colLast");
			p.appendMember(bookmark);
		} else if ("bookmarkEnd".equals(tag)) {
			CT_MarkupRange bookmarkEnd = new CT_MarkupRange();
			bookmarkEnd.setTagName(tag);
			bookmarkEnd.id = attributes.getValue(pref + "id");
			p.appendMember(bookmarkEnd);
		}
		// Reached only by bookmarks and unrecognised children, because every branch that pushes a
		// handler returns first.
		parser.StartUnknownTag();
	}

	@Override
	public void addPPr(CT_PPr pPr) {
		p.appendMember(pPr);
	}

	@Override
	public void addR(CT_R r) {
		p.appendMember(r);
	}

	@Override
	public void addRunContainer(OfficeElement container) {
		p.appendMember(container);
	}
}
