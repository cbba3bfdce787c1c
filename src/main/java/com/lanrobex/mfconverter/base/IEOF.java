package com.lanrobex.mfconverter.base;

/**
 * Marks the record that ends a metafile; reading stops after it.
 */
public interface IEOF
{
}
