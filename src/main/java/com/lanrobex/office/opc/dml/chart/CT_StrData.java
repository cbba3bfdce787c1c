/*
 * Models a string-data chart element with no attributes, holding an ordered list of child
 * elements. appendMember stores children without checking them, and isValidateMember separately
 * reports whether a type belongs here. serialize emits a chart-namespace start tag, lets every
 * child write itself under its getTagName in insertion order, then closes the tag.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_StrData extends OfficeElement {
	
	public CT_StrData() {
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
	 * Returns true only when e's class is CT_UnsignedInt, CT_StrVal or CT_ExtensionList, or a
	 * subclass of one of them, because isAssignableFrom matches subtypes. Every other class
	 * returns the initial false. A null e throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		if(targetEntityType instanceof Class<?>){
			Class<?> tgType = (Class<?>)targetEntityType;
			if(CT_UnsignedInt.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_StrVal.class.isAssignableFrom(tgType)){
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
			// A non-CT_StrData entry throws ClassCastException here, before any tag is written.
			// The catch below prints it.
			CT_StrData castElement = (CT_StrData)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			// Recursion depth follows the child tree, because each child's serialize runs its own
			// member loop.
			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			System.err.println("CT_StrData");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
