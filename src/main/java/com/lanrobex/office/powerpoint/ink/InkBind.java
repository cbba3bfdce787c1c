package com.lanrobex.office.powerpoint.ink;

/**
 * (Ink Bind) Binds a trace channel to a mapping variable.
 */
public class InkBind {

}
