/*
 * Holds a value that falls back to its parent node's value when it is null. Through setParent, one
 * node can inherit a property from another.
 */
package com.lanrobex.office.powerpoint.view;

public final class ValueNode
{
  private Object value;
  private ValueNode parent;

  public ValueNode(Object value)
  {
    this.value = value;
  }

  // returns the first non-null value walking up the parent chain
  public final Object getValue()
  {
      ValueNode node = this;

      for (; node.value == null; node = node.parent) {
          if (node.parent == null) {
              return null;
          }
      }
      return node.value;
  }

  public final void setParent(ValueNode parent)
  {
    this.parent = parent;
  }
}
