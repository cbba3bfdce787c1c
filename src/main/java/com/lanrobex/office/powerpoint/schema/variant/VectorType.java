/*
 * Builds one vector element. readAttributes records its base type and declared size, and each
 * startChild call creates a handler of the matching value type, appends it to that kind's list and
 * returns it. Children therefore keep document order within each list, but order across different
 * kinds is not recorded, and any unknown child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.schema.variant;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.schema.simple.BooleanType;
import com.lanrobex.office.powerpoint.schema.simple.ByteType;
import com.lanrobex.office.powerpoint.schema.simple.DateTimeType;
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

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class VectorType extends ElementHandler
{
  public String baseType;
  public long size;
  /**
   * Each list holds the handler objects themselves, not parsed values, so a reader casts an entry,
   * for example to IntType, and reads its intValue.
   */
  public List variants = new ArrayList();
  public List byteValues = new ArrayList();
  public List shortValues = new ArrayList();
  public List intValues = new ArrayList();
  public List longValues = new ArrayList();
  public List unsignedByteValues = new ArrayList();
  public List unsignedShortValues = new ArrayList();
  public List unsignedIntValues = new ArrayList();
  public List unsignedLongValues = new ArrayList();
  public List floatValues = new ArrayList();
  public List doubleValues = new ArrayList();
  public List lpstrValues = new ArrayList();
  public List lpwstrValues = new ArrayList();
  public List bstrValues = new ArrayList();
  public List dateValues = new ArrayList();
  public List filetimeValues = new ArrayList();
  public List boolValues = new ArrayList();
  public List cyValues = new ArrayList();
  public List errorValues = new ArrayList();
  public List clsidValues = new ArrayList();
  public List cfValues = new ArrayList();

  @Override
  public final void readAttributes(Attributes attributes)
  {
    // baseType is required: without it, new String throws NullPointerException.
    this.baseType = new String(attributes.getValue("baseType"));
    // size is parsed as a long, so "3" gives 3, while a missing or non-numeric size throws
    // NumberFormatException.
    this.size = Long.parseLong(attributes.getValue("size"));
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    ElementHandler handler;
    if ("variant".equals(localName))
    {
      handler = new Variant();
      // The handler is stored before its own attributes or text have been read, so entries are
      // filled in only after this method returns.
      this.variants.add(handler);
    }
    else if ("i1".equals(localName))
    {
      // The i and ui names map to signed and unsigned integer handlers by byte width, for example
      // i4 to IntType and ui2 to UnsignedShortType.
      handler = new ByteType();
      this.byteValues.add(handler);
    }
    else if ("i2".equals(localName))
    {
      handler = new ShortType();
      this.shortValues.add(handler);
    }
    else if ("i4".equals(localName))
    {
      handler = new IntType();
      this.intValues.add(handler);
    }
    else if ("i8".equals(localName))
    {
      handler = new LongType();
      this.longValues.add(handler);
    }
    else if ("ui1".equals(localName))
    {
      handler = new UnsignedByteType();
      this.unsignedByteValues.add(handler);
    }
    else if ("ui2".equals(localName))
    {
      handler = new UnsignedShortType();
      this.unsignedShortValues.add(handler);
    }
    else if ("ui4".equals(localName))
    {
      handler = new UnsignedIntType();
      this.unsignedIntValues.add(handler);
    }
    else if ("ui8".equals(localName))
    {
      handler = new UnsignedLongType();
      this.unsignedLongValues.add(handler);
    }
    else if ("r4".equals(localName))
    {
      // r4 and r8 map to the float and double handlers.
      handler = new FloatType();
      this.floatValues.add(handler);
    }
    else if ("r8".equals(localName))
    {
      handler = new DoubleType();
      this.doubleValues.add(handler);
    }
    else if ("lpstr".equals(localName))
    {
      // lpstr, lpwstr and bstr share StringType but go to separate lists, so the list a string
      // sits in tells which name it came from.
      handler = new StringType();
      this.lpstrValues.add(handler);
    }
    else if ("lpwstr".equals(localName))
    {
      handler = new StringType();
      this.lpwstrValues.add(handler);
    }
    else if ("bstr".equals(localName))
    {
      handler = new StringType();
      this.bstrValues.add(handler);
    }
    else if ("date".equals(localName))
    {
      // date and filetime both parse through DateTimeType.parseDate and differ only in the list
      // they land in.
      handler = new DateTimeType();
      this.dateValues.add(handler);
    }
    else if ("filetime".equals(localName))
    {
      handler = new DateTimeType();
      this.filetimeValues.add(handler);
    }
    else if ("bool".equals(localName))
    {
      handler = new BooleanType();
      this.boolValues.add(handler);
    }
    else if ("cy".equals(localName))
    {
      // cy, error and clsid use handlers that store an attribute value rather than element text.
      handler = new CyType();
      this.cyValues.add(handler);
    }
    else if ("error".equals(localName))
    {
      handler = new ErrorType();
      this.errorValues.add(handler);
    }
    else if ("clsid".equals(localName))
    {
      handler = new ClsidType();
      this.clsidValues.add(handler);
    }
    else if ("cf".equals(localName))
    {
      handler = new CfData();
      this.cfValues.add(handler);
    }
    else
    {
      // An unknown name throws rather than being skipped.
      throw new RuntimeException("Element 'CT_Vector' sholdn't have child element '" + localName + "'!");
    }
    // The caller receives the new handler, which is the same object just added to its list.
    return handler;
  }
}
