package com.lanrobex.office.powerpoint.color;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID of 1, which must stay unchanged for existing
 * serialized instances to keep deserializing.
 */
public class ARGB implements Serializable {

	/**    
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Construct an ARGB with alpha.
	 * @param alpha
	 * Alpha chanel of the color.
	 * @param r
	 * Red value of the color.
	 * @param g
	 * Green value of the color.
	 * @param b
	 * Blue value of the color.
	 */
	public ARGB(int alpha, int r, int g, int b) {
		
	}
	
	/**
	 * Construct an ARGB withOUT alpha.<br>
	 * Alpha is default in this case.
	 * @param r
	 * Red value of the color.
	 * @param g
	 * Green value of the color.
	 * @param b
	 * Blue value of the color.
	 */
	public ARGB(int r, int g, int b) {
		
	}
	
	/**
	 * Construct an ARGB.
	 * 
	 * @param color
	 * An <code>int</code> combined with 3 <code>int</code>, and the int value is between 0x00000000 to 0xffffffff.<br>
	 * For example: <br>0x00ff0000
	 */
	public ARGB(int color) {
		
	}
}
