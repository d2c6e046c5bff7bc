/*
 * Gallery wizard that shows a one-page dialog built around a DescriptorSelectionPanel and, on
 * finish, adds a descriptor to the chosen TopLink map for each selected class that still loads.
 * buildWizardDialog creates the panel and stores it in a field, and doFinish reads that field, so
 * the dialog must be built before finish runs. On finish, the selected types' names are refreshed
 * through the project's repository and types that failed to load are dropped. Descriptors are then
 * added for the remaining types, and any load failures are reported in a dialog afterwards.
 */
package oracle.toplink.addin.wizard.descriptorcreation;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.toplink.addin.wizard.AbstractTopLinkWizardDialog;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.meta.ExternalClassLoadFailureContainer;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.iterators.NullIterator;
import oracle.toplink.workbench.ui.meta.ExternalClassLoadFailuresDialog;

public class DescriptorCreationWizard extends AbstractTopLinkWizardDialog {
	/**
	 * Keys for values stored in the wizard namespace; initializeNamespace fills PROJECT and
	 * SELECTED_CLASSES_ITER.
	 */
	public static final String PROJECT = "project";
	public static final String SELECTED_CLASSES_ITER = "selectedClasses";
	public static final String TOPLINK_PROJECT_CONTEXT = "topLinkProjectContext";

	/**
	 * Assigned in buildWizardDialog and read in doFinish; it stays null until the dialog has been
	 * built.
	 */
	private DescriptorSelectionPanel descriptorSelectionPanel;

public DescriptorCreationWizard() {
	super();
}
/**
 * Returns the Oracle JDeveloper IDE gallery image for this wizard.
 */
public javax.swing.Icon getIcon() {
	return IconLibrary.getIconLibrary().getIcon("descriptor.class");
}
/**
 * Returns the Oracle JDeveloper IDE gallery long description for this wizard.
 */
public java.lang.String getLongLabel() {
	return resourceRepository().getString("descriptorCreationWizard.gallery.longLabel");
}
/**
 * Returns the Oracle JDeveloper IDE gallery short name for this wizard.
 */
public java.lang.String getShortLabel() {
	return resourceRepository().getString("descriptorCreationWizard.name");
}
/**
 * Returns the Oracle JDeveloper IDE gallery tool tip text for this wizard.
 */
public java.lang.String getToolTipText() {
	// Reuses the short label, so the tool tip and gallery name come from the same resource key.
	return getShortLabel();
}
/**
 * Get the title for this wizard.
 */
protected String getWizardTitle() {
	return resourceRepository().getString("descriptorCreationWizard.name");
}
/**
 * The selection key starts as an empty iterator rather than being absent, so readers can iterate
 * it before any class is picked.
 */
protected void initializeNamespace(Namespace namespace, Context dataContext) {
	namespace.put(PROJECT, dataContext.getProject());
	namespace.put(SELECTED_CLASSES_ITER, NullIterator.instance());
}
/**
 * Returns true if this wizard should be enabled for the given context.
 */
public boolean isAvailable(Context context) {
	// Short-circuit order matters: a null context or a null project returns false before
	// isDefaultProject is called, and the default project is excluded.
	return (context != null)
		&& (context.getProject() != null)
		&& ! context.getProject().isDefaultProject();
		
}
/**
 * Removes entries in place through the iterator, so the caller's collection shrinks and must
 * support remove. For example, with A and B selected and B in the failures, only A is left.
 */
private void removeFailedTypes(Collection externalTypes, ExternalClassLoadFailureContainer failures) {

	Iterator iter = externalTypes.iterator();
	while(iter.hasNext()) {
		ExternalType externalType = (ExternalType) iter.next();
		if(failures.containsFailureForClassNamed(externalType.getName())) {
			iter.remove();
		}
	}
	
}
private ResourceBundle resourceRepository() {
	return Resources.getResourceBundle();
}
/**
 * Looks up each type's MWClass by name in the project, so the refresh in doFinish must run before
 * this.
 */
private void updateDescriptors(MWProject mwProject, Collection externalTypes) {
	Iterator iter = externalTypes.iterator();
	while(iter.hasNext()) {
		ExternalType externalType = (ExternalType) iter.next();
		MWClass mwClass = mwProject.typeNamed(externalType.getName());
		mwProject.addDescriptorForType(mwClass);		
	}
}

/**
 * Constructs and returns a new dialog.
 */
protected JEWTDialog buildWizardDialog(Context dataContext) {
	dataContext.getProject();
	DescriptorSelectionPanel panel = new DescriptorSelectionPanel();
	setDescriptorSelectionPanel(panel);
	JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(panel, panel.getDefaultFocusComponent(), Resources.getResourceBundle().getString("descriptorCreationWizard.descriptorSelection.title"));
	HelpSystem.getHelpSystem().registerTopic( panel, panel.getHelpId());
	// The owning dialog must be set before populate, because populate may call getOwningDialog()
	// to disable the OK button.
	panel.setOwningDialog(dlg);
	panel.populate(dataContext);
	
	// Add header to dialog
	JDevDialogHeader header = new JDevDialogHeader();
	// Each {0} in the header text is replaced by the line separator, so {0}{0} puts a blank line
	// between the two paragraphs.
	header.setHeaderDescription(Resources.getResourceBundle().getString("descriptorCreationWizard.descriptorSelection.header",oracle.toplink.utility.Utility.NEW_LINE));
	dlg.setDialogHeader(header);
	return dlg;
}
// Refresh the selected types, drop those that failed to load,
// add descriptors for the rest and report any failures to the user
protected void doFinish(Context dataContext) {
	// The MWProject comes from the map chosen in the panel; OK is enabled only while a map is
	// selected.
	MWProject mwProject = getDescriptorSelectionPanel().getSelectedItem().getMwProject();
	
	Collection externalTypes = getDescriptorSelectionPanel().getSelectedMetaClasses();
	// Collects only the names, because the repository refresh works from type names.
	Collection typeNames = new Vector();
	Iterator externalTypesIter = externalTypes.iterator();
	while(externalTypesIter.hasNext()) {
		ExternalType extType = (ExternalType) externalTypesIter.next();
		typeNames.add(extType.getName());
	}
	// The returned container records which of the named classes failed to load during the refresh.
	ExternalClassLoadFailureContainer failures = mwProject.getRepository().refreshTypesNamed(typeNames.iterator());
	// Failures are removed before descriptors are added, so descriptors are created only for types
	// that loaded.
	removeFailedTypes(externalTypes, failures);
	updateDescriptors(mwProject, externalTypes);
	// The report comes after the descriptors are added, so the classes that loaded keep their new
	// descriptors.
	if(failures.containsFailures()) {
		ExternalClassLoadFailuresDialog errorDialog = new ExternalClassLoadFailuresDialog(failures);			
		errorDialog.showDialog();
	}
}
private DescriptorSelectionPanel getDescriptorSelectionPanel() {
	return descriptorSelectionPanel;
}
private void setDescriptorSelectionPanel(DescriptorSelectionPanel descriptorSelectionPanel) {
	this.descriptorSelectionPanel = descriptorSelectionPanel;
}
}
