/*
 * Resolves table cell formatting values, each by a numeric property id. A subclass supplies the
 * cell's own properties through getProperty, and getPropertyByName falls back to
 * TableCellProperties.DEFAULTS for any id the subclass does not return. The public getters cast
 * the looked-up Property to its concrete type and unwrap it. The width and margin getters also
 * require the value to be stored in EMUs, so a value held in another unit fails with
 * IllegalStateException rather than being converted.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TableCellProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public abstract class TableCellPropertiesGetterBase {

    /**
     * Returns the cell's own property for the id, or null when it is not set; a null here is what
     * triggers the defaults lookup.
     */
    protected abstract Property getProperty(int id);

    // Falls back to the table cell defaults when the property is not set
    private <T extends Property> T getPropertyByName(int name) {
        // The cast to T is unchecked under erasure, so a property of the wrong class is not caught
        // here but surfaces as ClassCastException at the caller's explicit cast.
        T p = (T) getProperty(name);
        if (p == null) {
            p = (T) TableCellProperties.DEFAULTS.getProperty(name);
        }
        return p;
    }

    public int getWidth() {
        WidthProperty p = (WidthProperty) getPropertyByName(TableCellProperties.Width);
        // Guava's checkState throws IllegalStateException when the stored width is in any unit
        // other than EMUS; the value is returned as stored, never converted.
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    @Nonnull
    public FillProperty getCellFill() {
        // When the cell sets no fill, the entry from DEFAULTS is returned in its place.
        return (FillProperty) getPropertyByName(TableCellProperties.CellFill);
    }

    public ContainerProperty<LineProperties> getLeftBorder() {
        // Each border getter returns the ContainerProperty wrapper, unlike TablePartGetter, whose
        // border getters unwrap it to LineProperties.
        return (ContainerProperty<LineProperties>) getPropertyByName(TableCellProperties.LeftBorder);
    }

    public ContainerProperty<LineProperties> getRightBorder() {
        return (ContainerProperty<LineProperties>) getPropertyByName(TableCellProperties.RightBorder);
    }

    public ContainerProperty<LineProperties> getTopBorder() {
        return (ContainerProperty<LineProperties>) getPropertyByName(TableCellProperties.TopBorder);
    }

    public ContainerProperty<LineProperties> getBottomBorder() {
        return (ContainerProperty<LineProperties>) getPropertyByName(TableCellProperties.BottomBorder);
    }

    public ContainerProperty<LineProperties> getTL2BRBorder() {
        return (ContainerProperty<LineProperties>) getPropertyByName(TableCellProperties.TL2BRBorder);
    }

    public ContainerProperty<LineProperties> getTR2BLBorder() {
        return (ContainerProperty<LineProperties>) getPropertyByName(TableCellProperties.TR2BLBorder);
    }

    public int getTopMargin() {
        WidthProperty p = (WidthProperty) getPropertyByName(TableCellProperties.TopCellMargin);
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    public int getBottomMargin() {
        WidthProperty p = (WidthProperty) getPropertyByName(TableCellProperties.BottomCellMargin);
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    public int getLeftMargin() {
        WidthProperty p = (WidthProperty) getPropertyByName(TableCellProperties.LeftCellMargin);
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    public int getRightMargin() {
        WidthProperty p = (WidthProperty) getPropertyByName(TableCellProperties.RightCellMargin);
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }


    public TextBoxStyle.TextDirection getTextDirection() {
        // Text direction, flow and horizontal overflow each read an EnumProperty and return its
        // constant, with no unit check.
        EnumProperty<TextBoxStyle.TextDirection> p = (EnumProperty<TextBoxStyle.TextDirection>) getPropertyByName(TableCellProperties.TextDirection_2);
        return p.getValue();
    }

    public TextBoxStyle.TextBoxFlow getTextBoxFlow() {
        EnumProperty<TextBoxStyle.TextBoxFlow> p = (EnumProperty<TextBoxStyle.TextBoxFlow>) getPropertyByName(TableCellProperties.TextBoxFlow_2);
        return p.getValue();
    }

    public TextBoxStyle.TextOverflow getTextHorizontalOverFlow() {
        EnumProperty<TextBoxStyle.TextOverflow> p = (EnumProperty<TextBoxStyle.TextOverflow>) getPropertyByName(TableCellProperties.TextHorizontalOverFlow);
        return p.getValue();
    }


}
