package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.office.CT_Relation;
import com.lanrobex.office.opc.vml.office.CT_RelationTable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the o:relationtable of a diagram: its v:ext attribute and its o:rel children (idsrc,
 * iddest, idcntr), read from their attributes. The parent gets the table at the end tag.
 */
public class RelationTableHandler extends OOXMLFixedTagWithChildrenHandler {

	public interface IRelationTableConsumer {
		void addRelationTable(CT_RelationTable relationTable);
	}

	private IRelationTableConsumer parentConsumer;

	private CT_RelationTable relationTable;

	public RelationTableHandler(IRelationTableConsumer parentConsumer) {
		super(-6, "relationtable");
		this.parentConsumer = parentConsumer;
		relationTable = new CT_RelationTable();
		relationTable.setTagName("relationtable");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value = attributes.getValue(parser.GetNameSpaceByID(-5).getPrefix() + "ext");
		if (value != null)
			relationTable.ext = value;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addRelationTable(relationTable);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		if ("rel".equals(StripTagName(name, parser.GetNameSpaceByID(-6)))) {
			CT_Relation rel = new CT_Relation();
			rel.setTagName("rel");
			rel.ext = attributes.getValue(parser.GetNameSpaceByID(-5).getPrefix() + "ext");
			rel.idsrc = attributes.getValue("idsrc");
			rel.iddest = attributes.getValue("iddest");
			rel.idcntr = attributes.getValue("idcntr");
			relationTable.appendMember(rel);
		}
		// rel has no children: its content, like any other child, is skipped
		parser.StartUnknownTag();
	}
}
