/*
 * Models a single slide element: three boolean attributes and six kinds of child. Five children go
 * to single fields, with a repeat replacing the earlier handler. Every AlternateContent child is
 * appended to alternateContents as a generic XmlElement, so all of them are kept in the order
 * childElement sees them. Unknown child names throw RuntimeException naming CT_Slide and the
 * child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.XmlElement;
import com.lanrobex.office.powerpoint.drawingml.model.ColorMappingOverride;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SlideDefinition extends ElementHandler {
    public boolean showMasterShapes = true;

    public boolean showMasterAnimations = true;

    /**
     * visible comes from the show attribute, not from an attribute named visible; it starts true,
     * so a slide is visible unless show says otherwise.
     */
    public boolean visible = true;

    public CommonSlideData commonData;

    public ColorMappingOverride colorMapOverride;

    public SlideTransition transition;

    /**
     * A raw List holding XmlElement objects; it is created up front, so it is empty, not null,
     * when no AlternateContent child occurs.
     */
    public List alternateContents = new ArrayList();

    public SlideTiming timing;

    public ExtensionListModify extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
        // Each flag becomes true for "true" in any letter case or "1"; for example show="0" sets
        // visible to false.
        String value = attributes.getValue("showMasterSp");
        if (value != null) {
            this.showMasterShapes = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attributes.getValue("showMasterPhAnim");
        if (value != null) {
            this.showMasterAnimations = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attributes.getValue("show");
        if (value != null) {
            boolean z;
            if (Boolean.parseBoolean(value) || "1".equals(value)) {
                z = true;
            } else {
                z = false;
            }
            this.visible = z;
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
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
        } else if ("extLst".equals(localName)) {
            ExtensionListModify extensionListModify = new ExtensionListModify();
            this.extensions = extensionListModify;
            return extensionListModify;
        } else if ("AlternateContent".equals(localName)) {
            // AlternateContent is kept as a generic XmlElement, not a typed handler, and each one
            // adds a new list entry instead of overwriting.
            XmlElement xmlElement = new XmlElement();
            this.alternateContents.add(xmlElement);
            return xmlElement;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_Slide' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
