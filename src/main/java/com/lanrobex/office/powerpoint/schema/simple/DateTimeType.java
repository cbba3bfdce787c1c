/*
 * Parses an element's text into a Date through the static parseDate, which setValue calls. Text
 * ending in Z is read as UTC to whole seconds, and other text is read in the default zone with
 * milliseconds required.
 */
package com.lanrobex.office.powerpoint.schema.simple;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.TextContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xml.sax.Attributes;

public final class DateTimeType extends ElementHandler
  implements TextContainer
{
  public Date date;

  public static Date parseDate(String value)
  {
    // Fresh formatters are built on each call, so no formatter state is shared between calls.
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try
    {
      if (value.endsWith("Z"))
      {
        // Cut the trailing 'Z' designator before parsing
        int Zindex = value.lastIndexOf(90);
        sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
        // replace keeps the length unchanged, so the index found before the swap still marks where
        // the designator sits.
        return sdf2.parse(value.replace('T', ' ').substring(0, Zindex));
      }
      return sdf1.parse(value.replace('T', ' '));
    }
    catch (ParseException e)
    {
      e.printStackTrace();
      // A parse failure is printed and rethrown unchecked, so it reaches whoever called setValue.
      throw new RuntimeException(e);
    }
  }

  @Override
  public final void setValue(String value)
  {
    this.date = parseDate(value);
  }

  @Override
  public final void readAttributes(Attributes attributes)
  {
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'dateTimeType' sholdn't have child element '" + localName + "'!");
  }
}
