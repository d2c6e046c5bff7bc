/*
 * Presents an MWPackage as a tree node whose children are the package's descriptors, each wrapped
 * in an MWDescriptorEditableObject. addNotify attaches listeners for the package's "descriptors"
 * collection and "bpel" property, and removeNotify detaches those same listener instances, so the
 * two calls belong in pairs. Display text, icon key and the needy flag are read from the package
 * on each call, and the accessible name is formatted through ModelDescBundle.
 */
package oracle.toplink.workbench.model.desc;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWEditableModelObject;

/**
 * Wrapper class for MWPackage that provides live behavior
 * useful for the mapping workbench.
 * 
 */
public class MWPackageEditableObject extends MWEditableModelObject {

	/** Listens for changes to the package's "bpel" property and fires a state change */
	private PropertyChangeListener bpelStateChangeListener;

	public static final String TYPE = "package";

	public MWPackageEditableObject() {
		super(TYPE);
	}

	public MWPackageEditableObject(Object object) {
		super(TYPE, object);
	}

	public void addNotify() {
		super.addNotify();
		MWPackage mwOb = this.getPackage();
		mwOb.addCollectionChangeListener("descriptors", this.getMWCollectionChangeListener());
		// A "bpel" change only fires a state change on this node, while descriptor changes go
		// through the inherited collection listener.
		mwOb.addPropertyChangeListener("bpel", this.getBpelStateChangeListener());
	}

	private PropertyChangeListener createBpelStateChangeListener() {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				fireStateChanged();
			}
		};
	}

	/**
	 * Create a descriptor editable object for the child.
	 */
	protected EditableObject createEditableObject(Object child) {
		return new MWDescriptorEditableObject(child);
	}

	public String getAccessibleName() {
		// With a display string of "foo", the English bundle formats "Package, {0}" into "Package,
		// foo".
		return ResourceBundleManager.getManager().getString("oracle.toplink.workbench.model.desc.ModelDescBundle", "package.accessibility", this.getDisplayString());
	}

	/**
	 * The listener is created once and cached so that removeNotify passes the exact instance
	 * addNotify registered; a freshly built anonymous listener would not match the registered one.
	 */
	private PropertyChangeListener getBpelStateChangeListener() {
		if (bpelStateChangeListener == null) {
			bpelStateChangeListener = createBpelStateChangeListener();
		}
		return bpelStateChangeListener;
	}

	public String getDisplayString() {
		return this.getPackage().displayString();
	}

	public String getIconKey() {
		return this.getPackage().iconKey();
	}

	public MWPackage getPackage() {
		// Throws ClassCastException if the wrapped object is not an MWPackage, and every accessor
		// in this class goes through this cast.
		return (MWPackage) this.getObject();
	}

	public boolean isNeedy() {
		return this.getPackage().isNeedy();
	}

	public void removeNotify() {
		super.removeNotify();
		MWPackage mwOb = this.getPackage();
		mwOb.removeCollectionChangeListener("descriptors", this.getMWCollectionChangeListener());
		mwOb.removePropertyChangeListener("bpel", this.getBpelStateChangeListener());
	}

	/**
	 * The children are a copy of the package's descriptors.
	 */
	protected Collection retrieveChildren() {
		return this.getPackage().getDescriptorsAsVectorCopy();
	}

}
