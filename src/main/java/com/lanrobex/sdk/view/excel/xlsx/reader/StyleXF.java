/*
 * Plain record of one cell format's attributes, filled field by field by callers. The ids start at
 * -1, so an unset id is told apart from index 0. The apply flags start false, with alignment 0 and
 * alignmentV 2 as the defaults.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class StyleXF
{
    public boolean            applyAlignment;
    public boolean            applyAlignmentFound;
    public boolean            applyBorder;
    public boolean            applyFill;
    public boolean            applyFont;
    public boolean            applyNumber;
    public int                borderId;
    public int                fillId;
    public int                fontId;
    public int                numFmtId;
    public boolean            quotePrefix;
    public int                xfId;
    public boolean            wrap;
    public int                alignment;
    public int                alignmentV;
    public StyleXF()
    {
    	applyAlignment = applyBorder = applyFill = applyFont = applyNumber = false;
    	applyAlignmentFound = false;
    	borderId = -1;
    	fillId = -1;
    	fontId = -1;
    	numFmtId = -1;
    	quotePrefix = false;
    	xfId = -1;

        wrap = false;
        alignment = 0;
        alignmentV = 2;
     
    }
}
