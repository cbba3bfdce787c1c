package com.lanrobex.mfconverter.base;

/**
 * Marks a record whose type is not played; it is read past and drawn as nothing.
 */
public interface UndefinedRecord
{
}
