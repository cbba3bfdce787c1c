/*
 * Record for a timing target element that reads no attributes and holds whichever of four child
 * target records appears. getHandlerWithSetMember creates the record for the matching tag, stores
 * it in its field and returns it so the caller can fill it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_EmbeddedWAVAudioFile;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTimeTargetElement extends ElementRecord {
	//Handler Members:
	public CT_Empty sldTgt;
	public CT_EmbeddedWAVAudioFile sndTgt;
	public CT_TLShapeTargetElement spTgt;
	public CT_TLSubShapeId inkTgt;
	public void setAttributes (Attributes atts) throws SAXException{
	}	
	/**
	 * Each matched tag overwrites its field, so a repeated tag leaves only the last record. Any
	 * other tag, including one that differs only in letter case, throws a RuntimeException.
	 */
	public ElementRecord getHandlerWithSetMember(String tagName){
		if("sldTgt".equals(tagName)){
			sldTgt = new CT_Empty();
			return sldTgt;
		}
		else if("sndTgt".equals(tagName)){
			sndTgt = new CT_EmbeddedWAVAudioFile();
			return sndTgt;
		}
		else if("spTgt".equals(tagName)){
			spTgt = new CT_TLShapeTargetElement();
			return spTgt;
		}
		else if("inkTgt".equals(tagName)){
			inkTgt = new CT_TLSubShapeId();
			return inkTgt;
		}
		throw new RuntimeException("Element 'CT_TLTimeTargetElement' sholdn't have child element '"+ tagName +"'!");
	}
}
