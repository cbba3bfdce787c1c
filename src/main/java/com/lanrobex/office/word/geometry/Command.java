package com.lanrobex.office.word.geometry;

/**
 * One drawing step of a path (move, line, arc, curve or close), in the geometry's own units.
 */
public abstract class Command {
}
