package com.lanrobex.office.pdf.resource;

/**
 * The built-in resource center; its images would be packaged beside this class.
 */
public class ResourceCenterFactoryImpl extends ResourceCenterFactory {

	private final ResourceCenter mResourceCenter = new ResourceCenterImpl();

	@Override
	public ResourceCenter getResourceCenter() {
		return mResourceCenter;
	}
}
