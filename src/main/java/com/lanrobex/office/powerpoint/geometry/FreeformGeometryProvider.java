/*
 * Holds one freeform geometry given at construction and hands that same object out through the
 * provider interface.
 */
package com.lanrobex.office.powerpoint.geometry;

import com.lanrobex.office.powerpoint.geometry.freeform.FreeformGeometry;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * 实现freeform的几何图案。
 * 
 */
public class FreeformGeometryProvider implements IGeometryProvider {
    private FreeformGeometry freeform;

    public FreeformGeometryProvider(@Nonnull FreeformGeometry freeform) {
        // Null is rejected here with NullPointerException, so getGeometry never returns null.
        this.freeform = Preconditions.checkNotNull(freeform);
    }

    @Override
    @Nonnull
    public FreeformGeometry getGeometry() {
        // Each call returns the same stored instance, so edits made through it are visible to
        // every later caller.
        return freeform;
    }
}
