/*
 * Models a container with an optional all attribute and children kept in insertion order, written
 * out recursively through XmlPull. isValidateMember accepts only CT_DocPartType instances or
 * subclasses; appendMember adds anything without checking. serialize writes the start tag in the
 * WordprocessingML main namespace, all when non-null, each child via its own serialize under its
 * own tag name, and the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DocPartTypes extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Optional; serialize leaves the attribute out when this is null and otherwise writes the
	 * string unchanged.
	 */
	@Nullable
	public java.lang.String all;
	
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
		
		// Subclasses of CT_DocPartType pass too, because isAssignableFrom tests assignability
		// rather than equality.
		if (CT_DocPartType.class.isAssignableFrom(elementClass)) {
			return true;
		}
		
		return false;
	}
		
	// 序列化成xml文件的调用
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocPartTypes elem= (CT_DocPartTypes)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			// Example: all null gives a start tag with no attributes; all set gives a single all
			// attribute before any child output.
			if (elem.all != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","all",elem.all.toString());
			}
			
			// members
			Iterator<OfficeElement> itt= elem.getMembers();
			while(itt.hasNext()){
				OfficeElement ofItem= itt.next();
				ofItem.serialize(ofItem,serializer,ofItem.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
		}
		catch(Exception ex){
			// Only printed; no exception reaches the caller.
			System.err.println("CT_DocPartTypes");
			System.err.println(ex);
		}	
	
	}

}
