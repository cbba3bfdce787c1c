/*
 * Pairs a theme colour value with an optional name that stays null until setName is called.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class ColorTheme {
    public int color;
    public String colorName;

    public ColorTheme(int theColor) {
        color = theColor;
        colorName = null;
    }

    public void setName(String theColorName) {
    	colorName = theColorName;
    }
    
}
