/*
 * Creates one geometry for a chosen Shape by reflecting on the compat class that the enum constant
 * names. When an adjust map is given, a public constructor taking a Map is tried first. A class
 * without one falls back to its no-argument constructor, as does every call with a null map. Any
 * Exception or Error thrown while instantiating is logged through DebugConfig.e and leaves the
 * field unset. getGeometry hands out that single instance on every call.
 */
package com.lanrobex.office.powerpoint.geometry;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.powerpoint.geometry.compat.AccentBorderCallout90Compat;
import com.lanrobex.office.powerpoint.geometry.compat.AccentCallout90Compat;
import com.lanrobex.office.powerpoint.geometry.compat.BentArrowCompat;
import com.lanrobex.office.powerpoint.geometry.compat.BentUpArrowCompat;
import com.lanrobex.office.powerpoint.geometry.compat.BlockArcCompat;
import com.lanrobex.office.powerpoint.geometry.compat.BorderCallout90Compat;
import com.lanrobex.office.powerpoint.geometry.compat.Callout90Compat;
import com.lanrobex.office.powerpoint.geometry.compat.CircularArrowCompat;
import com.lanrobex.office.powerpoint.geometry.compat.LeftRightUpArrowCompat;
import com.lanrobex.office.powerpoint.geometry.compat.LeftUpArrowCompat;
import com.lanrobex.office.powerpoint.geometry.compat.QuadArrowCalloutCompat;
import com.lanrobex.office.powerpoint.geometry.compat.QuadArrowCompat;
import com.lanrobex.office.powerpoint.geometry.compat.TrapezoidCompat;
import com.lanrobex.office.powerpoint.geometry.compat.UturnArrowCompat;

import java.lang.reflect.Constructor;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 几何图案，由兼容几何图案的列表生成。
 * 
 */
public class CompatGeometryProvider implements IGeometryProvider {
    /**
     * 几何图案所对应的兼容实现类的集合。
     * 
     */
    public enum Shape {
        QuadArrow(QuadArrowCompat.class),
        LeftRightUpArrow(LeftRightUpArrowCompat.class),
        LeftUpArrow(LeftUpArrowCompat.class),
        BentUpArrow(BentUpArrowCompat.class),
        QuadArrowCallout(QuadArrowCalloutCompat.class),
        BentArrow(BentArrowCompat.class),
        UturnArrow(UturnArrowCompat.class),
        CircularArrow(CircularArrowCompat.class),
        BlockArc(BlockArcCompat.class),
        BorderCallout90(BorderCallout90Compat.class),
        AccentCallout90(AccentCallout90Compat.class),
        Callout90(Callout90Compat.class),
        AccentBorderCallout90(AccentBorderCallout90Compat.class),
        Trapezoid(TrapezoidCompat.class),
        ;
        
        /**
         * Needs a public no-argument constructor; a public Map constructor is optional and is the
         * only way adjust values reach the shape.
         */
        final Class<? extends GeometryCompat> compatClass;
        
        private Shape(Class<? extends GeometryCompat> compat) {
            this.compatClass = compat;
        }
    }
    
    private Geometry preset;
    
    public CompatGeometryProvider(@Nonnull Shape shape,
    		@Nullable Map<String, Double> adjusts) {
        Class<? extends GeometryCompat> clazz = shape.compatClass;
        try {
        	// 对于不需要调整点的shape，没有Constructor。
        	if (adjusts != null) {
        		try {
	                // getConstructor finds only a public constructor whose single parameter type
	                // is exactly Map, and the adjust map is passed in as given.
	                Constructor<? extends Geometry> c = clazz.getConstructor(new Class[] {Map.class});
	                preset = c.newInstance(adjusts);
        		} catch (NoSuchMethodException e) {
        			// 忽略。
        		}
        	}
        	// Reached with a null map or after NoSuchMethodException, so a class without adjust
        	// support still gets built, just without the adjust values.
        	if (preset == null) {
                preset = clazz.newInstance();
        	}
        } catch (Exception e) {
            DebugConfig.e(null, e);
        } catch (Error e) {
        	DebugConfig.e("Android bug...", e);
        }
    }

    @Override
    @Nonnull
    public Geometry getGeometry() {
        // The same object comes back on each call, so width and height set through update() are
        // shared by all callers.
        return preset;
    }
}
