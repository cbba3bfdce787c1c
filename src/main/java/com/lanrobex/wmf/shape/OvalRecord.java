/*
 * Draws an ellipse inscribed in an integer rectangle, filled and then stroked; the rectangle comes
 * from the stream or from the constructor.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class OvalRecord extends RecordParser {

	/**
	 * Must be set, by parseRecord or the Rect constructor, before draw; the other constructors
	 * leave it null.
	 */
	protected Rect bounds;

	public OvalRecord() {
		super(42);
	}

	public OvalRecord(int RecordType) {
		super(RecordType);
	}

	public OvalRecord(Rect pSize) {
		this();
		bounds = pSize;
	}

	@Override
	public final void draw(RenderTarget target) {
		Path p = new Path();
		p.addOval(new RectF(bounds), Direction.CW);

		target.fillPathDefault(p);
		target.strokePathDefault(p);
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		bounds = in.readRectInt();
	}

}
