/*
 * Models an element with one required val attribute and an ordered list of child elements, and
 * writes it out through an XmlPull serializer. Callers set val and may append children. serialize
 * then emits the start tag in the WordprocessingML main namespace, the val attribute, each child
 * in insertion order through that child's own serialize, and finally the end tag. isValidateMember
 * rejects every element type, but appendMember never consults it.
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
public class CT_DocPartBehavior extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Required because serialize calls val.toString() with no null check; a null val throws inside
	 * the try block, and only standard error reports it.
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
	
	/**
	 * Appends without calling isValidateMember, so any type check is the caller's job.
	 */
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
			CT_DocPartBehavior elem= (CT_DocPartBehavior)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			// XmlSerializer accepts attributes only between startTag and the first child content,
			// which is why this comes before the member loop.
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
			System.err.println("CT_DocPartBehavior");
			System.err.println(ex);
		}	
	
	}

}
