/*
 * Represents a data bar with minLength, maxLength and showValue attributes plus ordered child
 * elements, written as one element in the spreadsheetml main namespace. The constructor seeds the
 * three attributes with 10, 90 and true. Appended children are serialized after the attributes,
 * each under its own tag name. isValidateMember reports whether a candidate is a CT_Cfvo or
 * CT_Color, but appendMember adds any element without consulting it.
 */
package com.lanrobex.office.opc.sml;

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
public class CT_DataBar extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
   
    // DefaultValue: 10
    public Long minLength;
    @Nullable
   
    // DefaultValue: 90
    public Long maxLength;
    @Nullable
   
    // DefaultValue: true
    public Boolean showValue;
	
	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/** 这里默认给了初值 */
	public CT_DataBar() {
		// With these defaults set, serialize writes all three attributes on a fresh instance.
		// An attribute a caller sets to null is left out.
		this.minLength = ITypeFormatter.LongFormatter.valueOf("10");
		this.maxLength = ITypeFormatter.LongFormatter.valueOf("90");
		this.showValue = ITypeFormatter.BooleanFormatter.valueOf("true");
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	public boolean isValidateMember(OfficeElement e){
		Class<? extends OfficeElement> cls = e.getClass();
		// isInstance accepts subclasses as well. A null argument throws at the getClass call
		// before either test runs.
		if(CT_Cfvo.class.isInstance(e)){
			return true;
		}
		if(CT_Color.class.isInstance(e)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataBar elemt=(CT_DataBar)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// All attributes are written before any child, because an XmlSerializer accepts attributes
		// only while the start tag is still open.
		if(elemt.minLength != null)
			ser.attribute("", "minLength", elemt.minLength.toString());
		if(elemt.maxLength != null)
			ser.attribute("", "maxLength", elemt.maxLength.toString());
		if(elemt.showValue != null)
			ser.attribute("", "showValue", elemt.showValue.toString());
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			System.err.println("CT_DataBar");
			System.err.println(e);
			// Any exception, such as a ClassCastException when element is not a CT_DataBar, is
			// printed to standard error and rethrown wrapped.
			throw new RuntimeException("CT_DataBar", e);
		}
	}
}
