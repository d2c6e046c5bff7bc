/*
 * Edits the list of resource-ref-mapping entries from Oc4jEjbJarEditor, with one row per mapping
 * shown by its name. Details edits a mapping's name, which must be non-empty, and its resource
 * factory location, which is optional. Details never touches a mapping's lookup context.
 * Oc4jLookupContextPanel edits that part, reading the selected mapping from the same context.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.ResourceRefMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jResourceRefMappingPanel extends MasterPanel
{
    public static final String OC4J_RESOURCE_REF_MAPPING_KEY =
                               "oc4j-resource-ref-mapping-key";

    public Oc4jResourceRefMappingPanel()
    {
        super(EjbArb.getString(EjbArb.OC4J_RESOURCE_REF_MAPPING_TITLE),
              "f1_dd_oejb_subpan_resrefmap_html");
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        setElementList(Oc4jEjbJarEditor.getResourceRefMappings(tc));
    }

    protected String getElementListItemKey()
    {
        return "resource-ref-mapping";
    }

    protected String getDisplayName(Object data)
    {
        return ((ResourceRefMapping)data).getName();
    }

    protected DetailPanel newCreatePanel()
    {
        return new Details(true);
    }

    protected Traversable newDetailPanel()
    {
        return new Details(false);
    }


    private static class Details extends DetailPanel
    {

        private final JTextField nameField =
            addWatchedTextField(EjbArb.getString(EjbArb.OC4J_RESOURCE_REF_MAPPING_NAME_LABEL));

        private final JTextField locationField =
            addLabeledTextField(EjbArb.getString(EjbArb.OC4J_RESOURCE_REF_MAPPING_RESOURCE_FACTORY_LOCATION_LABEL));

        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_oejb_resrefmap_create_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            ResourceRefMapping resourceRefMapping = (ResourceRefMapping)data;

            nameField.setText(resourceRefMapping.getName());
            locationField.setText(resourceRefMapping.getLocation());
        }

        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            ResourceRefMapping resourceRefMapping = (ResourceRefMapping)data;

            ArrayList errorMessages = new ArrayList();

            String name = nameField.getText();
            // An empty name blocks the exit with the no-name message, and that message is the only
            // one this panel adds.
            if (ModelUtil.hasLength(name) == false)
            {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_RESOURCE_REF_MAPPING_NO_NAME_ERROR));
            }
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(EjbArb.OC4J_RESOURCE_REF_MAPPING_VALIDATION_TITLE));
            // Written only after validation returns normally, so a failed exit changes neither the
            // name nor the location.
            resourceRefMapping.setName(name);

            String location = locationField.getText();
            // A blank field stores null instead of an empty string; any text with length is stored
            // exactly as typed.
            resourceRefMapping.setLocation(ModelUtil.hasLength(location) ? location : null);
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(EjbArb.OC4J_CREATE_RESOURCE_REF_MAPPING_TITLE);
        }
    } // Details
}
