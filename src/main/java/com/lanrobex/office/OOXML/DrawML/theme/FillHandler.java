/*
 * Chooses a handler for one fill element by its tag name. Each of the six fill kinds has its own
 * handler, built once here and shared by every occurrence. All of them report the parsed fill to
 * the consumer passed in. The table is registered under key -1000, the same key that
 * LineStyleListHandler uses.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.IFillChoiceConsumer;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprBlipFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprGradFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprGroupFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprNoFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprPatternFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprSolidFillHandler;
import com.lanrobex.office.OOXML.OOXMLChoiceHandler;
import com.lanrobex.office.OOXML.OOXMLTagHandler;

import java.util.HashMap;

public class FillHandler extends OOXMLChoiceHandler {

	
	public FillHandler(IFillChoiceConsumer theme) {
		super(null);
		//handlers are: noFill, solidFill, gradFill, blipFill, pattFill, grpFill
		HashMap<String, OOXMLTagHandler> map = new HashMap<String, OOXMLTagHandler>();
		map.put("noFill",new SpprNoFillHandler(theme));
		map.put("solidFill",new SpprSolidFillHandler(theme));
		map.put("gradFill",new SpprGradFillHandler(theme));
		map.put("blipFill",new SpprBlipFillHandler(theme));
		map.put("pattFill",new SpprPatternFillHandler(theme));
		map.put("grpFill",new SpprGroupFillHandler(theme));
	
		_map.put(-1000, map);
	}

}
