package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.oc4j.ejb.Principal;
import oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * Master list of the groups of a security role mapping: the mapping selected in the security role
 * mappings page, or the default method access's mapping, as the context's
 * is-for-default-method-access says. Oc4jUserPanel lists the mapping's users the same way.
 */
public class Oc4jGroupPanel extends MasterPanel
{
    private final int firstString;
    private final String key;
    private final String helpId;

    public Oc4jGroupPanel()
    {
        this(264, Oc4jEjbJarEditor.GROUP_KEY, "f1_dd_oejb_secrmap_crgp_html");
    }

    /**
     * @param firstString the EjbArb number of the list's label; the name label, the error, the
     *                    validation title and the create dialog's title follow it at +1, +3, +4, +5
     */
    protected Oc4jGroupPanel(int firstString, String key, String helpId)
    {
        super(EjbArb.getString(firstString), null);
        this.firstString = firstString;
        this.key = key;
        this.helpId = helpId;
    }

    protected ElementList getPrincipals(SecurityRoleMapping mapping)
    {
        return mapping.getGroups();
    }

    protected void onEntryImpl(TraversableContext tc)
    {
        SecurityRoleMapping mapping =
            SecurityRoleMappingGeneralPanel.getSecurityRoleMapping(tc);
        // With no mapping resolved from the context, the list receives a null list instead of
        // failing.
        setElementList(mapping != null ? getPrincipals(mapping) : null);
    }

    protected String getElementListItemKey()
    {
        return key;
    }

    protected String getDisplayName(Object data)
    {
        return ((Principal)data).getName();
    }

    protected DetailPanel newCreatePanel()
    {
        return new Details(true);
    }

    protected Traversable newDetailPanel()
    {
        return new Details(false);
    }


    private class Details extends DetailPanel
    {
        private final JTextField nameField =
            addWatchedTextField(EjbArb.getString(firstString + 1));

        Details(boolean isForDialog)
        {
            super(isForDialog, helpId);
        }

        protected void onEntryImpl(TraversableContext tc, Object data)
        {
            nameField.setText(((Principal)data).getName());
        }

        /**
         * A blank name is rejected before setName, so the stored name stays unchanged.
         */
        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException
        {
            ArrayList errorMessages = new ArrayList();
            String name = nameField.getText();
            if (!ModelUtil.hasLength(name))
            {
                errorMessages.add(EjbArb.getString(firstString + 3));
            }
            maybeThrowTraversalException(errorMessages,
                                         EjbArb.getString(firstString + 4));
            ((Principal)data).setName(name);
        }

        protected String getDialogTitle()
        {
            return EjbArb.getString(firstString + 5);
        }
    } // Details
}
