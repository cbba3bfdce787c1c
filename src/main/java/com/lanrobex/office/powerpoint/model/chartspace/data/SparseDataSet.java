/*
 * Stores chart values under int keys in an Android SparseArray.
 */
package com.lanrobex.office.powerpoint.model.chartspace.data;

import android.util.SparseArray;

import java.io.Serializable;

public class SparseDataSet<T extends Serializable> implements IDataSet<T> {

	private SparseArray<T> dataSet;

	public SparseDataSet() {
		// Five is only the starting capacity; the array grows as keys are added.
		dataSet = new SparseArray<T>(5);
	}

	@Override
	public T get(int column) {
		// An absent key yields null.
		return dataSet.get(column);

	}

	public void put(int key, T value) {
		// Putting a key that already exists replaces its value.
		dataSet.put(key, value);
	}

	@Override
	public int getCount() {
		return dataSet.size();
	}

	@Override
	public int[] getIndexes() {
		// Keys come back in ascending order, as SparseArray keeps them sorted: put(3, a) then
		// put(1, b) gives {1, 3}.
		int[] result = new int[dataSet.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = dataSet.keyAt(i);
		}
		return result;
	}

}
