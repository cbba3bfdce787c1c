/*
 * Exception type for a package stream that is not present, optionally wrapping a cause.
 */
package com.lanrobex.office.OOXML;

public class OOXMLStreamMissing extends OOXMLException {
	private static final long serialVersionUID = -1939304234219181409L;
	
	public OOXMLStreamMissing() {
	}
	
	public OOXMLStreamMissing(Exception e) {
		super(e);
	}
}
