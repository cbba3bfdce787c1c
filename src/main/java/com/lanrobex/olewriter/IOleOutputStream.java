package com.lanrobex.olewriter;

import java.io.IOException;

/**
 * A stream of the writer that can go back to an earlier place and to where it was before.
 */
public interface IOleOutputStream {
	/**
	 * Returns to the position the stream had before the last seek.
	 */
	void restorePos();

	/**
	 * Moves the write position of the stream.
	 */
	void seek(long pos) throws IOException;
}
