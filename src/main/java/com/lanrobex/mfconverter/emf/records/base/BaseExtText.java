/*
 * Base for text-output records. read takes the bounds, a mode and two scale factors, then lets the
 * Text object parse the rest; draw forwards the text, mode and scales to the playback device.
 */
package com.lanrobex.mfconverter.emf.records.base;

import android.graphics.Rect;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.base.Text;

import java.io.IOException;

public abstract class BaseExtText extends EMFRecord {

	protected Rect bounds;
	protected int mode;
	protected float xScale;
	protected float yScale;
	protected Text text;

	protected BaseExtText(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.drawText(getText(), mode, xScale, yScale);
	}

	public Text getText() {
		return text;
	}

	@Override
	public void read(InputStreamWrapper in, int iSize) throws IOException {
		bounds = in.readRectL();
		mode = in.readDWord();
		xScale = in.readFloat();
		yScale = in.readFloat();
		// setText must have been called before read, because the Text parses its own part of the
		// stream here.
		getText().read(in, iSize);
	}

	public void setText(Text text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return super.toString() + " " + text.getString();
	}

}
