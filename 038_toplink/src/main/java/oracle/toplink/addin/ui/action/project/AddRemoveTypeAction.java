package oracle.toplink.addin.ui.action.project;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import oracle.ide.model.Project;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.model.MWDescriptorChooserMetaClassRepository;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.meta.ExternalClassLoadFailureContainer;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.meta.ExternalClassLoadFailuresDialog;
import oracle.toplink.workbench.ui.meta.ExternalTypeMetaClassAdapter;
import oracle.toplink.workbench.ui.meta.MetaClassRepository;
import oracle.toplink.workbench.ui.meta.MultipleClassChooserDialog;
import oracle.toplink.workbench.ui.meta.MultipleClassChooserPane;

/**
 * Action that can be attached to any action toolbar which will display a
 * dialog where the user can remove and add types.  The descriptors of the
 * added types are created and those of the removed types are removed.
 *
 * Clients of this class may disable the notification of this action through setNotifyActionNotifierAllowed()
 */
public class AddRemoveTypeAction extends AbstractAction {

	public AddRemoveTypeAction() {
		super();
	}

	/**
	 * Since we may be editing types from different packages we will want to
	 * pass this a Collection of MWPackages to use as a filter.  For a named package
	 * we do the starts with check.  For the default package the type name must
	 * not contain a package separator.
	 */
	private MetaClassRepository buildAvailableTypes(Project jProject, Collection existingTypes, Collection selectedPackages) {
		// Offers the project's choosable types, minus those that already have descriptors. When
		// selectedPackages is non-empty, types outside those packages are also left out.
		return new MWDescriptorChooserMetaClassRepository(jProject) {
			private boolean isTypeContained(String typeName) {
				MWPackage mwPackage;
				Iterator iter = selectedPackages.iterator();
				String packagageName;
				boolean defaultPackage;
				while (iter.hasNext()) {
					mwPackage = (MWPackage) iter.next();
					packagageName = mwPackage.getName();
					// An empty name means the default package, which matches only type names with
					// no ".".
					defaultPackage = packagageName.length() == 0;
					if (defaultPackage) {
						if (typeName.indexOf(".") == -1)
							return true;
					} else {
						// A named package matches by name prefix, e.g. "a.b" matches "a.b.Order".
						if (typeName.startsWith(packagageName + ".") && typeName.indexOf('.', packagageName.length() + 1) == -1) {
							return true;
						}
					}
				}
				return false;
			}

			public Iterator metaClasses() {
				// Copied into a new Vector so the removals below leave the source collection
				// untouched.
				Vector externalTypes = new Vector(getAvailableExternalTypes());
				removeAll(externalTypes);
				return externalTypes.iterator();
			}

			private void removeAll(Vector container) {
				// An empty filter, as passed when the project itself is selected, keeps types from
				// every package.
				boolean filterWithPackages = selectedPackages.size() > 0;

				Iterator containerIterator = container.iterator();
				ExternalType externalType;
				String typeName;
				while (containerIterator.hasNext()) {
					externalType = (ExternalType) containerIterator.next();
					typeName = externalType.getName();
					// if we are filtering via packages, (not necessarily at the project level)
					// and the type is not contained in the selected packages then remove.
					if (filterWithPackages && !isTypeContained(typeName)) {
						containerIterator.remove();
						continue;
					}

					// Already-described types are dropped from the offer. The dialog receives them
					// instead as the initial selection from ProjectRootValue.
					Iterator existingTypeIterator = existingTypes.iterator();
					ExternalType existingType;
					String existingName;
					while (existingTypeIterator.hasNext()) {
						existingType = (ExternalType) existingTypeIterator.next();
						existingName = existingType.getName();
						// Matching is by type name, not by object identity.
						if (typeName.equals(existingName)) {
							containerIterator.remove();
						}
					}
				}
			}
		};
	}

	private Collection buildExistingTypes(MWPackage mwPackage) {
		Vector types = new Vector();
		MWDescriptor descriptor;
		Iterator iter = mwPackage.descriptors();
		while (iter.hasNext()) {
			descriptor = (MWDescriptor) iter.next();
			// EJB descriptors are left out of the existing types, so updateDescriptors never
			// removes them.
			if (descriptor.isEjbDescriptor()) {
				// don't do anything as far as EJBs are concerned
				continue;
			}
			MWClass descriptorClass = descriptor.getMWClass();
			// The descriptor's class is looked up by name to get the repository's external type.
			// This makes it comparable with the types the chooser returns.
			ExternalType externalType = descriptorClass.getRepository().externalTypeNamed(descriptorClass.getName());
			types.add(externalType);
		}
		return types;
	}

	/**
	 * Display the dialog for adding and removing types.  Once they
	 * have been selected the descriptors of the MWProject are updated.
	 */
	public void execute() throws Exception {
		TreeView treeView = getTreeView();
		Collection editableObjects = treeView.getSelectedEditableObjects();
		Set modelObjects = retrieveModelObjects(editableObjects);
		TopLinkProjectContext context;
		MWProject mwProject = null;
		Iterator iter;
		Vector existingTypes;
		boolean projectSelected = false; // lets us know that we will need to
		// create a filter of packages if they selected a project
		if (!modelObjects.isEmpty()) {
			iter = modelObjects.iterator();
			MWModelObject modelObject = (MWModelObject) iter.next();
			mwProject = modelObject.getProject();
			// Selecting the project stands for all its packages. The project is removed so that
			// only packages remain for the cast below.
			if (modelObjects.contains(mwProject)) {
				projectSelected = true;
				// don't add any child packages to the filter
				modelObjects.addAll(mwProject.getPackages());
				modelObjects.remove(mwProject);
			}
		}

		context = MWJDeveloperMediator.instance().getTopLinkProjectContext(mwProject);

		MWPackage mwPackage;
		iter = modelObjects.iterator();
		existingTypes = new Vector();
		while (iter.hasNext()) {
			mwPackage = (MWPackage) iter.next();
			// All selected packages are taken to belong to one project, and the last one read
			// decides mwProject.
			mwProject = mwPackage.getProject();
			existingTypes.addAll(buildExistingTypes(mwPackage));
		}

		// A selected project gives an empty filter, so every type is offered. Otherwise only types
		// under the selected packages are offered.
		MetaClassRepository repository = buildAvailableTypes(context.getJDevProject(), existingTypes, projectSelected ? Collections.EMPTY_SET : modelObjects);

		iter = promptTypes(mwProject, existingTypes, repository);

		// Null means the dialog was cancelled, so nothing is changed or saved.
		if (iter == null) {
			return;
		}

		// these are the types the user selected
		Collection externalTypes = CollectionTools.collection(iter);
		Collection typeNames = new Vector();
		ExternalType extType;
		Iterator externalTypesIter = externalTypes.iterator();
		while (externalTypesIter.hasNext()) {
			extType = (ExternalType) externalTypesIter.next();
			typeNames.add(extType.getName());
		}

		// Chosen types are refreshed by name. Types that fail to load are dropped before
		// descriptors change.
		ExternalClassLoadFailureContainer failures = mwProject.getRepository().refreshTypesNamed(typeNames.iterator());
		removeFailedTypes(externalTypes, failures);
		removeFailedTypes(existingTypes, failures);
		updateDescriptors(mwProject, existingTypes, externalTypes);
		// Runs after updateDescriptors so that packages emptied by removed descriptors are dropped
		// too.
		removeEmptyPackages(mwProject);

		// Saved before the failure dialog, so changes for types that did load are kept either way.
		context.getProjectNode().save();

		if (failures.containsFailures()) {
			ExternalClassLoadFailuresDialog errorDialog = new ExternalClassLoadFailuresDialog(failures);
			errorDialog.showDialog();
		}

		// The tool bar will need to change if the type is a project or package
		getTreeView().updateToolBar();
	}

	/**
	 * Retrieve the external icon for the add action.
	 */
	protected void initialize() {
		super.initialize();
		setActionID("#project#addType");
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		resourceBundle.updateTextAndMnemonic(this, "addType");
		getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("add"));
	}

	/**
	 * Displays a dialog to the user and lets them select which classes should
	 * have descriptors.
	 */
	private Iterator promptTypes(MWProject mwProject, Vector existingTypes, MetaClassRepository repository) {
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		// Existing types form the initial selection. The returned iterator is the whole chosen
		// set, so a deselected type has its descriptor removed.
		MultipleClassChooserPane.RootValue rootValue = this.new ProjectRootValue(mwProject, repository, existingTypes);
		MultipleClassChooserDialog dialog = new MultipleClassChooserDialog(Collections.singleton(rootValue), new ExternalTypeMetaClassAdapter());
		dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("class.large"));
		dialog.setDescription(resourceBundle.getDescription("selectClass", Utility.NEW_LINE));
		dialog.setDescriptionTitle(resourceBundle.getDescriptionTitle("selectClass"));
		dialog.setTitle(resourceBundle.getTitle("selectClass"));
		dialog.showDialog();

		// The notification will be performed even when the user selects
		// the cancel button dismissing the dialog. This disables the
		// notification if, in fact, the dialog has been dismissed and
		// no changes will be made.
		setNotifyActionNotifierAllowed(dialog.isConfirmed());

		if (dialog.isConfirmed())
			return (Iterator) dialog.selectedMetaClasses().get(rootValue);
		return null;
	}

	private void removeEmptyPackages(MWProject mwProject) {
		Iterator iter = mwProject.packages();
		MWPackage pkg;
		while (iter.hasNext()) {
			pkg = (MWPackage) iter.next();
			if (pkg.getDescriptorCount() == 0) {
				mwProject.removePackage(pkg);
			}
		}
	}

	/**
	 * Removes types that we were not able to resolve.
	 */
	private void removeFailedTypes(Collection externalTypes, ExternalClassLoadFailureContainer failures) {
		ExternalType externalType;
		Iterator iter = externalTypes.iterator();
		while (iter.hasNext()) {
			externalType = (ExternalType) iter.next();
			if (failures.containsFailureForClassNamed(externalType.getName()))
				iter.remove();
		}
	}

	private Set retrieveModelObjects(Collection editableObjects) {
		Iterator iter = editableObjects.iterator();
		HashSet modelObjects = new HashSet(editableObjects.size());
		EditableObject editableObject;
		while (iter.hasNext()) {
			editableObject = (EditableObject) iter.next();
			modelObjects.add(editableObject.getObject());
		}
		return modelObjects;
	}

	/**
	 * Notification that this action should take this opportunity to update
	 * its tool tip based on the current selection in the related tree view.
	 */
	public void update() {
		// Create the tool tip text for either a project or a package
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		String type = getTreeView().getSelectedEditableObjectType();
		if (type == "mwp") {
			setToolTipText(resourceBundle.getToolTipText("addType.project"));
		} else {
			setToolTipText(resourceBundle.getToolTipText("addType.package"));
		}
	}

	private void updateDescriptors(MWProject mwProject, Vector existingTypes, Collection externalTypes) {
		Iterator iter = externalTypes.iterator();
		ExternalType externalType;
		MWClass mwClass;
		while (iter.hasNext()) {
			externalType = (ExternalType) iter.next();
			mwClass = mwProject.typeNamed(externalType.getName());
			// Every chosen type is passed here, including types that already have a descriptor.
			mwProject.addDescriptorForType(mwClass);
		}

		// any existing types that are left were not selected and have
		// their descriptors removed
		existingTypes.removeAll(externalTypes);
		iter = existingTypes.iterator();
		while (iter.hasNext()) {
			externalType = (ExternalType) iter.next();
			mwClass = mwProject.typeNamed(externalType.getName());
			mwProject.removeDescriptorForClass(mwClass);
		}
	}

	/**
	 * Root of the chooser tree, showing the project and preselecting existingTypes. It shares that
	 * Vector, which updateDescriptors trims after the dialog closes.
	 */
	private class ProjectRootValue implements MultipleClassChooserPane.RootValue {
		private MWProject project;
		private MetaClassRepository repository;
		private final Collection existingTypes;

		private ProjectRootValue(MWProject project, MetaClassRepository repository, Collection existingTypes) {
			this.project = project;
			this.repository = repository;
			this.existingTypes = existingTypes;
		}

		public MetaClassRepository classRepository() {
			return repository;
		}

		public String displayString() {
			return project.displayString();
		}

		public Collection getSelectedMetaClasses() {
			return existingTypes;
		}

		public String iconKey() {
			return project.iconKey();
		}
	}
}
