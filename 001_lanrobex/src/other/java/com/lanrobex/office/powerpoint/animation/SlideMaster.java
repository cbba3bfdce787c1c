/*
 * Models the master element: preserve is its only attribute, and childElement maps eight child
 * names to freshly created handlers, each stored on its own field and returned as the same object.
 * Any other child name throws RuntimeException naming the schema type and the child. Fields for
 * children that never appear stay null.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.ColorMapping;

import org.xml.sax.Attributes;

public final class SlideMaster extends ElementHandler {
    public boolean preserve = false;

    public CommonSlideData commonData;

    public ColorMapping colorMap;

    public SlideLayoutIdList layoutIdList;

    public SlideTransition transition;

    public SlideTiming timing;

    public HeaderFooter headerFooter;

    public SlideMasterTextStyles textStyles;

    public ExtensionListModify extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
        // "true" in any letter case or "1" sets preserve; any other value leaves it false, as does
        // a missing attribute.
        String value = attributes.getValue("preserve");
        if (value != null) {
            this.preserve = Boolean.parseBoolean(value) || "1".equals(value);
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
        // A second child with a name already seen replaces the stored handler, so the earlier one
        // is dropped from this model.
        if ("cSld".equals(localName)) {
            CommonSlideData commonSlideData = new CommonSlideData();
            this.commonData = commonSlideData;
            return commonSlideData;
        } else if ("clrMap".equals(localName)) {
            ColorMapping colorMapping = new ColorMapping();
            this.colorMap = colorMapping;
            return colorMapping;
        } else if ("sldLayoutIdLst".equals(localName)) {
            SlideLayoutIdList slideLayoutIdList = new SlideLayoutIdList();
            this.layoutIdList = slideLayoutIdList;
            return slideLayoutIdList;
        } else if ("transition".equals(localName)) {
            SlideTransition slideTransition = new SlideTransition();
            this.transition = slideTransition;
            return slideTransition;
        } else if ("timing".equals(localName)) {
            SlideTiming slideTiming = new SlideTiming();
            this.timing = slideTiming;
            return slideTiming;
        } else if ("hf".equals(localName)) {
            HeaderFooter headerFooter = new HeaderFooter();
            this.headerFooter = headerFooter;
            return headerFooter;
        } else if ("txStyles".equals(localName)) {
            // txStyles yields a SlideMasterTextStyles, which in turn splits into title, body and
            // other text list styles.
            SlideMasterTextStyles slideMasterTextStyles = new SlideMasterTextStyles();
            this.textStyles = slideMasterTextStyles;
            return slideMasterTextStyles;
        } else if ("extLst".equals(localName)) {
            ExtensionListModify extensionListModify = new ExtensionListModify();
            this.extensions = extensionListModify;
            return extensionListModify;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_SlideMaster' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
