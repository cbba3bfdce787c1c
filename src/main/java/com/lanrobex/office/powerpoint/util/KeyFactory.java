/*
 * Hands out numeric key generators, one per Scope, where two Scopes are equal when both their
 * class and their optional identify string are equal. Registering a generator stamps it with its
 * scope and removing it clears that scope, so the keys it creates carry the scope it is bound to.
 * Each KeyGenerator records every value it issues or accepts and tracks the largest, so
 * applyNewKey returns a value above every recorded one.
 */
package com.lanrobex.office.powerpoint.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.concurrent.ThreadSafe;

/**
 * 
 * 
 * <p>
 * key id 生成器。当前为KeyGenerator
 * </p>
 * 
 */
@ThreadSafe
public class KeyFactory {

	private Map<Scope, KeyGenerator> table;

	public KeyFactory() {
		this.table = new ConcurrentHashMap<Scope, KeyGenerator>();
	}

	/**
	 * @param scope
	 * @return null if unexists
	 */
	public synchronized KeyGenerator getKeyGenerator(Scope scope) {
		return table.get(scope);
	}

	/**
	 * The check and the put run under the factory lock, so two callers cannot both register a
	 * generator for the same scope.
	 */
	public synchronized void setKeyGenerator(Scope scope, KeyGenerator keys) {
		if (table.containsKey(scope)) {
			throw new IllegalStateException("Already exists generator.");
		}
		keys.setScope(scope);
		this.table.put(scope, keys);
	}

	/**
	 * @param scope
	 * @return null if unexists
	 */
	public synchronized KeyGenerator remove(Scope scope) {
		KeyGenerator g = table.remove(scope);
		if (g != null) {
			g.setScope(null);
		}
		return g;
	}

	/**
	 * 
	 * <p>
	 * 命名空间
	 * </p>
	 * 
	 */
	public static class Scope {

		private Class<?> majorClass;
		private String identify;

		/**
		 * Each call builds a new Scope; factory lookups rely on equals and hashCode, so get(c) and
		 * get(c, null) find the same entry.
		 */
		public static Scope get(Class<?> majorClass) {
			return new Scope(majorClass);
		}

		public static Scope get(Class<?> majorClass, String identify) {
			return new Scope(majorClass, identify);
		}

		private Scope(Class<?> majorClass) {
			this(majorClass, null);
		}

		private Scope(Class<?> majorClass, String identify) {
			this.majorClass = majorClass;
			this.identify = identify;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ ((identify == null) ? 0 : identify.hashCode());
			result = prime * result
					+ ((majorClass == null) ? 0 : majorClass.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Scope other = (Scope) obj;
			if (identify == null) {
				if (other.identify != null)
					return false;
			} else if (!identify.equals(other.identify))
				return false;
			if (majorClass == null) {
				if (other.majorClass != null)
					return false;
			} else if (!majorClass.equals(other.majorClass))
				return false;
			return true;
		}
	}

	/**
	 * 
	 * <p>
	 * key 生成器
	 * </p>
	 * 
	 */
	public static class KeyGenerator {

		private static final int GRANULARITY = 10;

		private int size = 0;

		private long[] keys = new long[computeAllocSize(GRANULARITY)];

		private long maxKey;

		private String prefix;

		private Scope scope;

		/**
		 * 
		 * @param start
		 *            开始index
		 */
		public KeyGenerator(long start) {
			this(start, null);
		}

		public KeyGenerator(long start, String prefix) {
			this.maxKey = start;
			this.prefix = prefix;
		}

		/**
		 * Private, yet reachable from the enclosing KeyFactory, which sets the scope on
		 * registration and clears it on removal.
		 */
		private void setScope(Scope scope) {
			this.scope = scope;
		}

		private int computeAllocSize(int size) {
			return ((size + GRANULARITY - 1) / GRANULARITY) * GRANULARITY;
		}

		public synchronized void appendKey(Key key) {

			growArrayIfNeed();

			long value = key.getValue();
			// Every recorded value is at most maxKey, so only a value not above it can be a
			// duplicate and needs the linear scan.
			if (value <= maxKey) {
				// 检测是否存在
				for (int i = 0; i < size; i++) {
					if (keys[i] == value) {
						throw new IllegalArgumentException(
								"Key already exists. Key value : "
										+ key.getValue());
					}
				}
				keys[size++] = value;
			} else {
				keys[size++] = value;
				maxKey = value;
			}
		}

		private void growArrayIfNeed() {
			if (size == keys.length) {// 空间不够了，重新分配
				// Grows by a fixed ten slots at a time and copies only the used part.
				long[] newKeys = new long[keys.length + GRANULARITY];
				System.arraycopy(keys, 0, newKeys, 0, size);
				this.keys = newKeys;
			}
		}

		/**
		 * 获取当前最大的key id
		 * 
		 * @return
		 */
		public synchronized Key getMaxID() {
			return new Key(prefix, this.maxKey, this.scope);
		}

		/**
		 * <p>
		 * 申请一个新的key id
		 * </p>
		 * 
		 * @return
		 */
		public synchronized Key applyNewKey() {

			growArrayIfNeed();
			// Pre-increment makes the first key start plus one: a generator built with 0 hands out
			// 1, 2, 3.
			keys[size++] = ++maxKey;
			return new Key(prefix, maxKey, scope);
		}

		public Key createNewKey(String keyString) {
			// The parsed value is neither recorded nor checked against the keys already issued.
			long value = Key.getValue(prefix, keyString);
			return new Key(prefix, value, scope);
		}
	}
}
