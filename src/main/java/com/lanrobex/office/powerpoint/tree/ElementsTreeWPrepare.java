/*
 * Adds a preparation step to ElementsTree: each non-null element returned by getElementAtPosition
 * is first passed to an ElementPreparator, while elements reached through the inherited iterator
 * are returned as stored. The preparator is written after the tree data and read back in the same
 * order. That makes the no-argument constructor suited to deserialization, where readExternal
 * assigns the preparator.
 */
package com.lanrobex.office.powerpoint.tree;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

/**
 * 供一般情况使用的{@linkplain ElementsTree},在一个元素被返回之前需要预先准备一下。
 * 
 * @param <T>
 *            文本段类型。
 */
public class ElementsTreeWPrepare<T extends Serializable> extends
		ElementsTree<T> {

	public static interface ElementPreparator<T> {

		/**
		 * 在该元素返回给用之前对它做最后的准备。
		 * 
		 * @param element
		 *            被准备、处理的元素。
		 */
		void prepareElement(T element);

	}

	/**
	 * 元素准备器
	 */
	private ElementPreparator<T> preparator;

	/**
	 * 建立一个空树，用于反序列化。
	 */
	public ElementsTreeWPrepare() {
		super();
	}

	/**
	 * Constructs an empty tree.
	 * 
	 * @param preparator
	 *            元素准备器。
	 */
	public ElementsTreeWPrepare(ElementPreparator<T> preparator) {
		super();
		this.preparator = preparator;
	}

	@Override
	public T getElementAtPosition(int position) {
		T result = super.getElementAtPosition(position);
		if (result != null) {
			preparator.prepareElement(result);
		}
		return result;
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		super.readExternal(input);

		// The preparator.
		this.preparator = (ElementPreparator<T>) input.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		super.writeExternal(output);

		// The preparator.
		output.writeObject(this.preparator);
	}

}
