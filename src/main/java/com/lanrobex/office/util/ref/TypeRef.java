/*
 * Overloads of `of` wrap a primitive or an object in the matching holder class, chosen by the
 * argument's static type. The private constructor prevents instantiation. An int literal resolves
 * to the int overload, so a byte or short holder needs a cast.
 */
package com.lanrobex.office.util.ref;

public final class TypeRef {
	private TypeRef() {}
	
	public static BooleanRef of(boolean value) {
		return new BooleanRef(value);
	}
	
	public static ByteRef of(byte value) {
		return new ByteRef(value);
	}
	
	public static CharRef of(char value) {
		return new CharRef(value);
	}
	
	public static ShortRef of(short value) {
		return new ShortRef(value);
	}
	
	public static IntRef of(int value) {
		return new IntRef(value);
	}
	
	public static LongRef of(long value) {
		return new LongRef(value);
	}
	
	public static FloatRef of(float value) {
		return new FloatRef(value);
	}
	
	public static DoubleRef of(double value) {
		return new DoubleRef(value);
	}
	
	public static <T> ObjectRef<T> of(T value) {
		return new ObjectRef<T>(value);
	}
}
