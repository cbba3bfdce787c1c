/*
 * Record for a transition sound action that holds an optional start-sound child and an optional
 * end-sound marker; it reads no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TransitionSoundAction extends ElementRecord {
	//Handler Members:
	public CT_TransitionStartSoundAction stSnd;
	public CT_Empty endSnd;
	public void setAttributes (Attributes atts) throws SAXException{
	}	
	/**
	 * Each tag replaces its field with a fresh record, so a null field means that tag never
	 * appeared. Any other tag throws.
	 */
	public ElementRecord getHandlerWithSetMember(String tagName){
		if("stSnd".equals(tagName)){
			stSnd = new CT_TransitionStartSoundAction();
			return stSnd;
		}
		else if("endSnd".equals(tagName)){
			endSnd = new CT_Empty();
			return endSnd;
		}
		throw new RuntimeException("Element 'CT_TransitionSoundAction' sholdn't have child element '"+ tagName +"'!");
	}
}
