package oracle.toplink.workbench.ui.tree;

import oracle.toplink.workbench.model.MWPersistentObject;

/**
 * A tree node whose children are not derived from its user object's properties but placed
 * under it by its builder (for example the superclass chain of a class, each class holding
 * its subclass). It may always hold children, and populating it adds none.
 */
public class VariableObjectNode extends PersistentObjectTreeNode {

	public VariableObjectNode(MWPersistentObject object, TreeViewModel model) {
		super(model);
		setUserObject(object);
	}

	public boolean isLeaf() {
		return false;
	}

	public void populate() {
		// the children are inserted by whoever builds the tree
	}
}
