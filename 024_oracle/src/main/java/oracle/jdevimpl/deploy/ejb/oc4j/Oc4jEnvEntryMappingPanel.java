/*
 * Lets the user edit the env-entry-mapping list for the EJB jar, which is filled from
 * Oc4jEjbJarEditor each time the panel is entered, with every row labelled by its mapping's name.
 * A single Details class serves both the create dialog and the inline detail view. On entry it
 * copies name and value into text fields. On exit it writes them back, but refuses to leave while
 * the value is empty.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.EnvEntryMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jEnvEntryMappingPanel extends MasterPanel
{
    public Oc4jEnvEntryMappingPanel()
    {
        super(EjbArb.getString(EjbArb.OC4J_ENV_ENTRY_MAPPING_LIST_LABEL),
              "f1_dd_oejb_subpan_enventrymap_html");
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        setElementList(Oc4jEjbJarEditor.getEnvEntryMappings(tc));
    }

    protected String getElementListItemKey()
    {
        return "env-entry-mapping";
    }

    protected String getDisplayName(Object data)
    {
        return ((EnvEntryMapping)data).getName();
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
     * The constructor flag picks dialog or inline use: newCreatePanel passes true and
     * newDetailPanel passes false, and both get the same two fields and help topic.
     */
    private static class Details extends DetailPanel
    {
        private final JTextField nameField =
            addWatchedTextField(EjbArb.getString(EjbArb.OC4J_ENV_ENTRY_MAPPING_NAME_LABEL));

        private final JTextField valueField =
            addLabeledTextField(EjbArb.getString(EjbArb.OC4J_ENV_ENTRY_MAPPING_VALUE_LABEL));

        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_oejb_enventrymap_create_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            EnvEntryMapping envEntryMapping = (EnvEntryMapping)data;

            nameField.setText(envEntryMapping.getName());
            valueField.setText(envEntryMapping.getPcdata());
        }

        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            EnvEntryMapping envEntryMapping = (EnvEntryMapping)data;

            ArrayList errorMessages = new ArrayList();
            String value = valueField.getText();
            // Only the value is required here; the name is never checked, so a blank name reaches
            // the model through ModelUtil.nullifyIfEmpty instead of raising an error.
            if (ModelUtil.hasLength(value) == false)
            {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_ENV_ENTRY_MAPPING_NO_VALUE_ERROR));
            }
            // Validation happens before any setter, so if this throws the mapping keeps both its
            // old value and its old name.
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(EjbArb.OC4J_ENV_ENTRY_MAPPING_VALIDATION_TITLE));
            envEntryMapping.setPcdata(value);

            String name = nameField.getText();
            envEntryMapping.setName(ModelUtil.nullifyIfEmpty(name));
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(EjbArb.OC4J_CREATE_ENV_ENTRY_MAPPING_TITLE);
        }
    } // Details
}
