/*
 * Parses a cell reference like "B12" or "$B$12" at the start of a string into a 1-based column
 * (left) and row (top), with endPosInStr marking where parsing stopped, such as at a ':'.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class CellCoord {

	public String text ;
	
	public int left = 0;
	
	public int top = 0;
	
	public int endPosInStr = 0;
	
	public boolean valid;
	
	/**
	 *专用于结构化的Text
	 * @param strText
	 */
	public CellCoord(String strText){
		text = strText;
		valid  = false;

		init();
		
		
	}
	
	protected void init(){
		valid = false;

		boolean isFetched = false;
		int posNum =0; 
		int posChar = 0;
		boolean isInvalid = false;
		int i = 0;
		while (i < text.length()) {
			char ch = text.charAt(i);
			if( isFetched ){
				if (ch >= '0' && ch <= '9'){
					posNum = posNum *10 + ch -'0';
					i++;
					continue;
				}
				if( ch != ':'){
					isInvalid = true;
				}
				// 遇到":"即结束循环
				break;
			}else{

			
				if( ch >= 'A' && ch <= 'Z'){
					// Letters accumulate in base 26 with A=1, so "AB" gives 1*26+2=28.
					posChar = posChar * 26 + ch + 1 - 'A';
					i++;
				}else if(ch >= '0' && ch <= '9'){
					// the digit is read again as part of the row number
					isFetched = true;
				}else if( ch == '$'){
					// A '$' at index 0 only prefixes the column; a later one ends it.
					if(i != 0){
						isFetched = true;
					}
					i++;
				}
				else{
					isInvalid = true;
					break;
				}
			}
		}
		
		if(!isInvalid){
			left = posChar ;

			top = posNum;
			
			endPosInStr = i;
			
			valid = true;
		}
	
	}
}
