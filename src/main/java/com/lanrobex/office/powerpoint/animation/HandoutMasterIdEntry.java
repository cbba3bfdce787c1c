/*
 * Reads one entry of the handout master id list: its required relationship id and an optional
 * extension list child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class HandoutMasterIdEntry extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		
		// No null check: an entry without r:id throws when new String receives null.
		id = new String(atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		if ("extLst".equals(NodeName)) {
			extLst = new ExtensionList();
			return extLst;
		}
		throw new RuntimeException(
				"Element 'CT_HandoutMasterIdListEntry' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public String id;
	public ExtensionList extLst;
	public HandoutMasterIdEntry(){
	}
}
