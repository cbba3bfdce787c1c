/*
 * Writes a relationships part: a Relationships root element with the package relationships
 * namespace as its default, holding one entry per relationship of the given OOXMLRelations, each
 * written by the stream writer in iteration order.
 */
package com.lanrobex.office.OOXML.writers;

import com.lanrobex.office.OOXML.OOXMLRelations;
import com.lanrobex.office.OOXML.OOXMLStrings;
import com.lanrobex.office.OOXML.XMLRelationship;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class OOXMLRelsWriter extends OOXMLMainTagWriter {
	
	protected OOXMLRelations _rels;
	
	public OOXMLRelsWriter(OOXMLRelations rels) {
		super(OOXMLStrings.XMLB_Relationships);
		_namespaces = new LinkedList<XMLNamespace>();		
		_defaultNamespace = new XMLNamespace("", "http://schemas.openxmlformats.org/package/2006/relationships");		
		// The default namespace is also in the declared list, so it is declared on the root tag.
		_namespaces.add(_defaultNamespace);
		if (rels != null)
			_rels = rels;		
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException {
		for (Iterator<XMLRelationship> iterator =  _rels.getRelationships().iterator(); iterator.hasNext();) {
			XMLRelationship rel = iterator.next(); 
			writer.writeRelation(rel);
		}
	}
}
