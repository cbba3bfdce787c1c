/*
 * Reads one slide master id list entry: an optional numeric id, a required relationship id in the
 * relationships namespace, and an optional extLst child, with other children rejected by
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideMasterIdEntry extends ElementHandler {
    public long slideMasterId;

    public String relationshipId;

    public ExtensionList extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
        String value = attributes.getValue("id");
        // A missing id leaves slideMasterId at 0; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        if (value != null) {
            this.slideMasterId = Long.parseLong(value);
        }
        // This uses the same local name "id" as above but is qualified by the relationships
        // namespace, so the two attributes never collide; if it is absent, new String throws
        // NullPointerException.
        this.relationshipId = new String(attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
    }

    @Override
    public final ElementHandler childElement(String localName) {
        if ("extLst".equals(localName)) {
            ExtensionList extensionList = new ExtensionList();
            this.extensions = extensionList;
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_SlideMasterIdListEntry' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
