package com.lanrobex.office.compound.util;

/**
 * A list that also maps each element back to its index; Apache POI's IntMapper.
 */
public class IntMapper<T> extends org.apache.poi.util.IntMapper<T> {

	public IntMapper() {
		super();
	}
}
