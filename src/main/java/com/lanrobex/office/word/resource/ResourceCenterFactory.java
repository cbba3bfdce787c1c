package com.lanrobex.office.word.resource;

/**
 * Gives the resource center the Word view takes its texts and images from.
 */
public abstract class ResourceCenterFactory {

	public static final ResourceCenterFactory INSTANCE = new ResourceCenterFactoryImpl();

	public abstract ResourceCenter getResourceCenter();
}
