package com.lanrobex.office.powerpoint.model;

import java.io.IOException;
import java.io.InputStream;

/**
 * Source of a picture: its format and a new stream on its bytes (the caller closes it).
 */
public interface IImageSource {

	BlipType getMimeType();

	InputStream getStream() throws IOException;
}
