/*
 * Shows an aggregate descriptor as tabbed subpages: a query-keys page that is always present and
 * five policy pages that are visible only while the descriptor reports that policy as added.
 * populate applies that rule to every policy page before the superclass populates. A listener
 * registered on the descriptor reapplies it whenever one of those policies changes, and selects
 * the tab when a policy appears. setEditableObject has to come before listeners are installed or
 * removed.
 */
package oracle.toplink.addin.ui.view.descriptor;

import java.beans.PropertyChangeListener;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.event.PropertyChangeHandler;
import oracle.toplink.tsceditor.ui.view.MultiPropertiesPage;
import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;

public class AggregateDescriptorPage extends MultiPropertiesPage {

    protected MWAggregateDescriptor getDescriptor() {
        return (MWAggregateDescriptor)getEditableObject().getObject();
    }

    /**
     * Created lazily and then reused, so the instance added in installListeners is the same one
     * removed in uninstallListeners.
     */
    protected PropertyChangeListener getPropertyChangeListener() {
        if (propertyChangeListener == null) {
            propertyChangeListener = new InternalPropertyChangeHandler();
        }

        return propertyChangeListener;
    }

    protected void initialize() {

        super.initialize();

        setCellRendererAdapter(new ClassDescriptorPage.CellRenderer());
    }

    protected void initializeLayout() {

        super.initializeLayout();

        addPage("descriptor.queryKeys");
        // Policy pages are added with false, and their visibility is set later by populate and the
        // change handler. Their names match the names the policy pages pass to setName and the
        // keys given to isPolicyAdded.
        addPage("inheritancePolicy",        false);
        addPage("instantiationPolicy",      false);
        addPage("copyPolicy",               false);
        addPage("eventsPolicy",             false);
        addPage("afterLoadingPolicy",       false);
    }

    public void installListeners() {
        super.installListeners();
        getDescriptor().addPropertyChangeListener(getPropertyChangeListener());
    }

    public void populate() {

        // Visibility is changed with the populating flag set, so the change handler skips any
        // events these calls raise.
        setPopulating(true);

        MWAggregateDescriptor descriptor = getDescriptor();

        setPageVisible("inheritancePolicy",        descriptor.isPolicyAdded("inheritancePolicy"));
        setPageVisible("instantiationPolicy",      descriptor.isPolicyAdded("instantiationPolicy"));
        setPageVisible("copyPolicy",               descriptor.isPolicyAdded("copyPolicy"));
        setPageVisible("eventsPolicy",             descriptor.isPolicyAdded("eventsPolicy"));
        setPageVisible("afterLoadingPolicy",       descriptor.isPolicyAdded("afterLoadingPolicy"));

        setPopulating(false);

        super.populate();
    }

    public void setEditableObject(EditableObject editableObject) {
        super.setEditableObject(editableObject);
        // Saved separately so that uninstallListeners can remove the listener from this same
        // descriptor.
        descriptor = (MWDescriptor)editableObject.getObject();
    }

    public void uninstallListeners() {
        super.uninstallListeners();
        // Removes the listener from the descriptor saved by the last setEditableObject, so call
        // this before switching objects to detach from the descriptor that was listened to.
        descriptor.removePropertyChangeListener(getPropertyChangeListener());
    }

    protected class InternalPropertyChangeHandler extends PropertyChangeHandler {

        public void execute() throws Exception {

            if (isPopulating()) {
                return;
            }

            String propertyName = getPropertyChangeEvent().getPropertyName();

            // Only the five policy properties that have a page here are acted on; every other
            // property change is ignored.
            if ((propertyName == "afterLoadingPolicy")      ||
                (propertyName == "copyPolicy")              ||
                (propertyName == "eventsPolicy")            ||
                (propertyName == "inheritancePolicy")       ||
                (propertyName == "instantiationPolicy")) {

                try {
                    setPopulating(true);

                    boolean showPage = getDescriptor().isPolicyAdded(propertyName);
                    setPageVisible(propertyName, showPage);

                    // Example: adding a copy policy fires copyPolicy, isPolicyAdded returns true,
                    // and the copy tab appears and is selected. Removing the policy hides the tab
                    // and leaves the selection alone.
                    if (showPage) {
                        setSelectedTab(propertyName);
                    }
                }
                finally {
                    // Cleared in finally so a failure while updating pages cannot leave the flag
                    // set, which would make every later event be skipped.
                    setPopulating(false);
                }
            }
        }
    }

    private MWDescriptor descriptor;
    private PropertyChangeListener propertyChangeListener;
}
