package com.lanrobex.office.wio.docmodel.properties;

import java.io.Serializable;

/**
 * An element of an ArrayProperty.
 */
public interface IArrayPropertyElement extends Serializable, Cloneable {

	public Object clone();
}
