/*
 * Names a set of mappings under an id with an invertible flag, keeping at most one mapping per id
 * when added through addMapping.
 */
package com.lanrobex.office.powerpoint.ink;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 画布映射到一个命名的坐标系统。同样的墨水源可以有多个CanvasTransform映射返回在同一源时间的不同目的。 每CanvasTransform元
 * 素包括多个映射描述不同尺寸实数到一个坐标框架。
 * </p>
 * 
 */
public class InkCanvasTransform {
	private String id;
	private boolean invertible;
	private List<InkMapping> mappings = new ArrayList<InkMapping>(2);

	public InkCanvasTransform(String id, boolean invertible) {
		this.id = id;
		this.invertible = invertible;
	}

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}

	public boolean IsInvertible() {
		return invertible;
	}

	public void Invertible(boolean invertible) {
		this.invertible = invertible;
	}

	/** 添加映射，已存在相同 ID 的映射时忽略 */
	public void addMapping(InkMapping mapping) {
		// Linear scan over the current mappings; Objects.equals treats two null ids as equal, so
		// only the first null-id mapping is kept.
		for (InkMapping m : mappings) {
			if (Objects.equals(m.ID(), mapping.ID())) {
				return;
			}
		}

		mappings.add(mapping);
	}

	/**
	 * Returns the live list; adding to it directly skips the duplicate check.
	 */
	public List<InkMapping> Mappings() {
		return mappings;
	}

	public void Mappings(List<InkMapping> mappings) {
		this.mappings = mappings;
	}

}
