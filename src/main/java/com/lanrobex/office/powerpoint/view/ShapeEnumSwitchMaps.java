/*
 * Package-private final class that declares no members or behavior.
 */
package com.lanrobex.office.powerpoint.view;

final class ShapeEnumSwitchMaps {
}
