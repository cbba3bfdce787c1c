/*
 * Parses one table element. On start it tells the document that a table begins. It then routes
 * each child element through start-element strategies that replace one another in m_StartHandler:
 * TblHandler skips leading bookmarks and unknown elements, HandleTableProperties requires tblPr
 * before any tblGrid, and HandleContentRowContent pushes a row handler for each tr, descending
 * through customXml and sdt wrappers. Table properties come back through setTableProperties from
 * the pushed tblPr handler and are kept until the table ends, when the document is told the table
 * is closed.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.IStartElementHandler;
import com.lanrobex.office.OOXML.OOXMLAdvancedTagHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;

import java.lang.ref.WeakReference;

import com.google.common.base.Preconditions;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxTblHandler extends OOXMLAdvancedTagHandler implements
		DocxTblPrExHandler.IDocxTblPrConsumer, DocxTblGridHandler.IDocxTblGridConsumer {

	/**
	 * Held weakly, but every use calls get() without a null check, so the document must stay
	 * reachable for as long as this handler parses.
	 */
	protected WeakReference<IDocxDocument> _docx;

	protected TblHandler _tblHandler;

	private TableProperties mTableProperties;

	
	public DocxTblHandler(IDocxDocument docx) {
		super("tbl");
		_docx = new WeakReference<IDocxDocument>(Preconditions.checkNotNull(docx));

		// Built once and reinstalled on every table start, so each table begins with the
		// leading-markup strategy even when this handler instance is reused.
		_tblHandler = new TblHandler(this);
	}

	@Override
	public void StartParsingTag(String wName, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(wName, attrs, parser);
		// startTable is issued before any child element is seen, so rows and properties parsed
		// later land in the newly opened table.
		this._docx.get().startTable();
		this.m_StartHandler = _tblHandler;
		// Reset for each table so that the tblPr-then-tblGrid ordering checks in
		// HandleTableProperties start over.
		m_tblGridFound = false;
		m_tblPrFound = false;
	}

	/**
	 * Returns true when a bookmark handler was pushed or the element was skipped as unknown. A
	 * false result leaves the element to the caller, which moves on to property handling.
	 */
	public boolean HandleRangeMarkupElements(OOXMLParser parser,
			String wName, Attributes attrs) throws SAXException {
		String stripped = this.StripTagName(wName, parser);
		boolean res = true;
		if (stripped.compareTo("bookmarkStart") == 0) {
			OOXMLTagHandler bookmarkStartHandler = new DocxBookmarkStartHandler(
					this._docx.get());
			this.StartAndPushHandler(bookmarkStartHandler, parser, wName, attrs);
		} else if (stripped.compareTo("bookmarkEnd") == 0) {
			OOXMLTagHandler bookmarkEndHandler = new DocxBookmarkEndHandler(
					this._docx.get());
			this.StartAndPushHandler(bookmarkEndHandler, parser, wName, attrs);
		} else if (stripped.compareTo("tblPr") == 0) {
			// false makes TblHandler switch to HandleTableProperties and replay this same element
			// there. tblGrid takes the same route, so a grid with no preceding tblPr reaches the
			// ordering check and raises OOXMLException.
			res = false;
		} else if (stripped.compareTo("tblGrid") == 0) {
			res = false;
		} else {
			res = true;
			// Any other element is skipped together with its subtree, and true keeps TblHandler as
			// the active strategy.
			parser.StartUnknownTag();
		}

		return res;
	}

	/**
	 * Used once row content has begun. Bookmarks are handled the same way, but tblPr and tblGrid
	 * are no longer special and are skipped like any unknown element, so there is nothing to
	 * return.
	 */
	public void HandleRangeMarkupElements2(OOXMLParser parser,
			String wName, Attributes attrs) throws SAXException {
		String stripped = this.StripTagName(wName, parser);
		if (stripped.compareTo("bookmarkStart") == 0) {
			OOXMLTagHandler bookmarkStartHandler = new DocxBookmarkStartHandler(
					this._docx.get());
			this.StartAndPushHandler(bookmarkStartHandler, parser, wName, attrs);
		} else if (stripped.compareTo("bookmarkEnd") == 0) {
			OOXMLTagHandler bookmarkEndHandler = new DocxBookmarkEndHandler(
					this._docx.get());
			this.StartAndPushHandler(bookmarkEndHandler, parser, wName, attrs);
		} else {
			parser.StartUnknownTag();
		}
	}

	@Override
	public void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// endTable pairs with the startTable in StartParsingTag; clearing mTableProperties
		// afterwards keeps a later table from seeing this table's properties.
		this._docx.get().endTable();
		this.mTableProperties = null;
	}

	/**
	 * Strategy active inside an sdt wrapper around rows: only its sdtContent child leads back to
	 * row handling, and every other child is skipped.
	 */
	static class HandleSdtContent extends
			WeakConsumer<DocxTblHandler> implements IStartElementHandler {

		public HandleSdtContent(DocxTblHandler consumer) {
			super(consumer);

		}

		@Override
		public void handleStartElement(OOXMLParser parser, String wName,
				Attributes attrs) throws SAXException {
			DocxTblHandler containerHandler = _consumer.get();
			String stripped = containerHandler.StripTagName(wName, parser);
			if (stripped.compareTo("sdtContent") == 0) {
				IStartElementHandler contentHandler = new HandleContentRowContent(
						containerHandler);
				// Row handling becomes the start strategy for the sdtContent children, and
				// EndTagHandler2 is registered for the closing sdtContent tag.
				containerHandler.setStartTagHandler(contentHandler);
				EndTagHandler2 endTagHandler = new EndTagHandler2(
						containerHandler, "sdtContent");
				containerHandler.setEndTagHandler(endTagHandler);
			} else {
				// unknown tag !!
				parser.StartUnknownTag();
			}
		}
	}

	static class HandleContentRowContent extends
			WeakConsumer<DocxTblHandler> implements IStartElementHandler {

		public HandleContentRowContent(DocxTblHandler consumer) {
			super(consumer);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String wName,
				Attributes attrs) throws SAXException {
			DocxTblHandler containerHandler = _consumer.get();
			String stripped = containerHandler.StripTagName(wName, parser);
			// Each tr gets a fresh DocxTRHandler pushed on the parser, which handles the row's
			// content until its end tag.
			if (stripped.compareTo("tr") == 0) {
				DocxTRHandler trHandler = new DocxTRHandler(
						containerHandler._docx.get());
				containerHandler.StartAndPushHandler(trHandler, parser, wName, attrs);
			} else if (stripped.compareTo("customXml") == 0) {
				EndTagHandler containerEndHandler = new EndTagHandler(
						containerHandler, "customXml");
				// The start strategy is left unchanged, so tr elements nested in customXml are
				// handled exactly like direct rows; only an end-tag handler for customXml is
				// registered.
				containerHandler.setEndTagHandler(containerEndHandler);
			} else if (stripped.compareTo("sdt") == 0) {
				IStartElementHandler containerHandler2 = new HandleSdtContent(
						containerHandler);
				// For sdt the strategy changes to HandleSdtContent, which waits for sdtContent
				// before rows are accepted again.
				containerHandler.setStartTagHandler(containerHandler2);
				EndTagHandler2 containerEndHandler2 = new EndTagHandler2(
						containerHandler, "sdt");
				containerHandler.setEndTagHandler(containerEndHandler2);
			} else {
				containerHandler.HandleRangeMarkupElements2(parser, wName, attrs);
			}
		}
	}

	/**
	 * Set by HandleTableProperties when tblPr or tblGrid is taken, so each is handled at most once
	 * per table; StartParsingTag clears both.
	 */
	protected boolean m_tblPrFound;

	protected boolean m_tblGridFound;

	static class HandleTableProperties extends
			WeakConsumer<DocxTblHandler> implements IStartElementHandler {

		public HandleTableProperties(DocxTblHandler consumer) {
			super(consumer);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String wName,
				Attributes attrs) throws SAXException {
			DocxTblHandler containerHandler = _consumer.get();
			String stripped = containerHandler.StripTagName(wName, parser);

			// Order is enforced: tblPr first, then an optional tblGrid. For example, tblPr,
			// tblGrid, tr pushes the property handler, then the grid handler, and then falls to
			// the third branch for tr.
			if (!containerHandler.m_tblPrFound && stripped.compareTo("tblPr") == 0) {
				containerHandler.m_tblPrFound = true;
				DocxTblPrHandler tblPrHandler = new DocxTblPrHandler(
						containerHandler, containerHandler._docx.get());
				containerHandler.StartAndPushHandler(tblPrHandler, parser, wName, attrs);
			} else if (containerHandler.m_tblPrFound && !containerHandler.m_tblGridFound
					&& stripped.compareTo("tblGrid") == 0) {
				containerHandler.m_tblGridFound = true;
				DocxTblGridHandler tblGridHandler = new DocxTblGridHandler(
						containerHandler, containerHandler._docx.get());
				containerHandler.StartAndPushHandler(tblGridHandler, parser, wName, attrs);
			} else if (containerHandler.m_tblPrFound) {
				containerHandler.m_StartHandler = new HandleContentRowContent(
						containerHandler);
				containerHandler.m_StartHandler.handleStartElement(parser, wName,
						attrs);
			} else {
				// Reached only when no tblPr came first, for instance when a tblGrid is the first
				// element that is not a bookmark.
				throw new OOXMLException();
			}
		}
	}

	static class TblHandler extends WeakConsumer<DocxTblHandler> implements
			IStartElementHandler {

		public TblHandler(DocxTblHandler parent) {
			super(parent);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String wName,
				Attributes attrs) throws SAXException {
			DocxTblHandler parent = _consumer.get();
			// Replaying the element after the switch means the tblPr or tblGrid that triggered it
			// is processed instead of lost.
			if (!parent.HandleRangeMarkupElements(parser, wName, attrs)) {
				parent.m_StartHandler = new HandleTableProperties(parent);
				parent.m_StartHandler.handleStartElement(parser, wName, attrs);
			}
		}
	}

	@Override
	public void setTableProperties(TableProperties props) {
		// Properties are passed on to the document and also kept here for tableProperties(), which
		// returns null before any tblPr has ended and after the table ends.
		this._docx.get().setTableProperties(props);
		mTableProperties = props;
	}

	@Override
	public TableProperties tableProperties() {
		return mTableProperties;
	}

}
