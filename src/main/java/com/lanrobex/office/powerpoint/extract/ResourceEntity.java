package com.lanrobex.office.powerpoint.extract;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base for entities keyed by a ResourcePath; each subclass decides how getResource produces the
 * content. Every entity carries its own read-write lock, handed out as separate read and write
 * views for callers to guard access. toString shows the path's identify string.
 */
public abstract class ResourceEntity<T extends Serializable> implements Serializable {
	private static final long serialVersionUID = 7845497290395442212L;

	protected ResourcePath path;
	private ReentrantReadWriteLock readWriteLock;

	public ResourceEntity(ResourcePath path) {
		this.path = path;
		readWriteLock = new ReentrantReadWriteLock();
	}

	public abstract T getResource() throws FileNotFoundException, IOException;

	public ResourcePath getPath() {
		return this.path;
	}

	public ReentrantReadWriteLock.ReadLock getReadLock() {
		return readWriteLock.readLock();
	}

	public ReentrantReadWriteLock.WriteLock getWriteLock() {
		return readWriteLock.writeLock();
	}

	@Override
	public String toString() {
		return this.path.getIdentify();
	}
}
