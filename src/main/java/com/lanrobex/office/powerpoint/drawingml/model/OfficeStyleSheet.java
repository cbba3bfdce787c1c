/*
 * Holds a style sheet: an optional name attribute plus handlers for theme elements, object
 * defaults, extra colour schemes, custom colours and extensions. Each handler is created and
 * stored when its child element is named. The object defaults it holds are ObjectStyleDefaults,
 * whose own children are the shape, line and text defaults.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class OfficeStyleSheet extends ElementHandler {

    // 成员
    public BaseStyles themeElements;
    /**
     * Filled by the 'objectDefaults' child with an ObjectStyleDefaults handler. It stays null if
     * that child never appears.
     */
    public ObjectStyleDefaults objectDefaults;
    public ExtraColorSchemeList extraColorSchemes;
    public CustomColorList customColors;
    public ExtensionList2 extensions;

    // 属性：
    public String name;

    /**
     * name stays null when the attribute is absent. It is distinct from the childElement parameter
     * of the same name.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

        String valuename = attributes.getValue("name");
        if (valuename != null) {
            this.name = new String(valuename);
        }
    }

    /**
     * The parameter name shadows the name field, so this method only compares element names and
     * never touches the stored style-sheet name.
     */
    @Override
    public final ElementHandler childElement(String name) {

        if ("themeElements".equals(name)) {
            themeElements = new BaseStyles();
            return themeElements;
        }

        if ("objectDefaults".equals(name)) {
            objectDefaults = new ObjectStyleDefaults();
            return objectDefaults;
        }

        if ("extraClrSchemeLst".equals(name)) {
            extraColorSchemes = new ExtraColorSchemeList();
            return extraColorSchemes;
        }

        if ("custClrLst".equals(name)) {
            customColors = new CustomColorList();
            return customColors;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        // Reached for any other or null name. A repeated handled name replaces the earlier
        // handler.
        throw new RuntimeException("Element 'CT_OfficeStyleSheet' sholdn't have child element '" + name + "'!");
    }
}
