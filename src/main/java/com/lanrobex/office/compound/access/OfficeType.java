package com.lanrobex.office.compound.access;

/**
 * The office application a compound file belongs to; it decides the file extensions accepted.
 */
public enum OfficeType {
	WORD, EXCEL, POWERPOINT
}
