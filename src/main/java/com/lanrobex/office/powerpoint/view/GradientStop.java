/*
 * Pairs a resolved color with a 0..1 position. Ordering compares positions only, so Arrays.sort
 * puts stops in ascending position order.
 */
package com.lanrobex.office.powerpoint.view;

public final class GradientStop
  implements Comparable
{
  int color;
  float position;

  public GradientStop(int color, float position)
  {
    this.color = color;
    this.position = position;
  }

  public final float getPosition()
  {
    return this.position;
  }

  public final int getColor()
  {
    return this.color;
  }

  @Override
  public final int compareTo(Object other)
  {
    return Float.compare(this.position, ((GradientStop)other).position);
  }
}
