/*
 * Identifier made by KeyGenerator from a numeric id, an optional text prefix and the generator's
 * key, with all three compared in equals and hashCode.
 */
package com.lanrobex.office.powerpoint.layout;

public final class Key {
	private long id;
	private String prefix;
	private GeneratorKey generatorKey;

	Key(final String prefix, final long nextId, final GeneratorKey g) {
		this.prefix = prefix;
		this.id = nextId;
		this.generatorKey = g;
	}

	// Methods -------------------------------------------------------

	public final long getId() {
		return this.id;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		final Key other = (Key) obj;
		if (this.prefix == null) {
			if (other.prefix != null)
				return false;
		} else if (!this.prefix.equals(other.prefix))
			return false;
		if (this.generatorKey == null) {
			if (other.generatorKey != null)
				return false;
		} else if (!this.generatorKey.equals(other.generatorKey))
			return false;
		return this.id == other.id;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.prefix == null ? 0 : this.prefix.hashCode());
		result = prime * result + (this.generatorKey == null ? 0 : this.generatorKey.hashCode());
		// Folds the 64-bit id into an int by XOR of its upper and lower halves.
		result = prime * result + (int) (this.id ^ (this.id >>> 32));
		return result;
	}

	@Override
	public final String toString() {
		// The prefix is printed directly before the id, so prefix "s" and id 42 give "s42", and a
		// missing prefix gives "42".
		if (this.prefix == null)
			return String.valueOf(this.id);
		else
			return this.prefix + this.id;
	}
}
