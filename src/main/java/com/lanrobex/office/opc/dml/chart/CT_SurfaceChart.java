/*
 * Models a 2-D surface chart element with no attributes and an ordered child list, accepting the
 * same child types as the 3-D variant. Callers append children, which are stored without checks,
 * then call serialize. serialize writes the chart-namespace start tag, delegates to each child's
 * serialize with that child's own tag name in append order, and writes the end tag.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_SurfaceChart extends OfficeElement {
	
	public CT_SurfaceChart() {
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
	 * Returns true for CT_Boolean, CT_SurfaceSer, CT_BandFmts, CT_UnsignedInt, CT_ExtensionList
	 * and their subclasses, since isAssignableFrom matches subtypes. Anything else returns false.
	 * e must be non-null because getClass is called on it.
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
			// The cast fails for any entry that is not a CT_SurfaceChart, and the catch below
			// prints that error before any output.
			CT_SurfaceChart castElement = (CT_SurfaceChart)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			// Order matters to readers of the XML, and this loop preserves appendMember order
			// exactly.
			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			System.err.println("CT_SurfaceChart");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
