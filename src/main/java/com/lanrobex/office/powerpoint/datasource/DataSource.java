package com.lanrobex.office.powerpoint.datasource;

import java.io.Serializable;

/**
 * A value that may be unset: get gives the value, or the default when it is unset.
 */
public interface DataSource<T extends Serializable> extends Serializable {

	T get();

	void setDefault(T data);

	T getData();

	void setData(T data);
}
