/*
 * Models a single string value point in a chart: an idx attribute plus ordered child elements.
 * Callers must set idx before serialize, since it has no default. serialize writes the start tag
 * in the chart namespace, then idx, then each child via its own serialize and tag name in append
 * order, and then the end tag.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_StrVal extends OfficeElement {
	
	public CT_StrVal() {
		super();
	}
	
	@Nonnull
	public Long idx;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public java.util.Iterator<OfficeElement> getMembers()  {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * The only accepted child type is ST_XstringType or a subclass of it, tested with
	 * isAssignableFrom. Any other class returns false, and a null e throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		if(targetEntityType instanceof Class<?>){
			Class<?> tgType = (Class<?>)targetEntityType;
			if(ST_XstringType.class.isAssignableFrom(tgType)){
				return true;
			}
		}
		return flag;
	}

	@Override
	public void serialize(OfficeElement entry, org.xmlpull.v1.XmlSerializer xmlSerializer, String tag) {

		try{
			CT_StrVal castElement = (CT_StrVal)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			{
				// Written right after startTag, as XmlSerializer requires attributes before
				// content. For example, idx 3 gives idx="3", with no namespace prefix.
				xmlSerializer.attribute(
						"",
						"idx",
						castElement.idx.toString());
			}

			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			System.err.println("CT_StrVal");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
