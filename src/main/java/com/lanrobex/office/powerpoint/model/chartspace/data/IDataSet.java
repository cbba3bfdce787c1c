/*
 * Reads chart values by integer column key and reports the keys and their count.
 */
package com.lanrobex.office.powerpoint.model.chartspace.data;

import java.io.Serializable;

public interface IDataSet<T extends Serializable> {

	public T get(int column);

	public int[] getIndexes();

	public int getCount();

}
