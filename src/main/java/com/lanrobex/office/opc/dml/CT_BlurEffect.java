/*
 * Models a blur effect with a radius and a grow flag. The constructor fills both, and serialize
 * writes them as rad and grow attributes on a DrawingML tag, followed by any appended children.
 * isValidateMember accepts no member type, yet appendMember still stores whatever it is given.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_BlurEffect extends OfficeElement {
	private static final long serialVersionUID = -1L;


    
    /**
     * Emitted in decimal by Long.toString, so the constructor default gives rad="0".
     */
    @Nullable
    public Long rad;

    
    @Nullable
    public Boolean grow;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * rad defaults to 0 and grow to true, so both attributes have values without any setter call.
	 */
	public CT_BlurEffect(){
	    this.rad = ITypeFormatter.LongFormatter.valueOf("0");
	    this.grow = ITypeFormatter.BooleanFormatter.valueOf("true");
	}

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Always returns false; the getClass call throws NullPointerException for a null member.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_BlurEffect elem = (CT_BlurEffect)element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// Boolean.toString writes "true" or "false". Assigning null to rad or grow throws
			// here, and the error is only printed.
			serializer.attribute("", "rad", elem.rad.toString());
			serializer.attribute("", "grow", elem.grow.toString());
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e){
			// A failure is printed with the class name and not rethrown, so the caller continues
			// as if the element had been written.
			System.err.println("CT_BlurEffect");
			System.err.println(e);
		}
	}
}
