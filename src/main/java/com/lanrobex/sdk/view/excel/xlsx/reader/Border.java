/*
 * Holds the style and colour of each of the four edges of a cell border and copies them onto an
 * HSSF cell style; a style of -1 marks an edge that was never set.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;

public class Border {
	
	public short left = -1;

	public short right = -1;
	
	public short top = -1;

	public short bottom =-1;
	
	public short leftColor = 8;

	public short rightColor = 8;
	
	public short topColor = 8;

	public short bottomColor = 8;

	public Border() {}
	
	public void setToStyle(HSSFCellStyle style) {
		
		// Only edges whose style was set are written, each with its colour; a null style raises
		// AssertionError.
		if( style != null){
			if(-1 != left){
				style.setBorderLeft(left);
				style.setLeftBorderColor(leftColor);
			}	
			
			if(-1 != right ){
				style.setBorderRight(right);
				style.setRightBorderColor(rightColor);
				
			}
			if(-1 != top){
				style.setBorderTop(top);
				style.setTopBorderColor(topColor);
			}	
			if(-1 != bottom){
				style.setBorderBottom(bottom);
				style.setBottomBorderColor(bottomColor);
			}	
		}else{
			throw new AssertionError();
		}
		
	}

}
