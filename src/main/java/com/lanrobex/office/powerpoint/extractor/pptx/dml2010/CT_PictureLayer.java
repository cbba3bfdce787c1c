/*
 * Records a layer's embed attribute and collects imgEffect children: for each match,
 * getHandlerWithSetMember appends a fresh CT_PictureEffect in call order and returns it to receive
 * that child's content; any other child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureLayer extends ElementRecord {
	/**
	 * Stays null until an embed attribute in the relationships namespace is read.
	 */
	public String embed;
	public List<CT_PictureEffect> imgEffect=new ArrayList<CT_PictureEffect>();
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		value=attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","embed");
		if(value!=null)
			this.embed = new String(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		// Both the local name and the drawing 2010 namespace must match; repeated imgEffect
		// children each add their own entry, so duplicates are kept.
		if("imgEffect".equals(localName)&&uriEqual("http://schemas.microsoft.com/office/drawing/2010/main",uri)){
			CT_PictureEffect tmp=new CT_PictureEffect();
			imgEffect.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_PictureLayer' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
