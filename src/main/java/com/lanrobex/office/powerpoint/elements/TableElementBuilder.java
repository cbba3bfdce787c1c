/*
 * Builds a TableShape. newShape supplies a TableShape instance, and buildTable casts the
 * superclass build result and attaches the stored TableProperties. build and createShape both
 * route through buildTable. The properties default to a fresh TableProperties until setProperties
 * replaces them.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.TableProperties;
import com.lanrobex.office.powerpoint.util.Key;

public final class TableElementBuilder extends FlaggedShapeBuilder {
    private TableProperties properties;

    public TableElementBuilder(final Key id, final String account) {
        super(id, account);
        this.properties = new TableProperties();
    }

    public final TableElementBuilder setProperties(final TableProperties properties) {
        this.properties = properties;
        return this;
    }

    public final TableShape buildTable(final PPTContext context) {
        // The cast requires the superclass build to return a TableShape.
        final TableShape build = (TableShape) super.build(context);
        // The builder's properties object is assigned, not copied. Later changes to it therefore
        // show in every table built from this builder.
        build.tableProperties = this.properties;
        return build;
    }

    @Override
    public final FlaggedShape build(final PPTContext context) {
        return this.buildTable(context);
    }

    @Override
    protected final Shape newShape(final PPTContext context, final Key key, final String pageId) {
        return new TableShape(context, key, pageId);
    }

    @Override
    public final Shape createShape(final PPTContext context) {
        return this.buildTable(context);
    }
}
