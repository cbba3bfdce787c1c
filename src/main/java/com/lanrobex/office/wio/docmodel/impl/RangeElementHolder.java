/*
 * Holds a list of range objects as a set of references: membership, intersection, equality and
 * hashing compare elements by identity rather than equals. Equality is order-sensitive, and
 * hashCode combines identity hashes in list order so it agrees with equals.
 */
package com.lanrobex.office.wio.docmodel.impl;

import java.io.Serializable;
import java.util.ArrayList;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

public class RangeElementHolder<T extends Serializable> implements Serializable, Cloneable {
	private static final long serialVersionUID = 830358209050965386L;

	private ArrayList<T> rangeProperties = new ArrayList<T>();

	public void add(T range) {
		rangeProperties.add(range);
	}

	public T get(int index) {
		return rangeProperties.get(index);
	}

	/**
	 * ArrayList.remove compares with equals and removes the first match; Preconditions.checkState
	 * throws IllegalStateException when nothing was removed.
	 */
	void remove(T range) {
		boolean found = rangeProperties.remove(range);
		Preconditions.checkState(found);
	}

	public int size() {
		return rangeProperties.size();
	}

	public boolean isEmpty() {
		return rangeProperties.isEmpty();
	}

	public boolean contains(T range) {
		for (int i = 0; i < rangeProperties.size(); ++i) {
			if (rangeProperties.get(i) == range) {
				return true;
			}
		}
		return false;
	}

	public boolean containsAll(RangeElementHolder<T> other) {
		// Delegates to ArrayList.containsAll, which compares with equals rather than by identity
		// as contains does.
		return rangeProperties.containsAll(other.rangeProperties);
	}

	public RangeElementHolder<T> intersect(RangeElementHolder<T> other) {
		// Keeps this holder's order and any duplicates it has, retaining elements also present by
		// reference in other.
		RangeElementHolder<T> result = new RangeElementHolder<T>();
		for (int i = 0; i < rangeProperties.size(); ++i) {
			T range = rangeProperties.get(i);
			if (other.contains(range)) {
				result.add(range);
			}
		}
		return result;
	}

	@Override
	public RangeElementHolder<T> clone() {
		try {
			@SuppressWarnings("unchecked")
			RangeElementHolder<T> c = (RangeElementHolder<T>) super.clone();
			// Shallow: the list is copied but the range objects are shared with the original.
			c.rangeProperties = (ArrayList<T>) rangeProperties.clone();
			return c;
		} catch (CloneNotSupportedException e) {
			Assert.assertFalse(false);
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		boolean result = true;
		if (this == other) {
			result = true;
		} else if (other instanceof RangeElementHolder) {
			RangeElementHolder<?> otherRangeElementHolder = (RangeElementHolder<?>) other;
			int n = rangeProperties.size();
			if (n == otherRangeElementHolder.rangeProperties.size()) {
				for (int i = 0; i < n; ++i) {
					// Needs the same references in the same positions; equal-valued but distinct
					// objects make holders unequal.
					if (rangeProperties.get(i) != otherRangeElementHolder.rangeProperties.get(i)) {
						result = false;
						break;
					}
				}
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public int hashCode() {
		int hash = 1;
		for (int i = 0; i < rangeProperties.size(); ++i) {
			hash = 31 * hash + System.identityHashCode(rangeProperties.get(i));
		}
		return hash;
	}
}
