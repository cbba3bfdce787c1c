/*
 * Represents an element whose data is an optional val attribute in the WordprocessingML main
 * namespace, written only when not null. appendMember still stores any child in members, and
 * serialize emits those children after the attribute, even though isValidateMember accepts none.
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
public class CT_SdtDateMappingType extends OfficeElement {
		
		private static final long serialVersionUID = -1L;
		
		@Nonnull
		private List<OfficeElement> members = new LinkedList<OfficeElement>();

		public Iterator<OfficeElement> getMembers() {
			return members.iterator();
		}

		public void appendMember(OfficeElement member){
			members.add(member);
		}
		/**
		 * A null member throws NullPointerException from getClass; every other member gets false.
		 */
		public boolean isValidateMember(OfficeElement member){
			member.getClass();
			return false;
		}
		@Override
		public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try{
				CT_SdtDateMappingType elem = (CT_SdtDateMappingType)element;
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
				{
					// The attribute must come before the members loop, because the serializer
					// takes attributes only before child content.
					if (elem.val != null)
						serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val",elem.val.toString());
				}
				Iterator<OfficeElement> iter = elem.getMembers();
				while(iter.hasNext()){
					OfficeElement member = iter.next();
					member.serialize(member, serializer, member.getTagName());
				}
				serializer.endTag( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			}catch(Exception e){
				System.err.println("CT_SdtDateMappingType");
				System.err.println(e);
				// Rethrows the original exception wrapped without a message after printing it.
				throw new RuntimeException(e);
			}
		}


		@Nullable 
		public String val;
	}
