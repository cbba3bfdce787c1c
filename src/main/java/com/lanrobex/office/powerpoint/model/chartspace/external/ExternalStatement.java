/*
 * Runs a query string into a result set and is then closed.
 */
package com.lanrobex.office.powerpoint.model.chartspace.external;

public interface ExternalStatement {

	public ExternalResultSet execute(String query) throws ExternalQueryException;

	public void close();

}
