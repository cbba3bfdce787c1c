/*
 * Builds a CT_Handles object while parsing a handles element in namespace -5. Each child h element
 * in that namespace is parsed by its own HHandler, which gets this handler as its IHConsumer, and
 * every CT_H passed to addHandle is appended to the shared handles object. Only when the handles
 * element ends is the finished CT_Handles handed to the parent consumer, so the parent sees it
 * after all children were added.
 */
package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_H;
import com.lanrobex.office.opc.vml.CT_Handles;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class HandlesHandler extends OOXMLFixedTagWithChildrenHandler implements HHandler.IHConsumer{
    
	protected IHandlesConsumer parentConsumer;
	public CT_Handles handles;
	
	public HandlesHandler(IHandlesConsumer parentConsumer){
		super(-5,"handles");
		if(parentConsumer != null){
			this.parentConsumer = parentConsumer;
		}
		// Created up front so addHandle can append to it as soon as the first h child reports
		// back.
		handles = new CT_Handles();
		handles.setTagName("handles");
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser sParser)throws OOXMLException {
	    super.OnTagEnd(sParser);
	    parentConsumer.addHandles(handles);
	}
	
	@Override
    public void handleStartElement(OOXMLParser sParser, String uri,
            Attributes attributes) throws SAXException {
           
            // Child names are compared exactly, case-sensitively, after the namespace prefix is
            // stripped.
            if (this.StripTagName(uri, sParser.GetNameSpaceByID(-5)).compareTo("h") == 0) {
            	HHandler handler = new HHandler(this);
                this.StartAndPushHandler(handler, sParser, uri, attributes);
                return;
            }
            // general skipping of element if we reached here
            sParser.StartUnknownTag();
    }

    @Override
	public void addHandle(CT_H handle) {
	    handles.appendMember(handle);
	}


    public static interface IHandlesConsumer{

    	void addHandles(CT_Handles handles);
    }
}
