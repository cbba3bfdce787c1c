/*
 * Models a chart style element carrying a numeric val attribute and an ordered child list.
 * Children are appended without checks and written in order by serialize, each under its own
 * getTagName, between a chart-namespace start and end tag. Unlike its sibling elements, this one
 * reports a serialization failure to the caller as well as printing it.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Style extends OfficeElement {
	
	public CT_Style() {
		super();
	}
	
	@Nonnull
	public Short val;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public java.util.Iterator<OfficeElement> getMembers()  {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Returns false for any non-null element, so no child type is listed as valid. A null e throws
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
			CT_Style castElement = (CT_Style)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			{
				// Must run before the member loop, since XmlSerializer rejects attributes once
				// child content has begun.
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
			// Exceptions are rethrown unchecked, so the caller can tell the output is
			// incomplete.
			System.err.println("CT_Style");
			System.err.println(e);
			throw new RuntimeException(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
