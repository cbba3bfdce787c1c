package com.lanrobex.office.powerpoint.properties;

import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Element of geometry such as square, triangle, shape, parallelogram, star, circle, arrow, etc.
 * It contains information about name of element and adjustment markers.
 */
public class PresetGeometryProperty implements Property {

    private static final long serialVersionUID = -1358700210421241300L;
    private String name;
    /**
     * Stays null when the one-argument constructor is used, so callers of getAdjusts must handle
     * null.
     */
    private Map<String, Double> adjusts;

    public PresetGeometryProperty(String n) {
        name = n;
    }

    public PresetGeometryProperty(String n, Map<String, Double> adjs) {
        name = n;
        adjusts = adjs;
    }

    /**
     * Access to the list of adjustment markers
     *
     * @return adjustment markers
     */
    @CheckForNull
    public Map<String, Double> getAdjusts() {
        return adjusts;
    }

    /**
     * Access to name of element
     *
     * @return the element name
     */
    public String getName() {
        return name;
    }

    /**
     * Compares names only, so two geometries with the same name but different adjustments are
     * equal. A null name throws NullPointerException here.
     */
    @Override
    public boolean equals(Property prop) {
        if (PresetGeometryProperty.class.isInstance(prop)) {
            PresetGeometryProperty preGeo = (PresetGeometryProperty) prop;
            return name.equals(preGeo.name);
        }
        return false;
    }

}
