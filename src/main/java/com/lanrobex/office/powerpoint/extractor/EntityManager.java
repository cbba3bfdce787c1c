/*
 * Keeps every entity extracted so far, keyed by its PartName, in a concurrent map. Adding an
 * entity takes the context lock, rejects a duplicate name, stores the entity, wakes threads
 * waiting on that lock, and then tells the listener the new name. Lookups read the map without
 * locking.
 */
package com.lanrobex.office.powerpoint.extractor;

import com.lanrobex.office.powerpoint.PPTContext;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上下文，用于保存已经生成的对象。
 * 
 */
public final class EntityManager {

	/**
	 * 条目表.
	 */
	private Map /* <Name, Part> */entities;

	private PPTContext context;

    /**
     * 新条目被添加时，刷新listener.
     */
	private AppendCallback listener;

	public EntityManager(PPTContext context) {
		this.context = context;
		this.entities = new ConcurrentHashMap();
	}

	public final void addEntity(Entity entity) {
		// The duplicate check and the put happen under one lock, so two adders cannot both pass
		// the check for the same name. The inner synchronized on the same lock is reentrant and
		// adds nothing.
		synchronized (context.getLock()) {
			PartName name = entity.getPartName();
			if (this.entities.containsKey(name)) {
                throw new IllegalArgumentException("Duplicate add entity : " + name);
			}
			synchronized (context.getLock()) {
				this.entities.put(name, entity);
				// Wakes any thread blocked in wait on the context lock, so it can look again for
				// the entity it needs.
				context.getLock().notifyAll();
			}
			if (listener != null) {
				listener.onAdded(name);
			}
		}
	}

	/**
	 * 是否包含特定名字的条目.
	 * 
	 * @param entity 条目
	 * @return
	 */
	public final boolean hasEntity(Entity entity) {
		return containsPartName(entity.getPartName());
	}

	/**
	 * 是否包含特定名字的条目
	 * 
	 * @param name 条目名字
	 * @return
	 */
	public final boolean containsPartName(PartName name) {
		return this.entities.containsKey(name);
	}

	/**
	 * 取特定名称的条目.
	 * 
	 * @param name 条目名称
	 * @return 条目
	 */
	public final Entity getEntity(PartName name) {
		return (Entity) this.entities.get(name);
	}

	/**
	 * 条目名称.
	 * 
	 * @return
	 */
	public final Set getPartNames() {
		// This is the map's live key view, so it reflects entities added after the call.
		return this.entities.keySet();
	}

	public final void setListener(AppendCallback listener) {
		this.listener = listener;
	}
}
