package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_TblGrid;
import com.lanrobex.office.opc.wml.CT_TblGridCol;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the tblGrid of a text box table: its gridCol widths (w), read from their attributes. The
 * parent gets it at the end tag.
 */
public class TblGridHandler extends OOXMLFixedTagWithChildrenHandler {

	public interface ITblGridConsumer {
		void addTblGrid(CT_TblGrid tblGrid);
	}

	private ITblGridConsumer parentConsumer;

	private CT_TblGrid tblGrid;

	public TblGridHandler(ITblGridConsumer parentConsumer) {
		super("tblGrid");
		this.parentConsumer = parentConsumer;
		tblGrid = new CT_TblGrid();
		tblGrid.setTagName("tblGrid");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addTblGrid(tblGrid);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		if ("gridCol".equals(StripTagName(name, parser))) {
			CT_TblGridCol gridCol = new CT_TblGridCol();
			gridCol.setTagName("gridCol");
			gridCol.w = attributes.getValue(parser.GetNameSpaceByID(-1).getPrefix() + "w");
			tblGrid.appendMember(gridCol);
		}
		// gridCol has no children; other children are skipped
		parser.StartUnknownTag();
	}
}
