package com.lanrobex.office.word.content;

/**
 * A top-level part of the text: a paragraph or a table (and a table's rows and cells).
 */
public abstract class Block extends CPRange {
}
