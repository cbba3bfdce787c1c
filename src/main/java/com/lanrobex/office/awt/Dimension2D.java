/*
 * Abstract size base whose shared setSize copy and clone work through the abstract width and
 * height accessors that subclasses implement.
 */
package com.lanrobex.office.awt;

public abstract class Dimension2D implements Cloneable {

	public abstract double getWidth();

    public abstract double getHeight();

    public abstract void setSize(double width, double height);

    /**
     * Copies through doubles, so the subclass's own rounding in setSize(double, double) applies.
     */
    public void setSize(Dimension2D d) {
        setSize(d.getWidth(), d.getHeight());
    }

     /**
      * Shallow field copy through Object.clone; because the class implements Cloneable, the catch
      * block is not expected to run.
      */
     public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
}
