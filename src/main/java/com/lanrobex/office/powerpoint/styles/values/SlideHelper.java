/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.lanrobex.office.powerpoint.styles.values;

public final class SlideHelper {

}
