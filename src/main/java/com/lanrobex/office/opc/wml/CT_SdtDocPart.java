/*
 * Holds the document-part settings of a structured document tag: gallery and category strings and
 * an on/off flag. appendMember keeps each child in members and points the matching field at it.
 * The two CT_String children are told apart by tag name. serialize writes only members, in append
 * order.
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
public class CT_SdtDocPart extends OfficeElement {
		
		private static final long serialVersionUID = -1L;
		
		@Nonnull
		private List<OfficeElement> members = new LinkedList<OfficeElement>();

		public Iterator<OfficeElement> getMembers() {
			return members.iterator();
		}

		public void appendMember(OfficeElement member){
			members.add(member);
			// A CT_String whose tag name is neither of the two stays in members and is serialized,
			// but no field points to it. A second docPartGallery replaces the first in the field,
			// while both remain in members.
			if(CT_String.class.isInstance(member)){
				CT_String temp = (CT_String)member;
				if( temp.getTagName().equals("docPartGallery"))
					this.docPartGallery = temp;
				else if (temp.getTagName().equals("docPartCategory"))
					this.docPartCategory = temp;
			}
			else if(CT_OnOff.class.isInstance(member))
				this.docPartUnique = (CT_OnOff)member;
		}
		public boolean isValidateMember(OfficeElement member){
			// getClass runs first, so null throws NullPointerException even though the checks use
			// isInstance. The tag name is not checked, so any CT_String is accepted.
			Class<? extends OfficeElement> memberCls = member.getClass();
			if(CT_String.class.isInstance(member))
				return true;
			if(CT_String.class.isInstance(member))
				return true;
			if(CT_OnOff.class.isInstance(member))
				return true;
			return false;
		}
		@Override
		public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try{
				CT_SdtDocPart elem = (CT_SdtDocPart)element;
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
				Iterator<OfficeElement> iter = elem.getMembers();
				while(iter.hasNext()){
					OfficeElement member = iter.next();
					member.serialize(member, serializer, member.getTagName());
				}
				serializer.endTag( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			}catch(Exception e){
				System.err.println("CT_SdtDocPart");
				System.err.println(e);
				// Failures are printed, then rethrown with the class name as the message.
				throw new RuntimeException("CT_SdtDocPart", e);
			}
		}


		public CT_String docPartGallery;
		public CT_String docPartCategory;
		public CT_OnOff docPartUnique;
	}
