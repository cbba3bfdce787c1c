/*
 * Callback for receiving a finished CT_Group; implementers also supply an IRunContentConsumer and
 * an OOXMLParser.ISaver on request.
 */
package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Group;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

public interface IGroupConsumer {

	void addGroup(CT_Group group);
	IRunContentConsumer getRunContentConsumer();
	OOXMLParser.ISaver getISaver();
	
}
