/*
 * Holds three string attributes (an optional prefixMappings and a required xpath and storeItemID)
 * plus a list of child elements, and writes them as one element in the main WordprocessingML
 * namespace. Children are added with appendMember and written inside the element in insertion
 * order, each through its own serialize under its own tag name. Any failure while writing is
 * printed to standard error and rethrown wrapped in RuntimeException.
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
public class CT_DataBinding extends OfficeElement
{
	private static final long serialVersionUID = -1L;
   @Nullable
   public String prefixMappings;
   @Nonnull
   public String xpath;
   @Nonnull
   public String storeItemID;
   @Nonnull
   private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement node) {
		members.add(node);
	}

	/**
	 * Accepts no member: the result is false for every node, and a null node throws
	 * NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement node) {		
		node.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement node, XmlSerializer xmlWriter, String element ) {
		try {
			// The node argument is what gets written, not this; a node of another class fails this
			// cast and reaches the caller as RuntimeException.
			CT_DataBinding cur = (CT_DataBinding)node;
			xmlWriter.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,element);
			String c=null;
			// prefixMappings is optional
			if(cur.prefixMappings != null) {
				c=cur.prefixMappings.toString();
				xmlWriter.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,"prefixMappings",c);
			}
			// xpath and storeItemID are always written, after prefixMappings and in this order. A
			// null in either throws, and the catch rethrows it without writing the end tag.
			c=cur.xpath.toString();
			xmlWriter.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,"xpath",c);
			c=cur.storeItemID.toString();
			xmlWriter.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,"storeItemID",c);

			Iterator<OfficeElement> iterator = cur.getMembers();
			while(iterator.hasNext()){
				OfficeElement n =iterator.next();
				n.serialize(n, xmlWriter, n.getTagName());
			}
			xmlWriter.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main" ,element);
		}
		catch(Exception e) {
			System.err.println("CT_DataBinding");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
