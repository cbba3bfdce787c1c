package com.lanrobex.office.powerpoint.properties;

import java.io.Serializable;

/**
 * A property value stored in ElementProperties under an int name. NULL marks a property that is
 * set to nothing (getProperty reports it as null).
 */
public interface Property extends Serializable {

	Property NULL = new NullProperty();

	boolean equals(Property property);

	final class NullProperty implements Property {
		private static final long serialVersionUID = 1L;

		private NullProperty() {
		}

		@Override
		public boolean equals(Property property) {
			return property == this;
		}

		/** Keeps the one instance across serialization. */
		private Object readResolve() {
			return NULL;
		}

		@Override
		public String toString() {
			return "NULL";
		}
	}
}
