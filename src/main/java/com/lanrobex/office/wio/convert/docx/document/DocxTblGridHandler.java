package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLAdvancedTagHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the gridCol children of a tblGrid element into a list of integer widths. When tblGrid
 * ends, the list is stored as the raw grid of the table properties the consumer gave at
 * construction. An inner handler appends each column to the shared list, and any other child is
 * skipped.
 */
public class DocxTblGridHandler extends OOXMLAdvancedTagHandler {
	public interface IDocxTblGridConsumer {
		void setTableProperties(TableProperties props);
		TableProperties tableProperties();
	}

	/**
	 * Fetched once in the constructor; if the consumer returns null, the collected grid is
	 * discarded at tag end.
	 */
	private TableProperties mTableProperties;
	/**
	 * Created lazily by the first gridCol, so it stays null for a tblGrid with no columns and
	 * setRawGrid then receives null.
	 */
	private List<Integer> mRawGrid;

	private class GridColHandler extends OOXMLFixedTagAttrOnlyHandler {

		/**
		 * The tagName argument is ignored; the handled tag is always gridCol.
		 */
		public GridColHandler(String tagName) {
			super("gridCol");
		}

		@Override
		public void StartParsingTag(String tagName, Attributes attr, OOXMLParser parser) throws OOXMLException {
			super.StartParsingTag(tagName, attr, parser);

			if (mRawGrid == null) {
				mRawGrid = new ArrayList<Integer>();
			}

			// The first attribute is taken as the width, whatever its name. A non-integer value
			// throws NumberFormatException. A column without a width is 0 wide and keeps its place.
			String value = attr.getValue(0);
			Integer width = value == null ? 0 : Integer.valueOf(value);

			mRawGrid.add(width);
		}
	}

	public DocxTblGridHandler(IDocxTblGridConsumer consumer, IDocxDocument docx) {
		super("tblGrid");
		mTableProperties = consumer.tableProperties();
	}
	
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		
		if (mTableProperties != null) {
			mTableProperties.setRawGrid(mRawGrid);
		}
		
		// Cleared after handing over, so the next tblGrid builds a new list instead of appending
		// to the one now held by the table properties. For example, three columns of 2000, 3000
		// and 4000 become [2000, 3000, 4000].
		mRawGrid = null;
	}
	
	public void handleStartElement(OOXMLParser parser, String name, Attributes attr) throws SAXException {
		String strippedTagName = StripTagName(name,parser);
		if ("gridCol".equals(strippedTagName)) {
			StartAndPushHandler(new GridColHandler(strippedTagName), parser, name, attr);
			return;
		}
		parser.StartUnknownTag();
	}
}
