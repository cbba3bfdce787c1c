/*
 * Reads the slide sorter view element: the showFormatting flag, true by default, plus optional
 * cViewPr and extLst children, each created, stored on a field and returned. Other child names
 * throw RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideSorterViewProperties extends ElementHandler {
    public boolean showFormatting = true;

    public CommonViewProperties viewProperties;

    public ExtensionList extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
        String value = attributes.getValue("showFormatting");
        if (value != null) {
            // Once the attribute is present, only "true" in any letter case or "1" keeps
            // formatting on; for example "0" sets it to false.
            this.showFormatting = Boolean.parseBoolean(value) || "1".equals(value);
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
        // Repeating cViewPr or extLst replaces the earlier handler on the field.
        if ("cViewPr".equals(localName)) {
            CommonViewProperties commonViewProperties = new CommonViewProperties();
            this.viewProperties = commonViewProperties;
            return commonViewProperties;
        } else if ("extLst".equals(localName)) {
            ExtensionList extensionList = new ExtensionList();
            this.extensions = extensionList;
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_SlideSorterViewProperties' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
