package com.lanrobex.office.powerpoint.model.chartspace.external;

/**
 * Rows returned by an external statement; close releases them.
 */
public interface ExternalResultSet {

	public void close();

}
