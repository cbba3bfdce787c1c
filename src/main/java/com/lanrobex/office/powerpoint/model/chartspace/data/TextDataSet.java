package com.lanrobex.office.powerpoint.model.chartspace.data;

/**
 * Text values keyed by point index.
 */
public class TextDataSet extends SparseDataSet<TextData> {

}
