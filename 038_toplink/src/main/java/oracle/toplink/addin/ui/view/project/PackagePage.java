/*
 * Shows the properties of an MWPackage inside a titled page frame. The panel is built in an inner
 * DefaultPropertiesPage and handed to the frame with setPage. packagePanel is assigned only when
 * that inner page's initializeLayout runs, and populate and setEditableObject both dereference it.
 */
package oracle.toplink.addin.ui.view.project;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.DefaultPropertiesPage;
import oracle.toplink.tsceditor.ui.view.TitledPropertiesPage;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.ui.project.PackagePropertiesPanel;

public class PackagePage extends TitledPropertiesPage {
    private PackagePropertiesPanel packagePanel;

    protected MWPackage getPackage() {
        // Throws ClassCastException if the edited object is not an MWPackage.
        return (MWPackage) getEditableObject().getObject();
    }

    protected void initializeLayout() {
        super.initializeLayout();
        DefaultPropertiesPage page = new DefaultPropertiesPage() {
            protected void initializeLayout()
            {
                // Assigns the outer field from inside the anonymous page, so the outer page can
                // forward populate and the package to it.
                packagePanel = new PackagePropertiesPanel();
                packagePanel.setBorder(BorderConstants.NO_BORDER);

                final JComponent component = getComponent();
                component.setLayout(new BorderLayout());
                component.add(packagePanel, BorderLayout.CENTER);
            }
        };

        setPage(page);
    }

    public void populate() {
        super.populate();
        packagePanel.populate();
    }

    public void setEditableObject(EditableObject editableObject) {
        super.setEditableObject(editableObject);
        // Passes the package on every change of the edited object, including a null package when
        // the object wraps null.
        packagePanel.setPackage(getPackage());
    }
}
