/*
 * Holds up to three kinds of child (CT_SdtPr, CT_SdtEndPr, CT_SdtContentRun) in an ordered list,
 * with a typed field pointing at the latest child of each kind. appendMember accepts any element
 * and checks nothing; isValidateMember is the separate class test.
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
public class CT_SdtRun extends OfficeElement {

	private static final long serialVersionUID = -1;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public CT_SdtPr sdtPr;
	
	public CT_SdtEndPr sdtEndPr;
	
	public CT_SdtContentRun  sdtContent;

	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		// Added first, so a child of an unlisted class is still kept and written even though no
		// field points at it.
		members.add(e);
		
		if(CT_SdtPr.class.isInstance(e)){
			this.sdtPr = (CT_SdtPr)e;
		}else if(CT_SdtEndPr.class.isInstance(e)){
			this.sdtEndPr = (CT_SdtEndPr)e;
		}else if(CT_SdtContentRun.class.isInstance(e)){
			this.sdtContent = (CT_SdtContentRun)e;
		}
	}
	
	/**
	 * Returns true for instances of the three classes or their subclasses; every other class gives
	 * false.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clazz = e.getClass();
		
		if(CT_SdtPr.class.isAssignableFrom(clazz)){
			return true;
		}else if(CT_SdtEndPr.class.isAssignableFrom(clazz)){
			return true;
		}else if(CT_SdtContentRun.class.isAssignableFrom(clazz)){
			return true;
		}
		
		return false;
	}	
	
	@Override
	public void serialize(OfficeElement node, XmlSerializer s, String tagName) {
		try{
			CT_SdtRun elem = (CT_SdtRun)node;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			Iterator<OfficeElement> itr = elem.getMembers();
			while(itr.hasNext()){
				OfficeElement e = itr.next();
				e.serialize(e, s, e.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			// Failures are printed to standard error with the class name and swallowed, so
			// serialize does not pass exceptions to its caller.
			System.err.println("CT_SdtRun");
			System.err.println(e);
		}
	}
}
