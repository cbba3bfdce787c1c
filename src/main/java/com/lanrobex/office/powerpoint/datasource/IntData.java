/*
 * Holds an Integer whose fallback is 0: create() and create((Integer) null) make get() return 0,
 * while create(5) makes it return 5.
 */
package com.lanrobex.office.powerpoint.datasource;

public class IntData extends DataSourceBase<Integer> {

	private static final long serialVersionUID = 1L;

	public static final Integer DEFAULT_VALUE = Integer.valueOf(0);
	
	public static final IntData create() {
		return new IntData();
	}

	public static final IntData create(int data) {
		return new IntData(data);
	}

	public static final IntData create(Integer data) {
		return new IntData(data);
	}

	private IntData() {
	}

	private IntData(int data) {
		this(Integer.valueOf(data));
	}

	private IntData(Integer data) {
		super(data);
	}

	@Override
	protected Integer getDefault() {
		return DEFAULT_VALUE;
	}
}
