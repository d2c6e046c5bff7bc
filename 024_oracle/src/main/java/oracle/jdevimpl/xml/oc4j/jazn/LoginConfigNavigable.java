/*
 * Builds the login configuration branch of the editor's navigation tree. The parent page lists
 * each Application in the JaznData's login configuration, and each child node carries its
 * Application under APPLICATION_KEY so the child panel can read it back with
 * JaznDataEditor.getApplication. Panel classes are loaded by name on first use and cached in
 * static fields.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.jazn.Application;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznLoginconfig;
import oracle.jdevimpl.xml.ParentNavigable;

class LoginConfigNavigable extends ParentNavigable
{
    LoginConfigNavigable()
    {
        // The panel class is resolved once and cached; a later construction reuses the cached
        // Class without calling Class.forName again.
        super(JaznArb.getString(JaznArb.LOGIN_CONFIG_NAV),
              (loginConfigPanelClass != null) ? loginConfigPanelClass :
                     (loginConfigPanelClass =
                      classForName("oracle.jdevimpl.xml.oc4j.jazn.LoginConfigPanel")));
        setHelpID("f1_eos_auth_login_html");
    }

    /**
     * Yields no children when there is no JaznData or it has no login configuration, so a missing
     * element shows an empty branch instead of failing.
     */
    protected Iterator getChildIterator(Namespace data)
    {
        JaznData jaznData = JaznDataEditor.getJaznData(data);
        if (jaznData != null)
        {
            JaznLoginconfig jaznLoginconfig = jaznData.getJaznLoginconfig();
            if (jaznLoginconfig != null)
            {
                return jaznLoginconfig.getApplications().iterator();
            }
        }
        return emptyIterator();
    }

    protected DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data)
    {
        return createTreeNodeImpl(nc, (Application)data);
    }

    /**
     * The Application's name becomes the node label as is, with no trimming or fallback for a null
     * name.
     */
    static DefaultMutableTreeNode createTreeNodeImpl(NavigableContext nc,
                                                     Application application)
    {
        String      name    = application.getName();
        return createTreeNode(nc,
                              application,
                              JaznDataEditor.APPLICATION_KEY,
                              name,
                              (applicationPanelClass != null) ? applicationPanelClass :
                                  (applicationPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.ApplicationPanel")),
                              null);
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the constructor and
     * createTreeNodeImpl can call it inline without handling a checked exception.
     */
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

    private static Class loginConfigPanelClass;
    private static Class applicationPanelClass;
}
