/*
 * Holds a slide's timing element: tnLst, bldLst and extLst children become a TimeNodeList, a
 * BuildList and an ExtensionListModify, each stored on its field and returned as the same object.
 * It reads no attributes, and any other child throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideTiming extends ElementHandler {
    public TimeNodeList timeNodeList;

    public BuildList buildList;

    public ExtensionListModify extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler childElement(String localName) {
        // A repeated tnLst or bldLst replaces the earlier handler, so only the last one is kept.
        if ("tnLst".equals(localName)) {
            TimeNodeList timeNodeList = new TimeNodeList();
            this.timeNodeList = timeNodeList;
            return timeNodeList;
        } else if ("bldLst".equals(localName)) {
            BuildList buildList = new BuildList();
            this.buildList = buildList;
            return buildList;
        } else if ("extLst".equals(localName)) {
            ExtensionListModify extensionListModify = new ExtensionListModify();
            this.extensions = extensionListModify;
            return extensionListModify;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_SlideTiming' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
