/*
 * Stores TagElement objects in an open-addressing table keyed by tag name, so each distinct name
 * is kept once and later lookups return the same instance. The table must be set up by init before
 * any save, get or getIndex, since init allocates the 200 slots. save doubles the table once more
 * than half the slots are filled. Lookups probe linearly from the key's slot until they reach a
 * match or an empty slot.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class XlsxTagNameHash {
	protected TagElement[] m_pHash;
	protected int size;
	/**
	 * Number of occupied slots; save compares it with size / 2 to decide when to double the table.
	 */
	protected int data;

	public XlsxTagNameHash() {
		m_pHash = null;
		size = 0;
		data = 0;
	}

	protected void clear() {
		for (int i = 0; i < size; ++i)
			m_pHash[i] = null;
		data = 0;
	}

	public void freeAll() {
		if (m_pHash != null) {
			clear();
			m_pHash = null;
			size = 0;
		}
	}

	public TagElement get(int index) {
		return m_pHash[index];
	}

	/**
	 * Builds the key from at most the first four characters, each OR-ed into the low bits and then
	 * shifted up 8 bits; for "ab" this gives ((97 << 8) | 98) << 8 = 6382080, so for a non-empty
	 * name key % size is never negative.
	 */
	public long getKey(String cs) {
		long length, j, b;

		long a = 0;
		b = 0;
		j = 0;

		length = cs.length();

		int index = 0;
		if (index >= length) {
			return Hash96BitMix(length ^ j, a, b);
		}

		j = 0;
		// the key is built from at most the first four characters
		for (int x = 0; x < 4 && index < length; ++x, ++index) {
			a += cs.charAt(index);
			j = (j | cs.charAt(index)) << 8;
		}
		b ^= j;

		return j;
	}

	public int getIndex(String tagElementName) {
		// Without a prior init, size is 0 and this modulo throws ArithmeticException.
		int index = (int) (getKey(tagElementName) % size);

		// The loop ends because save always leaves an empty slot; reaching an empty slot means the
		// name is absent, reported as -1.
		for (; m_pHash[index] != null && !m_pHash[index].sameAs(tagElementName);) {
			index++;
			if (index >= size)
				index = 0;
		}
		if (m_pHash[index] == null)
			return -1;

		return index;
	}

	protected long Hash96BitMix(long a, long b, long c) {
		long _a = a;
		long _b = b;
		long _c = c;

		_a = _a - _b;
		_a = _a - _c;
		_a = _a ^ (_c >> 13);

		_c = _c - _a;
		_c = _c - _b;
		_c = _c ^ (_b >> 13);

		_b = _b - _c;
		_b = _b - _a;
		_b = _b ^ (_a << 16);

		_a = _a - _b;
		_a = _a - _c;
		_a = _a ^ (_c >> 3);

		_c = _c - _a;
		_c = _c - _b;
		_c = _c ^ (_b >> 15);

		long nhash = _c;
		if (nhash < 0) {
			nhash = -nhash;
		}
		return nhash;
	}

	public void init() {
		size = 200;
		m_pHash = new TagElement[size];
		clear();
	}

	protected void reinitTable(int newSize) {
		int _oldSize = size;
		TagElement[] _old = null;

		_old = m_pHash;
		m_pHash = new TagElement[newSize];
		_oldSize = size;
		size = newSize;

		for (int i = 0; i < size; ++i)
			m_pHash[i] = null;
		data = 0;

		// Old entries are saved again because their slot depends on key % size, which changes with
		// the new size.
		for (int i = 0; i < _oldSize; ++i) {
			if (_old[i] != null)
				save(_old[i]);
		}
	}

	public TagElement save(TagElement tagElem) {
		// The check runs before inserting, so at most size / 2 + 1 slots (101 of 200) are ever
		// filled and probing always finds an empty slot.
		if (data > size / 2) {
			reinitTable(size * 2);
		}

		int index = (int) (getKey(tagElem.name) % size);

		while (true) {
			if (m_pHash[index] == null) {
				m_pHash[index] = tagElem;
				data++;
				return tagElem;
			} else if (tagElem.sameAs(m_pHash[index].name)) {
				return m_pHash[index];
			}
			index++;
			if (index >= size)
				index = 0;
		}
	}

	public TagElement save(String tagElemName) {
		if (data > size / 2) {
			reinitTable(size * 2);
		}

		int index = (int) (getKey(tagElemName) % size);

		while (true) {
			if (m_pHash[index] == null) {
				m_pHash[index] = new TagElement(tagElemName);
				data++;
				return m_pHash[index];
			} else if (m_pHash[index].sameAs(tagElemName)) {
				return m_pHash[index];
			}
			index++;
			if (index >= size)
				index = 0;
		}
	}
}
