package com.lanrobex.office.powerpoint.view.opengl;

import java.io.Serializable;
import java.util.List;

/**
 * A point in the 3D chart space.
 */
public class Vertex implements Serializable {

	private static final long serialVersionUID = 1L;

	public float x;
	public float y;
	public float z;

	public Vertex() {

	}

	public Vertex(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Flattens to x, y, z, x, y, z, ... with three entries per vertex.
	 */
	public static float[] toFloatArray(List<Vertex> vertices) {
		int size = vertices.size();
		float[] result = new float[size * 3];
		for (int i = 0; i < size; i++) {
			int idx = i * 3;
			Vertex v = vertices.get(i);
			result[idx] = v.x;
			result[idx + 1] = v.y;
			result[idx + 2] = v.z;
		}
		return result;
	}
}
