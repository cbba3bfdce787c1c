/*
 * Builds TextContent shapes. newShape supplies the TextContent instance. build takes the
 * superclass buildShape result, casts it, and copies the editable flag plus the body and outline
 * properties onto it, replacing those the TextContent constructor created. buildShape and
 * createShape both route to build, so every build path applies these settings.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.style.ShapeRegistry;
import com.lanrobex.office.powerpoint.util.Key;

/**
 * Collects the text-edit flag and the body and outline properties, then applies them to a freshly built
 * TextContent.
 */
public final class TextContentBuilder extends PropertiedShapeBuilder
{
    private boolean textEditable;
    private ShapeRegistry bodyProperties;
    private Outline shapeProperties;
    
    public TextContentBuilder(final Key key, final String pageId) {
        super(key, pageId);
        // Text is editable unless setNoTextEdit(true) is called.
        this.textEditable = true;
        this.bodyProperties = new ShapeRegistry();
        this.shapeProperties = new Outline();
    }
    
    public final TextContent build(final PPTContext context) {
        final TextContent textContent = (TextContent)super.buildShape(context);
        textContent.textEditable = this.textEditable;
        // Both property objects are assigned by reference, so shapes built from the same builder
        // share them.
        textContent.bodyProperties = this.bodyProperties;
        textContent.shapeProperties = this.shapeProperties;
        return textContent;
    }
    
    public final TextContentBuilder setNoTextEdit(final boolean value) {
        // The stored flag is the negation of the argument, so setNoTextEdit(false) leaves textEditable true.
        this.textEditable = !value;
        return this;
    }
    
    public final TextContentBuilder setBodyProperties(final ShapeRegistry bodyProperties) {
        this.bodyProperties = bodyProperties;
        return this;
    }

    public final TextContentBuilder setShapeProperties(final Outline shapeProperties) {
        this.shapeProperties = shapeProperties;
        return this;
    }

    @Override
    public final PropertiedShape buildShape(final PPTContext context) {
        // This override sends buildShape callers to build. build itself calls the superclass
        // buildShape, so there is no recursion.
        return this.build(context);
    }

    @Override
    protected final Shape newShape(final PPTContext context, final Key key, final String pageId) {
        return new TextContent(context, key, pageId);
    }

    @Override
    public final Shape createShape(final PPTContext context) {
        return this.build(context);
    }
}
