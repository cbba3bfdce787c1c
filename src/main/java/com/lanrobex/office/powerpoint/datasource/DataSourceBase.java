/*
 * Stores an optional value plus a fallback: get() returns the value when it is non-null and the
 * fallback otherwise, so setData(null) brings the fallback back. The zero- and one-argument
 * constructors take the fallback from the subclass's getDefault() during construction, before any
 * subclass field is initialised. The two-argument constructor never calls getDefault.
 */
package com.lanrobex.office.powerpoint.datasource;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class DataSourceBase<T extends Serializable> implements DataSource<T> {

	private static final long serialVersionUID = 1L;
	
	private T defaultData;
	protected T data;
	
	protected DataSourceBase() {
		defaultData = getDefault();
	}
	
	protected DataSourceBase(T data) {
		this.data = data;
		defaultData = getDefault();
	}
	
	protected DataSourceBase(T data, T defaultData) {
		this.data = data;
		this.defaultData = defaultData;
	}
	
	@Nonnull
	@Override
	public T get() {
		if (data != null) {
			return data;
		} else {
			return defaultData;
		}
	}

	@Override
	public void setDefault(@Nonnull T data) {
		this.defaultData = data;
	}
	
	@Override
	@Nullable
	public T getData() {
		return data;
	}

	@Override
	public void setData(T data) {
		this.data = data;
	}

	protected abstract T getDefault();
}
