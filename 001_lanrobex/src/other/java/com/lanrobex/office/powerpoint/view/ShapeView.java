/*
 * Base view that places one shape on the canvas. Each view builds a CharacterStyle from the
 * shape's tags and turns it into a matrix: an optional mirror about the center, a translation to
 * the scaled position, and a rotation about the center. Position and size are converted to pixels
 * by the ViewContext and multiplied by the parent's cumulative scale. For that reason, anything
 * that changes the parent's scale must be followed by update so the matrix is rebuilt. draw only
 * multiplies this matrix into the canvas, and subclasses draw on top of it.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.common.util.debug.Assert;
import com.lanrobex.office.powerpoint.picture.ShapeBase;
import com.lanrobex.office.powerpoint.text.element.Shape;
import com.lanrobex.office.powerpoint.tablestyle.CharacterStyle;
import com.lanrobex.office.powerpoint.view.text.ViewContext;

public abstract class ShapeView
{
  private ViewContext context;
  private ShapeBase slideContext;
  private Shape shape;
  private CharacterStyle properties;
  private Matrix matrix;
  private ShapeParent parent;
  private Paint paint;

  public ShapeView(ViewContext context, ShapeBase slideContext, Shape shape, ShapeParent parent)
  {
    this.context = context;
    this.slideContext = slideContext;
    this.shape = shape;
    this.properties = new CharacterStyle(this.shape.getTags());
    this.parent = parent;
    this.matrix = new Matrix();
    this.paint = new Paint();
    // Opaque red (0xFFFF0000) stroke paint.
    this.paint.setColor(-65536);
    this.paint.setStyle(Style.STROKE);
    updateMatrix();
  }

  private void updateMatrix()
  {
    float x = (float) (this.context.toPixels(this.properties.getAlignment()) * getScaleX());
    float y = (float) (this.context.toPixels(this.properties.getLineSpacing()) * getScaleY());
    float width = getWidth();
    float height = getHeight();
    // The raw value is divided by 60000 to get degrees. For example, 5400000 gives a 90-degree
    // rotation.
    float rotation = this.properties.getIndent() / 60000;
    this.matrix.reset();
    // The mirror comes before the translation, so the flip is about the shape's own center line. A
    // width or height of zero or less skips it.
    if ((this.properties.isItalic()) && (width > 0.0F))
      this.matrix.postScale(-1.0F, 1.0F, width / 2.0F, 0.0F);
    if ((this.properties.isStrike()) && (height > 0.0F))
      this.matrix.postScale(1.0F, -1.0F, 0.0F, height / 2.0F);
    this.matrix.postTranslate(x, y);
    // The rotation pivots on the shape's center after translation, so it turns in place.
    this.matrix.postRotate(rotation, x + width / 2.0F, y + height / 2.0F);
  }

  public void update()
  {
    updateMatrix();
  }

  public void draw(Canvas canvas)
  {
      // The matrix is prepended to the current canvas matrix and nothing is saved here. The caller
      // must save and restore around draw, as GroupShapeView does for each child.
      Matrix canvasMatrix = canvas.getMatrix();
      canvasMatrix.preConcat(this.matrix);
      canvas.setMatrix(canvasMatrix);
  }

  public void merge(ShapeView shapeView)
  {
      // Only placeholder shapes may merge. The other view's properties become this style's parent,
      // then the matrix is recomputed and the host is refreshed.
      Assert.isTrue(this.shape.isPlaceholder());
    this.properties.setParent(shapeView.properties);
    updateMatrix();
    this.context.refresh();
  }

  protected final double getScaleX()
  {
    return this.parent.getScaledWidth();
  }

  protected final double getScaleY()
  {
    return this.parent.getScaledHeight();
  }

  public final float getWidth()
  {
    // Width is the style value in pixels times the parent's horizontal scale. Height below follows
    // the same rule with getSpaceAfter.
    return (float) (this.context.toPixels(this.properties.getSpaceBefore()) * getScaleX());
  }

  public final float getHeight()
  {
    return (float) (this.context.toPixels(this.properties.getSpaceAfter()) * getScaleY());
  }

  public final void invalidate()
  {
    this.context.refresh();
  }

  protected final Shape getShape()
  {
    return this.shape;
  }

  protected final ShapeBase getContext()
  {
    return this.slideContext;
  }

  protected final ViewContext getHost()
  {
    return this.context;
  }

  protected final CharacterStyle getProperties()
  {
    return this.properties;
  }

  @Override
  public String toString()
  {
    return "ShapeView [shape=" + this.shape + "]";
  }
}
