package com.lanrobex.office.powerpoint.properties;

import java.io.Serializable;

/**
 * An element of an ArrayProperty.
 */
public interface IArrayPropertyElement extends Serializable {
}
