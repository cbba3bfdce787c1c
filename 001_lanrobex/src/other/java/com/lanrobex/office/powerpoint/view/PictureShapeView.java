/*
 * Paints a picture shape by tiling its bitmap as a shader over the fill paint. updateProperties
 * wraps the shape's fill model in a ValueNode. applyFill reads that node, looks up the picture by
 * key, fetches a bitmap sized to the view's pixel width and height from the host's cache, and sets
 * it as a repeating BitmapShader.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader.TileMode;

import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.picture.PictureFile;
import com.lanrobex.office.powerpoint.picture.ShapeBase;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.properties.FillStopValue;
import com.lanrobex.office.powerpoint.properties.TwoPartProperty;
import com.lanrobex.office.powerpoint.view.text.ViewContext;

public final class PictureShapeView extends ShapeView2
{
  private ValueNode fillNode;

  public PictureShapeView(ViewContext viewContext, ShapeBase slideContext, PictureShape pictureShape, ShapeParent parent)
  {
    super(viewContext, slideContext, pictureShape, parent);
  }

  @Override
  protected final void applyFill(Paint paint)
  {
    super.applyFill(paint);
    TwoPartProperty fill = (TwoPartProperty)this.fillNode.getValue();
    FillStopValue alpha = fill.getAlpha();
    Key key = fill.getKey();
      // When no picture matches the key, the paint keeps whatever the superclass fill set.
      PictureFile picture = getContext().getPictures()
              .getPicture(key);
    if (picture != null)
    {
        Bitmap bitmap = getHost().getBitmapCache()
                .createBitmap(picture, key, (int) getWidth(),
                        (int) getHeight());
      if (bitmap == null)
      {
        // A bitmap that could not be created leaves a fully transparent paint (color 0), so
        // nothing is filled.
        paint.setColor(0);
        return;
      }
      // An opaque white color (-1) lets the bitmap's own colors show through the shader.
      paint.setColor(-1);
      paint.setShader(new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT));
      if (alpha != null)
        paint.setAlpha((int)(alpha.getValue() / 1000.0F / 100.0F * 255.0F));
    }
  }

  @Override
  protected final void updateProperties()
  {
      // The fill node is rebuilt from the shape's current fill model before the superclass update
      // runs.
      this.fillNode = new ValueNode(((PictureShape)getShape())
              .getFillModel());
    super.updateProperties();
  }
}
