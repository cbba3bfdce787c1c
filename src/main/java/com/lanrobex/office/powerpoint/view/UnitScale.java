/*
 * Renderable reporting a scale of 1.0 on both axes, leaving sizes unscaled.
 */
package com.lanrobex.office.powerpoint.view;

final class UnitScale implements Renderable {
    @Override
    public final double getScaleY() {
        return 1.0;
    }

    @Override
    public final double getScaleX() {
        return 1.0;
    }
}
