/*
 * Builds an in-memory record of one variant value from parsed XML. The element has no attributes.
 * Each child element name selects one field, and getHandlerWithSetMember creates that field's
 * record and returns it for the caller to fill. Variants can nest, directly through variant or
 * through the vector and array records, which themselves create more CT_Variant instances. After
 * parsing, the non-null fields show which child names were seen.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.base64BinaryType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.booleanType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.byteType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.decimalType;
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

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Variant extends ElementRecord
{

	/**
	 * Each field holds at most one child. Any field whose child name never appeared stays null.
	 */
	public CT_Variant variant;
	public CT_Vector vector;
	public CT_Array array;
	/**
	 * Several names share one type: blob, oblob, stream, ostream, storage and ostorage all hold
	 * base64BinaryType, and lpstr, lpwstr and bstr all hold stringType. Only the field that was
	 * set tells them apart.
	 */
	public base64BinaryType blob;
	public base64BinaryType oblob;
	public CT_Empty empty;
	/**
	 * The "null" child is stored in null2 and the "int" child in int2, since null and int cannot
	 * be Java field names.
	 */
	public CT_Null null2;
	public byteType i1;
	public shortType i2;
	public intType i4;
	public longType i8;
	public intType int2;
	public unsignedByteType ui1;
	public unsignedShortType ui2;
	public unsignedIntType ui4;
	public unsignedLongType ui8;
	public unsignedIntType uint;
	public floatType r4;
	public doubleType r8;
	public decimalType decimal;
	public stringType lpstr;
	public stringType lpwstr;
	public stringType bstr;
	public DateTimeType date;
	public DateTimeType filetime;
	public booleanType bool;
	public ST_CyType cy;
	public ST_ErrorType error;
	public base64BinaryType stream;
	public base64BinaryType ostream;
	public base64BinaryType storage;
	public base64BinaryType ostorage;
	public CT_Vstream vstream;
	public ST_ClsidType clsid;
	public CT_Cf cf;
	/**
	 * Attributes on the variant element are accepted and ignored.
	 */
	public void setAttributes(Attributes atts) throws SAXException
	{
	}
	/**
	 * Each branch replaces its field with a new record before returning it. A repeated child name
	 * therefore drops the earlier record, and only the last one stays reachable. Different names
	 * set different fields, so two distinct children, such as i4 then bstr, both stay set.
	 */
	public ElementRecord getHandlerWithSetMember(String memberName)
	{
		{
			if( "variant".equals(memberName))
			{
				  variant = new CT_Variant();
				  return variant;
			}
			if( "vector".equals(memberName))
			{
				  vector = new CT_Vector();
				  return vector;
			}
			if( "array".equals(memberName))
			{
				  array = new CT_Array();
				  return array;
			}
			if( "blob".equals(memberName))
			{
				  blob = new base64BinaryType();
				  return blob;
			}
			if( "oblob".equals(memberName))
			{
				  oblob = new base64BinaryType();
				  return oblob;
			}
			if( "empty".equals(memberName))
			{
				  empty = new CT_Empty();
				  return empty;
			}
			// The element name is the string "null", matched by equals. This is not a null
			// memberName, which reaches the throw at the end.
			if( "null".equals(memberName))
			{
				  null2 = new CT_Null();
				  return null2;
			}
			if( "i1".equals(memberName))
			{
				  i1 = new byteType();
				  return i1;
			}
			if( "i2".equals(memberName))
			{
				  i2 = new shortType();
				  return i2;
			}
			if( "i4".equals(memberName))
			{
				  i4 = new intType();
				  return i4;
			}
			if( "i8".equals(memberName))
			{
				  i8 = new longType();
				  return i8;
			}
			if( "int".equals(memberName))
			{
				  int2 = new intType();
				  return int2;
			}
			if( "ui1".equals(memberName))
			{
				  ui1 = new unsignedByteType();
				  return ui1;
			}
			if( "ui2".equals(memberName))
			{
				  ui2 = new unsignedShortType();
				  return ui2;
			}
			if( "ui4".equals(memberName))
			{
				  ui4 = new unsignedIntType();
				  return ui4;
			}
			if( "ui8".equals(memberName))
			{
				  ui8 = new unsignedLongType();
				  return ui8;
			}
			if( "uint".equals(memberName))
			{
				  uint = new unsignedIntType();
				  return uint;
			}
			if( "r4".equals(memberName))
			{
				  r4 = new floatType();
				  return r4;
			}
			if( "r8".equals(memberName))
			{
				  r8 = new doubleType();
				  return r8;
			}
			if( "decimal".equals(memberName))
			{
				  decimal = new decimalType();
				  return decimal;
			}
			if( "lpstr".equals(memberName))
			{
				  lpstr = new stringType();
				  return lpstr;
			}
			if( "lpwstr".equals(memberName))
			{
				  lpwstr = new stringType();
				  return lpwstr;
			}
			if( "bstr".equals(memberName))
			{
				  bstr = new stringType();
				  return bstr;
			}
			if( "date".equals(memberName))
			{
				  date = new DateTimeType();
				  return date;
			}
			if( "filetime".equals(memberName))
			{
				  filetime = new DateTimeType();
				  return filetime;
			}
			if( "bool".equals(memberName))
			{
				  bool = new booleanType();
				  return bool;
			}
			if( "cy".equals(memberName))
			{
				  cy = new ST_CyType();
				  return cy;
			}
			if( "error".equals(memberName))
			{
				  error = new ST_ErrorType();
				  return error;
			}
			if( "stream".equals(memberName))
			{
				  stream = new base64BinaryType();
				  return stream;
			}
			if( "ostream".equals(memberName))
			{
				  ostream = new base64BinaryType();
				  return ostream;
			}
			if( "storage".equals(memberName))
			{
				  storage = new base64BinaryType();
				  return storage;
			}
			if( "ostorage".equals(memberName))
			{
				  ostorage = new base64BinaryType();
				  return ostorage;
			}
			if( "vstream".equals(memberName))
			{
				  vstream = new CT_Vstream();
				  return vstream;
			}
			if( "clsid".equals(memberName))
			{
				  clsid = new ST_ClsidType();
				  return clsid;
			}
			if( "cf".equals(memberName))
			{
				  cf = new CT_Cf();
				  return cf;
			}
			// This is reached for any name not listed above, including a null memberName and case
			// variants such as "I4".
			throw new RuntimeException("Element 'CT_Variant' sholdn't have child element '" + memberName + "'!");
		}
	}
}
