package com.lanrobex.office.pdf.resource;

/**
 * Gives the resource center that ResourceCenter's static entry points use.
 */
public abstract class ResourceCenterFactory {

	public static final ResourceCenterFactory INSTANCE = new ResourceCenterFactoryImpl();

	public abstract ResourceCenter getResourceCenter();
}
