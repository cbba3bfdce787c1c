/*
 * Reads the height of one table row: load picks the row's TableRowProperties from a TableRowSource
 * by offset, and getRowHeight falls back to TableRowProperties.DEFAULT when id 1101 is absent.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.elements.TableRowSource;
import com.lanrobex.office.powerpoint.style.TableRowProperties;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.XmlPropertyTag;

public final class TableRowGetter
{
    private TableRowProperties source;

    public final void load(TableRowSource container, int offset)
    {
        this.source = (TableRowProperties) container.getProperty(offset, XmlPropertyTag.TableRowProperties);
    }

    public final int getRowHeight()
    {
        Width p = (Width) source.lookup(1101);
        if (p == null)
            p = (Width) TableRowProperties.DEFAULT.lookup(1101);
        // The height must be a Width of type 2, or checkState throws IllegalStateException.
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }
}
