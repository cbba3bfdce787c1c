package com.lanrobex.render;

/**
 * Utility class to keep track of a stream position and size.
 */
public final class StreamPosition {
	long offset;
	int size;
	
	public StreamPosition(int size, long offset) {
		this.size = size;
		this.offset = offset;
	}
	
	public final long getOffset() {
		return offset;
	}
	
	public final int getSize() {
		return size;
	}
}
