/*
 * Holds one required val string plus a list of child elements and writes them as one element in
 * the main WordprocessingML namespace. val is its only attribute, and each child is nested in
 * insertion order and written through its own serialize.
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
public class CT_DecimalNumber extends OfficeElement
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
	 * Returns false for every node; a null node throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement node) {		
		node.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement node, XmlSerializer xmlWriter, String element ) {
		try {
			CT_DecimalNumber cur = (CT_DecimalNumber)node;
			xmlWriter.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,element);
			String c=null;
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
			// Failures, including a null val or a node of another class, are only printed here and
			// not rethrown, so the caller sees no error and an early failure leaves the end tag
			// unwritten.
			System.err.println("CT_DecimalNumber");
			System.err.println(e);
		}
	}
}
