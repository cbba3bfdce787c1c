package com.lanrobex.office.wio.convert.docx.writers;

/**
 * Next revision id written by the change writers; each written change takes it and increments it.
 */
public class DocxIdWrite {
	public static int id = 0;
}
