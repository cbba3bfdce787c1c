/*
 * Base for providers bound to an external source and a query string, with an optional native
 * provider kept as a cache. getDataSet returns data only through that cache. Subclasses fix the
 * value type and supply createData, which turns one result set into one value.
 */
package com.lanrobex.office.powerpoint.model.chartspace.external;

import com.lanrobex.office.powerpoint.model.chartspace.data.IDataSet;
import com.lanrobex.office.powerpoint.model.chartspace.data.NativeDataSetProvider;

import java.io.Serializable;

public abstract class ExternalDataSetProvider<T extends Serializable>
		implements IExternalDataSetProvider<T> {

	protected ExternalDataSource dataSource;

	protected String query;

	protected NativeDataSetProvider<T> cache;

	public ExternalDataSetProvider(ExternalDataSource dataSource,
			String query) {
		// Leaves the cache null.
		this(dataSource, query, null);

	}

	public ExternalDataSetProvider(ExternalDataSource dataSource,
			String query, NativeDataSetProvider<T> cache) {
		this.dataSource = dataSource;
		this.query = query;
		this.cache = cache;

	}

	@Override
	public IDataSet<T> getDataSet() throws ExternalQueryException {
		// With a cache present, its data set is returned and no query is run.
		if (cache != null) {
			return cache.getDataSet();
		} else {
			throw new UnsupportedOperationException();
		}
	}

	protected abstract T createData(ExternalResultSet set);

}
