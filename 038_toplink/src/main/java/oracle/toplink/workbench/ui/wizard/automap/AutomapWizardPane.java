package oracle.toplink.workbench.ui.wizard.automap;

import java.util.Collection;

import oracle.toplink.uitools.dialog.WizardDialogPane;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * Wizard dialog pane that hosts the automap suite.
 */
public class AutomapWizardPane extends WizardDialogPane {

    /**
     * Creates a new <code>AutomapWizardPane</code>.
     */
    public AutomapWizardPane() {
        super();
    }

    /**
     * Installs the AutomapSuite that the add methods below cast to. Replacing it with another
     * suite type would make those casts fail.
     */
    protected void initialize() {
        super.initialize();
        setTopicID("AutomapMapping");
        setWizardSuite(new AutomapSuite());
    }

    /**
     * Adds the given model object and its children to the automap suite. A check for whether the model object is
     * automappable is performed in the automap page panes.
     *
     * @param modelObject The model object for which to add to the automap suite. It may be a project, a package, or a
     *        descriptor.
     */
    public void addModelObject(MWModelObject modelObject) {
        ((AutomapSuite) getWizardSuite()).addModelObject(modelObject);
    }

    /**
     * Adds the given model objects and their children to the automap suite. A check for whether the model object is
     * automappable is performed in the automap page panes.
     *
     * @param modelObjects The model objects for which to add to the automap suite. They may be a projects,
     *        packages, or descriptors.
     */
    public void addModelObjects(Collection modelObjects) {
        ((AutomapSuite) getWizardSuite()).addModelObjects(modelObjects);
    }
}
