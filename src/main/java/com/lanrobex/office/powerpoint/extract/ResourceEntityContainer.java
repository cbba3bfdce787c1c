/*
 * Registry of resource entities keyed by ResourcePath, backed by a concurrent map. add and remove
 * lock the context's sync object, change the map, wake any thread waiting on that object, and then
 * tell the optional listener. Lookups go straight to the map without taking the lock.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.powerpoint.PPTContext;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class ResourceEntityContainer {
	private Map<ResourcePath, ResourceEntity<?>> data;
	private ResourceEntityChangedListener listener;
	private PPTContext context;

	public ResourceEntityContainer(PPTContext context) {
		this.context = context;
		this.data = new ConcurrentHashMap<ResourcePath, ResourceEntity<?>>();
	}

	public void add(@Nonnull ResourceEntity<?> entity) {
		synchronized (context.getSyncObject()) {
			ResourcePath path = entity.getPath();
			// A path can be present only once. The check and the put run under the same monitor,
			// so two add calls cannot both pass it.
			if (data.containsKey(path)) {
				throw new IllegalArgumentException("Duplicate add entity : " + path);
			}

			// The nested lock is on the same object and is reentrant, so it adds no further
			// exclusion.
			synchronized (context.getSyncObject()) {
				data.put(path, entity);
				// Wakes threads waiting on the sync object, such as ones waiting for a resource to
				// appear.
				context.getSyncObject().notifyAll();
			}

			// The listener runs while the lock is still held.
			if (listener != null) {
				listener.onResourceAppend(path);
			}
		}
	}

	public boolean contain(@Nonnull ResourceEntity<?> entity) {
		return contain(entity.getPath());
	}

	public boolean contain(@Nonnull ResourcePath path) {
		if (data == null || path == null) {
			return false;
		}
		return data.containsKey(path);
	}

	@CheckForNull
	public ResourceEntity<?> get(@Nonnull ResourcePath path) {
		return data.get(path);
	}

	@CheckForNull
	public ResourceEntity<?> remove(@Nonnull ResourcePath path) {
		synchronized (context.getSyncObject()) {
			ResourceEntity<?> entity = null;
			synchronized (context.getSyncObject()) {
				entity = data.remove(path);
				context.getSyncObject().notifyAll();
			}

			// The listener is told only when an entity was actually removed.
			if (entity != null) {
				if (listener != null) {
					listener.onResourceRemove(path);
				}
			}
			return entity;
		}
	}

	public void clean() {
		// Clears the map without the lock, without notifying and without calling the listener.
		data.clear();
	}

	public Set<ResourcePath> getAllResourcePath() {
		// The key set is a live view of the concurrent map.
		return data.keySet();
	}

	public void setResourceEntityChangedListener(ResourceEntityChangedListener listener) {
		this.listener = listener;
	}

	public ResourceEntityChangedListener getResourceEntityChangedListener() {
		return this.listener;
	}

	public static interface ResourceEntityChangedListener {
		public void onResourceAppend(ResourcePath path);

		public void onResourceRemove(ResourcePath path);

		/**
		 * Not called anywhere in this class.
		 */
		public void onResourceModified(ResourcePath path);
	}
}
