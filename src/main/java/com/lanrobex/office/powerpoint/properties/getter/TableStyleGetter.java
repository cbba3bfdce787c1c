/*
 * Exposes a table style's identifier and its per-region formats, each region being a
 * TablePartProperties wrapped in a ContainerProperty inside TableStyleProperties. Every region
 * getter returns a TablePartGetter that shares this getter's Theme. That TablePartGetter is built
 * over the region's properties when the style defines the region, and over null otherwise, so
 * callers always get an object and read null from its border and fill getters for an undefined
 * region. There are no defaults here: a null style or a missing entry yields nothing.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TablePartProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.properties.UUIDProperty;

import java.util.UUID;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class TableStyleGetter {

    /**
     * May be null; in that case getStyleID returns null and every region getter returns an empty
     * TablePartGetter.
     */
    private TableStyleProperties style;
    /**
     * Not read directly; handed to each TablePartGetter for resolving theme references.
     */
    private Theme theme;

    public TableStyleGetter(TableStyleProperties style, Theme theme) {
        this.style = style;
        this.theme = theme;
    }

    
    private <T extends Property> T getPropertyByName(int name) {
        // The cast to T is unchecked, so a wrong entry type shows up as ClassCastException at the
        // caller's cast.
        if (style != null) {
            return (T) style.getProperty(name);
        }
        return null;
    }

    @CheckForNull
    public UUID getStyleID() {
        // Null when the style is null or carries no StyleId entry.
        UUIDProperty p = (UUIDProperty) getPropertyByName(TableStyleProperties.StyleId);
        if (p != null) {
            return p.getUUID();
        }
        return null;
    }

    @Nonnull
    public TablePartGetter getWholeTableStyle() {
        // A new TablePartGetter is built on every call and nothing is cached, so repeated calls
        // return distinct objects over the same properties.
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.WholeTableStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        // With a null style, the part getter's span lookups return null as well, not only its
        // borders and fill.
        return new TablePartGetter(null, theme);
    }

    //wholeTbl-band1H-band2H-band1V-band2V-lastCol-firstCol-lastRow
    //seCell-swCell-firstRow-neCell-nwCell

    @Nonnull
    public TablePartGetter getBand1HorizontalStyle() {
        // The band, column, row and corner getters below repeat the whole-table pattern, differing
        // only in the TableStyleProperties id they read.
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.Band1HorizontalStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getBand2HorizontalStyle() {
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.Band2HorizontalStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getBand1VerticalStyle() {
        // Vertical bands use the same lookup with the Band1VerticalStyle and Band2VerticalStyle
        // ids.
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.Band1VerticalStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getBand2VerticalStyle() {
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.Band2VerticalStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getFirstColumnStyle() {
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.FirstColumnStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getLastColumnStyle() {
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.LastColumnStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getFirstRowStyle() {
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.FirstRowStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getLastRowStyle() {
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.LastRowStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getSoutheastStyle() {
        // The four corner getters read SoutheastCellStyle, SouthwestCellStyle, NortheastStyle and
        // NorthwestStyle, with the ids named as they stand in TableStyleProperties.
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.SoutheastCellStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getSouthwestStyle() {
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.SouthwestCellStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getNortheastStyle() {
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.NortheastStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

    @Nonnull
    public TablePartGetter getNorthwestStyle() {
        // Like the other region getters, this never returns null.
        ContainerProperty<TablePartProperties> p = (ContainerProperty<TablePartProperties>) getPropertyByName(TableStyleProperties.NorthwestStyle);
        if (p != null) {
            return new TablePartGetter(p.getProperties(), theme);
        }
        return new TablePartGetter(null, theme);
    }

}
