/*
 * Assigns each stored object an id equal to its list index, and addObject returns the existing id
 * when an object with the same name is already stored. Objects whose name is null are always
 * appended. Only the list is externalized, so after readExternal keys stays null until addObject
 * or getNameId calls restoreMap.
 */
package com.lanrobex.office.util;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class helps to avoid duplication of even equal objects. Subclasses can
 * decide object names, while this class keeps relation between objects and their
 * ids, which can be used in other objects. During serialization only the object
 * list is saved; the name-to-id map is rebuilt from it on demand.
 *
 */
public abstract class NamedObjectsList<T extends Serializable> implements Externalizable {

	protected ArrayList<T> objects = new ArrayList<T>();
	/**
	 * Name-to-id map, null until restoreMap builds it; setSize removes names from it only when it
	 * exists.
	 */
	protected HashMap<String, Integer> keys;

	@Nullable
	protected abstract String getObjectName(@Nonnull T obj);

	private void restoreMap() {
		if (keys != null) {
			return;
		}
		keys = new HashMap<String, Integer>();
		// Rebuilds in list order, so when two objects share a name the higher index wins.
		for (int id = 0; id < objects.size(); id++) {
			T obj = objects.get(id);
			String key = getObjectName(obj);
			if (key != null)
				keys.put(key, id);
		}
	}

	public NamedObjectsList() {
	}

	/**
	 * Copies the list and nulls every slot whose flag is false, so kept objects keep their ids;
	 * the flag array must be as long as the list, and keys is left null.
	 */
	public NamedObjectsList(NamedObjectsList<T> list, boolean[] useObjectIds) {
		objects = (ArrayList<T>) list.objects.clone();
		int len = useObjectIds.length;
		Assert.assertEquals(len, objects.size());
		for (int objId = 0; objId < len; objId++) {
			if (!useObjectIds[objId]) {
				objects.set(objId, null);
			}
		}
	}

	protected int addObject(@Nonnull T obj) {
		{
			// Analysis assert;
			Preconditions.checkNotNull(obj);
		}
		restoreMap();
		String key = getObjectName(obj);
		if (key != null && keys.containsKey(key)) {
			Integer id = keys.get(key);
			if (id != null) {
				return id;
			} else {
				throw new IllegalStateException();
			}
		} else {
			objects.add(obj);
			int id = objects.size() - 1;
			if (key != null)
				keys.put(key, id);
			return id;
		}
	}

	protected int getNameId(String name) {
		restoreMap();
		Integer id = keys.get(name);
		return (id == null) ? -1 : id;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	protected T getObject(int nameId) {
		// Out-of-range ids give null, while an in-range slot nulled by the copying constructor
		// makes checkNotNull throw NullPointerException.
		if (nameId < 0 || nameId >= objects.size()) {
			return null;
		}
		return Preconditions.<T> checkNotNull(objects.get(nameId));
	}

	public int getSize() {
		return objects.size();
	}

	/**
	 * Removes objects from the end down to size; a size at or above the current count leaves the
	 * list unchanged.
	 */
	public void setSize(int size) {
		T obj;
		while (objects.size() > size) {
			size--;
			obj = objects.get(size);
			if (obj != null && keys != null) {
				keys.remove(getObjectName(obj));
			}
			objects.remove(size);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		objects = (ArrayList<T>) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(objects);
	}
}
