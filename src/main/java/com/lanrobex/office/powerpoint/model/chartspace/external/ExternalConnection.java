/*
 * Opens statements for running external queries and is then closed.
 */
package com.lanrobex.office.powerpoint.model.chartspace.external;

public interface ExternalConnection {

	public ExternalStatement createStatement();

	public void close();

}
