/*
 * Keeps a required val string and a list of child elements, and writes them as one element in the
 * main WordprocessingML namespace, with val as its only attribute and the children nested in the
 * order they were appended.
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
public class CT_DecimalNumberOrPrecent extends OfficeElement
{
	private static final long serialVersionUID = -1L;
   @Nonnull
   public String val;
   @Nonnull
   private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement node) {
		members.add(node);
	}

	/**
	 * No node is accepted as a member: false comes back for each one, while null throws
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement node) {		
		node.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement node, XmlSerializer xmlWriter, String element ) {
		try {
			CT_DecimalNumberOrPrecent cur = (CT_DecimalNumberOrPrecent)node;
			xmlWriter.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,element);
			String c=null;
			// val is copied out as given, with no parsing or range check, so a number and a
			// percentage string are both written unchanged.
			c=cur.val.toString();
			xmlWriter.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,"val",c);

			Iterator<OfficeElement> iterator = cur.getMembers();
			while(iterator.hasNext()){
				OfficeElement n =iterator.next();
				n.serialize(n, xmlWriter, n.getTagName());
			}
			xmlWriter.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,element);
		}
		catch(Exception e) {
			// The exception is printed but not rethrown, so serialize returns normally even when
			// writing stopped partway.
			System.err.println("CT_DecimalNumberOrPrecent");
			System.err.println(e);
		}
	}
}
