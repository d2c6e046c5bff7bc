/*
 * Wraps an MWProject as a node of editable objects whose display string, icon key and neediness
 * come from the project, and whose children are MWPackageEditableObject wrappers around the
 * project's packages. setObject moves a "packages" collection listener and a "bpel" property
 * listener from the old project to the new one, so only the current project drives updates; any
 * "bpel" change triggers fireStateChanged.
 */
package oracle.toplink.workbench.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.workbench.model.desc.MWPackageEditableObject;

public class MWProjectEditableObject extends MWEditableModelObject {
	private PropertyChangeListener bpelStateChangeListener;
	public static final String TYPE = "mwp";
	
	public MWProjectEditableObject() {
		super(TYPE);
	}

	public MWProjectEditableObject(MWProject object) {
		super(TYPE, object);
	}
	
	private PropertyChangeListener createBpelStateChangeListener() {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt){
				fireStateChanged();
			}
		};
	}

	/**
	 * Each child object from retrieveChildren is wrapped as a package editable object.
	 */
	protected EditableObject createEditableObject(Object child) {
		return new MWPackageEditableObject(child); 
	}

	/**
	 * Built once and reused, so the instance removed in setObject is the same one that was added.
	 */
	private PropertyChangeListener getBpelStateChangeListener() {
		if (bpelStateChangeListener == null){
			bpelStateChangeListener = createBpelStateChangeListener();
		}
		return bpelStateChangeListener;
	}
	
	public String getDisplayString() {
		return this.getProject().displayString();
	}

	public String getIconKey() {
		return this.getProject().iconKey();
	}

	public MWProject getProject() {
		return (MWProject) this.getObject();
	}

	public boolean isNeedy() {
		return getProject().isNeedy();
	}
	
	protected Collection retrieveChildren() {
		return this.getProject().getPackagesCopy();
	}

	public void setObject(Object object) {
		// The old project must be read before super.setObject replaces it, or its listeners could
		// not be detached; a null object only detaches.
		MWProject oldProject = this.getProject();
		if (oldProject != null) {
			oldProject.removeCollectionChangeListener(
				"packages", this.getMWCollectionChangeListener());
			oldProject.removePropertyChangeListener(
				"bpel", this.getBpelStateChangeListener());	
		}

		super.setObject(object);
		
		MWProject project = (MWProject) object;

		if (project != null) {
			project.addCollectionChangeListener(
				"packages", this.getMWCollectionChangeListener());
			project.addPropertyChangeListener
				("bpel", this.getBpelStateChangeListener());	
		}
	}
	
}
