/*
 * Holds mutable RC4 cipher state: the state array and the indices x and y.
 */
package com.lanrobex.office.crypto.rc4;

public class RC4Key {
	public byte[] state = new byte[RC4Base.STATE_LENGTH];
	public int x;
	public int y;
}
