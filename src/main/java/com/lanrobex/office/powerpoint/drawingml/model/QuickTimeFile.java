/*
 * Records the relationship id of a linked media file, read from a namespaced attribute, plus an
 * optional extension-list child.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class QuickTimeFile extends ElementHandler {
    public String linkRelationshipId;
    public ExtensionList2 extensions;

    public QuickTimeFile() {
	super();
    }

    /**
     * The lookup uses the namespace URI and local name, so an unqualified link attribute is not
     * found; getValue returns null, and new String(null) then throws NullPointerException.
     */
    @Override
    public final void readAttributes(final Attributes attributes) {
	// "link" lives in the relationships namespace
	this.linkRelationshipId = new String(attributes.getValue(
		"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
		"link"));
    }

    @Override
    public final ElementHandler childElement(final String name) {
	if ("extLst".equals(name)) {
	    return this.extensions = new ExtensionList2();
	}
	throw new RuntimeException(
		"Element 'CT_QuickTimeFile' sholdn't have child element '"
			+ name + "'!");
    }

}
