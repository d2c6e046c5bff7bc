package oracle.jdevimpl.webdav;

import java.net.URL;

import oracle.ide.AddinManager;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.model.WebDAVModel;

/**
*  File/URL utility class
*/

public final class HostUtil


{
 /**
  * The protocol used by the hosting project.
  */
  public static final String HOST_PROTOCOL = "host.srv";

  /**
   * The suffix includes the dot and is compared ignoring case, so "App.JWS" counts as a workspace.
   */
  static final String WORKSPACE = ".jws";

  static final String PROJECT = ".jpr";


 /**
  *  This method gets a hold of the central "theClient".
  * returns a hold of theClient or null;
  */

  public static WebDAVModel getClient()
  {
    // The addin is looked up by its class name. When it is not loaded the lookup gives null, and
    // so does this method.
    HostingManager client = (HostingManager)
                            (AddinManager.getAddinManager()).
                            getAddin("oracle.jdevimpl.webdav.HostingManager");
    return (client != null) ?
            client.getWebDAVClient() : null;
   }

   /**
    * Returns the URL's directory path with a trailing slash, e.g. "/a/b/c.txt" gives "/a/b/".
    */
   public static String getDirPath(URL url)
   {
     if(URLFileSystem.isDirectoryPath(url))
      return url.getPath();
     else
     {
       String path = URLFileSystem.getPath(url);
       String filename = URLFileSystem.getFileName(url);
       // With no file name the path is returned unchanged.
       if ((filename != null) && (filename.length() > 0))
           return path.substring(0, path.length() - filename.length());
       else
           return path;
     }
   }

   public static boolean isProject(Element element)
   {
     if (element instanceof Project)
         return true;
     else
         return false;
   }

   public static boolean isProject(URL url)
   {
     if (URLFileSystem.getSuffix(url).equalsIgnoreCase(PROJECT))
         return true;
     else
        return false;
   }


  static public  boolean isWorkspace(Element element)
   {
     if (element instanceof Workspace)
         return true;
     else
       return false;
  }


   static public  boolean isWorkspace(URL url)
   {
      if (URLFileSystem.getSuffix(url).equalsIgnoreCase(WORKSPACE))
        return true;
     else
        return false;
   }

   public static boolean elementUseHttp(Locatable elm)
   {
    URL url = elm.getURL();
    // A null URL is not http, "HTTP" matches, and "https" does not.
    return (url != null && url.getProtocol().equalsIgnoreCase("http"));
   }

    ///////////////////////////////////////////////////////////////////////
  // method is for checking if we are dealing with a DAVURL at all
  ////////////////////////////////////////////////////////////////////////
  /**
   * Return true if the input URLis managed by the WebDAV addin
   */
  static public boolean isHostURL(URL url)
  {
    // Requires the HostingManager addin to be loaded, since getClient gives null otherwise.
    return ((WebDAVClientApi)getClient()).isDAVResource(url);
  }
}
