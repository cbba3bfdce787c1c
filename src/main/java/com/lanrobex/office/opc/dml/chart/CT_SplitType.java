/*
 * Holds one chart element that has a single val attribute and an ordered list of child elements,
 * and writes it as XML in the chart namespace. Callers set val, add children with appendMember,
 * then pass the object to serialize. serialize writes the start tag, the val attribute, each child
 * through that child's own serialize, and finally the end tag.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_SplitType extends OfficeElement {
	
	public CT_SplitType() {
		super();
	}
	
	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("auto");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public java.util.Iterator<OfficeElement> getMembers()  {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Returns false for every element, so no child type counts as valid here. A null e throws from
	 * getClass, outside any catch.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		return flag;
	}

	@Override
	public void serialize(OfficeElement entry, org.xmlpull.v1.XmlSerializer xmlSerializer, String tag) {

		try{
			// entry is normally this object. Any other type fails the cast before anything is
			// written, and the catch only prints the error.
			CT_SplitType castElement = (CT_SplitType)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			{
				// Has to come before the child loop, because XmlSerializer accepts attributes only
				// between startTag and the first content. The empty namespace writes val
				// unqualified.
				xmlSerializer.attribute(
						"",
						"val",
						castElement.val.toString());
			}

			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			System.err.println("CT_SplitType");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
