/*
 * Edits the resource-env-ref-mapping list from Oc4jEjbJarEditor, showing each entry by its name.
 * Details covers the name, character content and location of one entry, either in the create
 * dialog or inline. On exit the name and content must both be non-empty. Their error messages are
 * gathered into one list and reported together, and the entry is updated only after that check
 * passes.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.ResourceEnvRefMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jResourceEnvRefMappingPanel extends MasterPanel
{
    public Oc4jResourceEnvRefMappingPanel()
    {
        super(EjbArb.getString(EjbArb.OC4J_RESOURCE_ENV_REF_MAPPING_LIST_LABEL),
              "f1_dd_oejb_subpan_resourceenvrefmap_html");
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        setElementList(Oc4jEjbJarEditor.getResourceEnvRefMappings(tc));
    }

    protected String getElementListItemKey()
    {
        return "resource-env-ref-mapping";
    }

    protected String getDisplayName(Object data)
    {
        return ((ResourceEnvRefMapping)data).getName();
    }

    protected DetailPanel newCreatePanel()
    {
        return new Details(true);
    }

    protected Traversable newDetailPanel()
    {
        return new Details(false);
    }


    /**
     * The same help topic and fields are used whether the constructor flag asks for the create
     * dialog or the inline view.
     */
    private static class Details extends DetailPanel
    {
        private final JTextField nameField =
            addWatchedTextField(EjbArb.getString(EjbArb.OC4J_RESOURCE_ENV_REF_MAPPING_NAME_LABEL));

        private final JTextField valueField =
            addWatchedTextField(EjbArb.getString(EjbArb.OC4J_RESOURCE_ENV_REF_MAPPING_VALUE_LABEL));

        private final JTextField locationField =
            addLabeledTextField(EjbArb.getString(EjbArb.OC4J_RESOURCE_ENV_REF_MAPPING_LOCATION_LABEL));

        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_oejb_resourceenvrefmap_create_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            ResourceEnvRefMapping resourceEnvRefMapping = (ResourceEnvRefMapping)data;

            nameField.setText(resourceEnvRefMapping.getName());
            valueField.setText(resourceEnvRefMapping.getPcdata());
            locationField.setText(resourceEnvRefMapping.getLocation());
        }

        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            ResourceEnvRefMapping resourceEnvRefMapping = (ResourceEnvRefMapping)data;

            ArrayList errorMessages = new ArrayList();
            // The order of the checks sets the order of the messages: value first, then name.
            String value = valueField.getText();
            if (ModelUtil.hasLength(value) == false)
            {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_RESOURCE_ENV_REF_MAPPING_NO_VALUE_ERROR));
            }

            String name = nameField.getText();
            if (ModelUtil.hasLength(name) == false)
            {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_RESOURCE_ENV_REF_MAPPING_NO_NAME_ERROR));
            }

            // If this throws, none of the three setters below runs, so the entry keeps its
            // previous state.
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(EjbArb.OC4J_RESOURCE_ENV_REF_MAPPING_VALIDATION_ERROR_TITLE));
            resourceEnvRefMapping.setName(name);
            resourceEnvRefMapping.setPcdata(value);
            // Location is the only optional field here; its text passes through nullifyIfEmpty
            // rather than being stored raw.
            resourceEnvRefMapping.setLocation(ModelUtil.nullifyIfEmpty(locationField.getText()));
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(EjbArb.OC4J_CREATE_RESOURCE_ENV_REF_MAPPING_TITLE);
        }
    } // Details
}
