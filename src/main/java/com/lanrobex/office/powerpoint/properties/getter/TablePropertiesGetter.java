/*
 * Reads table-level settings from a TableProperties, falling back to TableProperties.DEFAULTS for
 * any id the table does not set. The boolean getters report the table's direction and which style
 * regions (first and last row and column, row and column bands) are switched on. getTableStyle
 * resolves the table's style reference through a PPTContext into a TableStyleGetter that shares
 * the given Theme.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TableProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleableReferenceProperty;

import javax.annotation.CheckForNull;

public class TablePropertiesGetter {

    /**
     * Must be non-null, since every lookup dereferences it before consulting the defaults.
     */
    private TableProperties prop;

    public TablePropertiesGetter(TableProperties prop) {
        this.prop = prop;
    }

    /**
     * Missing entries come from TableProperties.DEFAULTS, so a table that sets only FirstRow still
     * answers the other flags from the defaults.
     */
    private <T extends Property> T getPropertyByName(int name) {
        T p = (T) prop.getProperty(name);
        if (p == null) {
            p = (T) TableProperties.DEFAULTS.getProperty(name);
        }
        return p;
    }


    public boolean isRightToLeft() {
        BooleanProperty b = (BooleanProperty) getPropertyByName(TableProperties.RightToLeft);
        return b.getBooleanValue();
    }


    public boolean isStyleFirstRow() {
        BooleanProperty b = (BooleanProperty) getPropertyByName(TableProperties.FirstRow);
        return b.getBooleanValue();
    }


    public boolean isStyleFirstColumn() {
        BooleanProperty b = (BooleanProperty) getPropertyByName(TableProperties.FirstColumn);
        return b.getBooleanValue();
    }


    public boolean isStyleLastRow() {
        BooleanProperty b = (BooleanProperty) getPropertyByName(TableProperties.LastRow);
        return b.getBooleanValue();
    }


    public boolean isStyleLastColumn() {
        BooleanProperty b = (BooleanProperty) getPropertyByName(TableProperties.LastColumn);
        return b.getBooleanValue();
    }


    public boolean isStyleBandedRows() {
        BooleanProperty b = (BooleanProperty) getPropertyByName(TableProperties.BandedRows);
        return b.getBooleanValue();
    }


    public boolean isStyleBandedColumns() {
        BooleanProperty b = (BooleanProperty) getPropertyByName(TableProperties.BandedColumns);
        return b.getBooleanValue();
    }
    
    public FillProperty getTableFill() {
    	return (FillProperty) getPropertyByName(TableProperties.TableFill);
    }

    @CheckForNull
    public TableStyleGetter getTableStyle(PPTContext context, Theme theme) {
        // The style is a reference resolved through the context; null comes back when neither the
        // table nor the defaults hold one, or when the context resolves it to null; otherwise a
        // new TableStyleGetter wraps the resolved properties.
        TableStyleableReferenceProperty<ContainerProperty<TableStyleProperties>> style = (TableStyleableReferenceProperty<ContainerProperty<TableStyleProperties>>) getPropertyByName(TableProperties.TableStyle);
        if (style != null) {
            ContainerProperty<TableStyleProperties> p = style.getTableStyle(context);
            if (p != null) {
                return new TableStyleGetter(p.getProperties(), theme);
            }
        }
        return null;
    }

}
