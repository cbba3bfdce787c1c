/*
 * Stacks layers of element properties, each tagged with the document version that added it, and
 * answers property queries as of a chosen version. _versions stays in non-decreasing order because
 * addProperties drops layers older than the newest, and the binary searches in clear and
 * setCurrentDocVersion depend on that order. setCurrentDocVersion chooses how many layers count;
 * lookups then search from that layer back to the first, so a later layer overrides an earlier
 * one, while clone and copyPropertiesTo flatten the counted layers into a
 * HashMapElementProperties.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.util.ArrayUtils;

public class PropertiesHolder extends ElementProperties {
	private static final long serialVersionUID = 4857380947329078040L;

	ElementProperties[] _properties;

	int[] _versions;

	int _size;

	/**
	 * Index of the last layer that counts for the current version; -1 when none does.
	 */
	int _currentDocVerIndex;

	public PropertiesHolder(ElementProperties elementProperties, int version) {
		super();
		_properties = new ElementProperties[1];
		_properties[0] = elementProperties;
		_versions = new int[1];
		_versions[0] = version;
		_size = 1;
		_currentDocVerIndex = 0;
	}

	/**
	 * Grows both parallel arrays to exactly newSize, copying the first _size entries.
	 */
	private void ensureCapacity(int newSize) {
		if (_versions.length < newSize) {
			int[] newVersions = new int[newSize];
			ElementProperties[] newProperties = new ElementProperties[newSize];
			System.arraycopy(_versions, 0, newVersions, 0, _size);
			System.arraycopy(_properties, 0, newProperties, 0, _size);
			_versions = newVersions;
			_properties = newProperties;
		}
	}

	public void addProperties(ElementProperties props, int docVersion) {
		int size = _size;
		// A layer older than the newest is ignored to keep _versions sorted; equal versions stack.
		// A new layer is not counted until setCurrentDocVersion moves _currentDocVerIndex.
		if (size != 0 && _versions[size - 1] > docVersion) {
			return;
		}
		ensureCapacity(size + 1);
		_properties[size] = props;
		_versions[size] = docVersion;
		++_size;
	}

	public void clear(int version) {
		// Drops each layer from the search result onward, nulling references, and pulls the
		// current index back if it pointed into the dropped range.
		int idx = ArrayUtils.binarySearch(_versions, version, 0, _size);
		for (int j = idx; j < _size; ++j) {
			_properties[j] = null;
		}
		_size = idx;
		if (_currentDocVerIndex >= idx) {
			_currentDocVerIndex = idx - 1;
		}
	}

	@Override
	public ElementProperties clone() {
		// Any exception is printed and null is returned instead of a copy.
		try {
			HashMapElementProperties copy = new HashMapElementProperties();
			if (_size > 0)
				for (int i = 0; i <= _currentDocVerIndex; ++i) {
					_properties[i].copyPropertiesTo(copy);
				}
			return copy;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void copyPropertiesTo(HashMapElementProperties elementProperties) {
		for (int i = 0; i <= _currentDocVerIndex; ++i) {
			_properties[i].copyPropertiesTo(elementProperties);
		}
	}

	@Override
	public Property getPropertyImpl(int name) {
		Property property = null;
		if (_size != 0) {
			// Searches the newest counted layer first, so the first hit is the value in effect.
			for (int i = _currentDocVerIndex; i >= 0; --i) {
				property = _properties[i].getPropertyImpl(name);
				if (property != null) {
					break;
				}
				property = null;
			}
		} else {
			property = null;
		}
		return property;
	}

	@Override
	public boolean isEmpty() {
		boolean empty = true;
		if (_size == 0) {
			return empty;
		} else {
			for (int i = _currentDocVerIndex; i >= 0; --i) {
				if (!_properties[i].isEmpty()) {
					empty = false;
					break;
				}
			}
		}
		return empty;
	}

	// Set index of elementproperties to reflect current document version
	void setCurrentDocVersion(int version) {
		// Example: versions [1, 3, 3, 5] and version 4; if the search lands on index 3 (value 5,
		// above 4) it steps back to 2. The loop then moves forward over further layers with
		// exactly this version, so every layer of that version counts.
		int index = ArrayUtils.binarySearch(_versions, version, 0, _size);
		if (index == _size || _versions[index] > version) {
			--index;
		}
		while (index < _size-1 && _versions[index+1] == version) {
			++index;
		}
		_currentDocVerIndex = index;
	}

	@Override
	public String toString() {
		return clone().toString();
	}

	@Override
	public HashMapElementProperties compareTo(HashMapElementProperties elementProperties) {
		HashMapElementProperties hashMapElementProperties = new HashMapElementProperties();
		if (_size > 0) {
			// Unlike clone, every stored layer is merged here, not only those up to
			// _currentDocVerIndex.
			for (int i = 0; i < _size; ++i) {
				_properties[i].copyPropertiesTo(hashMapElementProperties);
			}
			hashMapElementProperties = hashMapElementProperties.compareTo(elementProperties);
			return hashMapElementProperties;
		} else {
			return hashMapElementProperties;
		}

	}
}
