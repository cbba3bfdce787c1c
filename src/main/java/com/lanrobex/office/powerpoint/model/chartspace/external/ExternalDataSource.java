package com.lanrobex.office.powerpoint.model.chartspace.external;

/**
 * An external source of chart data; getConnection opens a connection to it.
 */
public interface ExternalDataSource {

	public ExternalConnection getConnection() throws ExternalQueryException;

}
