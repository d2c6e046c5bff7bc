/*
 * Edits the message-destination-ref-mapping list obtained from Oc4jEjbJarEditor, labelling each
 * entry by its name. Details shows three fields per entry: name, character content and location.
 * Name and content are both required, and they are checked together so that one error report lists
 * every missing field. Location is optional. Nothing is written back to the entry unless both
 * checks pass.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDestinationRefMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jMessageDestinationRefMappingPanel extends MasterPanel
{
    public Oc4jMessageDestinationRefMappingPanel()
    {
        super(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_REF_MAPPING_LIST_LABEL),
              "f1_dd_oejb_subpan_messagedestrefmap_html");
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        setElementList(Oc4jEjbJarEditor.getMessageDestinationRefMappings(tc));
    }

    protected String getElementListItemKey()
    {
        return "message-destination-ref-mapping";
    }

    protected String getDisplayName(Object data)
    {
        return ((MessageDestinationRefMapping)data).getName();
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
        /**
         * The name and value fields are created with addWatchedTextField and the location with
         * addLabeledTextField; the two watched fields are the two that validation requires.
         */
        private final JTextField nameField =
            addWatchedTextField(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_REF_MAPPING_NAME_LABEL));

        private final JTextField valueField =
            addWatchedTextField(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_REF_MAPPING_VALUE_LABEL));

        private final JTextField locationField =
            addLabeledTextField(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_REF_MAPPING_LOCATION_LABEL));

        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_oejb_msgdestrefmap_create_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            MessageDestinationRefMapping messageDestinationRefMapping = (MessageDestinationRefMapping)data;

            nameField.setText(messageDestinationRefMapping.getName());
            valueField.setText(messageDestinationRefMapping.getPcdata());
            locationField.setText(messageDestinationRefMapping.getLocation());
        }

        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            MessageDestinationRefMapping messageDestinationRefMapping = (MessageDestinationRefMapping)data;

            ArrayList errorMessages = new ArrayList();
            // Value is checked before name, so when both are empty the value message comes first
            // in the error list.
            String value = valueField.getText();
            if (ModelUtil.hasLength(value) == false)
            {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_REF_MAPPING_NO_VALUE_ERROR));
            }

            String name = nameField.getText();
            if (ModelUtil.hasLength(name) == false)
            {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_REF_MAPPING_NO_NAME_ERROR));
            }

            // Called once, after both checks, so a user who left both fields blank sees both
            // messages at once rather than one per attempt.
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_REF_MAPPING_VALIDATION_ERROR_TITLE));
            // These setters run only after validation succeeds, so a failed exit leaves name,
            // content and location all unchanged.
            messageDestinationRefMapping.setName(name);
            messageDestinationRefMapping.setPcdata(value);
            // Location needs no check; blank text is passed through ModelUtil.nullifyIfEmpty.
            messageDestinationRefMapping.setLocation(ModelUtil.nullifyIfEmpty(locationField.getText()));
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(EjbArb.OC4J_CREATE_MESSAGE_DESTINATION_REF_MAPPING_TITLE);
        }
    } // Details
}
