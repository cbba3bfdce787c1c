/*
 * Models the date settings of a structured document tag: an optional fullDate attribute plus up to
 * four child settings. appendMember keeps every child in members and also stores it in the single
 * field for its class. serialize writes the attribute, then the children from members. Any failure
 * is printed and then rethrown wrapped in a RuntimeException.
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
public class CT_SdtDate extends OfficeElement {
		
		private static final long serialVersionUID = -1L;
		
		@Nonnull
		private List<OfficeElement> members = new LinkedList<OfficeElement>();

		public Iterator<OfficeElement> getMembers() {
			return members.iterator();
		}

		/**
		 * Each typed field holds one value, so appending a second CT_String replaces dateFormat.
		 * Both strings still stay in members and both are serialized.
		 */
		public void appendMember(OfficeElement member){
			members.add(member);
			if(CT_String.class.isInstance(member))
				this.dateFormat = (CT_String)member;
			else if(CT_Lang.class.isInstance(member))
				this.lid = (CT_Lang)member;
			else if(CT_SdtDateMappingType.class.isInstance(member))
				this.storeMappedDataAs = (CT_SdtDateMappingType)member;
			else if(CT_CalendarType.class.isInstance(member))
				this.calendar = (CT_CalendarType)member;
		}
		public boolean isValidateMember(OfficeElement member){
			// Calls getClass on member, so a null argument throws NullPointerException; subclasses
			// of the four classes pass through isAssignableFrom.
			Class<? extends OfficeElement> memberCls = member.getClass();
			if(CT_String.class.isAssignableFrom(memberCls))
				return true;
			if(CT_Lang.class.isAssignableFrom(memberCls))
				return true;
			if(CT_SdtDateMappingType.class.isAssignableFrom(memberCls))
				return true;
			if(CT_CalendarType.class.isAssignableFrom(memberCls))
				return true;
			return false;
		}
		@Override
		public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try{
				CT_SdtDate elem = (CT_SdtDate)element;
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
				{
					// XmlSerializer accepts attributes only between startTag and the first child
					// content, so fullDate must be written before the members loop; a null
					// fullDate leaves the attribute out.
					if (elem.fullDate != null)
						serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","fullDate",elem.fullDate.toString());
				}
				Iterator<OfficeElement> iter = elem.getMembers();
				while(iter.hasNext()){
					OfficeElement member = iter.next();
					member.serialize(member, serializer, member.getTagName());
				}
				serializer.endTag( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			}catch(Exception e){
				System.err.println("CT_SdtDate");
				System.err.println(e);
				// The failure is rethrown after printing, with the class name as the message.
				throw new RuntimeException("CT_SdtDate", e);
			}
		}


		@Nullable 
		public String fullDate;
		public CT_String dateFormat;
		public CT_Lang lid;
		public CT_SdtDateMappingType storeMappedDataAs;
		public CT_CalendarType calendar;
	}
