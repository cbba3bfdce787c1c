/*
 * Models an element with a required val attribute and an ordered list of children, and serializes
 * it through XmlPull. serialize writes the start tag in the WordprocessingML main namespace, the
 * val attribute, each child under its own tag name in insertion order, and the end tag.
 * isValidateMember rejects every element type, and appendMember stores members without checking.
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
public class CT_DocPartType extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Has to be set before serialize, which calls val.toString() directly.
	 */
	@Nonnull
	public java.lang.String val;
	
	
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
		
		return false;
	}
		
	// 序列化成xml文件的调用
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocPartType elem= (CT_DocPartType)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			// Written before the member loop because XmlSerializer accepts attributes only right
			// after startTag.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val",elem.val.toString());
			
			// members
			Iterator<OfficeElement> itt= elem.getMembers();
			while(itt.hasNext()){
				OfficeElement ofItem= itt.next();
				ofItem.serialize(ofItem,serializer,ofItem.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
		}
		catch(Exception ex){
			// Exceptions are only printed, so the enclosing document may end up with this element
			// left open.
			System.err.println("CT_DocPartType");
			System.err.println(ex);
		}	
	
	}

}
