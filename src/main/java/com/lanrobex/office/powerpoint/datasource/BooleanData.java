/*
 * Holds a Boolean value whose fallback is FALSE, so get() returns FALSE after create() or
 * create((Boolean) null) and returns the stored value otherwise.
 */
package com.lanrobex.office.powerpoint.datasource;

public class BooleanData extends DataSourceBase<Boolean> {

	private static final long serialVersionUID = 1L;
	public static final Boolean DEFAULT_VALUE = Boolean.FALSE;
	
	public static final BooleanData create() {
		return new BooleanData();
	}
	
	public static final BooleanData create(boolean data) {
		return new BooleanData(data);
	}

	public static final BooleanData create(Boolean data) {
		return new BooleanData(data);
	}

	private BooleanData() {
		
	}

	private BooleanData(boolean data) {
		this(Boolean.valueOf(data));
	}
	
	private BooleanData(Boolean data) {
		super(data);
	}
	
	/**
	 * The base constructor calls this before this class's fields are set, which works because it
	 * only reads a static constant.
	 */
	@Override
	protected Boolean getDefault() {
		return DEFAULT_VALUE;
	}

}
