/*
 * Mutable fill description: a type, background and foreground colour values, and a gradient flag.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class FillData {
    public short type = 0;
    public short backColor = 9;
    public short foreColor = 9;
    public boolean gradient = false;

    public FillData() {
    }
}
