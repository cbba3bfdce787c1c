/*
 * Wraps a UUID as a style value. Two values match when their UUIDs are equal by value.
 */
package com.lanrobex.office.powerpoint.style;

import java.util.UUID;

public class Guid implements StyleValue
{
	private UUID uuid;

	public Guid(UUID uuid)
	{
		super();
		this.uuid = uuid;
	}

	public final UUID getUuid()
	{
		return uuid;
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		if (Guid.class.isInstance(other))
		{
			final Guid g = (Guid)other;
			// equals is called on the other value's UUID, so that UUID must not be null.
			return g.uuid.equals(this.uuid);
		}
		else
		{
			return false;
		}
	}
}
