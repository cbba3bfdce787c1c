package com.lanrobex.office.powerpoint.extractor.pptx;

/**
 * Record of an element the model does not read: its attributes are ignored and every child is
 * skipped through another UnknowElementRecord.
 */
public class UnknowElementRecord extends ElementRecord {

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		return new UnknowElementRecord();
	}
}
