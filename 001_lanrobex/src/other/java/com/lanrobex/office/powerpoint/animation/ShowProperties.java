/*
 * Holds the show settings element. parseAttributes turns four flag attributes into booleans, and
 * childElement creates one handler per recognised child name, stores it on the matching field and
 * returns that same object, so anything later written into it is visible through the field.
 * Unknown child names throw RuntimeException naming the schema type and the child. Children that
 * never appear leave their fields null, and flags not given keep their initial values.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.Color2;

import org.xml.sax.Attributes;

public final class ShowProperties extends ElementHandler {
    public boolean loop = false;

    public boolean showNarration = false;

    public boolean showAnimation = true;

    public boolean useTimings = true;

    public ShowEmpty presentShow;

    public ShowInfoBrowse browseShow;

    public ShowInfoKiosk kioskShow;

    public ShowEmpty allSlides;

    public SlideRange slideRange;

    public CustomShow2 customShow;

    public Color2 penColor;

    public ExtensionList extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
        // A flag is true when Boolean.parseBoolean accepts it ("true" in any letter case) or when
        // it is exactly "1"; every other value, including "0" and "yes", gives false, while a
        // missing attribute keeps the field's initial value.
        String value = attributes.getValue("loop");
        if (value != null) {
            this.loop = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attributes.getValue("showNarration");
        if (value != null) {
            this.showNarration = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attributes.getValue("showAnimation");
        if (value != null) {
            // showAnimation starts true, so only an explicit value other than "true" or "1" turns
            // it off, for example "0" gives false.
            this.showAnimation = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attributes.getValue("useTimings");
        if (value != null) {
            boolean z;
            if (Boolean.parseBoolean(value) || "1".equals(value)) {
                z = true;
            } else {
                z = false;
            }
            this.useTimings = z;
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
        // Each matching child replaces any handler made by an earlier child of the same name, so
        // only the last present, browse, kiosk and so on is kept.
        if ("present".equals(localName)) {
            ShowEmpty showEmpty = new ShowEmpty();
            this.presentShow = showEmpty;
            return showEmpty;
        } else if ("browse".equals(localName)) {
            ShowInfoBrowse showInfoBrowse = new ShowInfoBrowse();
            this.browseShow = showInfoBrowse;
            return showInfoBrowse;
        } else if ("kiosk".equals(localName)) {
            ShowInfoKiosk showInfoKiosk = new ShowInfoKiosk();
            this.kioskShow = showInfoKiosk;
            return showInfoKiosk;
        } else if ("sldAll".equals(localName)) {
            ShowEmpty showEmpty2 = new ShowEmpty();
            this.allSlides = showEmpty2;
            return showEmpty2;
        } else if ("sldRg".equals(localName)) {
            SlideRange slideRange = new SlideRange();
            this.slideRange = slideRange;
            return slideRange;
        } else if ("custShow".equals(localName)) {
            CustomShow2 customShow2 = new CustomShow2();
            this.customShow = customShow2;
            return customShow2;
        } else if ("penClr".equals(localName)) {
            Color2 color2 = new Color2();
            this.penColor = color2;
            return color2;
        } else if ("extLst".equals(localName)) {
            ExtensionList extensionList = new ExtensionList();
            this.extensions = extensionList;
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_ShowProperties' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
