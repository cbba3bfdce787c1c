package com.lanrobex.office.OOXML;

/**
 * Marker for whoever receives the value an OOXMLValueHandler reads; the subclasses of the handler
 * know the consumer's own interface.
 */
public interface IValueConsumer {
}
