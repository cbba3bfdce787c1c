package com.lanrobex.office.powerpoint.ink;

/**
 * (Ink Affine) An affine mapping of trace coordinates.
 */
public class InkAffine {

}
