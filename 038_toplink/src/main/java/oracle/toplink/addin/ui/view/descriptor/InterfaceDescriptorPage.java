/*
 * Shows an interface descriptor on a titled page whose body is a single
 * InterfaceDescriptorPropertiesPanel, created in initializeLayout. Listener setup and removal,
 * population and the edited descriptor are passed to that panel after the superclass runs.
 * initializeLayout must run first, because every forwarding method casts getPage to that panel.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.TitledPropertiesPage;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.ui.desc.InterfaceDescriptorPropertiesPanel;

public class InterfaceDescriptorPage extends TitledPropertiesPage {

    protected MWInterfaceDescriptor getDescriptor() {
        return (MWInterfaceDescriptor)getEditableObject().getObject();
    }

    protected void initialize() {
        super.initialize();
        setTopicID("descriptor.interface");
    }

    protected void initializeLayout() {
        super.initializeLayout();
        setPage(new InterfaceDescriptorPropertiesPanel());
    }

    public void installListeners() {
        super.installListeners();
        ((InterfaceDescriptorPropertiesPanel)getPage()).installListeners();
    }

    public void populate() {
        super.populate();
        ((InterfaceDescriptorPropertiesPanel)getPage()).populate();
    }

    /**
     * Gives the panel the descriptor from the new editable object, which must hold an
     * MWInterfaceDescriptor for the cast in getDescriptor to succeed.
     */
    public void setEditableObject(EditableObject editableObject) {
        super.setEditableObject(editableObject);
        ((InterfaceDescriptorPropertiesPanel)getPage()).setDescriptor(getDescriptor());
    }

    public void uninstallListeners() {
        super.uninstallListeners();
        ((InterfaceDescriptorPropertiesPanel)getPage()).uninstallListeners();
    }
}
