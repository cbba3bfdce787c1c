package com.lanrobex.office.powerpoint.extract;

/**
 * A path of a resource inside the document package.
 */
public interface IResourcePath {

	String getPath();
}
