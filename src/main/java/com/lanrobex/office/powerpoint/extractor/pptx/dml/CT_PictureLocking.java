/*
 * Parses a picture's lock flags from optional boolean attributes and an optional extension list
 * child. setAttributes reads each of the eleven no* attributes independently and leaves a flag at
 * its false default when the attribute is absent. getHandlerWithSetMember creates extLst only when
 * that child appears.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This element specifies all locking properties for a picture.
 */
public class CT_PictureLocking extends ElementRecord {

    // #member
    public boolean noGrp = false;

    public boolean noSelect = false;

    public boolean noRot = false;

    public boolean noChangeAspect = false;

    public boolean noMove = false;

    public boolean noResize = false;

    public boolean noEditPoints = false;

    public boolean noAdjustHandles = false;

    public boolean noChangeArrowheads = false;

    public boolean noChangeShapeType = false;

    public boolean noCrop = false;

    /**
     * Stays null unless an extLst child element is parsed.
     */
    public CT_OfficeArtExtensionList extLst;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        // Every flag follows the same rule: true when the text is "true" in any letter case or
        // exactly "1", and false for any other value present, such as "0" or "false".
        String tmpStr = null;
        //noGrp
        tmpStr = attributes.getValue("noGrp");
        if (tmpStr != null) {
            // For noGrp="1", Boolean.parseBoolean gives false but the "1" check gives true, so the
            // flag is set; for noGrp="TRUE" the first test already succeeds.
            this.noGrp = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }
        // noSelect
        tmpStr = attributes.getValue("noSelect");
        if (tmpStr != null) {
            this.noSelect = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }
        // noRot
        tmpStr = attributes.getValue("noRot");
        if (tmpStr != null) {
            this.noRot = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }
        //noChangeAspect
        tmpStr = attributes.getValue("noChangeAspect");
        if (tmpStr != null) {
            this.noChangeAspect = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }

        //noMove
        tmpStr = attributes.getValue("noMove");
        if (tmpStr != null) {
            this.noMove = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }

        //noResize
        tmpStr = attributes.getValue("noResize");
        if (tmpStr != null) {
            this.noResize = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }

        //noEditPoints
        tmpStr = attributes.getValue("noEditPoints");
        if (tmpStr != null) {
            this.noEditPoints = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }

        //noAdjustHandles
        tmpStr = attributes.getValue("noAdjustHandles");
        if (tmpStr != null) {
            this.noAdjustHandles = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }

        //noChangeArrowheads
        tmpStr = attributes.getValue("noChangeArrowheads");
        if (tmpStr != null) {
            this.noChangeArrowheads = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }

        //noChangeShapeType
        tmpStr = attributes.getValue("noChangeShapeType");
        if (tmpStr != null) {
            this.noChangeShapeType = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }

        //noCrop
        tmpStr = attributes.getValue("noCrop");
        if (tmpStr != null) {
            // An explicit noCrop="0" writes false, which equals the default, so the result is the
            // same as leaving the attribute out.
            this.noCrop = Boolean.parseBoolean(tmpStr) || "1".equals(tmpStr);
        }
    }

    

    /**
     * extLst is the only accepted child; a repeated extLst replaces the earlier record, and any
     * other name throws a RuntimeException.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(String name) {
        if ("extLst".equals(name)) {
            extLst = new CT_OfficeArtExtensionList();
            return extLst;
        } else {
            throw new RuntimeException("Element 'CT_PictureLocking' sholdn't have child element '" + name + "'!");
        }
    }
}
