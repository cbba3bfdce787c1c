/*
 * Keeps int keys with Serializable values in two parallel arrays whose first count slots are
 * sorted by ascending key, so lookups can binary search. set inserts or overwrites at the slot
 * keyToIndex finds, and remove closes an index range. Both work by shifting the tail of the
 * arrays, which grow in granularity-sized steps only when more room is needed. incrementKeys and
 * decrementKeys move every key from an index onward by one amount, which keeps the order.
 */
package com.lanrobex.office.powerpoint.tree;

import com.lanrobex.office.powerpoint.util.ArrayUtils;

import java.io.Serializable;

/**
 * <p>
 * 排序vector， 元素以主键排列
 * </p>
 * 
 * @param <T>
 */
public abstract class SortedVector<T extends Serializable> implements
		Serializable {

	private static final long serialVersionUID = -5970205523118413670L;

	protected Object[] values;

	protected int[] keys;

	/**
	 * 元素个数
	 */
	protected int count;

	public SortedVector() {
		int g = getGranularity();
		init(g);
	}

	protected SortedVector(int size) {
		init(computeAllocLength(size));
	}

	protected abstract int getGranularity();

	private void init(int s) {
		values = new Serializable[s];
		keys = new int[s];
		count = 0;
	}

	private int computeAllocLength(int s) {
		int g = getGranularity();
		// Rounds up to a multiple of the granularity: with a granularity of 10, sizes 11, 10 and 0
		// give 20, 10 and 0.
		return ((s - 1 + g) / g) * g;
	}

	/**
	 * Appends without searching or growing, so callers must pass keys above the current maximum
	 * and stay within the allocated length.
	 */
	protected void addValue(int key, T value) {
		keys[count] = key;
		values[count] = value;
		count++;
	}

	public void decrementKeys(int index, int dec) {
		if (dec < 0) {
			throw new IllegalArgumentException(
					"Decreament value must equal or large than zero. It is : "
							+ dec);
		}
		// Keeps the key at index above its predecessor: with keys 2, 5, 9, decrementing from index
		// 1 by 3 throws, and decrementing by 2 gives 2, 3, 7.
		if (index != 0 && (index < count && keys[index] - dec <= keys[index
				- 1])) {
			throw new IllegalArgumentException("Decrement index : " + index
					+ ", decrement value : " + dec);
		}
		offsetKeys(index, -dec);
	}

	/**
	 * 
	 * inc: 必须大于等于0
	 * 
	 * @param index
	 * @param inc
	 */
	public void incrementKeys(int index, int inc) {
		if (inc < 0) {
			throw new IllegalArgumentException(
					"Increment value must equal or large than zero. It is : "
							+ inc);
		}
		offsetKeys(index, inc);
	}

	protected void offsetKeys(int index, int offset) {
		if (index < 0) {
			throw new IllegalArgumentException("Index :" + index);
		}
		for (int i = index; i < count; i++) {
			keys[i] = keys[i] + offset;
		}

	}

	public int indexToKey(int index) {
		return keys[index];
	}

	public T indexToValue(int index) {
		return (T) values[index];
	}
	
	public boolean keyExists(int key) {
		int index = keyToIndex(key);
		if (index < count && keys[index] == key) {
			return true;
		} else {
			return false;
		}
	}
	
	public int keyToIndex(int key) {
		if (count > 0) {
			// Gives the first index whose key is not below the given one, or count if there is
			// none: keys 2, 5, 9 give 2 for key 6 and 3 for key 10.
			return ArrayUtils.binarySearch(keys, key, 0, count);
		} else {
			return 0;
		}
	}

	/**
	 * Returns the value at the first key not less than the given key, or null
	 * if every key is less than it.
	 * 
	 * @param key
	 */
	public T keyToValue(int key) {
		int index = keyToIndex(key);
		if (index >= count) {
			return null;
		} else {
			return (T) values[index];
		}
	}

	public int getMaxKey() {
		if (count > 0) {
			return keys[count - 1];
		} else {
			throw new IllegalStateException("No element.");
		}
	}

	public int getMinKey() {
		if (count > 0) {
			return keys[0];
		} else {
			throw new IllegalStateException("No element.");
		}
	}

	public int getSize() {
		return count;
	}

	public void remove(int startIndex, int endIndex) {
		if (startIndex > endIndex) {
			throw new IllegalArgumentException(
					"End index large than start index.");
		}
		if (startIndex < 0) {
			throw new IllegalArgumentException("Start index less than zero.");
		}
		if (endIndex > count) {
			throw new IllegalArgumentException("End index large than count.");
		}
		// endIndex is exclusive: with count 5, remove(1, 3) copies slots 3 and 4 onto slots 1 and
		// 2 and leaves count at 3.
		shift(endIndex, startIndex - endIndex);
	}

	public int set(int key, T value) {
		int index = keyToIndex(key);
		int countToBe = -1;
		// Only a missing key opens a slot; an equal key is overwritten in place, and count changes
		// only after the slot is written.
		if (index >= count || keys[index] != key) {
			countToBe = shiftNoCountModification(index, 1);
		}
		values[index] = value;
		keys[index] = key;
		if (countToBe != -1) {
			count = countToBe;
		}
		return index;
	}

	protected void shift(int index, int shift) {
		this.count = shiftNoCountModification(index, shift);
	}

	protected int shiftNoCountModification(int index, int shift) {
		if (index < 0 || index > count) {
			throw new IndexOutOfBoundsException("Element count " + count
					+ " but index is " + index);
		}

		// A positive shift opens that many slots at index, and a negative one slides the tail left
		// over the slots before index; the new count is returned for the caller to store.
		int shiftedCount = count - index;
		int countToBe = count + shift;
		if (countToBe > values.length) {// allocate new
			int allocLength = computeAllocLength(countToBe);
			int[] newKeys = new int[allocLength];
			Object[] newValues = new Serializable[allocLength];
			System.arraycopy(values, 0, newValues, 0, index);
			System.arraycopy(keys, 0, newKeys, 0, index);
			if (shiftedCount > 0) {
				int dstIndex = index + shift;
				System.arraycopy(values, index, newValues, dstIndex,
						shiftedCount);
				System.arraycopy(keys, index, newKeys, dstIndex, shiftedCount);
			}
			values = newValues;
			keys = newKeys;
		} else {
			if (shiftedCount > 0) {
				int dstIndex = index + shift;
				System.arraycopy(values, index, values, dstIndex, shiftedCount);
				System.arraycopy(keys, index, keys, dstIndex, shiftedCount);
			}
		}

		/*
		 * clean some values removed
		 */
		for (int i = countToBe; i < count; ++i) {
			values[i] = null;
		}

		return countToBe;
	}

}
