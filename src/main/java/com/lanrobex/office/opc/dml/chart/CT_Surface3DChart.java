/*
 * Models a 3-D surface chart element: no attributes, just an ordered list of children.
 * appendMember stores any element in order, and isValidateMember lets a caller check a type
 * against the allowed set. serialize writes a chart-namespace start tag, calls serialize on every
 * child with its getTagName in insertion order, then the end tag. Errors are printed and
 * swallowed.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Surface3DChart extends OfficeElement {
	
	public CT_Surface3DChart() {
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
	 * True for CT_Boolean, CT_SurfaceSer, CT_BandFmts, CT_UnsignedInt or CT_ExtensionList, or a
	 * subclass of one, per isAssignableFrom on the runtime class. All other classes return false.
	 * A null e throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		if(targetEntityType instanceof Class<?>){
			Class<?> tgType = (Class<?>)targetEntityType;
			if(CT_Boolean.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_SurfaceSer.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_BandFmts.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_UnsignedInt.class.isAssignableFrom(tgType)){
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
			CT_Surface3DChart castElement = (CT_Surface3DChart)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			// An empty list is valid and produces a start tag directly followed by its end tag.
			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			// Any failure from the cast, a child or the serializer is reported only here, after
			// whatever was written so far.
			System.err.println("CT_Surface3DChart");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
