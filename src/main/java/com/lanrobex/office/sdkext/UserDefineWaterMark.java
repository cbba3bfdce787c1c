/*
 * Holds a watermark's text together with the TextPaint used to draw it.
 */
package com.lanrobex.office.sdkext;

import android.text.TextPaint;

public class UserDefineWaterMark {
    public TextPaint paint;
    public String text;
}
