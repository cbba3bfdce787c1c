/*
 * Named, ordered list of slide identifiers, iterated in insertion order; duplicates and nulls are
 * kept as added.
 */
package com.lanrobex.office.powerpoint.context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomSlideShow implements Iterable<Integer> {
	private String name;
	private List<Integer> slides;

	public CustomSlideShow(String name) {
		super();
		this.name = name;
		this.slides = new ArrayList<Integer>();
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void addSlide(Integer identify) {
		slides.add(identify);
	}

	/**
	 * Appends every entry in order; a null list makes addAll throw NullPointerException.
	 */
	public void addSlideS(List<Integer> identifies) {
		slides.addAll(identifies);
	}

	@Override
	public Iterator<Integer> iterator() {
		// Iterator of the backing list: its remove changes this show, and adding slides during
		// iteration makes it fail fast.
		return slides.iterator();
	}

}
