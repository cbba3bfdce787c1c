package com.lanrobex.office.word.resource;

/**
 * The built-in resource center; its images are packaged beside this class.
 */
public class ResourceCenterFactoryImpl extends ResourceCenterFactory {

	private final ResourceCenter mResourceCenter = new ResourceCenterImpl();

	@Override
	public ResourceCenter getResourceCenter() {
		return mResourceCenter;
	}
}
