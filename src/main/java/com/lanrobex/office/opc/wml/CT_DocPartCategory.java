/*
 * Models a container element with no attributes that collects child elements in insertion order
 * and serializes them recursively. isValidateMember accepts CT_String and CT_DocPartGallery
 * instances, including subclasses; appendMember does not call it, so callers must check first.
 * serialize writes the start tag under the caller's tag name in the WordprocessingML main
 * namespace, then each child under its own tag name, then the end tag.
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
public class CT_DocPartCategory extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	* Get Members
	* @return Iterator<OfficeElement>
	*/
	@Nonnull 
	private List<OfficeElement> members  = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	
	public void appendMember(OfficeElement member){
		members.add(member);
	}
	
	/**
	* Check Member
	* @return true if the member type is accepted
	*/
	public boolean isValidateMember(OfficeElement member){
		Class<? extends OfficeElement> elementClass= member.getClass();
		
		// Example: a CT_DocPartGallery member fails this test, passes the next one and yields
		// true; any other class falls through both checks to false.
		if (CT_String.class.isAssignableFrom(elementClass)) {
			return true;
		}
		
		if (CT_DocPartGallery.class.isAssignableFrom(elementClass)) {
			return true;
		}
		
		return false;
	}
		
	// 序列化成xml文件的调用
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocPartCategory elem= (CT_DocPartCategory)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			
			// members
			Iterator<OfficeElement> itt= elem.getMembers();
			while(itt.hasNext()){
				OfficeElement ofItem= itt.next();
				// The child writes itself under its own getTagName(), so the parent never decides
				// the child's element name.
				ofItem.serialize(ofItem,serializer,ofItem.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
		}
		catch(Exception ex){
			System.err.println("CT_DocPartCategory");
			System.err.println(ex);
		}	
	
	}

}
