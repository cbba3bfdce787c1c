/*
 * Map key for an XML attribute made of a namespace URI and a local name. Equality covers both
 * fields and tolerates null in either, so XmlElement can keep attributes in a HashMap.
 */
package com.lanrobex.office.powerpoint.parser;

public final class AttributeKey
{
    public String namespaceUri;

    public String localName;

    public AttributeKey(String namespaceUri, String localName)
    {
        super();
        this.namespaceUri = namespaceUri;
        this.localName = localName;
    }

    @Override
    public final int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // A null field hashes as 0, and both fields feed the result, so keys that are equal under
        // equals get equal hashes.
        result = prime * result + ((localName == null) ? 0 : localName.hashCode());
        result = prime * result + ((namespaceUri == null) ? 0 : namespaceUri.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes; because the class is final, this matches an instanceof test.
        if (getClass() != obj.getClass())
            return false;

        AttributeKey other = (AttributeKey) obj;

        if (localName == null)
        {
            if (other.localName != null)
                return false;
        }
        else if (!localName.equals(other.localName))
            return false;

        if (namespaceUri == null)
        {
            if (other.namespaceUri != null)
                return false;
        }
        else if (!namespaceUri.equals(other.namespaceUri))
            return false;

        return true;
    }

    @Override
    public final String toString()
    {
        // Shows only the local name, so keys from different namespaces print alike; a null name
        // prints "null".
        return String.valueOf(localName);
    }
}
