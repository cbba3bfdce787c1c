/*
 * Maps stock object identifiers to prebuilt render objects, which are created once when the class
 * loads. Brushes, pens and fonts get fixed default instances, while the palette, the DC brush and
 * the DC pen map to null.
 */
package com.lanrobex.wmf.records.objects;

import com.lanrobex.wmf.records.constants.BrushStyle;
import com.lanrobex.wmf.records.constants.PenStyle;
import com.lanrobex.wmf.records.constants.StockObject;
import com.lanrobex.render.RenderObject;

import java.util.HashMap;

public final class StockObjects {

    /**
     * Raw map; getStockObject casts each value back to RenderObject.
     */
    private static HashMap stockObjects = new HashMap();

    static {
        stockObjects.put(StockObject.BLACK_BRUSH, new LogBrush(BrushStyle.BS_SOLID, 0xFF000000, 0));
        stockObjects.put(StockObject.WHITE_BRUSH, new LogBrush(BrushStyle.BS_SOLID, 0xFFFFFFFF, 0));
        stockObjects.put(StockObject.DKGRAY_BRUSH, new LogBrush(BrushStyle.BS_SOLID, 0xFF444444, 0));
        stockObjects.put(StockObject.GRAY_BRUSH, new LogBrush(BrushStyle.BS_SOLID, 0xFF888888, 0));
        // Color 0 has zero alpha, so this solid brush paints fully transparent in LogBrush.apply.
        stockObjects.put(StockObject.NULL_BRUSH, new LogBrush(BrushStyle.BS_SOLID, 0, 0));

        stockObjects.put(StockObject.BLACK_PEN, new LogPen(PenStyle.PS_SOLID.getValue(), 0xFF000000));
        stockObjects.put(StockObject.WHITE_PEN, new LogPen(PenStyle.PS_SOLID.getValue(), 0xFFFFFFFF));
        // The null pen works the same way: solid style with color 0.
        stockObjects.put(StockObject.NULL_PEN, new LogPen(PenStyle.PS_SOLID.getValue(), 0));

        // Each font key gets its own default LogFont instance.
        stockObjects.put(StockObject.OEM_FIXED_FONT, new LogFont());
        stockObjects.put(StockObject.ANSI_FIXED_FONT, new LogFont());
        stockObjects.put(StockObject.ANSI_VAR_FONT, new LogFont());
        stockObjects.put(StockObject.SYSTEM_FONT, new LogFont());
        stockObjects.put(StockObject.DEVICE_DEFAULT_FONT, new LogFont());

        stockObjects.put(StockObject.DEFAULT_PALETTE, null);

        stockObjects.put(StockObject.SYSTEM_FIXED_FONT, new LogFont());
        stockObjects.put(StockObject.DEFAULT_GUI_FONT, new LogFont());

        stockObjects.put(StockObject.DC_BRUSH, null);
        stockObjects.put(StockObject.DC_PEN, null);
    }

    /**
     * Returns the same shared instance on every call. Keys mapped to null and keys never added
     * both yield null.
     */
    public static RenderObject getStockObject(StockObject index) {
        return (RenderObject) stockObjects.get(index);
    }
}
