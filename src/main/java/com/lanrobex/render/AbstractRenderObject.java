/*
 * Base for render objects: keeps an id fixed at construction and gives draw a default that draws
 * nothing.
 */
package com.lanrobex.render;

public abstract class AbstractRenderObject implements RenderObject {

	private int objectId;

	public final int getObjectId() {
		return objectId;
	}

	protected AbstractRenderObject(int theObjectId) {
		objectId = theObjectId;
	}
	
	public void draw(Renderer aRenderer) {
	}
}
