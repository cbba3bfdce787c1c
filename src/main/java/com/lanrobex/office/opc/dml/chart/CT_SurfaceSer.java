/*
 * Models one surface-chart series: an ordered list of children with no attributes of its own.
 * appendMember adds any element at the end, and isValidateMember answers separately whether a type
 * is allowed. serialize writes a chart-namespace start tag, then lets each child serialize itself
 * under its getTagName in insertion order, then writes the end tag. Exceptions go to standard
 * error.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_SurfaceSer extends OfficeElement {
	
	public CT_SurfaceSer() {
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
	 * Accepts CT_UnsignedInt, CT_SerTx, CT_ShapeProperties, CT_AxDataSource, CT_NumDataSource and
	 * CT_ExtensionList, and their subclasses, via isAssignableFrom on e's runtime class. Unmatched
	 * classes fall through to false. A null e throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		if(targetEntityType instanceof Class<?>){
			Class<?> tgType = (Class<?>)targetEntityType;
			if(CT_UnsignedInt.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_UnsignedInt.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_SerTx.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_ShapeProperties.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_AxDataSource.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_NumDataSource.class.isAssignableFrom(tgType)){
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
			CT_SurfaceSer castElement = (CT_SurfaceSer)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			// A child that itself fails only prints its own error, because each child's serialize
			// catches internally. This loop then continues with the next child.
			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			// Reached only for failures that escape a child, such as a bad cast or a serializer
			// error on this element's own tags.
			System.err.println("CT_SurfaceSer");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
