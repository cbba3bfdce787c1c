/*
 * Builds the layout element's model. parseAttributes reads four boolean flags and two string
 * attributes, and childElement makes a handler for each of six known child names, stores it and
 * returns the same object. Names outside those six throw RuntimeException carrying the schema type
 * name and the child name. Missing attributes keep the initial values, such as layoutType "cust"
 * and both master flags true; missing children leave their fields null.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.ColorMappingOverride;

import org.xml.sax.Attributes;

public final class SlideLayout extends ElementHandler {
    public boolean showMasterShapes = true;

    public boolean showMasterAnimations = true;

    /**
     * matchingName has no initial value, so it stays null unless the attribute is present.
     */
    public String matchingName;

    public String layoutType = "cust";

    public boolean preserve = false;

    public boolean userDrawn = false;

    public CommonSlideData commonData;

    public ColorMappingOverride colorMapOverride;

    public SlideTransition transition;

    public SlideTiming timing;

    public HeaderFooter headerFooter;

    public ExtensionListModify extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
        String value;

        // Boolean attributes count as true for "true" in any letter case or for "1"; "0", "false"
        // and anything else give false.
        value = attributes.getValue("showMasterSp");
        if (value != null) {
            this.showMasterShapes = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attributes.getValue("showMasterPhAnim");
        if (value != null) {
            this.showMasterAnimations = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attributes.getValue("matchingName");
        if (value != null) {
            // The new String is equal to the attribute text; it is neither trimmed nor validated.
            this.matchingName = new String(value);
        }
        value = attributes.getValue("type");
        if (value != null) {
            this.layoutType = new String(value);
        }
        value = attributes.getValue("preserve");
        if (value != null) {
            this.preserve = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attributes.getValue("userDrawn");
        if (value != null) {
            boolean z;
            if (Boolean.parseBoolean(value) || "1".equals(value)) {
                z = true;
            } else {
                z = false;
            }
            this.userDrawn = z;
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
        // A repeated child name builds a fresh handler and overwrites the field, so only the last
        // occurrence survives.
        if ("cSld".equals(localName)) {
            CommonSlideData commonSlideData = new CommonSlideData();
            this.commonData = commonSlideData;
            return commonSlideData;
        } else if ("clrMapOvr".equals(localName)) {
            ColorMappingOverride colorMappingOverride = new ColorMappingOverride();
            this.colorMapOverride = colorMappingOverride;
            return colorMappingOverride;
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
        } else if ("extLst".equals(localName)) {
            // The extLst child uses ExtensionListModify here, not the ExtensionList type used by
            // ShowProperties and SlideSorterViewProperties.
            ExtensionListModify extensionListModify = new ExtensionListModify();
            this.extensions = extensionListModify;
            return extensionListModify;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_SlideLayout' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
