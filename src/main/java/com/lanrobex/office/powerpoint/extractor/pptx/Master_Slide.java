/*
 * Pairs a parsed slide master with the handler for its relationships part and reports itself as
 * PPTX raw data of type SLIDE_MASTER; getData returns the holder itself, and both getters return
 * whatever the setters stored, or null before they are called.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.powerpoint.RawData;

public class Master_Slide implements RawData<Master_Slide>{
	private SlideMasterHandler slideMaster;
	private RelationshipsHandler slideMasterRel;
	
	@Override
	public DocumentFormat getDocumentFormat() {
		return DocumentFormat.PPTX;
	}

	@Override
	public RawData.RawType getRawDataType() {
		return RawType.SLIDE_MASTER;
	}
	
	@Override
	public Master_Slide getData() {
		return this;
	}
	
	public void setSlideMaster(SlideMasterHandler data) {
		this.slideMaster = data;
	}

	public void setRelationships(RelationshipsHandler data) {
		this.slideMasterRel = data;
	}
	
	/**
	 * Returns the handler passed to setSlideMaster.
	 */
	public SlideMasterHandler getPresentation() {
		return slideMaster;
	}

	public RelationshipsHandler getRelationships() {
		return slideMasterRel;
	}
}
