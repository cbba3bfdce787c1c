/*
 * Describes a mapping: an id, a type, an optional id of another mapping, bind entries, an optional
 * table and affine part, a math object and nested child mappings. Binds are appended as given,
 * while child mappings added through addMapping keep at most one per id.
 */
package com.lanrobex.office.powerpoint.ink;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * <p>
 * 映射，定义通道值之间的变换函数。
 * </p>
 * 
 * <p>
 * ID属性将用于其他映射或画布变换引用该映射。
 * </p>
 * <p>
 * 属性说明：<br>
 * ID="nameidtoken"这个映射，必须在所有的上下文的唯一标识符。<br>
 * 类型="fmap|maptype" 映射类型，默认值是“unknown”。<br>
 * mapping="nameidref"提供的引用一个命名的映射的内容这个映射元素。<br>
 * </p>
 * 
 * <p>
 * 内含的子元素：
 * </p> bind, table, affine , math, mapping
 * 
 */

public class InkMapping {

	private String id;
	/**
	 * The constructor always overwrites this default with its argument, so a null type stays null.
	 */
	private String type = "unknown";
	private String mappingRef;
	private List<InkBind> binds = new ArrayList<InkBind>();

	private InkTable table;
	private InkAffine affine;
	/**
	 * Starts as a plain non-null Object; only the setter replaces it.
	 */
	private Object math = new Object();
	private List<InkMapping> mappings = new ArrayList<InkMapping>();

	public InkMapping(String id, @Nullable String type, @Nullable String ref) {
		this.id = id;
		this.type = type;
		this.mappingRef = ref;
	}

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}

	public String Type() {
		return type;
	}

	public void Type(String type) {
		this.type = type;
	}

	public String MappingRef() {
		return mappingRef;
	}

	public void MappingRef(String mappingRef) {
		this.mappingRef = mappingRef;
	}

	/**
	 * Appends without any duplicate check, unlike addMapping.
	 */
	public void addBind(InkBind bind) {
		binds.add(bind);
	}

	public List<InkBind> Binds() {
		return binds;
	}

	public void Binds(List<InkBind> binds) {
		this.binds = binds;
	}

	public InkTable Table() {
		return table;
	}

	public void Table(InkTable table) {
		this.table = table;
	}

	public InkAffine Affine() {
		return affine;
	}

	public void Affine(InkAffine affine) {
		this.affine = affine;
	}

	public Object Math() {
		return math;
	}

	public void Math(Object math) {
		this.math = math;
	}

	/** 添加子映射，已存在相同 ID 的映射时忽略 */
	public void addMapping(InkMapping mapping) {
		// Ids are compared with Objects.equals, so a child with a null id is dropped when one with
		// a null id is already present.
		for (InkMapping m : mappings) {
			if (Objects.equals(m.ID(), mapping.ID())) {
				return;
			}
		}

		mappings.add(mapping);
	}

	public List<InkMapping> Mappings() {
		return mappings;
	}

	public void Mappings(List<InkMapping> mappings) {
		this.mappings = mappings;
	}

}
