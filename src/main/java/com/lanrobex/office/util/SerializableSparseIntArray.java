/*
 * Makes a SparseIntArray externalizable as a count followed by key and value int pairs in index
 * order, read back the same way through put.
 */
package com.lanrobex.office.util;

import android.util.SparseIntArray;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SerializableSparseIntArray extends SparseIntArray implements Externalizable {

	public SerializableSparseIntArray() {
	}

	public SerializableSparseIntArray(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		int size = in.readInt();

		// An empty array writes only a count of 0, so this loop runs zero times; read pairs merge
		// into existing entries rather than replacing them.
		for (int index = 0; index < size; ++index) {
			int key = in.readInt();
			int value = in.readInt();
			put(key, value);
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		int size = size();

		out.writeInt(size);

		for (int index = 0; index < size; ++index) {
			out.writeInt(keyAt(index));
			out.writeInt(valueAt(index));
		}
	}
}
