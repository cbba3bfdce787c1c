/*
 * Declares the revision-tracking property ids 1800 to 1813 and registers their names. Because Id
 * is itself a public static final int, 1800 is offered to PropertyNames under the name "Id".
 */
package com.lanrobex.office.wio.docmodel.properties;

public class RevisionsProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;
	public static final int Id = 1800;
	public static final int author = Id+ 1;		// the author of a change
	public static final int date = Id+2;		// timestamp of a change
	public static final int type = Id+3;
	
	public static final int pPrChange = Id+4;

	public static final int rPrChange = Id+5;
	public static final int rPrChangeInPPr = Id+6;
	public static final int rPrChangeInRun = Id+7;
	
	public static final int sectPrChange = Id+8;
	public static final int name = Id+9;
	
	public static final int authorDel = Id+10;
	public static final int authorIns = Id+11;
	public static final int dateDel = Id+12;
	public static final int dateIns = Id+13;
	
	static{
		// Runs at class initialization, so these names can only be looked up once the class has
		// been loaded.
		PropertyNames.addFromClass(RevisionsProperties.class);
	}
	
	
}
