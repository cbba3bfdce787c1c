/*
 * Models a chart thickness element: a string val attribute plus ordered child elements. The caller
 * sets val and may append children, then calls serialize. serialize emits the chart-namespace
 * start tag, writes val as is, serializes children in append order under their own tags, and
 * closes the tag.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Thickness extends OfficeElement {
	
	public CT_Thickness() {
		super();
	}
	
	@Nonnull
	public String val;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public java.util.Iterator<OfficeElement> getMembers()  {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * No child class is accepted: the method returns false whenever e is non-null. A null e throws
	 * at getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		return flag;
	}

	@Override
	public void serialize(OfficeElement entry, org.xmlpull.v1.XmlSerializer xmlSerializer, String tag) {

		try{
			CT_Thickness castElement = (CT_Thickness)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			{
				xmlSerializer.attribute(
						"",
						"val",
						castElement.val.toString());
			}

			// The loop runs zero times for an empty list, leaving just the start tag, the val
			// attribute and the end tag.
			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			System.err.println("CT_Thickness");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
