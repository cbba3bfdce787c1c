/*
 * Holds the properties attached to the end of a structured document tag, kept as run-property
 * children. appendMember keeps every child in members and adds CT_RPr children to rPr. serialize
 * writes members in append order inside one tag and rethrows any failure wrapped in a
 * RuntimeException after printing it.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SdtEndPr extends OfficeElement {
		
		private static final long serialVersionUID = -1L;
		
		@Nonnull
		private List<OfficeElement> members = new LinkedList<OfficeElement>();

		public Iterator<OfficeElement> getMembers() {
			return members.iterator();
		}

		public void appendMember(OfficeElement member){
			members.add(member);
			// A child of another class stays in members only and is still serialized.
			if(CT_RPr.class.isInstance(member))
				this.rPr.add((CT_RPr)member);
		}
		public boolean isValidateMember(OfficeElement member){
			// Calling getClass means a null member throws NullPointerException rather than
			// returning false.
			Class<? extends OfficeElement> memberCls = member.getClass();
			if(CT_RPr.class.isAssignableFrom(memberCls))
				return true;
			return false;
		}
		@Override
		public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try{
				CT_SdtEndPr elem = (CT_SdtEndPr)element;
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
				Iterator<OfficeElement> iter = elem.getMembers();
				while(iter.hasNext()){
					OfficeElement member = iter.next();
					member.serialize(member, serializer, member.getTagName());
				}
				serializer.endTag( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			}catch(Exception e){
				System.err.println("CT_SdtEndPr");
				System.err.println(e);
				// Rethrows after printing, so the caller sees the failure as a RuntimeException.
				throw new RuntimeException(e);
			}
		}


		/**
		 * Mirrors the CT_RPr entries of members; serialize does not read it, so direct edits here
		 * do not change the output.
		 */
		public List<CT_RPr> rPr = new ArrayList<CT_RPr>();
	}
