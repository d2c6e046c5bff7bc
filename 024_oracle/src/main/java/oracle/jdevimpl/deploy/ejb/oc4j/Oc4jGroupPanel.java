package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.Group;
import oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * Master list of the groups of a security role mapping: the mapping selected in the security role
 * mappings page, or the default method access's mapping, as the context's
 * is-for-default-method-access says.
 */
public class Oc4jGroupPanel extends MasterPanel
{
    public Oc4jGroupPanel()
    {
        super(EjbArb.getString(264), null);
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        SecurityRoleMapping mapping =
            SecurityRoleMappingGeneralPanel.getSecurityRoleMapping(tc);
        // With no mapping resolved from the context, the list receives a null list instead of
        // failing.
        setElementList(mapping != null ? mapping.getGroups() : null);
    }

    protected String getElementListItemKey()
    {
        return Oc4jEjbJarEditor.GROUP_KEY;
    }

    protected String getDisplayName(Object data)
    {
        return ((Group)data).getName();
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
            addWatchedTextField(EjbArb.getString(265));

        Details(boolean isForDialog)
        {
            super(isForDialog, "f1_dd_oejb_secrmap_crgp_html");
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            nameField.setText(((Group)data).getName());
        }

        /**
         * A blank name is rejected before setName, so the group's stored name stays unchanged.
         */
        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            ArrayList errorMessages = new ArrayList();
            String name = nameField.getText();
            if (!ModelUtil.hasLength(name))
            {
                errorMessages.add(EjbArb.getString(267));
            }
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(268));
            ((Group)data).setName(name);
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(269);
        }
    } // Details
}
