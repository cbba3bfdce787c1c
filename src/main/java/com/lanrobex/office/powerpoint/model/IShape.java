package com.lanrobex.office.powerpoint.model;

import java.io.Serializable;

/**
 * A shape of a sheet's shape tree.
 */
public interface IShape extends Serializable {
}
