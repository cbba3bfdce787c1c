package com.lanrobex.office.powerpoint.geometry.freeform;

/**
 * Built-in constants of shape formulas (angles in 60000ths of a degree, sides and fractions of w,
 * h and their shorter or longer side), computed by Const07Expression.
 */
public enum Const07Enum {
	_3cd4, _3cd8, _5cd8, _7cd8, _b, _cd2, _cd4, _cd8, _h, _hc, _hd2, _hd4, _hd5, _hd6, _hd8, _l,
	_ls, _r, _ss, _ssd2, _ssd4, _ssd6, _ssd8, _t, _vc, _w, _wd10, _wd2, _wd4, _wd5, _wd6, _wd8,
}
