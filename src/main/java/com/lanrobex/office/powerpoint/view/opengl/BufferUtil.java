/*
 * Copies Java arrays of shorts, ints or floats into direct NIO buffers in native byte order.
 */
package com.lanrobex.office.powerpoint.view.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * Direct buffers in native byte order, as GL calls take them, filled and rewound to position 0.
 */
public class BufferUtil {

	public static ShortBuffer createBuffer(short[] values) {
		// A short takes two bytes, while the int and float versions below take four.
		ShortBuffer buffer = ByteBuffer.allocateDirect(values.length * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		buffer.put(values);
		// put leaves the position at the end of the data, so it is reset to 0 to let a reader
		// start at the first value.
		buffer.position(0);
		return buffer;
	}

	public static IntBuffer createBuffer(int[] values) {
		IntBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asIntBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}

	public static FloatBuffer createBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}
}
