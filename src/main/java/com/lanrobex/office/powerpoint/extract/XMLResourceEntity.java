package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.XMLType;

/**
 * An XML part of a .pptx package: the handler that parsed it and the part's kind. The resource
 * is the handler's root record.
 */
public class XMLResourceEntity extends ResourceEntity<ElementRecord> {
	private static final long serialVersionUID = 1L;
	private transient BaseHandler entity;
	private XMLType type;

	public XMLResourceEntity(ResourcePath path) {
		super(path);
	}

	@Override
	public ElementRecord getResource() {
		return entity == null ? null : entity.getRoot();
	}

	public void setEntity(BaseHandler entity) {
		this.entity = entity;
	}

	public BaseHandler getEntity() {
		return entity;
	}

	public void setType(XMLType type) {
		this.type = type;
	}

	public XMLType getType() {
		return type;
	}
}
