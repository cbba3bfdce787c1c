/*
 * Property wrapping a non-null list of ListItem entries, compared item by item in order.
 */
package com.lanrobex.office.powerpoint.properties;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ValueList implements Property {
	protected List items;

	public ValueList(List items) {
		this.items = Preconditions.checkNotNull(items);
	}

	/**
	 * Returns a new ArrayList holding the same element objects. Adding to or removing from it
	 * leaves this list unchanged, but the elements themselves stay shared.
	 */
	public final List copyItems() {
		List newItems = new ArrayList();
		Iterator iterator = this.items.iterator();

		while (iterator.hasNext()) {
			Object obj = iterator.next();
			newItems.add(obj);
		}

		return newItems;
	}

	@Override
	public final boolean equalTo(Property other) {
		if (!(other instanceof ValueList)) {
			return false;
		} else {
			ValueList otherList = (ValueList) other;
			if (this.items.size() != otherList.items.size()) {
				return false;
			} else {
				Iterator iterator = this.items.iterator();
				Iterator otherIterator = otherList.items.iterator();

				ListItem o1;
				ListItem o2;
				// Each element must be a ListItem, or the cast throws. Because the sizes already
				// match, both iterators run out together. For example, [a, b] against [a, c]
				// passes a, then stops at b versus c and returns false.
				do {
					if (!iterator.hasNext()) {
						return true;
					}

					o1 = (ListItem) iterator.next();
					o2 = (ListItem) otherIterator.next();
				} while (o1.equals(o2));

				return false;
			}
		}
	}
}
