/*
 * Holds parsed parts keyed by PartName, in a ConcurrentHashMap that readers query without locking.
 * addEntity rejects a second entity with the same name, stores the new one while holding the
 * context lock, wakes all threads waiting on that lock, and then tells the listener. Because the
 * listener runs last, it sees the entity already stored.
 */
package com.lanrobex.office.powerpoint.extractor;

import com.lanrobex.office.powerpoint.PPTContext;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EntityStore {
    /**
     * Keys are PartName objects and values are Entity objects, so lookups depend on PartName
     * equality, index included.
     */
    private Map entities;
    private AppendListener listener;
    private PPTContext context;

    public EntityStore(PPTContext poiPptContext) {
        this.context = poiPptContext;
        this.entities = new ConcurrentHashMap();
    }

    /**
     * Returns the map's own key view, so it reflects parts added later.
     */
    public final Set getEntityKeys() {
        return this.entities.keySet();
    }

    /**
     * The duplicate check and the put both happen under one lock, so two adders using this lock
     * cannot both pass the check for the same name. The inner synchronized block on the same lock
     * is re-entrant and adds no further locking.
     */
    public final void addEntity(Entity entity) {
        synchronized (this.context.getLock()) {
            PartName name = entity.getPartName();
            if (this.entities.containsKey(name)) {
                throw new IllegalArgumentException(
                        "Duplicate add entity : " + name);
            }
            synchronized (this.context.getLock()) {
                this.entities.put(name, entity);
                // Wakes every thread that waits on the lock object for new parts to appear.
                this.context.getLock().notifyAll();
            }
            if (this.listener != null)
                this.listener.onEntityAdded(name);
        }
    }

    public final void setListener(AppendListener listener) {
        this.listener = listener;
    }

    public final boolean hasEntity(PartName name) {
        return this.entities.containsKey(name);
    }

    public final Entity getEntity(PartName name) {
        return (Entity) this.entities.get(name);
    }

    public final boolean containsEntity(Entity entity) {
        return hasEntity(entity.getPartName());
    }
}
