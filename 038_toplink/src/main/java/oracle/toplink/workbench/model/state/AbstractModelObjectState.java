/*
 * Tree-node base that wraps one non-null model object, an optional parent node and an
 * update-allowed flag. Construction sets the model object, marks updates allowed, then calls the
 * updateState and createChildren hooks, so subclasses load cached values from the model before
 * they build child nodes. Changes flow back to the model down the tree through
 * deepUpdateModelObject, and dispose walks the children the same way. Display name, icon and
 * ordering all come from the model object's display string.
 */
package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * <p>Abstract implementation of the ModelObjectState interface for use by other
 * ModelObjectState implementations.
 *
 */

public abstract class AbstractModelObjectState implements ModelObjectState {

	private TriStateBoolean updateAllowed;
	private MWModelObject modelObject;
	private ModelObjectState parent;
	private String accessibleName;

	// ****************** Public static methods *********************************

	public static Collection getModelObjects(Collection modelObjectStates) {
		// Keeps the input order, with one model object per state.
		Vector modelobjects = new Vector();
		for (Iterator iter = modelObjectStates.iterator(); iter.hasNext();) {
			ModelObjectState modelObjectState = (ModelObjectState) iter.next();
			modelobjects.add(modelObjectState.getModelObject());
		}
		return modelobjects;
	}
	
	// ****************** Constructors ******************************************

	private AbstractModelObjectState() {
		super();
		this.setUpdateAllowed(TriStateBoolean.TRUE);
	}

	public AbstractModelObjectState(MWModelObject modelObject) {
		this.setModelObject(modelObject);
		this.setUpdateAllowed(TriStateBoolean.TRUE);
		// Both hooks run inside this constructor, before any subclass constructor body, so their
		// overrides cannot depend on subclass field initializers.
		this.updateState();
		this.createChildren();
	}

	// ****************** Public methods **************************************

	public void automap() {
	}

	public Iterator children() {
		return Utility.EMPTY_ITERATOR;
	}

	public int compareTo(Object object) {
		// A non-state argument throws ClassCastException. The order is by display string under the
		// shared string comparator, not by identity.
		ModelObjectState modelObjectState = (ModelObjectState) object;
		String thisName = this.getModelObject().displayString();
		String name = modelObjectState.getModelObject().displayString();
		return StringUtility.getStringComparator().compare(thisName, name);
	}

	protected void createChildren() {
	}
	
	/**
	* Update this ModelObject and all its children's ModelObjects
	* to reflect the current state of the related ModelObjectState
	*/
	public final void deepUpdateModelObject() {
		// A false flag stops the whole subtree, so neither this node nor any descendant is
		// written. Otherwise this node updates before its children do.
		if (this.isUpdateAllowed().isFalse()) {
			return;
		}
		this.updateModelObject();
		Iterator iter = this.children();
		while (iter.hasNext()) {
			ModelObjectState state = (ModelObjectState) iter.next();
			state.deepUpdateModelObject();
		}
	}

	public void dispose() {
		Iterator iter = this.children();
		while (iter.hasNext()) {
			ModelObjectState child = (ModelObjectState) iter.next();
			child.dispose();
		}
	}

	public String getAccessibleName() {
		// Falls back to the display string until a subclass sets a name.
		return (this.accessibleName == null) ? this.getDisplayString() : this.accessibleName;
	}
	
	/**
	 * Return the child state wrapping the specified model object,
	 * or null if there is none.
	 */
	public ModelObjectState getChildState(MWModelObject modelObject) {
		for (Iterator iter = this.children(); iter.hasNext();) {
			ModelObjectState modelObjectState = (ModelObjectState) iter.next();
			// Matches by identity rather than equals, scanning the children in order and returning
			// the first hit.
			if (modelObjectState.getModelObject() == modelObject) {
				return modelObjectState;
			}
		}
		return null;
	}

	public String getDisplayString() {
		return this.getModelObject().displayString();
	}

	public String getIconKey() {
		return this.getModelObject().iconKey();
	}

	public final MWModelObject getModelObject() {
		return this.modelObject;
	}

	public final ModelObjectState getParent() {
		return this.parent;
	}

	public ProjectState getProjectState() {
		// Delegates up the parent chain, so the parent must be set unless a subclass overrides
		// this.
		return this.parent.getProjectState();
	}

	public boolean isRoot() {
		return false;
	}

	public final TriStateBoolean isUpdateAllowed() {
		return this.updateAllowed;
	}

	protected void setAccessibleName(String accessibleName) {
		this.accessibleName = accessibleName;
	}
	
	protected final void setModelObject(MWModelObject modelObject) {
		// Rejecting null here lets getModelObject, the display and icon methods and compareTo
		// dereference the model object without checks.
		if (modelObject == null)
			throw new NullPointerException("The ModelObject encapsulated by this ModelObjectState cannot be null.");
	
		this.modelObject = modelObject;
	}

	protected void setParent(ModelObjectState parent) {
		this.parent = parent;
	}
	
	public final void setUpdateAllowed(TriStateBoolean updateAllowed) {
		this.updateAllowed = updateAllowed;
	}
	
	/**
	* Update this ModelObject to reflect the current state of the
	* related ModelObjectState
	*/
	public void updateModelObject() {
	}

	protected void updateState() {
	}

}
