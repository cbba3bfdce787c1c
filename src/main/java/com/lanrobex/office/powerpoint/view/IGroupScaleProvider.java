package com.lanrobex.office.powerpoint.view;

/**
 * Scale of the group a shape view stands in: the group's extents over its children's extents
 * (1 for shapes outside a group).
 */
public interface IGroupScaleProvider {

	double getGroupXScale();

	double getGroupYScale();
}
