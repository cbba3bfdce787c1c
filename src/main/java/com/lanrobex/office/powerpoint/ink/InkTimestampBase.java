/*
 * Abstract serializable base for ink timestamps that holds only the Key id given at construction,
 * while each subclass supplies the time as a Date and in milliseconds.
 */
package com.lanrobex.office.powerpoint.ink;

import com.lanrobex.office.powerpoint.util.Key;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.Nonnull;

/**
 * A timestamp of the ink definitions, found by its id.
 */
public abstract class InkTimestampBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private Key id;

	public InkTimestampBase(@Nonnull Key id) {
		this.id = id;
	}

	public Key getId() {
		return id;
	}

	public abstract Date getTime();

	public abstract long getTimeMilliseconds();

}
