package com.lanrobex.office.drawing.oliveart.type;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of custom field types. Each constant's value is its own name, and the comments give the
 * binary form that each name stands for.
 */
public class CustomTypes {
	/*
	 * Custom Types:
	 * MSODGID - 32-bit unsigned integer
	 * MSOSPID - 32-bit unsigned integer
	 * FRID - 32-bit unsigned integer
	 * MSOFO - 16.16 fixed point number 
	 */
	
	/**
	 * 32-bit unsigned integer
	 */
	public static final String MSODGID = "MSODGID";
	
	/**
	 * 32-bit unsigned integer
	 */
	public static final String MSOSPID = "MSOSPID";
	
	/**
	 * 32-bit unsigned integer
	 */
	public static final String FRID = "FRID";
	
	/**
	 * 16.16 fixed point number
	 */
	public static final String MSOFO = "MSOFO";
	
	public static final Map<String, String> TypeTable = new HashMap<String, String>();
	
	static {
		TypeTable.put(MSODGID, "Integer");
		TypeTable.put(MSOSPID, "Integer");
		TypeTable.put(FRID, "Integer");
		TypeTable.put(MSOFO, "Integer");
	}
}
