package com.lanrobex.office.opc.base;

/**
 * Turns the lexical value of a schema attribute (a default written in the schema, or text read
 * from XML) into the Java value an element field holds. toString gives the lexical form back.
 */
public interface ITypeFormatter {

	/**
	 * xsd:boolean: "true" or "1" is true, anything else false.
	 */
	public static final class BooleanFormatter {
		public static Boolean valueOf(String value) {
			String s = value.trim();
			return Boolean.valueOf("true".equals(s) || "1".equals(s));
		}
	}

	public static final class StringFormatter {
		public static String valueOf(String value) {
			return value;
		}
	}

	public static final class ByteFormatter {
		public static Byte valueOf(String value) {
			return Byte.valueOf(value.trim());
		}
	}

	public static final class ShortFormatter {
		public static Short valueOf(String value) {
			return Short.valueOf(value.trim());
		}
	}

	public static final class IntegerFormatter {
		public static Integer valueOf(String value) {
			return Integer.valueOf(value.trim());
		}
	}

	public static final class LongFormatter {
		public static Long valueOf(String value) {
			return Long.valueOf(value.trim());
		}
	}

	public static final class DoubleFormatter {
		public static Double valueOf(String value) {
			return Double.valueOf(value.trim());
		}
	}
}
