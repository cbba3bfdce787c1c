/*
 * Models a chart surface element (a wall or floor part) with no attributes and an ordered list of
 * children. appendMember keeps children in insertion order without consulting isValidateMember.
 * serialize opens a chart-namespace tag, has each child serialize itself under its own tag name,
 * and closes the tag. It prints any exception to standard error instead of propagating it.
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
public class CT_Surface extends OfficeElement {
	
	public CT_Surface() {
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
	 * Accepts CT_Thickness, CT_ShapeProperties from the drawing package, CT_PictureOptions and
	 * CT_ExtensionList, including subclasses via isAssignableFrom. The first match returns true,
	 * so the order of the checks does not change the result. Other classes get false, and a null e
	 * throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		if(targetEntityType instanceof Class<?>){
			Class<?> tgType = (Class<?>)targetEntityType;
			if(CT_Thickness.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_ShapeProperties.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_PictureOptions.class.isAssignableFrom(tgType)){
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
			// Throws ClassCastException when entry is another type, before any output is written.
			// The catch then prints it.
			CT_Surface castElement = (CT_Surface)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			// Children write themselves, so an invalid child still gets output here; validation is
			// only as strong as the caller's use of isValidateMember.
			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			System.err.println("CT_Surface");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
