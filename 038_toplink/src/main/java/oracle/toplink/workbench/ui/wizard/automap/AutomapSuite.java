package oracle.toplink.workbench.ui.wizard.automap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.dialog.AbstractWizardSuite;
import oracle.toplink.uitools.dialog.WizardPage;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.state.DescriptorState;
import oracle.toplink.workbench.model.state.ModelObjectState;
import oracle.toplink.workbench.model.state.PackageState;
import oracle.toplink.workbench.model.state.ProjectState;

/**
 * The Automap wizard suite.
 */
public class AutomapSuite extends AbstractWizardSuite {

    /** Flag that indicates whether the introduction page is shown. */
    private boolean showIntroductionPage;

    /** <code>Vector</code> of the state model objects. */
    private Vector states;

    /** The index of the introduction page. */
    public static final int INTRO_PAGE_INDEX = 0;

    /** The index of the association page. */
    public static final int ASSOCIATION_PAGE_INDEX = 1;

    /** The index of the map as page. */
    public static final int MAP_AS_PAGE_INDEX = 2;

    /** The index of the mapping description page. */
    public static final int MAPPING_DESCRIPTION_PAGE_INDEX = 3;

    /** The index of the summary page. */
    public static final int SUMMARY_PAGE_INDEX = 4;

    public static final String AUTOMAP = "automap";

    /**
     * Marks only this descriptor for update. A project state created here starts fully
     * deactivated, so sibling descriptors stay off. The package is recomputed before the project
     * because the project's value is derived from its package states.
     */
    public void addDescriptor(MWDescriptor descriptor) {
        MWPackage mwPackage = descriptor.getPackage();
        MWProject project = mwPackage.getProject();
        ProjectState projectState = findProjectState(project, true);
        PackageState packageState = projectState.getPackageState(mwPackage);
        DescriptorState descriptorState = packageState.getDescriptorState(descriptor);
        descriptorState.setUpdateAllowed(TriStateBoolean.TRUE);
        updateUpdateAllowedState(packageState);
        updateUpdateAllowedState(projectState);
    }

    /**
     * Adds the given model object and its children to the automap suite. A check for whether the model object is
     * automappable is performed in the automap page panes.
     *
     * @param modelObject The model object for which to add to the automap suite. It may be a project, a package, or a
     *        descriptor.
     */
    public void addModelObject(MWModelObject modelObject) {
        // A null argument matches none of the instanceof checks and so throws
        // IllegalArgumentException.
        if (modelObject instanceof MWDescriptor) {
            addDescriptor((MWDescriptor) modelObject);
        }
        else if (modelObject instanceof MWPackage) {
            addPackage((MWPackage) modelObject);
        }
        else if (modelObject instanceof MWProject) {
            addProject((MWProject) modelObject);
        }
        else {
            throw new IllegalArgumentException("The given model object: " + modelObject + " is not recognized by the automap suite.");
        }
    }

    /**
     * Adds the given model objects and their children to the automap suite. A check for whether the model object is
     * automappable is performed in the automap page panes.
     *
     * @param modelObjects The model objects for which to add to the automap suite. They may be a projects,
     *        packages, or descriptors.
     */
    public void addModelObjects(Collection modelObjects) {

        // Every element must be an MWModelObject or a ClassCastException is thrown. Elements added
        // before a failing one stay added.
        for (Iterator iter = modelObjects.iterator(); iter.hasNext(); ) {
            MWModelObject modelObject = (MWModelObject) iter.next();
            addModelObject(modelObject);
        }
    }

    /**
     * Marks the package and all its descendants down to descriptors as updatable, then recomputes
     * the project from its packages.
     */
    public void addPackage(MWPackage mwPackage) {
        MWProject project = mwPackage.getProject();
        ProjectState projectState = findProjectState(project, true);
        PackageState packageState = projectState.getPackageState(mwPackage);
        packageState.setUpdateAllowed(TriStateBoolean.TRUE);
        activateChildrenState(packageState);
        updateUpdateAllowedState(projectState);
    }

    /**
     * Creates the state without deactivating children. If the project already has a state, any
     * earlier selection is kept unchanged.
     */
    public void addProject(MWProject project) {
        findProjectState(project, false);
    }

    /**
     * Every page other than the introduction must be an AbstractAutomapPage. It receives the
     * shared state vector before the superclass decides whether it can be shown.
     */
    public boolean canBeDisplayed(WizardPage page, boolean gotoNextPage, boolean wasVisited) {

        if (page.getPageId() == IntroductionPage.PAGE_ID) {
            return true;
        } else {
            AbstractAutomapPage automapPage = (AbstractAutomapPage) page;
            automapPage.setModelObjectStates(getStates());
            return super.canBeDisplayed(page, gotoNextPage, wasVisited);
        }
    }

    /**
     * Drops all selections so that nothing is applied to the model.
     */
    public void canceled() {
        getStates().clear();
    }

    /**
     * The introduction page can never finish. Automap pages can finish only when their own
     * canGoNext allows it.
     */
    public boolean canFinish(WizardPage currentPage) {
        if (currentPage == getPage(INTRO_PAGE_INDEX)) {
            return false;
        }
        if (currentPage instanceof AbstractAutomapPage) {
            AbstractAutomapPage page = (AbstractAutomapPage) currentPage;
            return page.canGoNext();
        }
        return true;
    }

    /**
     * The summary is the last page in the sequence.
     */
    public boolean canGoNext(WizardPage currentPage) {
        if (currentPage == getPage(SUMMARY_PAGE_INDEX)) {
            return false;
        }
        if (currentPage instanceof AbstractAutomapPage) {
            AbstractAutomapPage page = (AbstractAutomapPage) currentPage;
            return page.canGoNext();
        }
        return true;
    }

    /**
     * Calls {@link ModelObjectState#automap()} on the given states and their children.
     * <p>
     * This method is called recursively.
     *
     * @param iter An <code>Iterator</code> of the states.
     */
    private void completeMappings(Iterator iter) {

        while (iter.hasNext()) {
            ModelObjectState modelObjectState = (ModelObjectState) iter.next();
            modelObjectState.automap();
            completeMappings(modelObjectState.children());
        }
    }

    public void finished() {

        // Automapping is run here only when the wizard finishes on the association or map-as page.
        if (getCurrentPage() == getPage(ASSOCIATION_PAGE_INDEX) ||
                getCurrentPage() == getPage(MAP_AS_PAGE_INDEX)) {
            completeMappings(states());
        }

        // Applies the states before clearing them. Each state is disposed after its update.
        updateModelObject();
        getStates().clear();
    }

    /**
     * Returns the introduction page.
     *
     * @return the introduction page
     */
    public WizardPage getIntroductionPage() {
        if (isIntroductionPageShown()) {
            return getPage(INTRO_PAGE_INDEX);
        }
        else {
            return getPage(ASSOCIATION_PAGE_INDEX);
        }
    }

    /**
     * Page ids are compared by identity. This relies on pages setting their id from the PAGE_ID
     * literals, which are interned. An unknown id has no next page.
     */
    public WizardPage getNextPage(WizardPage currentPage) {
        String pageId = currentPage.getPageId();
        if (pageId == IntroductionPage.PAGE_ID) {
            return getPage(ASSOCIATION_PAGE_INDEX);
        } else if (pageId == AssociationPage.PAGE_ID) {
            return getPage(MAP_AS_PAGE_INDEX);
        } else if (pageId == MapAsPage.PAGE_ID) {
            return getPage(MAPPING_DESCRIPTION_PAGE_INDEX);
        } else if (pageId == MappingDescriptionPage.PAGE_ID) {
            return getPage(SUMMARY_PAGE_INDEX);
        } else {
            return null;
        }
    }

    public WizardPage getPreviousPage(WizardPage currentPage) {
        String pageId = currentPage.getPageId();
        // An unknown id, including the introduction page's, returns null.
        if (pageId == AssociationPage.PAGE_ID) {
            return getPage(INTRO_PAGE_INDEX);
        } else if (pageId == MapAsPage.PAGE_ID) {
            return getPage(ASSOCIATION_PAGE_INDEX);
        } else if (pageId == MappingDescriptionPage.PAGE_ID) {
            return getPage(MAP_AS_PAGE_INDEX);
        } else if (pageId == SummaryPage.PAGE_ID) {
            return getPage(MAPPING_DESCRIPTION_PAGE_INDEX);
        } else {
            return null;
        }
    }

    /**
     * Returns the updatable model object.
     *
     * @return A <code>Vector</code> of {@link ModelObjectState}.
     */
    protected Vector getStates() {
        return states;
    }

    /**
     * Pages must be added in the order of the *_PAGE_INDEX constants, because getPage looks them
     * up by those indices. The state vector is created before the pages are added.
     */
    protected void initialize() {
        super.initialize();

        states = new Vector();

        setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("automap.logo"));
        setTitle(Resources.getResourceBundle().getTitle(AUTOMAP));
        setTopicID("wizard.automap");
        setName("Automap");
		setShowIntroductionPage(true);

        //add page to the wizard
        addPage(new IntroductionPage());
        addPage(new AssociationPage());
        addPage(new MapAsPage());
        addPage(new MappingDescriptionPage());
        addPage(new SummaryPage());
    }

    /**
     * Checks whether or not the wizard needs to display the introduction page.
     * @return true if the introduction page is shown, false otherwise.
     */
    public boolean isIntroductionPageShown() {
        return showIntroductionPage;
    }

    public void pageActivated(WizardPage page, boolean gotoNextPage, boolean wasVisited) {
        if (gotoNextPage) {
            if (!(page.getPageId() == IntroductionPage.PAGE_ID)) {
                AbstractAutomapPage automapPage = (AbstractAutomapPage) page;
                automapPage.setModelObjectStates(getStates());
            }
        }
        super.pageActivated(page, gotoNextPage, wasVisited);
    }

    /**
     * Sets whether the introduction page is shown.
     * @param accept the flag.
     */
    public void setShowIntroductionPage(boolean accept) {
        showIntroductionPage = accept;
    }

    /**
     * Returns a state iterator.
     *
     * @return An <code>Iterator</code> of the states.
     */
    protected Iterator states() {
        return states.iterator();
    }

    /**
     * Updates the referenced model object based on the user selections.
     */
    private void updateModelObject() {
        for (Iterator iter = states(); iter.hasNext(); ) {
            ModelObjectState modelObjectState = (ModelObjectState) iter.next();
            modelObjectState.deepUpdateModelObject();
            modelObjectState.dispose();
        }
    }

    /**
     * Recursion stops at descriptors, so the states below a descriptor keep their own update flag.
     */
    private void activateChildrenState(ModelObjectState modelObjectState) {

        if (modelObjectState instanceof DescriptorState) {
            return;
        }
        for (Iterator iter = modelObjectState.children(); iter.hasNext();) {
            ModelObjectState child = (ModelObjectState) iter.next();
            child.setUpdateAllowed(TriStateBoolean.TRUE);
            activateChildrenState(child);
        }
    }

    private void deactivateChildrenState(ModelObjectState modelObjectState) {
        if (modelObjectState instanceof DescriptorState) {
            return;
        }
        for (Iterator iter = modelObjectState.children(); iter.hasNext();) {
            ModelObjectState child = (ModelObjectState) iter.next();
            child.setUpdateAllowed(TriStateBoolean.FALSE);
            deactivateChildrenState(child);
        }
    }

    /**
     * Finds the state by project identity, so each project has at most one state in the vector.
     * Every element of the vector is expected to be a ProjectState.
     */
    private ProjectState findProjectState(MWProject project, boolean setUpdateAllowed) {
        for (Iterator iter = getStates().iterator(); iter.hasNext(); ) {
            ProjectState projectState = (ProjectState) iter.next();
            if (projectState.getProject() == project) {
                return projectState;
            }
        }

        ProjectState projectState  = new ProjectState(project);
        if (setUpdateAllowed) {
            // A new state starts fully off when a single package or descriptor is being added, so
            // only that part becomes active.
            projectState.setUpdateAllowed(TriStateBoolean.FALSE);
            deactivateChildrenState(projectState);
        }
        getStates().add(projectState);
        return projectState;
    }

    /**
     * Derives a tri-state from the children, where UNDEFINED children count as active. For
     * example, 3 of 3 active gives TRUE, 2 of 3 gives UNDEFINED, and 0 of 3 gives FALSE. A state
     * with no children gives FALSE.
     */
    private void updateUpdateAllowedState(ModelObjectState modelObjectState) {
        int activeCount = 0;
        int totalCount = 0;

        for (Iterator iter = modelObjectState.children(); iter.hasNext(); ) {
            ModelObjectState childState = (ModelObjectState)iter.next();
            if (!childState.isUpdateAllowed().isFalse()) {
                activeCount++;
            }
            totalCount++;
        }

        if (totalCount == activeCount && totalCount > 0) {
            modelObjectState.setUpdateAllowed(TriStateBoolean.TRUE);
        }
        else if (activeCount != totalCount){
            modelObjectState.setUpdateAllowed(TriStateBoolean.UNDEFINED);
        }
        else {
            modelObjectState.setUpdateAllowed(TriStateBoolean.FALSE);
        }

    }

}
