/*
 * Chooses the view class for a shape model by testing its runtime type in a fixed order. The first
 * match wins, so a shape that matches several types gets the earlier view. Each view receives the
 * shared context, the slide context and the parent it is nested under.
 */
package com.lanrobex.office.powerpoint.view;

import com.lanrobex.office.powerpoint.picture.ShapeBase;
import com.lanrobex.office.powerpoint.text.element.ColorMap;
import com.lanrobex.office.powerpoint.model.shape.ConnectorShape;
import com.lanrobex.office.powerpoint.text.element.GroupShapeNode;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.text.element.Shape;
import com.lanrobex.office.powerpoint.text.element.TableStyleModel;
import com.lanrobex.office.powerpoint.text.element.TextContentCache;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.view.text.ViewContext;

public final class ShapeViewFactory
{
  public static ShapeView createShape(ViewContext viewContext, ShapeBase slideContext, Shape shape, ShapeParent parent)
  {
    // TextContentCache is checked before TextShape, so a shape of both types gets TextShapeView2.
    if (TextContentCache.class.isInstance(shape))
      return new TextShapeView2(viewContext, slideContext, (TextContentCache)shape, parent);
    if (PictureShape.class.isInstance(shape))
      return new PictureShapeView(viewContext, slideContext, (PictureShape)shape, parent);
    // A ColorMap is cast to GroupShapeNode and gets a ColorConverter without the parent argument.
    // This test comes before the general GroupShapeNode check.
    if (ColorMap.class.isInstance(shape))
      return new ColorConverter(viewContext, slideContext, (GroupShapeNode) shape);
    if (GroupShapeNode.class.isInstance(shape))
      return new GroupShapeView(viewContext, slideContext, (GroupShapeNode) shape, parent);
    if (ConnectorShape.class.isInstance(shape))
      return new ConnectorShapeView(viewContext, slideContext, (ConnectorShape)shape, parent);
    if (TableStyleModel.class.isInstance(shape))
      return new PlaceholderShapeView(viewContext, slideContext, (TableStyleModel)shape, parent);
    if (TextShape.class.isInstance(shape))
        return new TextShapeView(viewContext, slideContext, (TextShape) shape, parent);
      // A null shape fails every isInstance test and also ends up here.
      throw new IllegalStateException("Uncompatible shape.");
  }
}
