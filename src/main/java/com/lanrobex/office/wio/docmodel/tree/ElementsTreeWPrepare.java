/*
 * Extends the position-keyed element tree so that elements fetched by position are handed to a
 * preparator callback before being returned, and carries that preparator through externalization
 * after the tree's own data.
 */
package com.lanrobex.office.wio.docmodel.tree;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

public class ElementsTreeWPrepare<T extends Serializable> extends ElementsTree<T> {

	private ElementPreparator<T> preparator;


	public ElementsTreeWPrepare() {

	}

	public ElementsTreeWPrepare(ElementPreparator<T> preparator) {
		this.preparator = preparator;
	}

	@Override
	public T getElementAtPosition(int position) {
		T result = super.getElementAtPosition(position);

		// Only this lookup prepares elements; empty positions (null) and elements reached through
		// the inherited iterator skip the preparator.
		if (result != null) {
			preparator.prepareElement(result);
		}

		return result;
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {

		super.readExternal(input);

		// Read after the tree data, matching the order in which writeExternal writes them.
		this.preparator = (ElementPreparator<T>) input.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		super.writeExternal(output);

		output.writeObject(this.preparator);
	}


	public interface ElementPreparator<T> {

		void prepareElement(T element);
	}
}
