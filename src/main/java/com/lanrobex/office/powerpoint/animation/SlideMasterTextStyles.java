/*
 * Collects the text styles of a master: titleStyle, bodyStyle and otherStyle each produce a
 * separate TextListStyle on its own field, and extLst produces an ExtensionList. The element has
 * no attributes to read, any unknown child throws RuntimeException, and absent children leave
 * their fields null.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.TextListStyle;

import org.xml.sax.Attributes;

public final class SlideMasterTextStyles extends ElementHandler {
    public TextListStyle titleStyle;

    public TextListStyle bodyStyle;

    public TextListStyle otherStyle;

    public ExtensionList extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler childElement(String localName) {
        // All three style children share the TextListStyle type, so only the child name decides
        // which field receives the new handler.
        if ("titleStyle".equals(localName)) {
            // Repeating a style child replaces the earlier handler.
            TextListStyle textListStyle = new TextListStyle();
            this.titleStyle = textListStyle;
            return textListStyle;
        } else if ("bodyStyle".equals(localName)) {
            TextListStyle textListStyle2 = new TextListStyle();
            this.bodyStyle = textListStyle2;
            return textListStyle2;
        } else if ("otherStyle".equals(localName)) {
            TextListStyle textListStyle3 = new TextListStyle();
            this.otherStyle = textListStyle3;
            return textListStyle3;
        } else if ("extLst".equals(localName)) {
            ExtensionList extensionList = new ExtensionList();
            this.extensions = extensionList;
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_SlideMasterTextStyles' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
