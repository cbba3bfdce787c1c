package com.lanrobex.office.powerpoint.sparse;

import java.io.Serializable;

/**
 * A sparse store of values at integer positions.
 */
public interface PositionalStore extends Serializable {

    public PositionIterator listIteratorAt(int location);

    public void insert(Object value, int location);

    public Object get(int location);

    /**
     * In PositionMap these return -1 when no key qualifies.
     */
    public int floorKey(int location);

    public int ceilingKey(int location);
}
