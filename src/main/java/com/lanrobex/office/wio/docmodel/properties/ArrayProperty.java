/*
 * Keeps an ordered list of array elements as one property value; the caller's list is stored, not
 * copied, so later changes to it show through here.
 */
package com.lanrobex.office.wio.docmodel.properties;

import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.Assert;

import javax.annotation.Nonnull;

public class ArrayProperty<T extends IArrayPropertyElement> extends Property {

	private static final long serialVersionUID = -6064899620691623830L;

	public ArrayProperty( @Nonnull ArrayList<T> elements )
	{
		Assert.assertNotNull(elements);
		_elements = elements;
	}

	protected ArrayList<T> _elements;

	public ArrayList<T> getArrayCopy()
	{
		ArrayList<T> ret = new ArrayList<T>();

		Iterator<T> it = _elements.iterator();
		while( it.hasNext() )
			ret.add( (T)it.next().clone() );

		return ret;
	}

	public IArrayPropertyElement getElement(int index)
	{
		return _elements.get(index);
	}

	public int size()
	{
		return _elements.size();
	}

	@Override
	public boolean equals(Property right) {
		boolean ret = false;

		if (right instanceof ArrayProperty<?>) {
			ArrayProperty<?> other = (ArrayProperty<?>) right;
			// Equal only when both lists have the same size and each pair matches in order; a
			// mismatch clears ret, but the loop still runs to the end.
			if (_elements.size() == other.size()) {
				ret = true;

				Iterator<?> it = _elements.iterator();
				Iterator<?> otherIt = other._elements.iterator();

				while (it.hasNext()) {
					if (!it.next().equals(otherIt.next()))
						ret = false;
				}
			}
		}

		return ret;
	}

	@Override
	public String toString()
	{
		String ret = getClass().getSimpleName() + "[";

		Iterator<T> it = _elements.iterator();

		while( it.hasNext() )
			ret += it.next().toString();

		ret += "]";

		return ret;
	}
}
