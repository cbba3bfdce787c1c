/*
 * Builds the model of a background-properties XML element by filling public fields as a SAX-driven
 * parse walks it. The parse calls readAttributes with the start tag's attributes to set the one
 * flag, then calls childElement once per child element name. Each call creates the matching
 * handler, stores it in a field and returns it so the parse can go on to fill that child. After
 * the parse, callers read the fields; any child that never appeared leaves its field null.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.EffectContainer;
import com.lanrobex.office.powerpoint.drawingml.model.EffectList;
import com.lanrobex.office.powerpoint.drawingml.model.GradientFillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.GroupFill;
import com.lanrobex.office.powerpoint.drawingml.model.NoFill;
import com.lanrobex.office.powerpoint.drawingml.model.PatternFillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.SolidFill;

import org.xml.sax.Attributes;

/**
 * Handler for background properties. Each fill child goes to its own field, so nothing here stops
 * several fill fields from being set at once.
 */
public final class BackgroundProperties extends ElementHandler {
    /**
     * The initial false is the result when the attribute is absent or readAttributes is never
     * called.
     */
    public boolean shadeToTitle = false;

    /**
     * Each fill field stays null unless its element appeared, so reading code has to check which
     * of them, if any, is non-null.
     */
    public NoFill noFill;

    public SolidFill solidFill;

    public GradientFillProperties gradientFill;

    public BlipFillProperties blipFill;

    public PatternFillProperties pattFill;

    public GroupFill groupFill;

    /**
     * effectList and effectDag are filled independently, so both can be set on the same instance.
     */
    public EffectList effectList;

    public EffectContainer effectDag;

    public ExtensionList extensions;

    @Override
    public final void readAttributes(Attributes attributes) {
        // An absent attribute keeps false. "1" or a case-insensitive "true" sets true, and
        // anything else sets false.
        String value = attributes.getValue("shadeToTitle");
        if (value != null) {
            // For example "TRUE" passes parseBoolean, "1" passes only the second check, and "0" or
            // "yes" give false.
            this.shadeToTitle = Boolean.parseBoolean(value) || "1".equals(value);
        }
    }

    /**
     * Every recognised child gets a fresh handler that is stored and returned. A repeated child
     * overwrites the earlier one, and unknown names throw RuntimeException, aborting the parse.
     */
    @Override
    public final ElementHandler childElement(String localName) {
        // Names are compared exactly and case-sensitively, so "NoFill" or "gradientFill" reach the
        // final throw.
        if ("noFill".equals(localName)) {
            NoFill noFill = new NoFill();
            // The field and the return value are the same object, so whatever the parse writes
            // into the returned handler shows up through the field.
            this.noFill = noFill;
            return noFill;
        } else if ("solidFill".equals(localName)) {
            SolidFill solidFill = new SolidFill();
            this.solidFill = solidFill;
            return solidFill;
        } else if ("gradFill".equals(localName)) {
            GradientFillProperties gradientFillProperties = new GradientFillProperties();
            this.gradientFill = gradientFillProperties;
            return gradientFillProperties;
        } else if ("blipFill".equals(localName)) {
            BlipFillProperties blipFillProperties = new BlipFillProperties();
            this.blipFill = blipFillProperties;
            return blipFillProperties;
        } else if ("pattFill".equals(localName)) {
            PatternFillProperties patternFillProperties = new PatternFillProperties();
            this.pattFill = patternFillProperties;
            return patternFillProperties;
        } else if ("grpFill".equals(localName)) {
            GroupFill groupFill = new GroupFill();
            this.groupFill = groupFill;
            return groupFill;
        } else if ("effectLst".equals(localName)) {
            EffectList effectList = new EffectList();
            this.effectList = effectList;
            return effectList;
        } else if ("effectDag".equals(localName)) {
            EffectContainer effectContainer = new EffectContainer();
            this.effectDag = effectContainer;
            return effectContainer;
        } else if ("extLst".equals(localName)) {
            ExtensionList extensionList = new ExtensionList();
            this.extensions = extensionList;
            return extensionList;
        } else {
            // A null localName matches no branch and appears as "null" in the message.
            throw new RuntimeException(new StringBuilder("Element 'CT_BackgroundProperties' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
