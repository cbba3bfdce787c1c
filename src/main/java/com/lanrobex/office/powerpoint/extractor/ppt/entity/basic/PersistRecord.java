package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

/**
 * A record stored as a persist object, known by its persist id.
 */
public interface PersistRecord {
	public int getPersistId();

	public void setPersistId(int id);
}
