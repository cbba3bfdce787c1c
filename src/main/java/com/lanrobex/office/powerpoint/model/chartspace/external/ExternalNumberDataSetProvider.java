/*
 * Binds the external provider to NumberData. Both constructors pass straight to the base class,
 * and the two-argument one leaves the cache null. getDataSet returns data only through a cache.
 */
package com.lanrobex.office.powerpoint.model.chartspace.external;

import com.lanrobex.office.powerpoint.model.chartspace.data.NativeDataSetProvider;
import com.lanrobex.office.powerpoint.model.chartspace.data.NumberData;

public class ExternalNumberDataSetProvider extends ExternalDataSetProvider<NumberData> {

	public ExternalNumberDataSetProvider(ExternalDataSource dataSource, String query,
			NativeDataSetProvider<NumberData> cache) {
		super(dataSource, query, cache);
	}

	public ExternalNumberDataSetProvider(ExternalDataSource dataSource, String query) {
		super(dataSource, query);
	}

	@Override
	protected NumberData createData(ExternalResultSet set) {
		throw new UnsupportedOperationException();
	}

}
