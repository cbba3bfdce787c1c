/*
 * Wraps a BytePair as a property. Two values are equal when both their first and second byte
 * arrays match element by element through Arrays.equals, even if they are different array objects.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Arrays;

public class BytePairValue implements Property {
	private BytePair data;

	public BytePairValue(BytePair data) {
		this.data = data;
	}

	@Override
	public final boolean equalTo(Property other) {
		boolean r = false;
		if (other instanceof BytePairValue) {
			BytePair otherData = ((BytePairValue) other).data;
			if (Arrays.equals(otherData.first, this.data.first)
					&& Arrays.equals(otherData.second, this.data.second)) {
				r = true;
			}
		}
		return r;
	}
}
