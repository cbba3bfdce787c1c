package com.lanrobex.office.powerpoint.model.chartspace.data;

import com.lanrobex.office.powerpoint.model.chartspace.external.ExternalQueryException;

import java.io.Serializable;

/**
 * Gives the values of a chart series, categories or title.
 */
public interface IDataSetProvider<T extends Serializable> {

	public IDataSet<T> getDataSet() throws ExternalQueryException;

}
