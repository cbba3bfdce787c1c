/*
 * Holds an enum value whose fallback the caller passes to create; getDefault can throw because the
 * two-argument base constructor used here never calls it.
 */
package com.lanrobex.office.powerpoint.datasource;

import javax.annotation.Nullable;

public class EnumData<T extends Enum<T>> extends DataSourceBase<T> {

	private static final long serialVersionUID = 1L;

	public static <T extends Enum<T>> EnumData<T> create(@Nullable T data, T defaultData) {
		return new EnumData<T>(data, defaultData);
	}

	private EnumData(T data, T defaultData) {
		super(data, defaultData);
	}

	@Override
	protected T getDefault() {
		throw new IllegalStateException();
	}
}
