/*
 * Edits the message-destination-mapping entries held by the jar's assembly descriptor, reaching
 * them through the OrionEjbJar found in the traversable context. Each entry has only character
 * content. That content both labels the row in the list and is the one field shown by Details.
 * Leaving a Details panel with an empty value raises a traversal error and leaves the entry
 * unchanged.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.AssemblyDescriptor;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDestinationMapping;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jMessageDestinationMappingPanel extends MasterPanel
{
    public Oc4jMessageDestinationMappingPanel()
    {
        super(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_MAPPING_LIST_LABEL),
              "f1_dd_oejb_subpan_msgdestmap_html");
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        OrionEjbJar oc4jEjbJar = Oc4jEjbJarEditor.getOrionEjbJar(tc);
        // Using getOrCreate means the list can be shown, and entries added, even when the jar had
        // no assembly descriptor yet.
        AssemblyDescriptor assemblyDescriptor = oc4jEjbJar.getOrCreateAssemblyDescriptor();
        setElementList(assemblyDescriptor.getMessageDestinationMappings());
    }

    protected String getElementListItemKey()
    {
        return "message-destination-mapping";
    }

    protected String getDisplayName(Object data)
    {
        // These entries have no name, so the text content itself serves as the list label.
        return ((MessageDestinationMapping)data).getPcdata();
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
     * A new instance is made for each use: true for the create dialog, false for the inline view.
     */
    private static class Details extends DetailPanel
    {
        private final JTextField valueField =
            addLabeledTextField(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_MAPPING_VALUE_LABEL));

        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_oejb_enventrymap_create_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            MessageDestinationMapping messageDestinationMapping = (MessageDestinationMapping)data;

            valueField.setText(messageDestinationMapping.getPcdata());
        }

        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            MessageDestinationMapping messageDestinationMapping = (MessageDestinationMapping)data;

            ArrayList errorMessages = new ArrayList();
            String value = valueField.getText();
            // Empty text adds the one error message this panel can report.
            if (ModelUtil.hasLength(value) == false)
            {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_MAPPING_NO_VALUE_ERROR));
            }
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DESTINATION_MAPPING_VALIDATION_TITLE));
            // Reached only if maybeThrowTraversalException returned normally, so only a value that
            // passed the check is ever stored.
            messageDestinationMapping.setPcdata(value);
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(EjbArb.OC4J_CREATE_MESSAGE_DESTINATION_MAPPING_TITLE);
        }
    } // Details
}
