/*
 * Stores values in parallel key and value arrays kept in ascending key order, with count marking
 * how many leading slots are in use. Lookups use keyToIndex's binary search over the first count
 * keys. set, remove and the key-offset methods keep that order, shifting slots through
 * shiftNoCountModification, which also grows the arrays in steps of the subclass granularity.
 */
package com.lanrobex.office.wio.docmodel.tree;

import com.lanrobex.util.ArrayUtils;

import java.io.Serializable;
import java.util.NoSuchElementException;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * A vector of values kept sorted by their integer keys.
 * 
 * @param <T>
 */
public abstract class SortedVector<T extends Serializable> implements Serializable
{
	protected int count;
	protected int[] keys;
	protected Object[] values;
	
	private static final long serialVersionUID = 4216282170959154063L;

	/**
	 * getGranularity is called while the superclass is being constructed, so a subclass must
	 * answer it without relying on its own instance fields.
	 */
	public SortedVector()
	{
		int granularity = getGranularity();
		init(granularity);
	}
	
	protected SortedVector(int size)
	{
		init(computeAllocLength(size));
	}

	private void init(int allocLength) {
		this.values = new Serializable[allocLength];
		this.keys = new int[allocLength];
		this.count = 0;
	}

	protected abstract int getGranularity();
	
	/**
	 * Rounds size up to a multiple of the granularity: with granularity 64, size 100 gives (99 +
	 * 64) / 64 * 64 = 128, and size 64 stays 64.
	 */
	private int computeAllocLength(int size) {
		int g = getGranularity();
		return ((size - 1) + g) / g * g;
	}
	
	/**
	 * Appends at slot count without checking order or room, so the caller must pass keys above the
	 * current maximum, and a full array makes the write throw.
	 */
	protected void addValue(int key, T value) throws IndexOutOfBoundsException {
		keys[count] = key;
		values[count] = value;
		count++;
	}

	/**
	 * Only the boundary between index - 1 and index can break strict ordering, because the whole
	 * suffix moves by the same amount; with keys 10 and 20 and index 1, dec may be at most 9.
	 */
	public void decrementKeys(int index, int dec){
		Preconditions.checkArgument(dec >= 0, "Decreament value must equal or large than zero. It is : %s", dec);
		
		if(index!=0 && index < count && keys[index] - dec <= keys[index-1]){
			throw new IllegalArgumentException("Decrement index : " + index + ", decrement value : " + dec);
		}
		
		offsetKeys(index, -dec);
	}
	/**
	 * Raising a whole suffix of keys keeps them ascending, so no neighbour check is needed.
	 */
	public void incrementKeys(int index, int inc){
		Preconditions.checkArgument(inc >= 0, "Increment value must equal or large than zero. It is : %s", inc);
		offsetKeys(index, inc);
	}

	protected void offsetKeys(int index, int offset) {
		Preconditions.checkArgument(index >= 0, "Index : %s", index);
		
		for(int i = index; i < count; i++){
			keys[i] = keys[i] + offset;
		}
	}

	public int indexToKey(int index) throws IndexOutOfBoundsException
	{
		return keys[index];
	}
	
	@SuppressWarnings("unchecked")
	public T indexToValue(int index) throws IndexOutOfBoundsException
	{
		return (T) values[index];
	}

	public boolean keyExists(int key) {
		int index = keyToIndex(key);
		if(index< count && keys[index]==key){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Returns 0 for an empty vector; set and keyToValue treat the result as the slot in 0..count
	 * where the key is or would go.
	 */
	public int keyToIndex(int key)
	{
		int result = 0;
		if(count > 0){
			result = ArrayUtils.binarySearch(keys, key, 0, count);
		}
		return result;
	}
	
	/**
	 * When the key is absent, the value at the returned slot belongs to a different key; null
	 * comes back only when that slot is past the end.
	 */
	@Nullable
	@SuppressWarnings("unchecked")
	public T keyToValue(int key)
	{
		int index = keyToIndex(key);
		if(index >= count)
		{
			return null;
		}
		return (T) values[index];
	}

	public int getMaxKey() throws NoSuchElementException
	{
		if(count > 0)
		{
			return keys[count - 1];
		}
		throw new NoSuchElementException("No element.");
	}
	
	public int getMinKey() throws NoSuchElementException
	{
		if(count > 0){
			return keys[0];
		}
		throw new NoSuchElementException("No element.");
	}
	
	public int getSize()
	{
		return count;
	}

	/**
	 * Removes slots startIndex up to but not including endIndex: with count 5, remove(1, 3) moves
	 * slots 3 and 4 down to 1 and 2, and count becomes 3.
	 */
	public void remove(int startIndex, int endIndex) {
		Preconditions.checkPositionIndexes(startIndex, endIndex, count);
		shift(endIndex, startIndex - endIndex);
	}

	/**
	 * A missing key first opens a gap at its slot; count is assigned only after the key and value
	 * are written, and the slot index is returned either way.
	 */
	public int set(int key, T value){
		int index = keyToIndex(key);
		int countToBe = -1;
		if(index >= count || keys[index]!=key){
			// hasn't found it!
			countToBe = shiftNoCountModification(index, 1);
		}
		// update original or new one
		values[index] = value;
		keys[index] = key;
		
		
		if(countToBe!=-1){
			count = countToBe;
		}
		return index;
	}

	protected void shift(int index, int shift) {
		count = shiftNoCountModification(index, shift);
	}

	/**
	 * Moves the slots from index to the end by shift places, positive to open a gap and negative
	 * to close one, and returns the new count without storing it; on growth, both arrays are
	 * reallocated to computeAllocLength of the new count.
	 */
	protected int shiftNoCountModification(int index, int shift) {
		if(index < 0 || index > count){
			throw new IndexOutOfBoundsException("Element count " + count + " but index is " + index);
		}
		int shiftedCount = (count - index);
		int countToBe = count+shift;
		if (countToBe > values.length) {
			//reallocate
			int newLength = computeAllocLength(countToBe);
			int[] newKeys = new int[newLength];
			Serializable[] newValues = new Serializable[newLength];
			
			System.arraycopy(values, 0, newValues, 0, index);
			System.arraycopy(keys, 0, newKeys, 0, index);
			if (shiftedCount > 0) {
				System.arraycopy(values, index, newValues, index + shift, shiftedCount);
				System.arraycopy(keys, index, newKeys, index + shift, shiftedCount);
			}
			values = newValues;
			keys = newKeys;
		} else {
			if (shiftedCount > 0) {
				System.arraycopy(values, index, values, index + shift, shiftedCount);
				System.arraycopy(keys, index, keys, index + shift, shiftedCount);
			}
		}
		// clear the slots left behind when shrinking
		for (int i = countToBe; i < count; i++) {
			values[i] = null;
		}
		return countToBe;
	}
}
