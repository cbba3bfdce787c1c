/*
 * Holds one hyperlink element. readAttributes copies the optional relationship id, four strings
 * and three flags, and childElement creates the optional sound and extension-list children. Each
 * attribute is read on its own, so absent ones keep their field defaults.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Hyperlink extends ElementHandler {

    // 成员
    public EmbeddedWAVAudioFile sound;
    public ExtensionList2 extensions;

    // 属性：
    public String relationshipId;
    public String invalidUrl;
    public String action;
    public String targetFrame;
    public String tooltip;
    /**
     * Defaults to true. Only an explicit attribute that parses as false, such as "0", turns it
     * off.
     */
    public boolean history = true;
    /**
     * Defaults to false and becomes true only for "true" in any letter case or "1".
     */
    public boolean highlightClick = false;
    public boolean endSound = false;

    /**
     * Each attribute is copied only when present, so a missing one leaves its field at its prior
     * value: null for the strings, the declared default for the flags.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

        // The id is looked up by namespace URI and local name, while the other attributes are
        // looked up by qualified name. This way it is found whatever prefix the document binds to
        // that namespace.
        String valueid = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                "id");
        if (valueid != null) {
            this.relationshipId = new String(valueid);
        }
        String valueinvalidUrl = attributes.getValue("invalidUrl");
        if (valueinvalidUrl != null) {
            this.invalidUrl = new String(valueinvalidUrl);
        }
        String valueaction = attributes.getValue("action");
        if (valueaction != null) {
            this.action = new String(valueaction);
        }
        String valuetgtFrame = attributes.getValue("tgtFrame");
        if (valuetgtFrame != null) {
            this.targetFrame = new String(valuetgtFrame);
        }
        String valuetooltip = attributes.getValue("tooltip");
        if (valuetooltip != null) {
            this.tooltip = new String(valuetooltip);
        }
        String valuehistory = attributes.getValue("history");
        if (valuehistory != null) {
            // Accepts "true" in any letter case, or "1". Anything else, for example "0" or "yes",
            // gives false even though the default is true.
            this.history = Boolean.parseBoolean(valuehistory) || "1".equals(valuehistory);
        }
        String valuehighlightClick = attributes.getValue("highlightClick");
        if (valuehighlightClick != null) {
            this.highlightClick = Boolean.parseBoolean(valuehighlightClick) || "1".equals(valuehighlightClick);
        }
        String valueendSnd = attributes.getValue("endSnd");
        if (valueendSnd != null) {
            this.endSound = Boolean.parseBoolean(valueendSnd) || "1".equals(valueendSnd);
        }
    }

    /**
     * A repeated 'snd' or 'extLst' child replaces the earlier handler, so only the last one is
     * kept. Any other name throws.
     */
    @Override
    public final ElementHandler childElement(String name) {

        if ("snd".equals(name)) {
            sound = new EmbeddedWAVAudioFile();
            return sound;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        throw new RuntimeException("Element 'CT_Hyperlink' sholdn't have child element '" + name + "'!");
    }
}
