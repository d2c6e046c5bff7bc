/*
 * Lets the user choose which classes of the selected TopLink project have descriptors. execute
 * reads the project from the single selected project node and gathers the types that already have
 * descriptors. It then opens a multiple-class chooser, pre-selected with those types through
 * ProjectRootValue. On confirm, the chosen types are refreshed in the project repository and types
 * that failed to load are dropped from both lists. Descriptors are then added for chosen types and
 * removed for deselected ones, packages left without descriptors are removed, and the project node
 * is saved. Any load failures are shown in a dialog after the save.
 */
package oracle.toplink.addin.ui.action.addin;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import oracle.ide.model.Element;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.wizard.descriptorcreation.Utility;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.meta.ExternalClassLoadFailureContainer;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.meta.ExternalClassLoadFailuresDialog;
import oracle.toplink.workbench.ui.meta.ExternalTypeMetaClassAdapter;
import oracle.toplink.workbench.ui.meta.MetaClassRepository;
import oracle.toplink.workbench.ui.meta.MultipleClassChooserDialog;
import oracle.toplink.workbench.ui.meta.MultipleClassChooserPane;

public class AddRemoveTypeAction extends AddinAbstractAction {
    public AddRemoveTypeAction() {
        super();
    }

    public void execute() throws Exception {
        Element[] elements = getContext().getSelection();
        // The cast relies on update(), which enables this action only when exactly one element is
        // selected and it is an MWProjectNode.
        MWProjectNode mwProjectNode = (MWProjectNode) elements[0];

        TopLinkProjectContext context = MWJDeveloperMediator.instance().getTopLinkProjectContext(mwProjectNode);
        MWProject mwProject = context.getMwProject();

        // get MWPackage from MWProject
        Set modelObjects = new HashSet();
        // Copying the packages into a HashSet drops duplicate package entries before they are
        // walked.
        modelObjects.addAll(mwProject.getPackages());
        // for each package, get existing types
        Iterator iter = modelObjects.iterator();
        // When the project has no packages, mwProject keeps the value read from the context and
        // existingTypes stays empty, so the chooser opens with nothing pre-selected.
        MWPackage mwPackage;
        Vector existingTypes = new Vector();
        while (iter.hasNext()) {
            mwPackage = (MWPackage) iter.next();
            mwProject = mwPackage.getProject();
            // existingTypes serves twice: as the chooser's initial selection and, later, as the
            // baseline for which descriptors get removed.
            existingTypes.addAll(Utility.buildExistingTypes(mwProject));
        }

        // get available types from MetaClassRepository

        MetaClassRepository repository = Utility.buildAvailableTypes(context);

        // prompt classes that users want to choose.
        Iterator metaClasses = promptTypes(mwProject, existingTypes, repository);
        // A null result means the dialog was cancelled; returning here leaves the project
        // unchanged and unsaved.
        if (metaClasses == null) {
            return;
        }
        // get external types to be added to project.
        Collection externalTypes = CollectionTools.collection(metaClasses);

        // Only names are passed on; refreshTypesNamed reloads the named types in the project
        // repository and reports those it could not load.
        Collection typeNames = new Vector();
        Iterator externalTypesIter = externalTypes.iterator();
        while (externalTypesIter.hasNext()) {
            ExternalType extType = (ExternalType) externalTypesIter.next();
            typeNames.add(extType.getName());
        }
        ExternalClassLoadFailureContainer failures = mwProject.getRepository().refreshTypesNamed(typeNames.iterator());

        removeFailedTypes(externalTypes, failures);
        // Dropping a failed type from existingTypes as well keeps its current descriptor, because
        // only types still left in existingTypes after updateDescriptors' removeAll lose theirs.
        removeFailedTypes(existingTypes, failures);

        // add the selected types to project
        updateDescriptors(mwProject, existingTypes, externalTypes);

        // delete the empty packages
        removeEmptyPackages(mwProject);

        // The save happens before the failure dialog, so the successful changes are written even
        // when some classes failed to load.
        context.getProjectNode().save();

        if (failures.containsFailures()) {
            ExternalClassLoadFailuresDialog errorDialog = new ExternalClassLoadFailuresDialog(failures);
            errorDialog.showDialog();
        }
    }

    protected void initialize() {
        super.initialize();

        ResourceBundle resourceBundle = Resources.getResourceBundle();

        setActionID("#addin#addRemoveType");
        resourceBundle.updateTextAndMnemonic(this, "addRemoveTypeAction");

        getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("add"));
    }

    /**
     * Launches the multiple class choose dialog to determine the classes the user wants to
     * map descriptors for.
     */
    private Iterator promptTypes(MWProject project, Vector existingTypes, MetaClassRepository repository) {
        ResourceBundle resourceBundle = Resources.getResourceBundle();

        // The root value gives the dialog the repository to browse and existingTypes as the
        // pre-selected classes.
        MultipleClassChooserPane.RootValue rootValue = new ProjectRootValue(project, repository, existingTypes);

        // launch dialog
        MultipleClassChooserDialog dialog = new MultipleClassChooserDialog(Collections.singleton(rootValue), new ExternalTypeMetaClassAdapter());
        dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("class.large"));
        dialog.setDescription(resourceBundle.getDescription("selectClass", oracle.toplink.utility.Utility.NEW_LINE));
        dialog.setDescriptionTitle(resourceBundle.getDescriptionTitle("selectClass"));
        dialog.setTitle(resourceBundle.getTitle("selectClass"));

        dialog.showDialog();
        // Action notification is allowed only when the user confirmed the dialog.
        setNotifyActionNotifierAllowed(dialog.isConfirmed());
        if (dialog.isConfirmed()) {
            // The result map is keyed by root value; with the single root used here, its entry is
            // the iterator over the chosen classes.
            return (Iterator) dialog.selectedMetaClasses().get(rootValue);
        }
        return null;
    }

    /**
     * Removes every package whose descriptor count is zero, including packages emptied by
     * updateDescriptors, so it must run after that method.
     */
    private void removeEmptyPackages(MWProject mwProject) {
        Iterator iter = mwProject.packages();
        while (iter.hasNext()) {
            MWPackage mwPackage = (MWPackage) iter.next();
            if (mwPackage.getDescriptorCount() == 0) {
                mwProject.removePackage(mwPackage);
            }
        }

    }

    /**
     * Removes entries in place through the iterator, changing the caller's collection; a type is
     * kept unless the failure container has an entry for its exact name.
     */
    private void removeFailedTypes(Collection externalTypes, ExternalClassLoadFailureContainer failures) {
        for (Iterator stream = externalTypes.iterator(); stream.hasNext();) {
            ExternalType externalType = (ExternalType) stream.next();
            if (failures.containsFailureForClassNamed(externalType.getName())) {
                stream.remove();
            }
        }
    }

    /**
     * Enabled only for a selection of exactly one project node, the precondition execute's cast
     * depends on.
     */
    public void update() {

        Element[] elements = getContext().getSelection();
        setEnabled(elements.length == 1 && elements[0] instanceof MWProjectNode);
    }

    /**
     * Adds descriptors for the selected classes and removes the descriptors of
     * existing classes which are no longer selected.
     */
    private void updateDescriptors(MWProject mwProject, Vector existingTypes, Collection externalTypes) {
        MWClass mwClass;
        Iterator iter = externalTypes.iterator();
        while (iter.hasNext()) {
            ExternalType externalType = (ExternalType) iter.next();
            // The project's class is found by the external type's name and given a descriptor.
            mwClass = mwProject.typeNamed(externalType.getName());
            mwProject.addDescriptorForType(mwClass);
        }
        // removeAll leaves only the types that had descriptors before but were not chosen. For
        // example, with existing {A, B} and chosen {B, C}, addDescriptorForType is called for B
        // and C and only A's descriptor is removed.
        existingTypes.removeAll(externalTypes);
        iter = existingTypes.iterator();
        while (iter.hasNext()) {
            ExternalType externalType = (ExternalType) iter.next();
            mwClass = mwProject.typeNamed(externalType.getName());
            mwProject.removeDescriptorForClass(mwClass);
        }
    }

    /**
     * Supplies the chooser with its one root: the project's display string and icon key, the
     * repository to browse, and the pre-selected types.
     */
    private class ProjectRootValue implements MultipleClassChooserPane.RootValue {
        private final Collection existingTypes;
        private final MWProject project;
        private final MetaClassRepository repository;

        private ProjectRootValue(MWProject project, MetaClassRepository repository, Collection existingTypes) {
            this.project = project;
            this.repository = repository;
            this.existingTypes = existingTypes;
            return;
        }

        public MetaClassRepository classRepository() {
            return repository;
        }

        public String displayString() {
            return project.displayString();
        }

        /**
         * Returns the same existingTypes collection that execute later filters and passes to
         * updateDescriptors.
         */
        public Collection getSelectedMetaClasses() {
            return existingTypes;
        }

        public String iconKey() {
            return project.iconKey();
        }

    }
}
