/*
 * Reads a table row's height in EMUs from the row properties found at a character position in a
 * table shape.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.model.shape.ITableShape;
import com.lanrobex.office.powerpoint.properties.TableRowProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;

import com.google.common.base.Preconditions;

public class TableRowPropertiesGetter {

    private TableRowProperties row;

    /**
     * Must be called before getHeight, which dereferences row; calling it again repoints the
     * getter at another row.
     */
    public void init(ITableShape table, int charPosition) {
        row = (TableRowProperties) table.getPropertiesAt(charPosition, ElementPropertiesType.TableRowProperties);
    }

    public int getHeight() {
        WidthProperty p = (WidthProperty) row.getProperty(TableRowProperties.Height);
        // An unset height comes from TableRowProperties.DEFAULT; either way, the unit must be EMUS
        // or checkState throws IllegalStateException.
        if (p == null) {
            p = (WidthProperty) TableRowProperties.DEFAULT.getProperty(TableRowProperties.Height);
        }
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

}
