package com.lanrobex.mfconverter.emf.objects;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

/**
 * A logical palette: a start index (or version), an entry count and the entries. Pictures are
 * drawn in true colour, so selecting it changes nothing.
 */
public class Palette implements DrawableObject {
	private int start;
	private int[] entries;

	public Palette(InputStreamWrapper in) throws IOException {
		start = in.readWord();
		int count = in.readWord();
		entries = new int[count];
		for (int i = 0; i < count; i++) {
			entries[i] = in.readColor();
		}
	}

	@Override
	public void draw(PlaybackDevice playback) {
	}

	public int[] getEntries() {
		return entries;
	}
}
