package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.User;
import oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * Master list of the users of a security role mapping: the mapping selected in the security role
 * mappings page, or the default method access's mapping, as the context's
 * is-for-default-method-access says.
 */
public class Oc4jUserPanel extends MasterPanel
{
    public Oc4jUserPanel()
    {
        super(EjbArb.getString(343), null);
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        SecurityRoleMapping mapping =
            SecurityRoleMappingGeneralPanel.getSecurityRoleMapping(tc);
        // With no mapping resolved from the context, the list receives a null list instead of
        // failing.
        setElementList(mapping != null ? mapping.getUsers() : null);
    }

    protected String getElementListItemKey()
    {
        return Oc4jEjbJarEditor.USER_KEY;
    }

    protected String getDisplayName(Object data)
    {
        return ((User)data).getName();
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
            addWatchedTextField(EjbArb.getString(344));

        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_oejb_secrmap_crusrdetail_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            nameField.setText(((User)data).getName());
        }

        /**
         * A blank name is rejected before setName, so the user's stored name stays unchanged.
         */
        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            ArrayList errorMessages = new ArrayList();
            String name = nameField.getText();
            if (!ModelUtil.hasLength(name))
            {
                errorMessages.add(EjbArb.getString(346));
            }
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(347));
            ((User)data).setName(name);
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(348);
        }
    } // Details
}
