/*
 * Supplies a preset fill pattern as image data: getStream takes the pattern's bytes from a static
 * weak-keyed map shared by every instance or, when none are there, has the pattern factory build
 * them as a DIB.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.PresetPatternFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

public class PatternSource implements ImageSource {
	private static final long serialVersionUID = -1028650645605080340L;
	private PresetPattern patternEnum;
	private static WeakHashMap<PresetPattern, byte[]> cache = new WeakHashMap<PresetPattern, byte[]>();
	
	public PatternSource(PresetPattern en) {
		patternEnum = en;
	}
	
	@Override
	public InputStream getStream() throws IOException {
		byte[] dib = cache.get(patternEnum);
		if(dib == null) {
			dib = PresetPatternFactory.createDIB(patternEnum);
		}
		return new ByteArrayInputStream(dib);
	}
	
	@Override
	public String getMimeType() {
		return "image/dib";
	}
}
