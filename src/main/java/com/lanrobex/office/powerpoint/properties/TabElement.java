package com.lanrobex.office.powerpoint.properties;

/**
 * This class presents tab element of list <br>
 */
public class TabElement implements IArrayPropertyElement, Comparable<TabElement> {

    private static final long serialVersionUID = 2021696287017734833L;

    /** The alignment types */
    public enum Alignment {
        /** Left */
        Left,
        /** Center */
        Center,
        /** Right */
        Right,
        /** Deceimal */
        Deceimal
    }

    /** Position */
    private int position;
    /** Alignment */
    private Alignment alignment;

    /**
     * The element constructor
     *
     * @param position
     *            Position
     * @param alignment
     *            Alignment
     */
    public TabElement(int position, Alignment alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    /**
     * Access to the position
     * @return position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Access to the alignment
     * @return alignment
     */
    public Alignment getAlignment() {
        return alignment;
    }

    /**
     * A shallow copy is complete here, because the two fields are an int and an enum.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Orders by position only, ascending, so tabs at the same position compare equal whatever
     * their alignment. For example, 720 against 1440 gives -720.
     */
    @Override
    public int compareTo(TabElement o) {
        return position - o.position;
    }

}
