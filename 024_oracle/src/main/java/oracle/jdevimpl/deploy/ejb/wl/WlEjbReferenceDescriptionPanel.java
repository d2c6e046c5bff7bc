/*
 * Edits the EJB reference descriptions of one WebLogic enterprise bean as a master list with a
 * detail form. On entry the list comes from the bean's reference descriptor and each entry is
 * shown by its reference name. The nested form edits the reference name and JNDI name, rejects the
 * change when either is empty, and otherwise writes both back into the description.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.wl.EjbReferenceDescription;
import oracle.jdeveloper.xml.wl.ejb.ReferenceDescriptor;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class WlEjbReferenceDescriptionPanel extends MasterPanel
{
    public WlEjbReferenceDescriptionPanel()
    {
        super(EjbArb.getString(EjbArb.WL_EJB_REFERENCE_DESCRIPTION_TITLE),
              "f1_dd_weblogic_main_html");
    }

    /**
     * Reads the enterprise bean from the traversal context, where WlEjbJarNavigable stores one per
     * bean node; getOrCreate means entering the panel works even for a bean without a reference
     * descriptor so far.
     */
    protected void onEntryImpl(TraversableContext tc)
    {
        final WeblogicEnterpriseBean enterpriseBean = WlEjbJarEditor.getWeblogicEnterpriseBean(tc);
        final ReferenceDescriptor referenceDescriptor = enterpriseBean.getOrCreateReferenceDescriptor();
        setElementList(referenceDescriptor.getEjbReferenceDescriptions());
    }

    protected String getElementListItemKey()
    {
         return "ejb-reference-description";
    }

    /**
     * The reference name is the only label shown in the list, so an entry saved with an empty name
     * could not be told apart; validation below rules that out.
     */
    protected String getDisplayName(Object data)
    {
        final EjbReferenceDescription ejbReferenceDescription =
            (EjbReferenceDescription)data;
        return ejbReferenceDescription.getEjbRefName();
    }

    /**
     * The create panel is built for a dialog and the detail panel for inline editing, and they
     * share the fields and checks defined in Details.
     */
    protected DetailPanel newCreatePanel()
    {
        return new Details(true);
    }

    protected Traversable newDetailPanel()
    {
        return new Details(false);
    }

    /**
     * Field initializers run in declaration order, so the reference name field is added before the
     * JNDI name field.
     */
    private static class Details extends DetailPanel
    {
        private final JTextField ejbRefNameField =
            addWatchedTextField(EjbArb.getString(EjbArb.WL_EJB_REFERENCE_DESCRIPTION_REFERENCE_NAME_LABEL));
        private final JTextField jndiNameField =
            addWatchedTextField(EjbArb.getString(EjbArb.WL_EJB_REFERENCE_DESCRIPTION_JNDI_NAME_LABEL));

        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_weblogic_main_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            final EjbReferenceDescription _ejbReferenceDescription =
                (EjbReferenceDescription)data;
            ejbRefNameField.setText(_ejbReferenceDescription.getEjbRefName());
            jndiNameField.setText(_ejbReferenceDescription.getJndiName());
        }

        protected void onExitImpl(TraversableContext tc, Object data)
                throws TraversalException
        {
            final EjbReferenceDescription _ejbReferenceDescription =
                (EjbReferenceDescription)data;

            // Both checks run before any throw, so a user who leaves both fields empty sees both
            // messages together.
            ArrayList errorMessages = new ArrayList();

            String ejbRefName = ejbRefNameField.getText();
            if (!ModelUtil.hasLength(ejbRefName))
            {
                errorMessages.add(EjbArb.getString(EjbArb.WL_EJB_REFERENCE_DESCRIPTION_NO_REFERENCE_NAME_ERROR));
            }
            String jndiName = jndiNameField.getText();
            if (!ModelUtil.hasLength(jndiName))
            {
                errorMessages.add(EjbArb.getString(EjbArb.WL_EJB_REFERENCE_DESCRIPTION_NO_JNDI_NAME_ERROR));
            }
            // If this throws, the setters below never run, so the description keeps its old values
            // until both fields are filled.
            maybeThrowTraversalException(errorMessages, EjbArb.getString(EjbArb.WL_EJB_REFERENCE_DESCRIPTION_VALIDATION));

            _ejbReferenceDescription.setEjbRefName(ejbRefName);
            _ejbReferenceDescription.setJndiName(jndiName);
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(EjbArb.WL_CREATE_EJB_REFERENCE_DESCRIPTION_TITLE);
        }
    }
}
