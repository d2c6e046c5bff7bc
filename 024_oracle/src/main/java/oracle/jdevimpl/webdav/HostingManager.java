package oracle.jdevimpl.webdav;

import java.util.List;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.model.Connections;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;
import oracle.jdevimpl.webdav.net.WebDAVURLFileSystemHelper;

/**
 *  This class is the entry point of the WebDAV addin. It implements the
 * Addin interface. When the addin is loaded it registers the http
 * URL helper, the menu handler and the WebDAV connection node in the
 * navigator.
 */


public class HostingManager implements Addin




{
  static final String NLS_RES ="NLSResource";

  private HostMenuHandler m_MenuH;

  private WebDAVClientApi m_Client;


  /**
   * Created lazily and then reused, so register and deregister work on the same connection node.
   */
  public WebDAVClientApi getWebDAVClient()
  {
    if(m_Client == null)
       m_Client = new WebDAVClientApi();
    return m_Client;
  }

  /**
   * Finds the connection node in Navigator, if found one.
   * @return the Connections node, or null if not found.
  */

  private Connections getConnectionNode()
  {
    // Returns the first Connections child of the top-level system list, or null when there is
    // none.
    List children = Ide.getSystem().getListOfChildren();
    Connections con = null;
    for (int c = 0; c < children.size(); c++)
    {
      if (children.get(c) instanceof Connections)
      {
        con = (Connections) children.get(c);
        if (con != null)
        {
          return con;
        }
      }
    }
   return null;
  }

   // register the navigator.
   private void registerNavigator()
   {
      Connections con = getConnectionNode();
      // canAdd keeps the node from being added twice. The event lets the navigator show the new
      // child.
      if(con != null && con.canAdd(getWebDAVClient().getWebDAVConnection()))
      {
        con.add(getWebDAVClient().getWebDAVConnection());
        UpdateMessage.fireChildAdded((Subject)con, getWebDAVClient().getWebDAVConnection());
      }
    }

    //deregister the node.
    private void deregisterNavigator()
   {
      Connections con = getConnectionNode();
      // Removes the same connection instance that registerNavigator added, then notifies
      // listeners.
      con.remove(getWebDAVClient().getWebDAVConnection());
      UpdateMessage.fireChildRemoved((Subject)con, getWebDAVClient().getWebDAVConnection());
   }


   /**
   * This method is used by the Addinmanager to create/assign necessary
   * objects in order for the addin to work.
  */

  public void initialize()
  {
    // From here on every http URL handled by URLFileSystem goes through this helper.
    URLFileSystem.registerHelper("http", new WebDAVURLFileSystemHelper());

    // Kept in a field so the handler stays reachable while the addin lives.
    m_MenuH = new HostMenuHandler();
    //register navigator
    registerNavigator();
   }
}
