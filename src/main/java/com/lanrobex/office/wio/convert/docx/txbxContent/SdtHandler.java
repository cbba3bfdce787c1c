/*
 * An sdt is built on two levels. SdtHandler creates the CT_SdtBlock or CT_SdtRun; on an sdtContent
 * child it appends a matching content element at once and pushes a ContentHandler that fills that
 * element in place as its children finish. The block flag, fixed at construction, picks both
 * element types and which children ContentHandler accepts, and nested sdt elements reuse the same
 * flag. Results climb back through consumer interfaces: each child handler calls its parent when
 * its end tag is seen, and the finished sdt reaches the ISdtConsumer in OnTagEnd.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_P;
import com.lanrobex.office.opc.wml.CT_R;
import com.lanrobex.office.opc.wml.CT_SdtBlock;
import com.lanrobex.office.opc.wml.CT_SdtContentBlock;
import com.lanrobex.office.opc.wml.CT_SdtContentRun;
import com.lanrobex.office.opc.wml.CT_SdtRun;
import com.lanrobex.office.opc.wml.CT_Tbl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds a structured document tag of a text box, block-level (its sdtContent holding paragraphs
 * and tables) or run-level (its sdtContent holding runs, hyperlinks, fields, inserted and deleted
 * runs). Its properties (sdtPr) are skipped. The parent gets it at the end tag.
 */
public class SdtHandler extends OOXMLFixedTagWithChildrenHandler {

	public interface ISdtConsumer {
		void addSdt(OfficeElement sdt);
	}

	private ISdtConsumer parentConsumer;

	private OfficeElement sdt;

	private boolean block;

	public SdtHandler(ISdtConsumer parentConsumer, boolean block) {
		super("sdt");
		this.parentConsumer = parentConsumer;
		this.block = block;
		// The block flag selects the type once here, and it also decides the sdtContent type
		// below, so the two levels always agree.
		sdt = block ? new CT_SdtBlock() : new CT_SdtRun();
		sdt.setTagName("sdt");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addSdt(sdt);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		if ("sdtContent".equals(StripTagName(name, parser))) {
			OfficeElement content = block ? new CT_SdtContentBlock() : new CT_SdtContentRun();
			content.setTagName("sdtContent");
			// The content is attached before its children are parsed. ContentHandler keeps the
			// same reference, so its later appends land inside this sdt. A second sdtContent would
			// be appended as well.
			sdt.appendMember(content);
			StartAndPushHandler(new ContentHandler(content, block), parser, name, attributes);
		} else {
			parser.StartUnknownTag();
		}
	}

	/**
	 * Fills an sdtContent: paragraphs, tables and nested tags (block), or runs, run containers
	 * and nested tags (run level), in document order.
	 */
	static class ContentHandler extends OOXMLFixedTagWithChildrenHandler implements PHandler.IPConsumer,
			TblHandler.ITblConsumer, RHandler.IRConsumer, RunContainerHandler.IRunContainerConsumer,
			ISdtConsumer {

		private OfficeElement content;

		private boolean block;

		ContentHandler(OfficeElement content, boolean block) {
			super("sdtContent");
			this.content = content;
			this.block = block;
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
			String tag = StripTagName(name, parser);
			// create is called only at run level, and a null result means the tag is not a run
			// container. sdt and r are tested before container, so they never go to it even when
			// one was made.
			RunContainerHandler container = block ? null : RunContainerHandler.create(this, tag);
			if ("sdt".equals(tag))
				StartAndPushHandler(new SdtHandler(this, block), parser, name, attributes);
			else if (block && "p".equals(tag))
				StartAndPushHandler(new PHandler(this), parser, name, attributes);
			else if (block && "tbl".equals(tag))
				StartAndPushHandler(new TblHandler(this), parser, name, attributes);
			else if (!block && "r".equals(tag))
				StartAndPushHandler(new RHandler(this), parser, name, attributes);
			else if (container != null)
				StartAndPushHandler(container, parser, name, attributes);
			else
				parser.StartUnknownTag();
		}

		@Override
		public void addP(CT_P p) {
			content.appendMember(p);
		}

		@Override
		public void addTbl(CT_Tbl tbl) {
			content.appendMember(tbl);
		}

		@Override
		public void addR(CT_R r) {
			content.appendMember(r);
		}

		@Override
		public void addRunContainer(OfficeElement container) {
			content.appendMember(container);
		}

		@Override
		public void addSdt(OfficeElement sdt) {
			content.appendMember(sdt);
		}
	}
}
