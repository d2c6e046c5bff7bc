package oracle.jdeveloper.cm.dt.browser.jndi;

import com.evermind.server.administration.ApplicationServerAdministrator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.ds.jndi.JndiDatasource;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.CBBaseFolder;

/**
 * A model and controller for resources contained in a JNDI datasource.<br>
 * The resources contained in the JNDI datasource are displayed in a folder
 * structure reflecting that of the underlying JNDI provider.<br>
 * If the JNDI datasource is for a J2EE server that supports multiple J2EE
 * applications, then those applications are also displayed as children of
 * this node.<br>
 */
public class JndiApplicationsFolder extends JndiObjectFolder
{
  public JndiApplicationsFolder(String connName, Context ctx)
  {
   // The root folder uses the display name and the path "/"; children extend this path.
   super(new JndiDatasource(connName, ctx), ctx, JndiDatasource.getDisplayName(), "/");
  }

  /**
   * Returns a list of CBBaseNodes representing the children of this folder.
   *
   * @return List of CBBaseNodes
   * @see #closeImpl
   */
  protected List getChildrenList()
  {
    // Stays null if the lookup or a remote call fails, so the caller may get null rather than an
    // empty list.
    List l = null;
    
    Context ctx = getContext();
    try
    {
      // A non-null administrator means the server lists its applications separately; otherwise the
      // plain JNDI folder view is used.
      ApplicationServerAdministrator asa = null;
      try
      {
        asa = (ApplicationServerAdministrator)ctx.lookup(
            "java:comp/ServerAdministrator");
      }
      catch (NameNotFoundException nnfe)
      {
        // entry not bound on this server; use the plain JNDI folder view
      }
      
      if (asa != null)
      {
        // server does support multiple applications
        l = new ArrayList();
        Hashtable
          env = ctx.getEnvironment();
        
        String
          defAppName = asa.getDefaultApplicationName();
        
        // The default application is added first, with a formatted label instead of its bare name.
        if (defAppName != null)
        {
          String
            display = ConnectionArb.format(ConnectionArb.JNDI_DEFAULT_APP,
                                           defAppName);
          
          l.add(createApplicationFolder(defAppName, env, display));
        }
        
        // also add other non-default applications
        Iterator
          iter = asa.getApplicationNames().iterator();
  
        // Each name gets its own context, built from a copy of this context's environment.
        while (iter.hasNext())
          // add application folder
          l.add(createApplicationFolder((String)iter.next(), env));
      }
      else
      {
        // server does not support multiple applications,
        // so just display as a regular jndi object folder
        return super.getChildrenList();
      }
    }
    catch (NamingException ex)
    {
      // A failure shows a dialog and returns whatever was collected, or null if nothing was.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
    }
    catch (RemoteException ex)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
    }
    
    return l;
  }

  /**
   * Returns the icon to be associated to this application tree node.
   * 
   * @see SchemaNode#getShortLabel
   * @see SchemaNode#getLongLabel
   */
  public Icon getIcon()
  {
    return null;
  }

  private CBBaseFolder createApplicationFolder(String appName, Hashtable env)
    throws NamingException
  {
    return createApplicationFolder(appName, env, appName);
  }

  private CBBaseFolder createApplicationFolder(String appName,
                                               Hashtable env,
                                               String displayName)
    throws NamingException
  {
    // The environment is copied into a new table, so this folder's context environment is not
    // changed.
    Hashtable
      newEnv = new Hashtable(env.size());

    // clone environment
    Enumeration
      keys = env.keys();
    while (keys.hasMoreElements())
    {
      Object
        k = keys.nextElement();
      Object
        v = env.get(k);
      
      // Only the provider URL is changed. For example, "base" and "base/" both become "base/app"
      // for an application named "app". The value must be a String or the cast throws.
      if (Context.PROVIDER_URL.equals(k))
      {
        // update URL to reflect application name
        String
          url = (String)v;
        if (!url.endsWith("/")) url += "/";
        url += appName;
        
        v = url;
      }
      
      newEnv.put(k, v);
    }
    
    // Each application gets its own InitialContext, built from the changed environment.
    Context
      appCtx = new InitialContext(newEnv);
    
    // create folder
    CBBaseFolder
      fld = new JndiObjectFolder(
                new JndiDatasource(getDatasource().getConnectionName(), appCtx),
                                   appCtx, displayName, "/");
    
    return fld;
  }
}
