package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

/**
 * Character exception of the PowerPoint 2002 text extension; the same layout as
 * TextCFException9 (masks, then the tail fields their bits name).
 */
public class TextCFException10 extends TextCFException9 {
}
