/*
 * Provides the base for property pages that each wrap one descriptor subpanel. initializeLayout
 * asks the subclass for that subpanel through createPane and makes it the page's whole content.
 * Listener setup and removal, population and the edited object then go to that subpanel, each
 * after the superclass has handled them.
 */
package oracle.toplink.addin.ui.view.descriptor;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

abstract class AbstractDescriptorPolicyPropertiesPage extends AbstractPropertiesPage {

    /**
     * Subclass factory called from initializeLayout; the subpanel it returns fills the centre of
     * the page.
     */
    abstract DescriptorPropertiesSubpanel createPane();

    protected void initializeLayout() {

        super.initializeLayout();

        pane = createPane();

        JComponent component = getComponent();
        component.setLayout(new BorderLayout());
        component.add(pane, BorderLayout.CENTER);
    }

    public void installListeners() {
        super.installListeners();
        pane.installListeners();
    }

    public void populate() {
        super.populate();

        // The populating flag is set only while the subpanel fills in, not during the superclass
        // populate above.
        setPopulating(true);
        pane.populate();
        setPopulating(false);
    }

    final ResourceBundle resourceRepository() {
        return Resources.getResourceBundle();
    }

    public void setEditableObject(EditableObject editableObject) {
        super.setEditableObject(editableObject);
        // Needs pane, so initializeLayout must have run first; the editable object must hold an
        // MWModelObject or the cast fails.
        pane.setModelObject((MWModelObject) editableObject.getObject());
    }

    public void uninstallListeners() {
        super.uninstallListeners();
        pane.uninstallListeners();
    }

    private DescriptorPropertiesSubpanel pane;
}
