/*
 * Models an element with a required val attribute, an optional decorated attribute and an ordered
 * child list, and writes it through an XmlPull serializer. serialize emits the start tag in the
 * WordprocessingML main namespace, val, decorated when present, each child via its own serialize
 * in insertion order, and the end tag. isValidateMember rejects every element type, and
 * appendMember adds without consulting it.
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
public class CT_DocPartName extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * val is required: serialize dereferences it without a null check.
	 */
	@Nonnull
	public java.lang.String val;

	/**
	 * Optional; when null the attribute is left out of the output.
	 */
	@Nullable
	public java.lang.String decorated;
	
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
			CT_DocPartName elem= (CT_DocPartName)item;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val",elem.val.toString());
			// Example: with val set and decorated null, only a val attribute is written; setting
			// decorated adds a second attribute after val.
			if(elem.decorated!=null){
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","decorated",elem.decorated.toString());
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
			// Errors are printed and not rethrown, so the caller cannot tell that output stopped
			// partway.
			System.err.println("CT_DocPartName");
			System.err.println(ex);
		}	
	
	}

}
