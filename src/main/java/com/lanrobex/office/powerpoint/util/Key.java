/*
 * An immutable identifier made of an optional text prefix, a number and a scope. toString writes
 * prefix plus number, and the static getValue reads that form back. Equality and hash code cover
 * all three fields, so the same number under a different prefix or scope is a different key. The
 * constructor is package-private, so keys are built inside this package, for example by
 * KeyGenerator.next and KeyGenerator.parse.
 */
package com.lanrobex.office.powerpoint.util;

/**
 * 用于标识模型内唯一的“key”。如果模型内的一项数据的label指向另一边数据，则用这个类型的key用标示。 此key可以使用int, long, string之类来代替，也可以用录入的不重复数字或者文字。或者使用其它的标识符号。
 * <p>
 * 这个类型是immutable的。
 * <p>
 * 由于这个类型通常不会受到其它的类的继承，所以不对其进行继承。如需继承，可以二次封装这个类，而不是继承。
 * 
 * Key类创建只能通过KeyFactory.KeyGenerator产生。
 */
public final class Key {
	private String prefix;

	private long number;

	private KeyFactory.Scope type; // 为了使同一模型可能使用不同Key种类，如：data的key类型使用A类，label的key类型使用B类的

	Key(String prefix, long number, KeyFactory.Scope type) {
		this.prefix = prefix;
		this.number = number;
		this.type = type;
	}

	public final long getValue() {
		return number;
	}

	/**
	 * Reads the number of a key written by toString: prefix + number.
	 */
	public static long getValue(String prefix, String keyString) {
		// With a null prefix the whole string is parsed as a number. For example, "S12" with
		// prefix "S" gives 12. A missing prefix throws IllegalArgumentException, and a non-numeric
		// rest throws NumberFormatException from Long.parseLong.
		if (prefix == null) {
			return Long.parseLong(keyString);
		}
		if (!keyString.startsWith(prefix)) {
			throw new IllegalArgumentException("Key '" + keyString + "' should have prefix '" + prefix + "'.");
		}
		return Long.parseLong(keyString.substring(prefix.length()));
	}

	@Override
	public final String toString() {
		// The output is the form that getValue and KeyGenerator.parse read back.
		if (prefix == null)
			return String.valueOf(number);
		else
			return prefix + number;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((prefix == null) ? 0 : prefix.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		// Folds the 64-bit number into the hash by XOR-ing its high and low halves.
		result = prime * result + (int) (number ^ (number >>> 32));
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Key other = (Key) obj;
		if (prefix == null) {
			if (other.prefix != null)
				return false;
		} else if (!prefix.equals(other.prefix))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		if (number != other.number)
			return false;
		return true;
	}
}
