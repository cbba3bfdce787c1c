/*
 * Handles a table row element by swapping the active start-element handler as parsing moves
 * through the row. DocxTRStartHandler accepts the leading tblPrEx and trPr children. The first
 * other child installs HandleContentCellContent, which creates a DocxTCHandler for each tc,
 * handles bookmarks, and looks through customXml and sdt wrappers, with HandleSdtContent
 * descending into sdtContent. Row and table-exception properties reach the document through the
 * consumer callbacks. When trPr marks the row deleted, its later children, properties and the
 * endRow call are all skipped.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.IStartElementHandler;
import com.lanrobex.office.OOXML.OOXMLAdvancedTagHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;

import java.lang.ref.WeakReference;

import com.google.common.base.Preconditions;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxTRHandler extends OOXMLAdvancedTagHandler implements DocxTblTrPrHandler.IDocxTblTrPrConsumer, DocxTblPrExHandler.IDocxTblPrConsumer  {
	protected WeakReference<IDocxDocument> _docx;

	public DocxTRHandler(IDocxDocument docx) {
		super("tr");
		_docx = new WeakReference<>(Preconditions.checkNotNull(docx));
	}
	/**
	 * Set from the Deleted property of trPr and reset to false at each row start. Because trPr
	 * leaves DocxTRStartHandler active, a true value makes that handler skip every later child of
	 * the row.
	 */
	protected boolean m_TableRowDeleted;


	/**
	 * Dispatches row content by local tag name; any unrecognised child is skipped through
	 * StartUnknownTag.
	 */
	static class HandleContentCellContent implements IStartElementHandler {
		WeakReference<DocxTRHandler>  _parent;

		public HandleContentCellContent(DocxTRHandler parent) {
			_parent = new WeakReference<>(parent);
		}
		@Override
		public void handleStartElement(OOXMLParser parser, String tag,Attributes attr) throws SAXException {
			DocxTRHandler parent = _parent.get();

			String tagName = parent.StripTagName(tag,parser);
			if (tagName.compareTo("tc")==0) {
				OOXMLTagHandler handler = (OOXMLTagHandler)new DocxTCHandler(parent._docx.get());
				parent.StartAndPushHandler(handler, parser, tag, attr);
			} else if (tagName.compareTo("customXml")==0) {
				// The start handler is left unchanged for customXml, so its children are
				// dispatched by this same content handler.
				parent.setEndTagHandler(new OOXMLAdvancedTagHandler.EndTagHandler(parent,"customXml"));
			} else if (tagName.compareTo("sdt")==0) {
				parent.setEndTagHandler(new OOXMLAdvancedTagHandler.EndTagHandler2(parent,"sdt"));
				// Inside sdt only sdtContent is accepted; any other child is skipped.
				parent.setStartTagHandler(new HandleSdtContent(parent));
			} else if (tagName.compareTo("bookmarkStart")==0) {
				OOXMLTagHandler handler = (OOXMLTagHandler)new DocxBookmarkStartHandler(parent._docx.get());
				parent.StartAndPushHandler(handler, parser, tag, attr);
			} else if (tagName.compareTo("bookmarkEnd")==0) {
				OOXMLTagHandler handler = (OOXMLTagHandler)new DocxBookmarkEndHandler(parent._docx.get());
				parent.StartAndPushHandler(handler, parser, tag, attr);
			} else {
				parser.StartUnknownTag();
			}
			
		}
	}

	static class HandleSdtContent implements IStartElementHandler {
		WeakReference<DocxTRHandler>  _parent;
		
		public HandleSdtContent(DocxTRHandler parent) {
			_parent = new WeakReference<>(parent);
		}
		@Override
		public void handleStartElement(OOXMLParser parser, String tag,Attributes attr) throws SAXException {
			DocxTRHandler parent = _parent.get();

			String tagName = parent.StripTagName(tag,parser);
			if (tagName.compareTo("sdtContent")==0) {
				parent.setEndTagHandler(new OOXMLAdvancedTagHandler.EndTagHandler2(parent,"sdtContent"));
				// Children of sdtContent go through the row content dispatch again, so cells
				// wrapped in a content control are parsed as ordinary row cells.
				parent.setStartTagHandler(new HandleContentCellContent(parent));
			} else {
				parser.StartUnknownTag();
			}
		}
	}

	/**
	 * Active from the row start until the first child that is neither tblPrEx nor trPr. Either of
	 * those two may appear repeatedly before that child.
	 */
	static class DocxTRStartHandler extends WeakConsumer<DocxTRHandler> implements  IStartElementHandler {

		public DocxTRStartHandler(DocxTRHandler parent) {
			super(parent);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
			DocxTRHandler parent = _consumer.get();
			if (parent.m_TableRowDeleted) {
				parser.StartUnknownTag();
				return;
			}
			
			String strippedTagName = parent.StripTagName(tagName,parser);
			if (strippedTagName.compareTo("tblPrEx")==0) {
				DocxTblPrExHandler handler = new DocxTblPrExHandler(parent, parent._docx.get());
				parent.StartAndPushHandler(handler, parser, tagName, attr);
				return;
			}
			if (strippedTagName.compareTo("trPr")==0) {
				DocxTblTrPrHandler handler = new DocxTblTrPrHandler(parent);
				parent.StartAndPushHandler(handler, parser, tagName, attr);
				return;
			}
			
			// The first content child permanently replaces this handler for the row and is passed
			// on at once, so that element is not lost.
			parent.m_StartHandler = new HandleContentCellContent(parent);
			parent.m_StartHandler.handleStartElement(parser, tagName, attr);
			
		}
	}
	
	@Override
	public void StartParsingTag(String element, Attributes attr, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(element, attr, parser);
		m_TableRowDeleted = false;
		// Each row start clears the deleted flag and reinstalls the property-phase handler.
		m_StartHandler = new DocxTRStartHandler(this);
	}
	
	@Override
	public void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		if (m_TableRowDeleted == false) {
			_docx.get().endRow();
		}
		
	}

	@Override
	public void setTableProperties(TableProperties props) {
		// Table-exception properties are dropped once the row is known to be deleted.
		if (m_TableRowDeleted)
			return;
		_docx.get().setTableExProperties(props);
	}

	@Override
	public void setTableRowProperties(TableRowProperties props) {
		
		// The flag changes only when Deleted is present. For example, a trPr with Deleted true
		// sets it, so these properties are not forwarded and endRow is skipped.
		Property prop = props.getProperty(TableRowProperties.Deleted);
		if (prop!=null) {
			BooleanProperty bprop = (BooleanProperty)prop;
			m_TableRowDeleted = bprop.getBooleanValue();
		}
		if (m_TableRowDeleted)
			return;
		_docx.get().setTableRowProperties(props);
	}

}
