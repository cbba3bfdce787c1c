/*
 * Models the drop-down list settings of a structured document tag: an optional lastValue attribute
 * and any number of list items. appendMember keeps every child in members and adds CT_SdtListItem
 * children to listItem. serialize writes the attribute and then members in order.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SdtDropDownList extends OfficeElement {
		
		private static final long serialVersionUID = -1L;
		
		@Nonnull
		private List<OfficeElement> members = new LinkedList<OfficeElement>();

		public Iterator<OfficeElement> getMembers() {
			return members.iterator();
		}

		public void appendMember(OfficeElement member){
			members.add(member);
			// Children of other classes are kept in members only, so they are serialized but
			// absent from listItem.
			if(CT_SdtListItem.class.isInstance(member))
				this.listItem.add((CT_SdtListItem)member);
		}
		public boolean isValidateMember(OfficeElement member){
			// getClass is called on member, so null throws NullPointerException.
			Class<? extends OfficeElement> memberCls = member.getClass();
			if(CT_SdtListItem.class.isAssignableFrom(memberCls))
				return true;
			return false;
		}
		@Override
		public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try{
				CT_SdtDropDownList elem = (CT_SdtDropDownList)element;
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
				{
					// lastValue is written right after startTag, as the serializer takes
					// attributes only before child content; null leaves it out.
					if (elem.lastValue != null)
						serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","lastValue",elem.lastValue.toString());
				}
				Iterator<OfficeElement> iter = elem.getMembers();
				while(iter.hasNext()){
					OfficeElement member = iter.next();
					member.serialize(member, serializer, member.getTagName());
				}
				serializer.endTag( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			}catch(Exception e){
				// Errors are printed to standard error and are not rethrown.
				System.err.println("CT_SdtDropDownList");
				System.err.println(e);
			}
		}


		@Nullable 
		public String lastValue;
		/**
		 * Filled by appendMember; entries added here directly are not written, since serialize
		 * reads members.
		 */
		public List<CT_SdtListItem> listItem = new ArrayList<CT_SdtListItem>();
	}
