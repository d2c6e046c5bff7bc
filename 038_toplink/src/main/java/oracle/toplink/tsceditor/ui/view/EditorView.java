/*
 * Shows the properties page that matches the current selection of editable objects. updateEditor
 * hands the previous page back to the page manager and keeps the description it returns. It then
 * picks a page: none for an empty selection, one chosen by type for a single object, or a
 * multi-selection page for several. setPropertiesPage places the chosen page's component in a
 * one-cell grid-bag panel that fills all the space. Disposing the view runs the same path with an
 * empty list, which releases the last page.
 */
package oracle.toplink.tsceditor.ui.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JComponent;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.ErrorEditableObject;
import oracle.toplink.uitools.Panel;
import oracle.toplink.utility.Utility;

public class EditorView
    extends AbstractView {
    private Collection editableObjects;
    private PropertiesPage propertiesPage;

    /** The identifier of this view. */
    public static final String ID = "editor-view";

    public EditorView() {
        super();

        setId("editor-view");
    }

    protected JComponent createComponent() {
        return new Panel(new GridBagLayout());
    }

    public void disposed() {
        updateEditor(Collections.EMPTY_LIST);
    }

    public Collection getEditableObjects() {
        return editableObjects;
    }

    public PropertiesPage getPropertiesPage() {
        return propertiesPage;
    }

    protected void initialize() {
        super.initialize();

        // Starts as an empty list so that getEditableObjects does not return null before the first
        // selection.
        editableObjects = Collections.EMPTY_LIST;
    }

    protected void initializeLayout() {
        component = createComponent();
    }

    protected void setPropertiesPage(PropertiesPage propertiesPage) {
        PropertiesPage oldPage = getPropertiesPage();

        // The rebuild is skipped only when the same page is already shown in some parent; a page
        // that was detached gets added again.
        if ((oldPage == propertiesPage) && (propertiesPage != null) &&
            propertiesPage.getComponent().getParent() != null) {
            return;
        }

        this.propertiesPage = propertiesPage;

        // Needed because this can run before getComponent has built the panel.
        if (component == null) {
            component = createComponent();
        }

        component.removeAll();

        if (propertiesPage != null) {
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.weightx = 1.0;
            constraints.weighty = 1.0;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.fill = GridBagConstraints.BOTH;

            component.add(propertiesPage.getComponent(), constraints);
        }

        component.revalidate();
        component.repaint();
    }

    public void setSelectedEditableObjects(Collection editableObjects) {
        this.editableObjects = editableObjects;
        updateEditor(editableObjects);
    }

    /**
     * For a single object, its sub-type is used instead of its type only when the manager has a
     * page registered for that sub-type, and a null type falls back to the "default" page. If
     * preparing the page fails, an "error" page shows a warning message taken from the resource
     * bundle instead. The description from the released page is passed to every prepare call.
     */
    void updateEditor(Collection editableObjects) {
        PropertiesPageManager manager = PropertiesPageManager.getManager();
        PropertiesPage propertiesPage = getPropertiesPage();
        PropertiesPageDescription description = null;

        if (propertiesPage != null) {
            description = manager.releasePropertiesPage(propertiesPage);
        }

        if (editableObjects.isEmpty()) {
            propertiesPage = null;
        } else if (editableObjects.size() == 1) {
            EditableObject editableObject = (EditableObject)editableObjects.iterator().next();
            String type = editableObject.getType();
            String subType = editableObject.getSubType();

            if ((subType != null) && manager.isPropertiesPageRegistered(subType)) {
                type = subType;
            }

            if (type != null) {
                propertiesPage = manager.getPropertiesPage(type);
            }
            else {
                propertiesPage = manager.getPropertiesPage("default");
            }

            boolean success = manager.preparePropertiesPage(propertiesPage, editableObject, description);

            if (!success) {
                propertiesPage = manager.getPropertiesPage("error");

                ErrorEditableObject nullEditableObject = new ErrorEditableObject();
                nullEditableObject.setMessage(
                    Resources.getResourceBundle().getString("propertiesPage.error"));
                nullEditableObject.setMessageType("warning");

                manager.preparePropertiesPage(propertiesPage, nullEditableObject, description);
            }
        } else {
            // Several objects are copied into a vector, sorted with the shared comparator so the
            // wrapped list has a fixed order, and wrapped in a single editable object.
            Vector editableObjectList = new Vector(editableObjects);
            Collections.sort(editableObjectList, Utility.getComparator());

            EditableObject editableObject = new EditableObject(editableObjectList);

            propertiesPage = manager.preparePropertiesPage("multi-selection", editableObject,
                                                           description);
        }

        setPropertiesPage(propertiesPage);
    }
}
