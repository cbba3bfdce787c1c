/*
 * Builds an in-memory record of an array value from parsed XML. setAttributes stores the bounds
 * and the base type from the element's attributes. getHandlerWithSetMember is called once for each
 * child element name: it creates a typed record, appends it to the list for that name and returns
 * it so the caller can fill that child. The lists keep their own document order. The order between
 * different child names is not kept, so i4, bstr, i4 gives two entries in i4 and one in bstr, with
 * no record of the bstr coming between them.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.booleanType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.byteType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.decimalType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.doubleType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.floatType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.intType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.shortType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.unsignedByteType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.unsignedIntType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.unsignedShortType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Array extends ElementRecord
{

	/**
	 * Both bounds are parsed as decimal ints. "-1" gives -1, while a value outside the int range,
	 * such as "3000000000", makes Integer.parseInt throw NumberFormatException.
	 */
	public int lBounds;
	public int uBounds;
	public String baseType;
	/**
	 * Every list starts empty and only grows through getHandlerWithSetMember, so a list for a
	 * child name that never appears stays empty rather than null.
	 */
	public List<CT_Variant> variant = new ArrayList<CT_Variant>();
	public List<byteType> i1 = new ArrayList<byteType>();
	public List<shortType> i2 = new ArrayList<shortType>();
	public List<intType> i4 = new ArrayList<intType>();
	/**
	 * Children named "int" go here because int cannot be a Java field name. Children named "uint"
	 * fill their own list below, separate from ui4, even though both hold unsignedIntType.
	 */
	public List<intType> int2 = new ArrayList<intType>();
	public List<unsignedByteType> ui1 = new ArrayList<unsignedByteType>();
	public List<unsignedShortType> ui2 = new ArrayList<unsignedShortType>();
	public List<unsignedIntType> ui4 = new ArrayList<unsignedIntType>();
	public List<unsignedIntType> uint = new ArrayList<unsignedIntType>();
	public List<floatType> r4 = new ArrayList<floatType>();
	public List<doubleType> r8 = new ArrayList<doubleType>();
	public List<decimalType> decimal = new ArrayList<decimalType>();
	public List<stringType> bstr = new ArrayList<stringType>();
	public List<DateTimeType> date = new ArrayList<DateTimeType>();
	public List<booleanType> bool = new ArrayList<booleanType>();
	public List<ST_ErrorType> error = new ArrayList<ST_ErrorType>();
	public List<ST_CyType> cy = new ArrayList<ST_CyType>();
	/**
	 * All three attributes are read without a null check. A missing lBounds or uBounds makes
	 * Integer.parseInt throw NumberFormatException, and a missing baseType makes new String throw
	 * NullPointerException.
	 */
	public void setAttributes(Attributes atts) throws SAXException
	{
		String tmp = null;
		tmp = atts.getValue("lBounds");
		    lBounds = Integer.parseInt(tmp);
		tmp = atts.getValue("uBounds");
		    uBounds = Integer.parseInt(tmp);
		tmp = atts.getValue("baseType");
		    baseType = new String(tmp);
	}
	/**
	 * Matching uses exact, case-sensitive equals, so "I4" matches nothing. Each match builds a
	 * fresh record, appends it and returns that same instance, so values later written into the
	 * returned record show up in the list. A null or unknown name falls through every test to the
	 * RuntimeException, which quotes the name.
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
			if( "int".equals(memberName))
			{
				intType tmp = new intType();
				int2.add(tmp);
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
			if( "uint".equals(memberName))
			{
				unsignedIntType tmp = new unsignedIntType();
				uint.add(tmp);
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
			if( "decimal".equals(memberName))
			{
				decimalType tmp = new decimalType();
				decimal.add(tmp);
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
			if( "bool".equals(memberName))
			{
				booleanType tmp = new booleanType();
				bool.add(tmp);
				return tmp;
			}
			if( "error".equals(memberName))
			{
				ST_ErrorType tmp = new ST_ErrorType();
				error.add(tmp);
				return tmp;
			}
			if( "cy".equals(memberName))
			{
				ST_CyType tmp = new ST_CyType();
				cy.add(tmp);
				return tmp;
			}
			throw new RuntimeException("Element 'CT_Array' sholdn't have child element '" + memberName + "'!");
		}
	}
}
