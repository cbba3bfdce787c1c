/*
 * Fills a CT_TileInfoProperties from a tile element's six attributes and hands it to the parent
 * consumer when the start tag is parsed. Unlike the other attribute handlers here, it looks the
 * names up without a namespace prefix.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_TileInfoProperties;

import org.xml.sax.Attributes;

public class TileInfoPropertiesHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ITileInfoPropertiesConsumer {
		public void addTile(CT_TileInfoProperties tile);
	}

	private CT_TileInfoProperties tile;
	private ITileInfoPropertiesConsumer parentConsumer;

	public TileInfoPropertiesHandler(ITileInfoPropertiesConsumer parentConsumer) {
		super(-1000, "tile");
		this.parentConsumer = parentConsumer;
		tile = new CT_TileInfoProperties();
		tile.setTagName("tile");
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser)
			throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String val = null;
		// Each value is stored as the raw string, with no parsing or range check. An absent
		// attribute leaves that field at the object's default, so the order of these lookups does
		// not matter.
		val = atts.getValue("tx");
		if (val != null) {
			tile.tx = val;
		}
		val = atts.getValue("ty");
		if (val != null) {
			tile.ty = val;
		}
		val = atts.getValue("sx");
		if (val != null) {
			tile.sx = val;
		}
		val = atts.getValue("sy");
		if (val != null) {
			tile.sy = val;
		}
		val = atts.getValue("flip");
		if (val != null) {
			tile.flip = val;
		}
		val = atts.getValue("algn");
		if (val != null) {
			tile.algn = val;
		}
		parentConsumer.addTile(tile);
	}

}
