/*
 * Builds the policy branch of the navigation tree, one child per Grant. The grants come from the
 * current realm's policy when the context holds a realm, otherwise from the top-level JaznData
 * policy, and each child node stores its Grant under GRANT_KEY for the grant panel. Labels prefer
 * the grantee's display name, then the last path segment of the codesource URL, then a fixed
 * resource string.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.jazn.Codesource;
import oracle.jdeveloper.xml.oc4j.jazn.Grant;
import oracle.jdeveloper.xml.oc4j.jazn.Grantee;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznPolicy;
import oracle.jdeveloper.xml.oc4j.jazn.Realm;
import oracle.jdevimpl.xml.ParentNavigable;

class PolicyNavigable extends ParentNavigable
{
    PolicyNavigable()
    {
        super(JaznArb.getString(JaznArb.POLICY_NAV),
              (policyPanelClass != null) ? policyPanelClass :
                 (policyPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.PolicyPanel")));
        setHelpID("f1_eos_auth_policy_html");
    }

    /**
     * A realm is used even when its policy is null, giving an empty branch rather than falling
     * back to the top-level policy; no JaznData or no policy also gives an empty branch.
     */
    protected Iterator getChildIterator(Namespace data)
    {
        JaznPolicy jaznPolicy;
        // A realm's policy takes precedence over the top-level one.
        Realm realm = JaznDataEditor.getRealm(data);
        if (realm != null)
        {
            jaznPolicy = realm.getJaznPolicy();
        }
        else
        {
            JaznData jaznData = JaznDataEditor.getJaznData(data);
            jaznPolicy = (jaznData != null) ? jaznData.getJaznPolicy() : null;
        }
        if (jaznPolicy != null)
        {
            return jaznPolicy.getGrants().iterator();
        }
        return emptyIterator();
    }

    protected DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data)
    {
        return createTreeNodeImpl(nc, (Grant)data);
    }
    
    static DefaultMutableTreeNode createTreeNodeImpl(NavigableContext nc,
                                                     Grant grant)
    {
        return createTreeNode(nc,
                              grant,
                              JaznDataEditor.GRANT_KEY,
                              getDisplayName(grant),
                              (grantPanelClass != null) ? grantPanelClass :
                                  (grantPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.GrantPanel")),
                              null);
    }

    /**
     * A grant without a grantee gets the unnamed label directly; otherwise the grantee name and
     * codesource URL go through the fallback rules of the overload below.
     */
    private static String getDisplayName(Grant grant)
    {
        Grantee grantee = grant.getGrantee();
        Codesource codesource = (grantee != null) ? grantee.getCodesource() : null;
        String codesourceUrl = (codesource != null) ? codesource.getUrl() : null;
        return (grantee != null) ?
                getDisplayName(grantee.getDisplayName(), codesourceUrl) :
                JaznArb.getString(JaznArb.POLICY_NAV_UNNAMED_DISPLAY_NAME);
    }

    static String getDisplayName(String displayName,
                                 String codesourceUrl)
    {
        String label = displayName;
        if (label != null)
            label = label.trim();
        if (!ModelUtil.hasLength(label))
        {
            label = codesourceUrl;
            if (label != null)
            {
                // Adding 1 skips the slash itself and turns a not-found result of -1 into 0, so a
                // URL without a slash is kept whole.
                int lastSlash = label.lastIndexOf("/") + 1;
                String filename = label.substring(lastSlash);
                if (!"*".equals(filename))
                {
                    label = filename;
                }
            }
        }
        // Catches a null URL and an empty trailing segment, as in a URL ending in "/", and falls
        // back to the principals label.
        if (!ModelUtil.hasLength(label))
            label = JaznArb.getString(JaznArb.GRANT_PANEL_PRINCIPALS_NAV);
        return label;
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static Class grantPanelClass;
    private static Class policyPanelClass;
}
