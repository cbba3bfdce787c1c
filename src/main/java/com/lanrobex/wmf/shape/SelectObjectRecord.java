/*
 * Reads one index and, when drawn, looks up the graphics object for it and lets that object apply
 * itself to the target through its own draw. Nothing is selected when no object is found.
 */
package com.lanrobex.wmf.shape;

import android.util.Log;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.metafile.constant.StockObject;
import com.lanrobex.wmf.gdi.StockObjects;
import com.lanrobex.render.GdiObject;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

/**
 * Selects a graphics object, such as a brush or a pen, either from the object
 * table (non-negative index) or from the stock objects (negative index).
 */
public class SelectObjectRecord extends RecordParser {
	protected int index;

	public SelectObjectRecord() {
		super(37);
	}

	public SelectObjectRecord(int iIndex) {
		this();
		index = iIndex;
	}

	@Override
	public final void draw(RenderTarget target) {
		// The stock lookup runs for every index so the warning below can name it, though the
		// lookup is used only for negative indexes.
		StockObject stockObj = StockObject.forValue(index);
		GdiObject o;
		if (index >= 0)
			o = target.getObject(index);
		else
			o = StockObjects.getStockObject(stockObj);
		if (o == null)
			Log.w("RENDER", "SELECT OBJECT: o is null, index:" + index + " Stock object: " + (stockObj == null ? "null" : stockObj.name()));

		// A missing object leaves the target's current selection unchanged.
		if (o != null) {
			o.draw(target);
		}
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		index = in.readInt();
	}

	@Override
	public String toString() {
		StockObject stockObj = StockObject.forValue(index);
		return super.toString() + " index: " + index + " Stock object: " + (stockObj == null ? "null" : stockObj.name());
	}
}
