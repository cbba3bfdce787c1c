/*
 * readAttributes copies the attributes of one relationship element into public string fields, and
 * startChild throws for any child element, since none is allowed.
 */
package com.lanrobex.office.powerpoint.schema.relationship;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Relationship extends ElementHandler
{
  public String targetMode;
  public String target;
  public String type;
  public String relationshipId;

  @Override
  public final void readAttributes(Attributes attributes)
  {
    String value = attributes.getValue("TargetMode");
    if (value != null)
    {
      this.targetMode = new String(value);
    }
    // Unlike TargetMode, these three are copied without a null check, so a missing Target, Type or
    // Id makes new String throw NullPointerException.
    this.target = new String(attributes.getValue("Target"));
    this.type = new String(attributes.getValue("Type"));
    this.relationshipId = new String(attributes.getValue("Id"));
  }

  @Override
  public final ElementHandler startChild(String localName)
  {
    throw new RuntimeException("Element 'CT_Relationship' sholdn't have child element '" + localName + "'!");
  }
}
