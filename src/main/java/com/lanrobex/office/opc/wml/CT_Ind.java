/*
 * Holds twelve optional attribute values and an ordered list of child elements, and writes them
 * out as one element in the WordprocessingML main namespace through an XmlSerializer. Callers fill
 * the public fields and append children, then call serialize. It opens the tag, writes each set
 * attribute in a fixed pairwise order, recurses into each child under that child's own tag name,
 * and closes the tag. All attributes go out before any child, as the serializer requires.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Element with six paired optional attributes, each a String value plus a BigInteger Chars value.
 */
@NotThreadSafe
public class CT_Ind extends OfficeElement { 
	
	private static final long serialVersionUID = -1;
	/**
	 * A null field omits its attribute. The BigInteger fields are written with toString in plain
	 * decimal, so 150 becomes "150".
	 */
	@Nullable
	public String start;
	@Nullable
	public BigInteger startChars;
	@Nullable
	public String end;
	@Nullable
	public BigInteger endChars;
	@Nullable
	public String left;
	@Nullable
	public BigInteger leftChars;
	@Nullable
	public String right;
	@Nullable
	public BigInteger rightChars;
	@Nullable
	public String hanging;
	@Nullable
	public BigInteger hangingChars;
	@Nullable
	public String firstLine;
	@Nullable
	public BigInteger firstLineChars;
    /**
     * Starts empty and nothing here removes from it, so children build up for the life of the
     * element.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    
    /**
     * The iterator is live over the list, so appending while iterating makes the next step throw
     * ConcurrentModificationException.
     */
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
    /**
     * Accepts any member without a type check; children are written in append order.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }
	/**
	 * Returns false for every member; the getClass call only makes a null argument throw
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
    	member.getClass();

    	
        return false;
    }
    @Override
    public void serialize(OfficeElement elem, XmlSerializer serializer, String name){
		try {
			// Attributes and children are read from item, not this, so any instance can serialize
			// another CT_Ind.
			CT_Ind item = (CT_Ind)elem;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);	
			// optional attributes are written only when set
			if (item.start != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "start", item.start.toString());
			// Each pair is independent: with start null and startChars set to 40, only
			// startChars="40" is written.
			if (item.startChars != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "startChars", item.startChars.toString());
			if (item.end != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "end", item.end.toString());
			if (item.endChars != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "endChars", item.endChars.toString());
			if (item.left != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "left", item.left.toString());
			if (item.leftChars != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leftChars", item.leftChars.toString());
			if (item.right != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "right", item.right.toString());
			if (item.rightChars != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rightChars", item.rightChars.toString());
			if (item.hanging != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hanging", item.hanging.toString());
			if (item.hangingChars != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hangingChars", item.hangingChars.toString());
			if (item.firstLine != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstLine", item.firstLine.toString());
			if (item.firstLineChars != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstLineChars", item.firstLineChars.toString());
			Iterator<OfficeElement> member = item.getMembers();
			while (member.hasNext()) {
				OfficeElement sub = member.next();
				// Recursion means a child's failure is caught again here, printed once per
				// enclosing level and wrapped once more.
				sub.serialize(sub, serializer, sub.getTagName());
			}
			// This is skipped if any earlier step throws, leaving the element open in the
			// serializer's output.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			// Failures, including a wrong elem type, are printed and rethrown unchecked.
			System.err.println("CT_Ind");	
			System.err.println(e);	
			// The new exception's message is the cause's toString, and the cause is kept for
			// callers.
			throw new RuntimeException(e);
		}
		

	}
}
