/*
 * Binds the external provider to TextData. Both constructors pass straight to the base class, and
 * the two-argument one leaves the cache null. getDataSet returns data only through a cache.
 */
package com.lanrobex.office.powerpoint.model.chartspace.external;

import com.lanrobex.office.powerpoint.model.chartspace.data.NativeDataSetProvider;
import com.lanrobex.office.powerpoint.model.chartspace.data.TextData;

public class ExternalStringDataSetProvider extends ExternalDataSetProvider<TextData> {

	public ExternalStringDataSetProvider(ExternalDataSource dataSource, String query,
			NativeDataSetProvider<TextData> cache) {
		super(dataSource, query, cache);
	}

	public ExternalStringDataSetProvider(ExternalDataSource dataSource, String query) {
		super(dataSource, query);
	}

	@Override
	protected TextData createData(ExternalResultSet set) {
		throw new UnsupportedOperationException();
	}

}
