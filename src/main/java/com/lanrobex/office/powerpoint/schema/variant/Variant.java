/*
 * Represents a single typed value element whose type is chosen by the name of the child it
 * contains. readAttributes ignores the element's attributes. startChild maps each of thirty-five
 * child names to a handler of the fitting type, stores it in the matching field and returns it for
 * the caller to fill. Nested variant, vector and array children let a value contain further
 * values, and any unknown child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.schema.variant;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.schema.simple.Base64BinaryType;
import com.lanrobex.office.powerpoint.schema.simple.BooleanType;
import com.lanrobex.office.powerpoint.schema.simple.ByteType;
import com.lanrobex.office.powerpoint.schema.simple.DateTimeType;
import com.lanrobex.office.powerpoint.schema.simple.DecimalType;
import com.lanrobex.office.powerpoint.schema.simple.DoubleType;
import com.lanrobex.office.powerpoint.schema.simple.FloatType;
import com.lanrobex.office.powerpoint.schema.simple.IntType;
import com.lanrobex.office.powerpoint.schema.simple.LongType;
import com.lanrobex.office.powerpoint.schema.simple.ShortType;
import com.lanrobex.office.powerpoint.schema.simple.StringType;
import com.lanrobex.office.powerpoint.schema.simple.UnsignedByteType;
import com.lanrobex.office.powerpoint.schema.simple.UnsignedIntType;
import com.lanrobex.office.powerpoint.schema.simple.UnsignedLongType;
import com.lanrobex.office.powerpoint.schema.simple.UnsignedShortType;

import org.xml.sax.Attributes;

public final class Variant extends ElementHandler
{

    /**
     * Every field starts null, and nothing records the chosen kind separately. Code reading a
     * Variant finds its value by checking which field is non-null.
     */
    public EmptyValue empty;
    public NullValue nullValue;
    /**
     * The i1, i2, i4 and i8 children map to ByteType, ShortType, IntType and LongType
     * respectively. The int child also uses IntType but keeps its own field, so i4 and int stay
     * distinguishable.
     */
    public ByteType i1Value;
    public ShortType i2Value;
    public IntType i4Value;
    public LongType i8Value;
    public IntType intValue;
    /**
     * The unsigned children likewise map ui1 through ui8 to UnsignedByteType through
     * UnsignedLongType. The uint child shares UnsignedIntType with ui4 but is kept in a separate
     * field.
     */
    public UnsignedByteType ui1Value;
    public UnsignedShortType ui2Value;
    public UnsignedIntType ui4Value;
    public UnsignedLongType ui8Value;
    public UnsignedIntType uintValue;
    public FloatType r4Value;
    public DoubleType r8Value;
    public DecimalType decimalValue;
    /**
     * The lpstr, lpwstr and bstr children are all read as StringType, so only the field they land
     * in records which of the three names appeared.
     */
    public StringType lpstrValue;
    public StringType lpwstrValue;
    public StringType bstrValue;
    /**
     * The date and filetime children both use DateTimeType and are likewise kept apart only by
     * field.
     */
    public DateTimeType dateValue;
    public DateTimeType filetimeValue;
    public BooleanType boolValue;
    public CyType cyValue;
    public ErrorType errorValue;
    /**
     * Six binary kinds (stream, oblob, blob, ostream, storage and ostorage) share
     * Base64BinaryType, each in its own field.
     */
    public Base64BinaryType stream;
    public Base64BinaryType oblob;
    public Base64BinaryType blob;
    public Base64BinaryType ostream;
    public Base64BinaryType storage;
    public Base64BinaryType ostorage;
    public VStreamType vstream;
    public ClsidType clsid;
    public CfData cf;
    public VectorType vector;
    public VariantArray array;
    /**
     * A nested variant makes the structure recursive: the child is another full Variant with the
     * same thirty-five options, so nesting depth follows the input.
     */
    public Variant variant;

    @Override
    public final void readAttributes(final Attributes attributes)
    {
    }

    /**
     * Names are compared with exact, case-sensitive equality, and since all names are distinct,
     * branch order does not change the result. If two different kinds appear as children, both
     * fields end up set. If the same kind appears twice, the second handler replaces the first.
     */
    @Override
    public final ElementHandler startChild(final String qname)
    {
        if ("variant".equals(qname))
        {
            this.variant = new Variant();
            return variant;
        }
        else if ("vector".equals(qname))
        {
            this.vector = new VectorType();
            return vector;
        }
        else if ("array".equals(qname))
        {
            this.array = new VariantArray();
            return array;
        }
        else if ("blob".equals(qname))
        {
            this.blob = new Base64BinaryType();
            return blob;
        }
        else if ("oblob".equals(qname))
        {
            this.oblob = new Base64BinaryType();
            return oblob;
        }
        else if ("empty".equals(qname))
        {
            this.empty = new EmptyValue();
            return empty;
        }
        else if ("null".equals(qname))
        {
            // The child named null is stored in nullValue, because null is a Java literal and
            // cannot name a field.
            this.nullValue = new NullValue();
            return nullValue;
        }
        else if ("i1".equals(qname))
        {
            this.i1Value = new ByteType();
            return i1Value;
        }
        else if ("i2".equals(qname))
        {
            this.i2Value = new ShortType();
            return i2Value;
        }
        else if ("i4".equals(qname))
        {
            this.i4Value = new IntType();
            return i4Value;
        }
        else if ("i8".equals(qname))
        {
            this.i8Value = new LongType();
            return i8Value;
        }
        else if ("int".equals(qname))
        {
            this.intValue = new IntType();
            return intValue;
        }
        else if ("ui1".equals(qname))
        {
            this.ui1Value = new UnsignedByteType();
            return ui1Value;
        }
        else if ("ui2".equals(qname))
        {
            this.ui2Value = new UnsignedShortType();
            return ui2Value;
        }
        else if ("ui4".equals(qname))
        {
            this.ui4Value = new UnsignedIntType();
            return ui4Value;
        }
        else if ("ui8".equals(qname))
        {
            this.ui8Value = new UnsignedLongType();
            return ui8Value;
        }
        else if ("uint".equals(qname))
        {
            this.uintValue = new UnsignedIntType();
            return uintValue;
        }
        else if ("r4".equals(qname))
        {
            this.r4Value = new FloatType();
            return r4Value;
        }
        else if ("r8".equals(qname))
        {
            this.r8Value = new DoubleType();
            return r8Value;
        }
        else if ("decimal".equals(qname))
        {
            this.decimalValue = new DecimalType();
            return decimalValue;
        }
        else if ("lpstr".equals(qname))
        {
            this.lpstrValue = new StringType();
            return lpstrValue;
        }
        else if ("lpwstr".equals(qname))
        {
            this.lpwstrValue = new StringType();
            return lpwstrValue;
        }
        else if ("bstr".equals(qname))
        {
            this.bstrValue = new StringType();
            return bstrValue;
        }
        else if ("date".equals(qname))
        {
            this.dateValue = new DateTimeType();
            return dateValue;
        }
        else if ("filetime".equals(qname))
        {
            this.filetimeValue = new DateTimeType();
            return filetimeValue;
        }
        else if ("bool".equals(qname))
        {
            this.boolValue = new BooleanType();
            return boolValue;
        }
        else if ("cy".equals(qname))
        {
            this.cyValue = new CyType();
            return cyValue;
        }
        else if ("error".equals(qname))
        {
            this.errorValue = new ErrorType();
            return errorValue;
        }
        else if ("stream".equals(qname))
        {
            this.stream = new Base64BinaryType();
            return stream;
        }
        else if ("ostream".equals(qname))
        {
            this.ostream = new Base64BinaryType();
            return ostream;
        }
        else if ("storage".equals(qname))
        {
            this.storage = new Base64BinaryType();
            return storage;
        }
        else if ("ostorage".equals(qname))
        {
            this.ostorage = new Base64BinaryType();
            return ostorage;
        }
        else if ("vstream".equals(qname))
        {
            this.vstream = new VStreamType();
            return vstream;
        }
        else if ("clsid".equals(qname))
        {
            this.clsid = new ClsidType();
            return clsid;
        }
        else if ("cf".equals(qname))
        {
            this.cf = new CfData();
            return cf;
        }

        // Any child name not listed above reaches this throw, with the name included in the
        // message.
        throw new RuntimeException("Element \'CT_Variant\' sholdn\'t have child element \'" + qname + "\'!");
    }
}
