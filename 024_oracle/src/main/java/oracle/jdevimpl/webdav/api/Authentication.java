package oracle.jdevimpl.webdav.api;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.Authorization;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVConnectionList;

/**
 * Base class for mangaging Authorization objets
 * This product uses the DAVConnectionDetail objects
 * as the persistance medium for storing authorization
*/


class Authentication 

{




  /**
   * A null authorization is ignored. The password is blanked in memory only; nothing is saved
   * here.
   */
  static void clearPassword(Authorization au)
  {
       if(au !=null)
       {
        // Assumes every Authorization handled here is a DAVConnectionDetail; any other type throws
        // ClassCastException.
        DAVConnectionDetail con = (DAVConnectionDetail)au;
        con.setPassword("");
       }
  }

  /** Set the intrenal Authorization object with the username, 
   * realm and password specified
   * It is assumed that the caller removes/clears the password
   * until it is urequired again.
  */
   static void setAuthorization(Authorization au, 
                               String username, 
                               String password,
                               String realm,
                               boolean bStore) throws  JDevWebDAVException
  {
     // Sets all four fields before saving, so the stored list never holds a half-updated entry.
     WebDAVConnectionList conLst = getConnections();
     DAVConnectionDetail con = (DAVConnectionDetail)au;
     con.setUsername(username);
     con.setPassword(password);
     con.setRememberPassword(bStore);
     con.setRealm(realm);
     // Saves the whole connection list, so the change, with the remember-password flag, outlives
     // the session.
     conLst.saveConnections();
  }




/**
 * Get the Authorization for host, port and realm
 * default return value is null
*/

 public  static Authorization getAuthorization(
                                        String host,
                                        int port, 
                                        String realm)
 {
   // Stops at the first connection that matches, so list order decides between duplicates. Errors
   // are reported and null is returned.
   WebDAVConnectionList conLst = getConnections();
   Authorization au=null;
   WebDAVConnection con;
  
   try
   {
     Iterator it = conLst.getChildren();
     if(it !=null)
     {
       while (it.hasNext() && au ==null)
       {
        con = (WebDAVConnection)it.next();
        au = getAuthentication(con, host, port, realm);
       }
     }
    }
    catch (JDevWebDAVException ex)
    {
      DAVErrorHandler.reportError(ex);
    }
     return au;
   }

/**
 * Get the Authorization for the url specified
 * default return value is null
*/

 public  static Authorization getAuthorization(URL url)
 {
   // Picks the first connection whose URL is a base of the given URL. Errors are reported and null
   // is returned.
   WebDAVConnectionList conLst = getConnections();
   Authorization au=null;
   WebDAVConnection con;
 
 
   try
   {
     Iterator it = conLst.getChildren();
     if(it !=null)
     {
      while (it.hasNext() && au ==null)
      {
        con =(WebDAVConnection) it.next();

        au = getAuthentication(con, url);
      }
    }
   }
   catch (JDevWebDAVException ex)
   {
     DAVErrorHandler.reportError(ex);
   }
     return au;
   }

  /**
   * Return an Iterator over the connections of the connection list.
   * @returns Iterator. The iterator contains Authorization objects.
   */

  public static Iterator getAuthorizations()
  throws JDevWebDAVException
  {
    // Children are cast to WebDAVConnection elsewhere in this class.
    WebDAVConnectionList conLst = getConnections();
    return conLst.getChildren();
  }


  /**
    * Returns the connection detail object if one WebDAVConnection matches the
    * URL, null otherwise.
    */

  private static Authorization getAuthentication(WebDAVConnection con,
                                        URL url)
  {
    if (URLFileSystem.isBaseURLFor(con.getURL(), url))
      return con.getConnectionDetail();
    return null;
  }

  private static Authorization getAuthentication(WebDAVConnection con,
                                                 String host, 
                                                 int port,String realm)
  {
   
   
   // Matching on host, port and realm is left to the connection; null means no match.
   return con.getAuthorization(host,port, realm);
   
   
  }


  /**
   * gets the connection list from the WebDAVClient
   */

 private static WebDAVConnectionList  getConnections()
  {
      // Needs the HostingManager addin loaded, because HostUtil.getClient returns null otherwise.
      return HostUtil.getClient().getConnectionList();
  }
}
