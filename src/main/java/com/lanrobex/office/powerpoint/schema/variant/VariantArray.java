/*
 * Reads an array value: its bounds and base type come from attributes, and each child element
 * becomes a typed handler appended to the list for its kind. The constructor creates all seventeen
 * lists up front so startChild can add to them immediately, and kinds that never appear leave an
 * empty list. Because children are split by kind, the order among different kinds is not kept,
 * while each list keeps document order for its own kind.
 */
package com.lanrobex.office.powerpoint.schema.variant;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.schema.simple.BooleanType;
import com.lanrobex.office.powerpoint.schema.simple.ByteType;
import com.lanrobex.office.powerpoint.schema.simple.DateTimeType;
import com.lanrobex.office.powerpoint.schema.simple.DecimalType;
import com.lanrobex.office.powerpoint.schema.simple.DoubleType;
import com.lanrobex.office.powerpoint.schema.simple.FloatType;
import com.lanrobex.office.powerpoint.schema.simple.IntType;
import com.lanrobex.office.powerpoint.schema.simple.ShortType;
import com.lanrobex.office.powerpoint.schema.simple.StringType;
import com.lanrobex.office.powerpoint.schema.simple.UnsignedByteType;
import com.lanrobex.office.powerpoint.schema.simple.UnsignedIntType;
import com.lanrobex.office.powerpoint.schema.simple.UnsignedShortType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class VariantArray extends ElementHandler
{

    /**
     * baseType is kept as text and startChild does not consult it, so which list fills depends
     * only on each child's element name.
     */
    public String baseType;
    /**
     * lowerBound and upperBound are parsed from the lBounds and uBounds attributes, and nothing
     * checks them against the number of children.
     */
    public int lowerBound;
    public int upperBound;
    public List variants;
    public List i1Values;
    public List i2Values;
    public List i4Values;
    public List intValues;
    public List ui1Values;
    public List ui2Values;
    public List ui4Values;
    public List uintValues;
    public List r4Values;
    public List r8Values;
    public List decimalValues;
    public List bstrValues;
    public List dateValues;
    public List boolValues;
    public List errorValues;
    public List cyValues;

    /**
     * Each list is created here, before any attribute or child is read, so no list is null when
     * startChild runs.
     */
    public VariantArray()
    {
        variants = new ArrayList();
        i1Values = new ArrayList();
        i2Values = new ArrayList();
        i4Values = new ArrayList();
        intValues = new ArrayList();
        ui1Values = new ArrayList();
        ui2Values = new ArrayList();
        ui4Values = new ArrayList();
        uintValues = new ArrayList();
        r4Values = new ArrayList();
        r8Values = new ArrayList();
        decimalValues = new ArrayList();
        bstrValues = new ArrayList();
        dateValues = new ArrayList();
        boolValues = new ArrayList();
        errorValues = new ArrayList();
        cyValues = new ArrayList();
    }

    @Override
    public final void readAttributes(final Attributes attributes)
    {
        // Both bounds must be present and decimal integers. A missing attribute passes null to
        // Integer.parseInt, and text such as 1.5 fails too; either way a NumberFormatException is
        // raised. For lBounds=0 and uBounds=3 the fields become 0 and 3.
        this.lowerBound = Integer.parseInt(attributes.getValue("lBounds"));
        this.upperBound = Integer.parseInt(attributes.getValue("uBounds"));
        this.baseType = new String(attributes.getValue("baseType"));
    }

    /**
     * Every accepted child creates a new handler, appends it to its kind's list and returns it.
     * For children i4, bool, i4 the result is i4Values of size two and boolValues of size one, and
     * the interleaving is lost.
     */
    @Override
    public final ElementHandler startChild(final String qname)
    {
        if ("variant".equals(qname))
        {
            final Variant object = new Variant();
            variants.add(object);
            return object;
        }
        else if ("i1".equals(qname))
        {
            final ByteType value = new ByteType();
            i1Values.add(value);
            return value;
        }
        else if ("i2".equals(qname))
        {
            final ShortType value = new ShortType();
            i2Values.add(value);
            return value;
        }
        else if ("i4".equals(qname))
        {
            final IntType value = new IntType();
            i4Values.add(value);
            return value;
        }
        else if ("int".equals(qname))
        {
            // The int and i4 children both produce IntType but go to separate lists, as do uint
            // and ui4 with UnsignedIntType, so the choice of list preserves the element name.
            final IntType value = new IntType();
            intValues.add(value);
            return value;
        }
        else if ("ui1".equals(qname))
        {
            final UnsignedByteType value = new UnsignedByteType();
            ui1Values.add(value);
            return value;
        }


        else if ("ui2".equals(qname))
        {
            final UnsignedShortType value = new UnsignedShortType();
            ui2Values.add(value);
            return value;
        }
        else if ("ui4".equals(qname))
        {
            final UnsignedIntType value = new UnsignedIntType();
            ui4Values.add(value);
            return value;
        }
        else if ("uint".equals(qname))
        {
            final UnsignedIntType value = new UnsignedIntType();
            uintValues.add(value);
            return value;
        }
        else if ("r4".equals(qname))
        {
            final FloatType value = new FloatType();
            r4Values.add(value);
            return value;
        }
        else if ("r8".equals(qname))
        {
            final DoubleType value = new DoubleType();
            r8Values.add(value);
            return value;
        }
        else if ("decimal".equals(qname))
        {
            final DecimalType value = new DecimalType();
            decimalValues.add(value);
            return value;
        }
        else if ("bstr".equals(qname))
        {
            final StringType value = new StringType();
            bstrValues.add(value);
            return value;
        }
        else if ("date".equals(qname))
        {
            final DateTimeType value = new DateTimeType();
            dateValues.add(value);
            return value;
        }
        else if ("bool".equals(qname))
        {
            final BooleanType value = new BooleanType();
            boolValues.add(value);
            return value;
        }
        else if ("error".equals(qname))
        {
            final ErrorType value = new ErrorType();
            errorValues.add(value);
            return value;
        }
        else if ("cy".equals(qname))
        {
            final CyType value = new CyType();
            cyValues.add(value);
            return value;
        }

        // Kinds that Variant accepts but this array does not, such as i8, lpstr or vector, end up
        // at this throw.
        throw new RuntimeException("Element \'CT_Array\' sholdn\'t have child element \'" + qname + "\'!");
    }
}
