/*
 * Models an element with a required val attribute plus an ordered child list, and writes it to an
 * XmlPull serializer. serialize opens the tag in the WordprocessingML main namespace with the
 * caller's name, writes val, serializes each child in insertion order under the child's own tag
 * name, and closes the tag. isValidateMember rejects every type; appendMember does not check it.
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
public class CT_DocPartGallery extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Must be non-null before serialize runs, because val.toString() is called unconditionally
	 * there.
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
		// none
		return false;
	}
		
	// 序列化成xml文件的调用
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocPartGallery elem= (CT_DocPartGallery)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			// Attributes have to follow startTag directly, before any child output.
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
			// A failure is only printed, so the end tag may be missing from the output.
			System.err.println("CT_DocPartGallery");
			System.err.println(ex);
		}	
	
	}

}
