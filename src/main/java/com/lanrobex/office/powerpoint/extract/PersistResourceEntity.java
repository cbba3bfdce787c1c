/*
 * Holds a parsed record for a resource path together with its persist type and offset. The record
 * is kept by a strong reference and is handed back as is by getResource, which returns null until
 * setEntity is called.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.parser.PersistType;

public class PersistResourceEntity extends ResourceEntity<Record> {

	private static final long serialVersionUID = 1057246664952964503L;

	private Record m_entity;
	private PersistType m_type;
	private int m_offset;

	public PersistResourceEntity(ResourcePath path) {
		super(path);
	}

	@Override
	public Record getResource() {
		return m_entity;
	}

	public void setEntity(Record entity) {
		this.m_entity = entity;
	}

	public PersistType getType() {
		return m_type;
	}

	public void setType(PersistType type) {
		m_type = type;
	}
	
	public int getOffset() {
		return m_offset;
	}
	
	public void setOffset(int offset) {
		m_offset = offset;
	}
}
