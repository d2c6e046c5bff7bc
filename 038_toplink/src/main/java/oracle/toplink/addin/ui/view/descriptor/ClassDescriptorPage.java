/*
 * Shows a class descriptor as tabbed subpages. Descriptor info, query manager and query keys are
 * always present, while nine policy pages are visible only while the descriptor reports that
 * policy as added. populate applies that rule to every policy page before the superclass
 * populates. A property change listener on the descriptor reapplies it for the one policy that
 * changed and brings a newly shown page to the front. The nested CellRenderer, which
 * AggregateDescriptorPage also uses, formats each editable object by the descriptor it holds.
 */
package oracle.toplink.addin.ui.view.descriptor;

import java.beans.PropertyChangeListener;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.event.PropertyChangeHandler;
import oracle.toplink.tsceditor.ui.view.MultiPropertiesPage;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.ui.labels.DescriptorWithPackageCellRendererAdapter;

public class ClassDescriptorPage extends MultiPropertiesPage {

    protected MWClassDescriptor getDescriptor() {
        return (MWClassDescriptor)getEditableObject().getObject();
    }

    /**
     * Built once and reused, so installListeners and uninstallListeners add and remove the same
     * listener instance.
     */
    protected PropertyChangeListener getPropertyChangeListener() {
        if (propertyChangeListener == null) {
            propertyChangeListener = new InternalPropertyChangeHandler();
        }

        return propertyChangeListener;
    }

    protected void initialize() {

        super.initialize();

        setCellRendererAdapter(new CellRenderer());
    }

    protected void initializeLayout() {

        super.initializeLayout();

        addPage("descriptor.descriptorInfo");
        // Pages added with false are the nine policy pages whose visibility populate and the
        // handler control. The three pages added without the flag are never hidden here.
        addPage("multiTableInfoPolicy",     false);
        addPage("interfaceAliasPolicy",     false);
        addPage("descriptor.queryManager");
        addPage("descriptor.queryKeys");
        addPage("inheritancePolicy",        false);
        addPage("identityPolicy",           false);
        addPage("instantiationPolicy",      false);
        addPage("copyPolicy",               false);
        addPage("lockingPolicy",            false);
        addPage("eventsPolicy",             false);
        addPage("afterLoadingPolicy",       false);
    }

    public void installListeners() {
        super.installListeners();
        // Uses the descriptor field, which only setEditableObject sets; calling this before
        // setEditableObject passes a null descriptor and fails.
        descriptor.addPropertyChangeListener(getPropertyChangeListener());
    }

    public void populate() {

        // The flag stays set while the nine visibility calls run, so the change handler ignores
        // any events they raise.
        setPopulating(true);

        MWClassDescriptor descriptor = getDescriptor();

        setPageVisible("multiTableInfoPolicy",    descriptor.isPolicyAdded("multiTableInfoPolicy"));
        setPageVisible("interfaceAliasPolicy",    descriptor.isPolicyAdded("interfaceAliasPolicy"));
        setPageVisible("inheritancePolicy",       descriptor.isPolicyAdded("inheritancePolicy"));
        setPageVisible("identityPolicy",          descriptor.isPolicyAdded("identityPolicy"));
        setPageVisible("instantiationPolicy",     descriptor.isPolicyAdded("instantiationPolicy"));
        setPageVisible("copyPolicy",              descriptor.isPolicyAdded("copyPolicy"));
        setPageVisible("lockingPolicy",           descriptor.isPolicyAdded("lockingPolicy"));
        setPageVisible("eventsPolicy",            descriptor.isPolicyAdded("eventsPolicy"));
        setPageVisible("afterLoadingPolicy",      descriptor.isPolicyAdded("afterLoadingPolicy"));

        setPopulating(false);

        super.populate();
    }

    public void setEditableObject(EditableObject editableObject) {
        super.setEditableObject(editableObject);
        descriptor = (MWDescriptor)editableObject.getObject();
    }

    public void uninstallListeners() {
        super.uninstallListeners();
        // Detaches from the descriptor saved by the last setEditableObject, so call this before
        // switching to a new editable object.
        descriptor.removePropertyChangeListener(getPropertyChangeListener());
    }

    /**
     * Formats the descriptor held by an EditableObject value. An editable object with no content
     * is left unformatted, and a value of any other type fails the cast.
     */
    static final class CellRenderer implements CellRendererAdapter {

        public void format(Object value) {
            if (((EditableObject)value).getObject() != null) {
                descriptorRenderer.format(((EditableObject)value).getObject());
            }
        }

        /**
         * One delegate per renderer instance, reused for every value this renderer formats.
         */
        private final CellRendererAdapter descriptorRenderer = new DescriptorWithPackageCellRendererAdapter();
    }

    protected class InternalPropertyChangeHandler extends PropertyChangeHandler {

        public void execute() throws Exception {

            if (isPopulating()) {
                return;
            }

            String propertyName = getPropertyChangeEvent().getPropertyName();

            // Covers exactly the nine policy pages added in initializeLayout; changes to any other
            // property, including the always-present pages, are ignored.
            if ((propertyName == "afterLoadingPolicy")      ||
                (propertyName == "copyPolicy")              ||
                (propertyName == "eventsPolicy")            ||
                (propertyName == "inheritancePolicy")       ||
                (propertyName == "instantiationPolicy")     ||
                (propertyName == "identityPolicy")          ||
                (propertyName == "interfaceAliasPolicy")    ||
                (propertyName == "lockingPolicy")           ||
                (propertyName == "multiTableInfoPolicy")) {

                try {
                    setPopulating(true);


                    // Example: removing the locking policy fires lockingPolicy, isPolicyAdded
                    // returns false, and the locking tab is hidden without any tab being selected.
                    boolean showPage = getDescriptor().isPolicyAdded(propertyName);
                    setPageVisible(propertyName, showPage);

                    if (showPage) {
                        setSelectedTab(propertyName);
                    }
                }
                finally {
                    // Cleared in finally so an exception while showing or selecting a page cannot
                    // leave later events permanently skipped.
                    setPopulating(false);
                }
            }
        }
    }

    private MWDescriptor descriptor;
    private PropertyChangeListener propertyChangeListener;
}
