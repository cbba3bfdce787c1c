package com.lanrobex.office.word.rendering;

/**
 * Drops what can be rebuilt (measured text...) when memory runs low.
 */
public interface MemorySaver {

	void saveMemory();
}
