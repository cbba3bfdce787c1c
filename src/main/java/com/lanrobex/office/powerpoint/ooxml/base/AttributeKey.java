package com.lanrobex.office.powerpoint.ooxml.base;

public final class AttributeKey {
	public String uri;
	public String localName;

	public AttributeKey(String uri, String localName) {
		this.uri = uri;
		this.localName = localName;
	}

	@Override
	public final boolean equals(Object obj) {
		// The same reference is equal at once; otherwise local names are compared first, then
		// URIs.
		if (this != obj) {
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			AttributeKey other = (AttributeKey) obj;
			if (this.localName == null) {
				if (other.localName != null) {
					return false;
				}
			} else if (!this.localName.equals(other.localName)) {
				return false;
			}
			if (this.uri == null) {
				if (other.uri != null) {
					return false;
				}
			} else if (!this.uri.equals(other.uri)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int localNameHash;
		if (this.localName == null) {
			localNameHash = 0;
		} else {
			localNameHash = this.localName.hashCode();
		}

		int uriHash;
		if (this.uri == null) {
			uriHash = 0;
		} else {
			uriHash = this.uri.hashCode();
		}

		// For localName "a" (hash 97) and a null uri, this gives (97 + 31) * 31 + 0 = 3968.
		return (localNameHash + 31) * 31 + uriHash;
	}

	@Override
	public final String toString() {
		// Only the local name is shown, so keys that differ only by URI print alike; a null name
		// prints "null".
		return String.valueOf(this.localName);
	}
}
