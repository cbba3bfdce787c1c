/*
 * Holds an OLE object element. It copies its attributes into fields, of which only spid is
 * required, and stores an embed or link child record. Any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OleObject extends ElementRecord{
	public String spid;
	public String name;
	public boolean showAsIcon=false;
	public String id;
	/**
	 * imgW and imgH stay 0 when their attributes are absent; a present value must parse as an int
	 * or NumberFormatException is raised.
	 */
	public int imgW;
	public int imgH;
	public String progId;
	public CT_OleObjectEmbed embed;
	public CT_OleObjectLink link;
	
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str=null;
		str=attr.getValue("spid");
		// spid has no null check, so a missing spid makes new String throw NullPointerException.
		this.spid=new String(str);
		str=attr.getValue("name");
		if(str!=null){
			this.name=new String(str);
		}
		str=attr.getValue("showAsIcon");
		if(str!=null){
			this.showAsIcon=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		// The relationship id is optional here, unlike in the id list entries, and id stays null
		// when it is absent.
		str=attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if(str!=null){
			this.id=new String(str);
		}
		str=attr.getValue("imgW");
		if(str!=null){
			this.imgW=Integer.parseInt(str);
		}
		str=attr.getValue("imgH");
		if(str!=null){
			this.imgH=Integer.parseInt(str);
		}
		str=attr.getValue("progId");
		if(str!=null){
			this.progId=new String(str);
		}
	}	
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// embed and link are separate fields, so a document with both children leaves both set.
		if("embed".equals(localName)){
			embed=new CT_OleObjectEmbed();
			return embed;
		}
		else if("link".equals(localName)){
			link=new CT_OleObjectLink();
			return link;
		}
		else
			throw new RuntimeException("Element 'CT_OleObject' sholdn't have child element '"+localName+"'!");
	}
}
