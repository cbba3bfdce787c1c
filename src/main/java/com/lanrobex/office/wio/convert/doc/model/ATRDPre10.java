package com.lanrobex.office.wio.convert.doc.model;

/**
 * Comment (annotation) reference: the author's initials, the author index and the bookmark tag
 * of the commented range.
 */
public class ATRDPre10 {

	public String xstUsrInitl = "";
	public int ibst;
	public int lTagBkmk = -1;
}
