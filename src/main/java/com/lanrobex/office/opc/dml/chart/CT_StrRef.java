/*
 * Models a string-reference chart element, an attribute-less container of ordered children.
 * Children are appended without validation, and isValidateMember lets a caller test a type.
 * serialize writes the chart-namespace start tag, delegates to each child's serialize with that
 * child's tag name in the order added, then writes the end tag. Any exception is printed, not
 * propagated.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_StrRef extends OfficeElement {
	
	public CT_StrRef() {
		super();
	}
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public java.util.Iterator<OfficeElement> getMembers()  {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Accepts stringType, CT_StrData, CT_ExtensionList and their subclasses, via isAssignableFrom
	 * on e's runtime class. Everything else yields false. Calling this with null throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		if(targetEntityType instanceof Class<?>){
			Class<?> tgType = (Class<?>)targetEntityType;
			if(stringType.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_StrData.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_ExtensionList.class.isAssignableFrom(tgType)){
				return true;
			}
		}
		return flag;
	}

	@Override
	public void serialize(OfficeElement entry, org.xmlpull.v1.XmlSerializer xmlSerializer, String tag) {

		try{
			CT_StrRef castElement = (CT_StrRef)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			// Iteration uses a live iterator over the list, so appending to this element while it
			// is being serialized would fail the iteration.
			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			System.err.println("CT_StrRef");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
