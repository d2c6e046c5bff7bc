/*
 * Opens the JAZN data model in a modal editor and defines the Namespace keys through which its
 * pages pass the element being edited. getJaznDataNavigables builds the page list shared by this
 * editor and other callers, and scatterData records the descriptor node in the namespace. The
 * static getters and setters read and replace entries by key, so a page finds the current realm,
 * grant, login module or other item under the key its parent navigable stored it with. Every
 * getter casts the stored value, so a key must only ever hold the matching type or the cast throws
 * ClassCastException.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.ArrayList;

import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.jazn.ActionDescriptor;
import oracle.jdeveloper.xml.oc4j.jazn.Application;
import oracle.jdeveloper.xml.oc4j.jazn.Grant;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode;
import oracle.jdeveloper.xml.oc4j.jazn.LoginModule;
import oracle.jdeveloper.xml.oc4j.jazn.PermissionClass;
import oracle.jdeveloper.xml.oc4j.jazn.PrincipalClass;
import oracle.jdeveloper.xml.oc4j.jazn.Realm;
import oracle.jdeveloper.xml.oc4j.jazn.Role;
import oracle.jdeveloper.xml.oc4j.jazn.TargetDescriptor;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;

public class JaznDataEditor extends ModalEditor
{
    public JaznDataEditor(JaznDataNode node, JaznData jaznData)
    {
        super(jaznData, true, false);
        _node = node;
    }

    /**
     * Builds the pages in display order: realms, then policy, then the optional login
     * configuration and preview pages, so the result holds two to four entries; the initial
     * capacity of 4 covers the largest case.
     */
    public static Navigable[] getJaznDataNavigables(boolean includeLoginConfig,
                                                    boolean includePreviewPanel)
    {
        ArrayList navs = new ArrayList(4);
        navs.add(new RealmsNavigable());
        navs.add(new PolicyNavigable());
        if (includeLoginConfig)
            navs.add(new LoginConfigNavigable());
        if (includePreviewPanel)
            navs.add(PreviewPanel.createNavigable(JaznArb.getString(JaznArb.JAZN_DATA_EDITOR_PREVIEW_NAV),
                                                  "f1_dd_jazndata_previewxml_html"));
        return (Navigable[])navs.toArray(new Navigable[navs.size()]);
    }
    
    protected String getTitle()
    {
        return JaznArb.getString(JaznArb.JAZN_DATA_EDITOR_TITLE);
    }

    protected Navigable[] getNavigables()
    {
        // This editor leaves out the login configuration page but shows the XML preview page.
        return getJaznDataNavigables(false, true);
    }

    protected String getDataKey()
    {
        return JAZN_DATA_KEY;
    }

    /**
     * Stores the node given to the constructor into the namespace; the node is kept apart from the
     * JaznData passed to the superclass.
     */
    protected void scatterData(Namespace data)
    {
        setJaznDataNode(data, _node);
    }

    static void setJaznDataNode(Namespace data, JaznDataNode node)
    {
        J2eeProfileEditor.setDescriptorNode(node, data);
    }

    /**
     * Returns null when nothing is stored under the key; callers such as the navigables and class
     * panels check for that.
     */
    public static JaznData getJaznData(Namespace data)
    {
        return (JaznData)data.find(JAZN_DATA_KEY);
    }

    public static void setJaznData(Namespace data, JaznData jaznData)
    {
        data.findAndReplace(JAZN_DATA_KEY, jaznData);
    }

    /**
     * Unlike most item getters here, the realm has a paired setter; PolicyNavigable reads this
     * entry to prefer a realm's policy over the top-level one.
     */
    static Realm getRealm(Namespace data)
    {
        return (Realm)data.find(REALM_KEY);
    }

    static void setRealm(Namespace data, Realm realm)
    {
        data.findAndReplace(REALM_KEY, realm);
    }

    static Role getRole(Namespace data)
    {
        return (Role)data.find(ROLE_KEY);
    }

    static Grant getGrant(Namespace data)
    {
        return (Grant)data.find(GRANT_KEY);
    }

    static Application getApplication(Namespace data)
    {
        return (Application)data.find(APPLICATION_KEY);
    }

    static LoginModule getLoginModule(Namespace data)
    {
        return (LoginModule)data.find(LOGIN_MODULE_KEY);
    }

    static PrincipalClass getPrincipalClass(Namespace data)
    {
        return (PrincipalClass)data.find(PRINCIPAL_CLASS_KEY);
    }

    static PermissionClass getPermissionClass(Namespace data)
    {
        return (PermissionClass)data.find(PERMISSION_CLASS_KEY);
    }

    static ActionDescriptor getActionDescriptor(Namespace data)
    {
        return (ActionDescriptor)data.find(ACTION_DESCRIPTOR_KEY);
    }

    static TargetDescriptor getTargetDescriptor(Namespace data)
    {
        return (TargetDescriptor)data.find(TARGET_DESCRIPTOR_KEY);
    }

    /**
     * Private, so code outside this class reaches the JaznData only through getJaznData,
     * setJaznData and getDataKey.
     */
    private static final String JAZN_DATA_KEY = "jazn-data";

    /**
     * Package-level keys for items selected in the tree; several have getters in this class, while
     * the name-description pair, option, permission, principal and user keys have none here.
     */
    static final String ACTION_DESCRIPTOR_KEY = "action-descriptor";
    static final String APPLICATION_KEY = "application";
    static final String GRANT_KEY = "grant";
    static final String LOGIN_MODULE_KEY = "login-module";
    static final String NAME_DESCRIPTION_PAIR_KEY = "name-description-pair";
    static final String OPTION_KEY = "option-key";
    static final String PERMISSION_KEY = "permission";
    static final String PERMISSION_CLASS_KEY = "permission-class";
    static final String PRINCIPAL_KEY = "principal";
    static final String PRINCIPAL_CLASS_KEY = "principal-class";
    static final String REALM_KEY = "realm";
    static final String ROLE_KEY = "role";
    static final String TARGET_DESCRIPTOR_KEY = "target-descriptor";
    static final String USER_KEY = "user";

    /**
     * Descriptor node set once in the constructor and handed to the namespace by scatterData.
     */
    private JaznDataNode _node;
}
