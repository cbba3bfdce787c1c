/*
 * A context value that holds a UUID and resolves it later: resolve looks the object up in the
 * given PPTContext and wraps whatever getObjectByUuid returns in PropertyValue2.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.ContextValue;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;

import java.util.UUID;

final class UuidRef extends ContextValue {

	final ElementConverter owner;

	final UUID uuid;

	UuidRef(ElementConverter owner, UUID uuid) {
		this.owner = owner;
		this.uuid = uuid;
	}

	@Override
	public final PropertyValue resolve(PPTContext context) {
		// The lookup happens on each resolve call, so the result reflects the context passed at
		// that moment.
		return PropertyValue2.of(context.getObjectByUuid(uuid));
	}

}
