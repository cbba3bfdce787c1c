/*
 * Models a top-level container with no attributes that holds child elements in insertion order and
 * serializes them recursively through XmlPull. isValidateMember accepts only CT_DocPart instances
 * or subclasses, though appendMember stores any element. serialize opens the tag in the
 * WordprocessingML main namespace under the caller's name, lets each child write itself under its
 * own getTagName(), and closes the tag.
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
public class CT_DocParts extends OfficeElement {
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
		
		// Any other class, including other containers from this package, returns false.
		if (CT_DocPart.class.isAssignableFrom(elementClass)) {
			return true;
		}
		
		return false;
	}
		
	// 序列化成xml文件的调用
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocParts elem= (CT_DocParts)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			
			// members
			Iterator<OfficeElement> itt= elem.getMembers();
			while(itt.hasNext()){
				OfficeElement ofItem= itt.next();
				// Each child's own serialize decides its attributes and nested content, so the
				// output tree mirrors the member tree.
				ofItem.serialize(ofItem,serializer,ofItem.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
		}
		catch(Exception ex){
			// The error is only printed; the caller's serializer may be left inside this element.
			System.err.println("CT_DocParts");
			System.err.println(ex);
		}	
	
	}

}
