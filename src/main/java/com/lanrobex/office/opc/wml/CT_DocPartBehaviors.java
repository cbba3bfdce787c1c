/*
 * Models a container element with no attributes whose children are kept in insertion order and
 * written out recursively. isValidateMember accepts only CT_DocPartBehavior instances or
 * subclasses, while appendMember stores whatever it is given. serialize opens the tag in the
 * WordprocessingML main namespace under the caller-supplied name, lets each child write itself
 * under its own getTagName(), and closes the tag.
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
public class CT_DocPartBehaviors extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	* Get Members
	* @return Iterator<OfficeElement>
	*/
	@Nonnull 
	private List<OfficeElement> members  = new LinkedList<OfficeElement>();
	/**
	 * Returns a live iterator over the list, so remove() on it deletes from this element;
	 * appending while iterating makes LinkedList's fail-fast iterator throw.
	 */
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
		
		// isAssignableFrom also admits subclasses, not only the exact class.
		if (CT_DocPartBehavior.class.isAssignableFrom(elementClass)) {
			return true;
		}
		
		return false;
	}
		
	// 序列化成xml文件的调用
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocPartBehaviors elem= (CT_DocPartBehaviors)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			
			// members
			Iterator<OfficeElement> itt= elem.getMembers();
			while(itt.hasNext()){
				OfficeElement ofItem= itt.next();
				ofItem.serialize(ofItem,serializer,ofItem.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
		}
		catch(Exception ex){
			// Errors are printed to standard error and not rethrown, so the end tag is skipped and
			// the caller's serializer can be left inside this element.
			System.err.println("CT_DocPartBehaviors");
			System.err.println(ex);
		}	
	
	}

}
