package com.lanrobex.sdk.view.excel.drawer;

/**
 * A styled cell drawer for plain one-line text; the table lets its text run over blank
 * neighbours on the right.
 */
public class SimpleTextCellDrawer extends StyledCellDrawer {
}
