package com.lanrobex.office.powerpoint.extract;

/**
 * A hyperlink relationship of a slide, keyed by the slide path and relationship id; the resource
 * is the link target.
 */
public class HyperLinkResourceEntity extends ResourceEntity<String> {
	private static final long serialVersionUID = 1L;
	private String entity;

	public HyperLinkResourceEntity(ResourcePath path) {
		super(path);
	}

	@Override
	public String getResource() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}
}
