package com.lanrobex.office.wio.docmodel.geometry;

/**
 * Makes the lock property of a shape.
 */
public interface ILockPropertyFactory {
	LockProperty getLockProperty();
}
