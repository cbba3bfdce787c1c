/*
 * Models a chart element carrying a string val attribute, plus ordered children. val has no
 * default and must be set before serialize. serialize writes the chart-namespace start tag, the
 * val attribute, each child's own serialization in insertion order, and the end tag, printing
 * rather than propagating any failure.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_TextLanguageID extends OfficeElement {
	
	public CT_TextLanguageID() {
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
	 * Returns false for every non-null element, so no child type is listed as valid. A null e
	 * throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		return flag;
	}

	@Override
	public void serialize(OfficeElement entry, org.xmlpull.v1.XmlSerializer xmlSerializer, String tag) {

		try{
			CT_TextLanguageID castElement = (CT_TextLanguageID)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			{
				// Placed before the child loop because XmlSerializer allows attributes only until
				// content starts. The unqualified name comes from the empty namespace.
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
			System.err.println("CT_TextLanguageID");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
