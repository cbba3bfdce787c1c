/*
 * Makes a SparseArray externalizable by writing its size, then each key and value in index order,
 * and reading that same layout back through put.
 */
package com.lanrobex.office.util;

import android.util.SparseArray;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SerializableSparseArray extends SparseArray implements Externalizable {

	public SerializableSparseArray() {
	}

	public SerializableSparseArray(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Entries are added to whatever the array already holds; nothing is cleared first, and an
		// existing key is overwritten.
		int size = in.readInt();

		for (int index = 0; index < size; ++index) {
			int key = in.readInt();
			Object value = in.readObject();
			put(key, value);
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		int size = size();

		out.writeInt(size);

		for (int index = 0; index < size; ++index) {
			out.writeInt(keyAt(index));
			out.writeObject(valueAt(index));
		}
	}
}
