/*
 * Models range properties as optional attributes and writes them onto one tag in the main
 * spreadsheet namespace, followed by any appended children. The constructor gives autoStart,
 * autoEnd, groupBy and groupInterval starting values, so those four are written unless set back to
 * null. The numeric and date bounds start null and are left out until assigned. Errors while
 * writing are printed to standard error and not rethrown.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Range Properties
 */
@NotThreadSafe
public class CT_RangePr extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nullable
	public Boolean autoStart;
	@Nullable
	public Boolean autoEnd;
	@Nullable
	public String groupBy;
	@Nullable
	public Double startNum;
	@Nullable
	public Double endNum;
	@Nullable
	public Date startDate;
	@Nullable
	public Date endDate;
	@Nullable
	public Double groupInterval;

	/**
	 * Each default is parsed from its text form by ITypeFormatter. Setting a field to null
	 * afterwards keeps its attribute out of the output.
	 */
	public CT_RangePr() {
		autoStart= ITypeFormatter.BooleanFormatter.valueOf("true".trim());
		autoEnd= ITypeFormatter.BooleanFormatter.valueOf("true".trim());
		groupBy= ITypeFormatter.StringFormatter.valueOf("range".trim());
		groupInterval= ITypeFormatter.DoubleFormatter.valueOf("1".trim());
		
	}

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement element) {
		members.add(element);
	}
	/**
	 * Always false, so no child class counts as valid, though appendMember still adds whatever it
	 * is given. The getClass call throws on a null member.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String globalName) {
		try {
			CT_RangePr el = (CT_RangePr) e;
			s.startTag(MainNameSpace, globalName);
			// Each attribute is written only when its field is non-null, in the order of the
			// checks below. Boolean and Double values use their toString forms, such as true or
			// 12.5.
			if(el.autoStart != null)
				s.attribute("", "autoStart", el.autoStart.toString());
			if(el.autoEnd != null)
				s.attribute("", "autoEnd", el.autoEnd.toString());
			if(el.groupBy != null)
				s.attribute("", "groupBy", el.groupBy.toString());
			if(el.startNum != null)
				s.attribute("", "startNum", el.startNum.toString());
			if(el.endNum != null)
				s.attribute("", "endNum", el.endNum.toString());
			// Dates are written in the xsd:dateTime form.
			if(el.startDate != null)
				s.attribute("", "startDate", formatDateTime(el.startDate));
			if(el.endDate != null)
				s.attribute("", "endDate", formatDateTime(el.endDate));
			if(el.groupInterval != null)
				s.attribute("", "groupInterval", el.groupInterval.toString());
			Iterator<OfficeElement> iter = el.getMembers();
			while(iter.hasNext()) {
				OfficeElement tmp = iter.next();
				tmp.serialize(tmp, s, tmp.getTagName());
			}
			s.endTag(MainNameSpace, globalName);
		} catch (Exception ex) {
			System.err.println("CT_RangePr");
			System.err.println(ex);
		}
	}
	
	/**
	 * A fresh SimpleDateFormat is created on every call. The pattern carries no milliseconds and
	 * no zone offset, and the time is taken in the JVM default time zone.
	 */
	private static String formatDateTime(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(date);
	}

	/**
	 * URI used for the start and end tags only; every attribute is written with an empty
	 * namespace.
	 */
	public static final String MainNameSpace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
}
