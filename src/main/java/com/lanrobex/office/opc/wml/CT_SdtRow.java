/*
 * Keeps a container element's children in append order and also tracks them through three typed
 * fields: sdtPr, sdtEndPr and sdtContent. appendMember fills both views, isValidateMember accepts
 * only those three classes, and serialize writes the ordered list inside a main-namespace tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SdtRow extends OfficeElement {

	private static final long serialVersionUID = -1;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public CT_SdtPr sdtPr;
	
	public CT_SdtEndPr sdtEndPr;
	
	public CT_SdtContentRow sdtContent;

	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		members.add(e);
		
		// A second child of the same class overwrites its field; both copies stay in members and
		// both are written.
		if(CT_SdtPr.class.isInstance(e)){
			this.sdtPr = (CT_SdtPr)e;
		}else if(CT_SdtEndPr.class.isInstance(e)){
			this.sdtEndPr = (CT_SdtEndPr)e;
		}else if(CT_SdtContentRow.class.isInstance(e)){
			this.sdtContent = (CT_SdtContentRow)e;
		}
	}
	
	public boolean isValidateMember(OfficeElement e) {
		// isAssignableFrom on the runtime class also accepts subclasses, matching the isInstance
		// tests in appendMember.
		Class<? extends OfficeElement> clazz = e.getClass();
		
		if(CT_SdtPr.class.isAssignableFrom(clazz)){
			return true;
		}else if(CT_SdtEndPr.class.isAssignableFrom(clazz)){
			return true;
		}else if(CT_SdtContentRow.class.isAssignableFrom(clazz)){
			return true;
		}
		
		return false;
	}	
	
	@Override
	public void serialize(OfficeElement node, XmlSerializer s, String tagName) {
		try{
			CT_SdtRow elem = (CT_SdtRow)node;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			Iterator<OfficeElement> itr = elem.getMembers();
			while(itr.hasNext()){
				OfficeElement e = itr.next();
				// Children are written under their own tag names, not under tagName.
				e.serialize(e, s, e.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println("CT_SdtRow");
			System.err.println(e);
		}
	}
}
