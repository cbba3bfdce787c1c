/*
 * Defines the default table style "Normal Table". It is marked default and unhide-when-used, with
 * UI priority 99. It swaps the whole-table format made by TableStyle's constructor for one that
 * carries only table properties.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.docmodel.style.TableStyle;

public class NormalTable extends TableStyle
{

    private static final long serialVersionUID = 1L;
    public static final String DEFAULT_NAME = "Normal Table";

    public NormalTable()
    {
        setName(DEFAULT_NAME);
        setDefault(true);
        setUnhideWhenUsed(true);
        setUIPriority(99);
        setProperty(1207, BooleanProperty.TRUE);
        // Only the table property set is filled; span, paragraph, row and cell sets of this format
        // stay null.
        TableStyle.TableFormat tf = new TableStyle.TableFormat();
        TableProperties props = new TableProperties();
        // All five widths use the same first argument 2; three hold 0 and two hold 108.
        props.setProperty(1002, new WidthProperty(2, 0L));
        props.setProperty(1003, new WidthProperty(2, 0L));
        props.setProperty(1005, new WidthProperty(2, 108L));
        props.setProperty(1004, new WidthProperty(2, 0L));
        props.setProperty(1006, new WidthProperty(2, 108L));
        tf.setTableProps(props);
        setWholeTableFormat(tf);
    }
}
