package com.lanrobex.office.powerpoint.model.chartspace.external;

import com.lanrobex.office.powerpoint.model.chartspace.data.IDataSetProvider;

import java.io.Serializable;

/**
 * Provider whose values come from an external data source.
 */
public interface IExternalDataSetProvider<T extends Serializable> extends IDataSetProvider<T> {

}
