package com.lanrobex.office.powerpoint.model.chartspace.data;

/**
 * Numeric values keyed by point index.
 */
public class NumberDataSet extends SparseDataSet<NumberData> {

}
