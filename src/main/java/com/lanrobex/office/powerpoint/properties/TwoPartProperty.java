/*
 * Bundles a layout Key with start and end RectValues, an optional fill stop and a flag that stays
 * false unless the five-argument constructor sets it.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.layout.Key;

public final class TwoPartProperty extends SpecialProperty {

	private Key key;
	private boolean flag=false;
	private RectValue startBf;
	private RectValue endBf;
	
	public TwoPartProperty(Key k, RectValue startBf, RectValue endBf) {
		this.key = k;
		this.startBf=startBf;
		this.endBf=endBf;
	}

public TwoPartProperty(Key k, RectValue startBf, RectValue endBf, FillStopValue fillStop) {
		this.key = k;
		this.startBf=startBf;
		this.endBf=endBf;
		this.fillStop = fillStop;
	}	
	
public TwoPartProperty(Key k, RectValue startBf, RectValue endBf, FillStopValue fillStop, boolean flag) {
		this.key = k;
		this.startBf=startBf;
		this.endBf=endBf;
		this.fillStop = fillStop;
		this.flag = flag;
	}	
	
	@Override
	public final boolean equalTo(Property property) {
		boolean v = false;
		if (property instanceof TwoPartProperty) {
			TwoPartProperty twoPartProperty = (TwoPartProperty) property;
			// Equality uses the key's equals and the rects' equalTo, and the flag and fill stop
			// play no part; a null key or start rect on this object throws NullPointerException.
			if (key.equals(twoPartProperty.key)&& startBf.equalTo(twoPartProperty.startBf) && endBf.equalTo(twoPartProperty.endBf)) {
				v = true;
			}
		}
		return v;

	}

	public final Key getKey() {
		return key;
	}

	public final boolean isFlag() {
		return flag;
	}
}
