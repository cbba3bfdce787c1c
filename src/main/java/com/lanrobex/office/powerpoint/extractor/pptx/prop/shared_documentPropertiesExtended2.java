/*
 * Maps child element names to typed records: getHandlerWithSetMember turns a name into a new
 * record, stores it in its field and returns it for filling. One accepted name is Properties,
 * which leads to CT_Properties and from there to the vector and signature wrappers in this
 * package. The others are the variant value forms, from scalars such as i4 or bool to composites
 * such as vector, array and variant. Attributes are ignored and unknown names throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.prop;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.CT_Array;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.CT_Cf;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.CT_Empty;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.CT_Null;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.CT_Variant;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.CT_Vector;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.CT_Vstream;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.ST_ClsidType;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.ST_CyType;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.ST_ErrorType;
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

public class shared_documentPropertiesExtended2 extends ElementRecord {
	public CT_Array array;				// array
	/**
	 * blob, oblob, ostorage, ostream, storage and stream all use base64BinaryType. Each keeps its
	 * own field, so which name was seen is known from which field is non-null.
	 */
	public base64BinaryType blob;		// blob
	public booleanType bool;			// bool
	public stringType bstr;				// bstr
	public CT_Cf cf;					// cf
	public ST_ClsidType clsid;			// clsid
	public ST_CyType cy;				// cy
	/**
	 * date and filetime share DateTimeType, just as i4 and int share intType, ui4 and uint share
	 * unsignedIntType, and bstr, lpstr and lpwstr share stringType.
	 */
	public DateTimeType date;			// date
	public decimalType decimal;			// decimal
	public CT_Empty empty;				// empty
	public ST_ErrorType error;			// error
	public DateTimeType filetime;		// filetime
	public byteType i1;					// i1
	public shortType i2;				// i2
	public intType i4;					// i4
	public longType i8;					// i8
	/**
	 * int is a Java keyword, so the field is int2, while the matched element name stays int.
	 */
	public intType int2;				// int
	public stringType lpstr;			// lpstr
	public stringType lpwstr;			// lpwstr
	/**
	 * null is a Java literal and cannot name a field, hence null2 for the null element.
	 */
	public CT_Null null2;					// null
	public base64BinaryType oblob;		// oblob
	public base64BinaryType ostorage;	// ostorage
	public base64BinaryType ostream;	// ostream
	public floatType r4;				// r4
	public doubleType r8;				// r8
	public base64BinaryType storage;	// storage
	public base64BinaryType stream;		// stream
	public unsignedByteType ui1;		// ui1
	public unsignedShortType ui2;		// ui2
	public unsignedIntType ui4;			// ui4
	public unsignedLongType ui8;		// ui8
	public unsignedIntType uint;		// uint
	public CT_Variant variant;			// variant
	public CT_Vector vector;			// vector
	public CT_Vstream vstream;			// vstream
	/**
	 * Properties is the one entry that is not a value form; its record takes named children such
	 * as Template or Slides.
	 */
	public CT_Properties Properties;	// Properties
	
	/**
	 * No attributes are read.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	/**
	 * Each name is compared with equals in turn, and the first match builds a fresh record; the
	 * names are distinct, so the order never changes the result. Nothing limits how many different
	 * names are filled on one object, so a vector child followed by an i4 child leaves both vector
	 * and i4 set. A repeated name overwrites its field, keeping only the last record.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri) {
		if ("array".equals(uri)) {
			this.array = new CT_Array();
			return array;
		}
		if ("blob".equals(uri)) {
			this.blob = new base64BinaryType();
			return blob;
		}
		if ("bool".equals(uri)) {
			this.bool = new booleanType();
			return bool;
		}
		if ("bstr".equals(uri)) {
			this.bstr = new stringType();
			return bstr;
		}
		if ("cf".equals(uri)) {
			this.cf = new CT_Cf();
			return cf;
		}
		if ("clsid".equals(uri)) {
			this.clsid = new ST_ClsidType();
			return clsid;
		}
		if ("cy".equals(uri)) {
			this.cy = new ST_CyType();
			return cy;
		}
		if ("date".equals(uri)) {
			this.date = new DateTimeType();
			return date;
		}
		if ("decimal".equals(uri)) {
			this.decimal = new decimalType();
			return decimal;
		}
		if ("empty".equals(uri)) {
			this.empty = new CT_Empty();
			return empty;
		}
		if ("error".equals(uri)) {
			this.error = new ST_ErrorType();
			return error;
		}
		if ("filetime".equals(uri)) {
			this.filetime = new DateTimeType();
			return filetime;
		}
		if ("i1".equals(uri)) {
			this.i1 = new byteType();
			return i1;
		}
		if ("i2".equals(uri)) {
			this.i2 = new shortType();
			return i2;
		}
		if ("i4".equals(uri)) {
			this.i4 = new intType();
			return i4;
		}
		if ("i8".equals(uri)) {
			this.i8 = new longType();
			return i8;
		}
		if ("int".equals(uri)) {
			this.int2 = new intType();
			return int2;
		}
		if ("lpstr".equals(uri)) {
			this.lpstr = new stringType();
			return lpstr;
		}
		if ("lpwstr".equals(uri)) {
			this.lpwstr = new stringType();
			return lpwstr;
		}
		if ("null".equals(uri)) {
			this.null2 = new CT_Null();
			return null2;
		}
		if ("oblob".equals(uri)) {
			this.oblob = new base64BinaryType();
			return oblob;
		}
		if ("ostorage".equals(uri)) {
			this.ostorage = new base64BinaryType();
			return ostorage;
		}
		if ("ostream".equals(uri)) {
			this.ostream = new base64BinaryType();
			return ostream;
		}
		if ("r4".equals(uri)) {
			this.r4 = new floatType();
			return r4;
		}
		if ("r8".equals(uri)) {
			this.r8 = new doubleType();
			return r8;
		}
		if ("storage".equals(uri)) {
			this.storage = new base64BinaryType();
			return storage;
		}
		if ("stream".equals(uri)) {
			this.stream = new base64BinaryType();
			return stream;
		}
		if ("ui1".equals(uri)) {
			this.ui1 = new unsignedByteType();
			return ui1;
		}
		if ("ui2".equals(uri)) {
			this.ui2 = new unsignedShortType();
			return ui2;
		}
		if ("ui4".equals(uri)) {
			this.ui4 = new unsignedIntType();
			return ui4;
		}
		if ("ui8".equals(uri)) {
			this.ui8 = new unsignedLongType();
			return ui8;
		}
		if ("uint".equals(uri)) {
			this.uint = new unsignedIntType();
			return uint;
		}
		if ("variant".equals(uri)) {
			this.variant = new CT_Variant();
			return variant;
		}
		if ("vector".equals(uri)) {
			this.vector = new CT_Vector();
			return vector;
		}
		if ("vstream".equals(uri)) {
			this.vstream = new CT_Vstream();
			return vstream;
		}
		if ("Properties".equals(uri)) {
			this.Properties = new CT_Properties();
			return Properties;
		}
		// Any other name reaches this unchecked RuntimeException rather than a SAXException. That
		// includes a case variant such as I4, and a null name, since every equals test is false
		// for null.
		throw new RuntimeException("Element 'shared_documentPropertiesExtended2' sholdn't have child element '" + uri + "'!");
	}

}
