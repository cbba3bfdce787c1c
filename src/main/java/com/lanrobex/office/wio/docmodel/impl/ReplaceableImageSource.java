/*
 * Holds another ImageSource and forwards mime-type and stream requests to whichever source is held
 * at the time, so the image data can be swapped through replaceSource or set_source while this
 * wrapper stays in place.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.ImageSource;

import java.io.IOException;
import java.io.InputStream;

public class ReplaceableImageSource implements ImageSource {

	private static final long serialVersionUID = -4846803326803979315L;

	ImageSource _source;
	public ReplaceableImageSource(ImageSource source){
		_source=source;
	}
	/**
	 * @return the _source
	 */
	public ImageSource get_source() {
		return _source;
	}


	@Override
	public String getMimeType() {
		return _source.getMimeType();
	}
	/**
	 * Returns the source held now, the same as get_source, which after a replacement differs from
	 * the one given to the constructor.
	 */
	public ImageSource getOriginalSource(){
		return _source;
	}
	@Override
	public InputStream getStream() throws IOException {
		return _source.getStream();
	}
	void replaceSource(ImageSource source){
		_source=source;
	}

	/**
	 * @param _source the _source to set
	 */
	public void set_source(ImageSource _source) {
		this._source = _source;
	}
}
