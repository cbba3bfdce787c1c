/*
 * Models a container with no attributes whose children are written in insertion order through
 * XmlPull. isValidateMember accepts only CT_LongHexNumber instances or subclasses, while
 * appendMember stores any element without checking. serialize opens the tag in the
 * WordprocessingML main namespace under the caller's name, has each child serialize itself under
 * its own getTagName(), and closes the tag.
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
public class CT_DocRsids extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	* Check Member
	* @return true if the member type is accepted
	*/
	public boolean isValidateMember(OfficeElement member){
		Class<? extends OfficeElement> elementClass= member.getClass();
		
		// isAssignableFrom lets subclasses of CT_LongHexNumber pass as well.
		if (CT_LongHexNumber.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_LongHexNumber.class.isAssignableFrom(elementClass)) {
			return true;
		}
		return false;
	}
	
	/**
	* Get Members
	* @return Iterator<OfficeElement>
	*/
	@Nonnull 
	private List<OfficeElement> members  = new LinkedList<OfficeElement>();
	/**
	 * Returns a fail-fast LinkedList iterator; appending during iteration throws
	 * ConcurrentModificationException on the next step.
	 */
	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	
	public void appendMember(OfficeElement member){
		members.add(member);
	}
	
	
	@Override
	public void serialize(OfficeElement item,XmlSerializer serializer,String tagName){
		try{
			CT_DocRsids elem= (CT_DocRsids)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			
			// members
			Iterator<OfficeElement> itt= elem.getMembers();
			while(itt.hasNext()){
				OfficeElement ofItem= itt.next();
				// Child order in the output matches the order appendMember received the children.
				ofItem.serialize(ofItem,serializer,ofItem.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
		}
		catch(Exception ex){
			// Failures are only printed, so callers get no exception and the output may stop
			// before the end tag.
			System.err.println("CT_DocRsids");
			System.err.println(ex);
		}	
	
	}
}
