/*
 * Wraps a UUID as a Property; two instances are equal when the other's UUID equals this one by
 * UUID.equals, and any argument that is not a UUIDProperty yields false.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.UUID;

public class UUIDProperty implements Property{
	private static final long serialVersionUID = -7797034399647712894L;
	
	public UUIDProperty(UUID uid){
		this.uid = uid;
	}
	
	public UUID getUUID(){
		return this.uid;
	}
	
	@Override
	public boolean equals(Property property) {
		if (UUIDProperty.class.isInstance(property)) {
			UUIDProperty uuidProperty = (UUIDProperty) property;
			return uuidProperty.uid.equals(this.uid);
		}
		return false;
	}

	
	private UUID uid;
}
