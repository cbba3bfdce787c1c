/*
 * Builds an in-memory record of a vector value from parsed XML. setAttributes stores the required
 * base type and element count. getHandlerWithSetMember then appends a new typed record to the list
 * for each child name and returns it for the caller to fill. Compared with CT_Array, it takes i8,
 * ui8, lpstr, lpwstr, filetime, clsid and cf children, but not int, uint or decimal. Order is kept
 * within each list but not across lists.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.booleanType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.byteType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.doubleType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.floatType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.intType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.longType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.shortType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.unsignedByteType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.unsignedIntType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.unsignedLongType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.unsignedShortType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Vector extends ElementRecord
{

	/**
	 * size is parsed from the attribute only. Nothing here compares it with how many children were
	 * actually added.
	 */
	public String baseType;
	public long size;
	/**
	 * Every list starts empty and grows by one entry per matching child. The vector i4, i4, r8
	 * leaves two entries in i4 and one in r8.
	 */
	public List<CT_Variant> variant = new ArrayList<CT_Variant>();
	public List<byteType> i1 = new ArrayList<byteType>();
	public List<shortType> i2 = new ArrayList<shortType>();
	public List<intType> i4 = new ArrayList<intType>();
	public List<longType> i8 = new ArrayList<longType>();
	public List<unsignedByteType> ui1 = new ArrayList<unsignedByteType>();
	public List<unsignedShortType> ui2 = new ArrayList<unsignedShortType>();
	public List<unsignedIntType> ui4 = new ArrayList<unsignedIntType>();
	public List<unsignedLongType> ui8 = new ArrayList<unsignedLongType>();
	public List<floatType> r4 = new ArrayList<floatType>();
	public List<doubleType> r8 = new ArrayList<doubleType>();
	public List<stringType> lpstr = new ArrayList<stringType>();
	public List<stringType> lpwstr = new ArrayList<stringType>();
	public List<stringType> bstr = new ArrayList<stringType>();
	public List<DateTimeType> date = new ArrayList<DateTimeType>();
	public List<DateTimeType> filetime = new ArrayList<DateTimeType>();
	public List<booleanType> bool = new ArrayList<booleanType>();
	public List<ST_CyType> cy = new ArrayList<ST_CyType>();
	public List<ST_ErrorType> error = new ArrayList<ST_ErrorType>();
	public List<ST_ClsidType> clsid = new ArrayList<ST_ClsidType>();
	public List<CT_Cf> cf = new ArrayList<CT_Cf>();
	/**
	 * Both attributes are read without a null check. A missing baseType makes new String throw
	 * NullPointerException. size goes through Long.parseLong, so "4" gives 4, and a missing or
	 * non-numeric value such as "four" throws NumberFormatException.
	 */
	public void setAttributes(Attributes atts) throws SAXException
	{
		String tmp = null;
		tmp = atts.getValue("baseType");
		    baseType = new String(tmp);
		tmp = atts.getValue("size");
		    size = Long.parseLong(tmp);
	}
	/**
	 * Each match builds a fresh record, appends it and returns that same instance, so filling the
	 * returned record fills the list entry. Duplicate names add more entries rather than replacing
	 * earlier ones.
	 */
	public ElementRecord getHandlerWithSetMember(String memberName)
	{
		{
			if( "variant".equals(memberName))
			{
				CT_Variant tmp = new CT_Variant();
				variant.add(tmp);
				return tmp;
			}
			if( "i1".equals(memberName))
			{
				byteType tmp = new byteType();
				i1.add(tmp);
				return tmp;
			}
			if( "i2".equals(memberName))
			{
				shortType tmp = new shortType();
				i2.add(tmp);
				return tmp;
			}
			if( "i4".equals(memberName))
			{
				intType tmp = new intType();
				i4.add(tmp);
				return tmp;
			}
			if( "i8".equals(memberName))
			{
				longType tmp = new longType();
				i8.add(tmp);
				return tmp;
			}
			if( "ui1".equals(memberName))
			{
				unsignedByteType tmp = new unsignedByteType();
				ui1.add(tmp);
				return tmp;
			}
			if( "ui2".equals(memberName))
			{
				unsignedShortType tmp = new unsignedShortType();
				ui2.add(tmp);
				return tmp;
			}
			if( "ui4".equals(memberName))
			{
				unsignedIntType tmp = new unsignedIntType();
				ui4.add(tmp);
				return tmp;
			}
			if( "ui8".equals(memberName))
			{
				unsignedLongType tmp = new unsignedLongType();
				ui8.add(tmp);
				return tmp;
			}
			if( "r4".equals(memberName))
			{
				floatType tmp = new floatType();
				r4.add(tmp);
				return tmp;
			}
			if( "r8".equals(memberName))
			{
				doubleType tmp = new doubleType();
				r8.add(tmp);
				return tmp;
			}
			if( "lpstr".equals(memberName))
			{
				stringType tmp = new stringType();
				lpstr.add(tmp);
				return tmp;
			}
			if( "lpwstr".equals(memberName))
			{
				stringType tmp = new stringType();
				lpwstr.add(tmp);
				return tmp;
			}
			if( "bstr".equals(memberName))
			{
				stringType tmp = new stringType();
				bstr.add(tmp);
				return tmp;
			}
			if( "date".equals(memberName))
			{
				DateTimeType tmp = new DateTimeType();
				date.add(tmp);
				return tmp;
			}
			if( "filetime".equals(memberName))
			{
				DateTimeType tmp = new DateTimeType();
				filetime.add(tmp);
				return tmp;
			}
			if( "bool".equals(memberName))
			{
				booleanType tmp = new booleanType();
				bool.add(tmp);
				return tmp;
			}
			if( "cy".equals(memberName))
			{
				ST_CyType tmp = new ST_CyType();
				cy.add(tmp);
				return tmp;
			}
			if( "error".equals(memberName))
			{
				ST_ErrorType tmp = new ST_ErrorType();
				error.add(tmp);
				return tmp;
			}
			if( "clsid".equals(memberName))
			{
				ST_ClsidType tmp = new ST_ClsidType();
				clsid.add(tmp);
				return tmp;
			}
			if( "cf".equals(memberName))
			{
				CT_Cf tmp = new CT_Cf();
				cf.add(tmp);
				return tmp;
			}
			// Names outside the list, such as "int", "decimal" or a null memberName, end here.
			throw new RuntimeException("Element 'CT_Vector' sholdn't have child element '" + memberName + "'!");
		}
	}
}
