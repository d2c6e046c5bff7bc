/*
 * Keeps this object's children in step with a watched collection through an inner listener that is
 * created lazily and handed out by getMWCollectionChangeListener. A bulk change rebuilds all
 * children, an added item gets a new child, and a removed item loses its matching child.
 */
package oracle.toplink.workbench.model;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.NullEditableObject;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;

public class MWEditableModelObject extends EditableObject {
	private CollectionChangeListener collectionChangeListener;
	
	// keeps the children in sync with the changes of the watched collection
	private class CollectionChangeHandler implements CollectionChangeListener {
		
		/**
		 * Removing all children before recreating them means no stale or duplicate child survives
		 * a wholesale change.
		 */
		public void collectionContentsChanged(CollectionChangeEvent e) {
			MWEditableModelObject.this.removeAll();
			MWEditableModelObject.this.createChildren();
		}

		public void itemAdded(CollectionChangeEvent e) {
			EditableObject editableObject = createEditableObject(e.getItem());
			// An item for which createEditableObject returns the shared null placeholder gets no
			// child.
			if (editableObject != NullEditableObject.NULL_EDITABLE_OBJECT) {
				MWEditableModelObject.this.addChild(editableObject);
			}
		}
		public void itemRemoved(CollectionChangeEvent e) {
			// Finds the child that wraps the removed item, then drops it.
			EditableObject editableObject = MWEditableModelObject.this.getChild(e.getItem());
			MWEditableModelObject.this.removeChild(editableObject);
		}
	}
	
public MWEditableModelObject() {
	super();
}

public MWEditableModelObject(Object object) {
	super(object);
}

public MWEditableModelObject(String type) {
	super(type);
}

public MWEditableModelObject(String type, Object object) {
	super(type, object);
}
	

	/**
	 * @see EditableObject#addNotify()
	 */
	protected void addNotify() {
		// nothing interesting
	}
	
	/**
	 * Lazy Initialize and return a CollectionChangeHandler object.
	 */
	protected final CollectionChangeListener getMWCollectionChangeListener() {
		// Created once and then reused, so repeated calls return the same listener instance.
		if (collectionChangeListener == null) {
			collectionChangeListener = new CollectionChangeHandler();
		}
		return collectionChangeListener;
	}

	/**
	 * @see EditableObject#removeNotify()
	 */
	protected void removeNotify() {
		// nothing interesting
	}
}
