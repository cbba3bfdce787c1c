package com.lanrobex.office.powerpoint.model.text;

import com.lanrobex.office.powerpoint.util.ArrayUtils;

import java.io.Serializable;

import com.google.common.base.Preconditions;

/**
 * Keeps children in nodes and their cumulative text ends in ends. Slot 0 is a sentinel with a null
 * node and end 0, so size is one more than the child count and child i spans [ends[i - 1],
 * ends[i]).
 */
public abstract class TextNodeBase<T extends ITextObject>  implements ITextObject, Serializable {

    private static final long serialVersionUID = 2778099923909313662L;

    protected T[] nodes;

    protected int[] ends;

    protected int size;
    
    public TextNodeBase() {
        init(getGranularity());    
    }
    
    public TextNodeBase(int size) {
        init(computeAllocSize(size));
    }

    /**
     * allocSize must be at least 1 to hold the sentinel slot.
     */
    protected void init(int allocSize) {
        this.nodes = allocArray(allocSize);
        // we leave index 0 empty so we don't need to check special boundary
        // condition in insert/delete methods.
        nodes[0] = null;
        ends = new int[allocSize];
        ends[0] = 0; // Position -1 has length 0.
        size = 1;
    }

    /**
     * Compute size is multiple of, and next to specified size. e.g.
     * computeSize(1) = TEXTNODE_GRANULARITY.
     */
    protected int computeAllocSize(int size) {
        int gran = getGranularity();
        // Rounds up to a multiple of the granularity: with 5, sizes 1 to 5 give 5 and 7 gives 10.
        return gran * ((size + gran - 1) / gran);
    }
    
    protected abstract int getGranularity();
    
    protected abstract T[] allocArray(int count);
    
    protected abstract int getMaxSize();

    protected int getFreeSpace() {
        // Allocated but unused slots, as opposed to getMaxFreeSpace, which counts toward the hard
        // maximum.
        return nodes.length - size;
    }
    
    /**
     * Get max allowed free space in the node. 
     */
    public int getMaxFreeSpace() {
        return getMaxSize() - size;
    }
    
    public boolean isFull() {
        if (this.size == getMaxSize())
            return true;
        return false;
    }

    public int getTextLength() {
        // 0 for a node holding only the sentinel.
        return this.ends[size - 1];
    }

    protected void growArraysIfNeeded() {
        if (size == nodes.length) {
            growArrays();
        }
    }
    
    protected void growArrays() {
        doGrowArrays(nodes.length + getGranularity());
    }

    private void doGrowArrays(int newCapacity) {
        ITextObject[] newContainers = allocArray(newCapacity);
        // Only the first size slots are copied; newCapacity must not be below size.
        System.arraycopy(nodes, 0, newContainers, 0, size);
        this.nodes = (T[]) newContainers;
        // copy lengths.
        int[] newLengths = new int[newCapacity];
        System.arraycopy(ends, 0, newLengths, 0, size);
        ends = newLengths;
    }
    
    protected void appendNode(T node) {
        growArraysIfNeeded();
        appendNodeDirect(node);
    }
    
    /**
     * Internal use only. This method is used to add a node bypassing the check of free space, thus it should be used with caution.
     * @param node
     */
    protected void appendNodeDirect(T node) {
        // The caller must ensure size is below capacity, or this throws
        // ArrayIndexOutOfBoundsException.
        this.nodes[size] = node;
        this.ends[size] = this.ends[size - 1]
                + node.getTextLength();
        size++;
    }
    
    protected int appendNodes(T[] nodes) {
        return appendNodes(nodes, 0, nodes.length);
    }
    
    @Deprecated
    protected int appendNodes(T[] nodes, int start) {
        return appendNodes(nodes, start, nodes.length - start);
    }

    protected int appendNodes(T[] nodes, int start, int length) {
        // Appends only up to the maximum and returns the count appended; at size 510 of 512, five
        // requested nodes append 2 and the caller handles the rest.
        int lengthToAppend = Math.min(getMaxFreeSpace(), length);
        while (getFreeSpace() < lengthToAppend) {
            growArrays();
        }
        for (int i = start; i < start + lengthToAppend; i++) {
            T node = nodes[i];
            this.ends[size] = this.ends[size - 1]
                    + node.getTextLength();
            this.nodes[size] = node;
            size++;
        }
        // return number of appended nodes.
        return lengthToAppend;
    }

    /**
     * Find the node index in array by the text position in the node. This method is only suitable to get the node by
     * index. To manipulate the node, please use getNodeByPos().
     */
    protected int findNodeIndexByPos(int pos) {
        // pos may equal the text length. An end is exclusive, so a pos equal to ends[index]
        // belongs to the next child.
        Preconditions.checkPositionIndex(pos, this.ends[size - 1]);
        // The index might be the next node if the returned index is pointing to the next node that is
        // exactly the same pos of the returned node.
        int index = ArrayUtils.binarySearch(this.ends, pos, 0, size);
        if (this.ends[index] == pos) {
            return index + 1;
        } else {
            return index;
        }
    }

    /**
     * Returns the node that occupies the text position. Different from findNodeIndexByPos(), it matches the easily way
     * to get the object related with text position.
     * @param pos
     * @return the node that occupies the pos.
     */
    protected T getNodeByPos(int pos) {
        return nodes[findNodeIndexByPos(pos)];
    }

    /**
     * Get the node object by index.
     * @param index
     * @return
     */
    protected T getNodeByIndex(int index) {
        return nodes[index];
    }
    
    public void check() {
        if (nodes[0] != null || ends[0] != 0) {
            throw new IllegalStateException("Invalid TextNodeBase");
        }
        // Check for increasing.
        int i = 1;
        // Ends must rise strictly, so a zero-length child fails; slots past size must be cleared.
        while (i < size && ends[i] > ends[i - 1] && nodes[i] != null) {
            i++;
        }
        if (i == size) {
            // Check for remaining nodes all having 0 lengths.
            while (i < nodes.length && ends[i] == 0 && nodes[i] == null) {
                i++;
            }
        }
        if (i != nodes.length) {
            throw new IllegalStateException("Invalid TextNodeBase");
        }
    }

    protected void growArraysTo(int length) {
        // length counts slot 0 and is capped at the maximum size.
        Preconditions.checkArgument(length <= getMaxSize());
        if (size < length) {
            doGrowArrays(computeAllocSize(length));
        }
    }

    protected void incrementEnds(int startIdx, int textLength) {
        for (int i = startIdx; i < size; i++) {
            ends[i] += textLength;
        }
    }

    protected void removeLast() {
        // The sentinel slot is never removed; vacated slots are cleared so check() passes.
        if (size > 1) {
            this.size--;
            ends[size] = 0;
            nodes[size] = null;
        }
    }
    
    /**
     * Moves slots startIdx to size - 1 left by length and lowers their ends by textLength; size is
     * left for the caller to reduce.
     */
    protected void shiftNodesLeft(int startIdx, int length, int textLength) {
        Preconditions.checkArgument(startIdx >= 0, "startIdx");
        Preconditions.checkArgument(startIdx - length >= 0, "length");
        for (int idx = startIdx; idx < size; idx++) {
            nodes[idx - length] = nodes[idx];
            // An end below zero means textLength exceeds the text being shifted.
            if ( ( ends[idx] - textLength ) < 0 ) {
                throw new IllegalArgumentException();
            }
            ends[idx - length] = ends[idx] - textLength;
        }
        // Clear the vacated tail slots so the invariant check holds.
        for (int idx = size - length; idx < size; idx++) {
            nodes[idx] = null;
            ends[idx] = 0;
        }
    }
    
    /**
     * Moves slots startIdx to size - 1 right by length, adding textLength to their ends. Copying
     * from the back keeps slots from being overwritten before they move; opened slots keep stale
     * values and size is left to the caller.
     */
    protected void shiftNodesRight(int startIdx, int length, int textLength) {
        Preconditions.checkArgument(length <= getFreeSpace());
        for (int i = size - 1, idx = i + length; i >= startIdx; i--, idx--) {
            nodes[idx] = nodes[i];
            ends[idx] = ends[i] + textLength;
        }
    }
}
