/*
 * Models a chart element with no attributes whose content is an ordered list of children. Children
 * are added with appendMember, which does not call isValidateMember, so any element is stored.
 * serialize wraps the children in a start and an end tag in the chart namespace and lets each
 * child write itself under its own tag name, in insertion order.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_StockChart extends OfficeElement {
	
	public CT_StockChart() {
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
	 * Matches e's runtime class against CT_LineSer, CT_DLbls, CT_ChartLines, CT_UpDownBars,
	 * CT_UnsignedInt and CT_ExtensionList. isAssignableFrom also accepts subclasses; any other
	 * class reaches the final false. getClass always yields a Class, so the instanceof test passes
	 * for any non-null e.
	 */
	public boolean isValidateMember(OfficeElement e){
		boolean flag = false;
		Object targetEntityType = e.getClass();
		if(targetEntityType instanceof Class<?>){
			Class<?> tgType = (Class<?>)targetEntityType;
			if(CT_LineSer.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_DLbls.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_ChartLines.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_ChartLines.class.isAssignableFrom(tgType)){
				return true;
			}
			if(CT_UpDownBars.class.isAssignableFrom(tgType)){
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
			CT_StockChart castElement = (CT_StockChart)entry;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);

			// Children come out in appendMember order, since the LinkedList keeps insertion order.
			// Each child names its own tag via getTagName.
			Iterator<OfficeElement> it$ = castElement.getMembers();
			while(it$.hasNext()){
				OfficeElement e$ = it$.next();
				e$.serialize(e$, xmlSerializer, e$.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		} catch (Exception e) {
			// Failures are printed to standard error and not rethrown. Whatever was already
			// written stays in the serializer.
			System.err.println("CT_StockChart");
			System.err.println(e);
		}

	}
	
	private static final long serialVersionUID = -1L;
}
