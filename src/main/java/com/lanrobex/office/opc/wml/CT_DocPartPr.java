/*
 * Models a property container with no attributes whose children are written in the order they were
 * appended. isValidateMember accepts CT_DocPartName, CT_String, CT_DocPartCategory,
 * CT_DocPartTypes, CT_DocPartBehaviors and CT_Guid, including subclasses, and rejects everything
 * else. appendMember does not call it or reorder anything. serialize opens the tag in the
 * WordprocessingML main namespace, recursively serializes each child under its own tag name, and
 * closes the tag.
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
public class CT_DocPartPr extends OfficeElement {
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
		
		// Each test returns true at once, so the order of the checks does not change the result;
		// only a class matching none of them reaches false.
		if (CT_DocPartName.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_DocPartCategory.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_DocPartTypes.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_DocPartBehaviors.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_Guid.class.isAssignableFrom(elementClass)) {
			return true;
		}
		return false;
	}
		
	// 序列化成xml文件的调用
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocPartPr elem= (CT_DocPartPr)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			
			// members
			Iterator<OfficeElement> itt= elem.getMembers();
			// Output order is exactly insertion order; appendMember never sorts, so callers must
			// append children in the order the document needs.
			while(itt.hasNext()){
				OfficeElement ofItem= itt.next();
				ofItem.serialize(ofItem,serializer,ofItem.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
		}
		catch(Exception ex){
			System.err.println("CT_DocPartPr");
			System.err.println(ex);
		}	
	
	}

}
