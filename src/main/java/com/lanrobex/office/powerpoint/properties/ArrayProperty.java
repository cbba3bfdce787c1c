package com.lanrobex.office.powerpoint.properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Base class for Elements that specify an array of items (texts, paragraphs,
 * vertices, whatever)
 * 
 * @param <T>
 *            Type of element contained within the array.
 */
public class ArrayProperty<T extends IArrayPropertyElement> implements Property {
	private static final long serialVersionUID = 7099267587748802728L;

	protected List<T> elements;
	
	public ArrayProperty(List<T> elements) {
		// The list is kept by reference, not copied, so later changes to it show through here.
		this.elements = Preconditions.checkNotNull(elements);
	}

	@Override
	public boolean equals(Property right_value) {
		if (right_value instanceof ArrayProperty<?>) {
			// Unchecked cast; elements are compared pairwise, in order, using their own equals.
			ArrayProperty<T> rightElement = (ArrayProperty<T>) right_value;
			// Sizes match past this point, so the right iterator cannot run out inside the loop.
			if (elements.size() != rightElement.size()) return false;
			Iterator<T> leftElementIt = elements.iterator();
			Iterator<T> rightElementIt = rightElement.elements.iterator();
			T leftParagraph, rightParagraph;
			while (leftElementIt.hasNext()) {
				leftParagraph = leftElementIt.next();
				rightParagraph = rightElementIt.next();
				if (!leftParagraph.equals(rightParagraph)) return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Return a shallow copy of the element list.
	 */
	public List<T> getArrayCopy() {
		List<T> result = new ArrayList<T>();
		for (T paragraph : elements) {

			result.add(paragraph);
		}
		return result;
	}
	
	/**
	 * Return the element at location.
	 */
	public T getElement(int location) {
		// Throws IndexOutOfBoundsException unless 0 <= location < size().
		return elements.get(location);
	}
	
	/**
	 * Return the number of elements
	 */
	public int size() {
		return elements.size();
	}
}
