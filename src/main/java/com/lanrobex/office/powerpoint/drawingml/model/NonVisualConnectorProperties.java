/*
 * Collects a connector's non-visual settings. The element has no attributes; childElement creates
 * handlers for locking, the start and end connection sites, and extensions, storing each in its
 * own field.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualConnectorProperties extends ElementHandler {

    // 成员
    public ConnectorLocking connectorLocks;
    /**
     * startConnection and endConnection share ConnectionSite, so only the field records which end
     * was named.
     */
    public ConnectionSite startConnection;
    public ConnectionSite endConnection;
    public ExtensionList2 extensions;

    /**
     * No attributes are read, so any the element carries are ignored.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

    }

    @Override
    public final ElementHandler childElement(String name) {

        if ("cxnSpLocks".equals(name)) {
            connectorLocks = new ConnectorLocking();
            return connectorLocks;
        }

        if ("stCxn".equals(name)) {
            startConnection = new ConnectionSite();
            return startConnection;
        }

        if ("endCxn".equals(name)) {
            endConnection = new ConnectionSite();
            return endConnection;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        // Reached for any unhandled or null name. A repeated handled name instead replaces the
        // earlier handler.
        throw new RuntimeException("Element 'CT_NonVisualConnectorProperties' sholdn't have child element '" + name
                + "'!");
    }
}
