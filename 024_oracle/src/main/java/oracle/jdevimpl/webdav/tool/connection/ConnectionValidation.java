/*
 * Helper checks for the connection dialog. It normalises a typed address to carry an http scheme
 * and a trailing slash. It looks for an existing connection with the same URL string in two shapes
 * of element collection and tests that a URL has a host. It also checks that a connection name is
 * not already used in a connection list. Every member is package-private and keeps no state.
 */
package oracle.jdevimpl.webdav.tool.connection;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVBrowserItem;
import oracle.jdevimpl.webdav.model.WebDAVConnectionList;

/**
 * ConnectionValidation.
 * Utility class to validate various criteria for WebDAV libraries.
 */
public class ConnectionValidation
{
  public ConnectionValidation() {}
  
  /**
   * Converts the incoming String to a valid URL including a concatenated
   * "http:." String and a ending "/" if not supplied.
   * An attempt is made to calculate the currect valid URL format.  This method
   * does not change the incoming String if it's already valid.
   */
  String addProtocolAndEndSlash(String url)
  {
    StringBuffer newURL = null;
    
    int pslash = url.indexOf("//");
    
    if (pslash == -1)
    {
      if (!url.startsWith("http"))
      {
        newURL = new StringBuffer("http://");
        newURL.append(url);
      }
    } 
    else if (pslash == 5) 
    {
      // good
    } 
    else 
    {
      int pclone = url.indexOf(':');
      if (pclone == 0)
      {
        newURL = new StringBuffer("http");
        newURL.append(url);
      } 
      else if (pclone == -1 && pslash == 0)
      {
        newURL = new StringBuffer("http:");
        newURL.append(url);
      }
    }
    
    // add "/" if needed
    if (url.charAt(url.length() - 1) != '/')
    {
      // If no scheme was added, the slash is appended to a copy of the original text.
      if (newURL == null)
        newURL = new StringBuffer(url);
      newURL.append('/');
    }
    
    if (newURL != null)
      return newURL.toString();
      
    return url;
  }
  
  /**
   * Looks through elements whose data is a WebDAVConnectionList and compares each child's URL
   * string exactly with newURL. It returns the first match's name, or null if none matches.
   */
  String duplicateURLConnection(String newURL, List listelms) throws JDevWebDAVException
  {
    Iterator elms = listelms.iterator();
    while (elms.hasNext())
    {
      Object obj = elms.next();
      if (obj instanceof Element)
      {
        Object data = ((Element)obj).getData();
        if (data != null && data instanceof WebDAVConnectionList)
        {
          Iterator it = ((WebDAVConnectionList)data).getChildren();
          while (it != null && it.hasNext())
          {
            WebDAVBrowserItem bi = (WebDAVBrowserItem)it.next();
            if (bi.getURL() != null)
            {
              if (bi.getURL().toString().equals(newURL))
                return bi.getName();
            }
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Same search over an iterator whose elements carry a WebDAVConnection directly, compared by its
   * string URL.
   */
  String duplicateURLConnection(String newURL, Iterator elms) throws JDevWebDAVException
  {
    while (elms.hasNext())
    {
      Object obj = elms.next();
      if (obj instanceof Element)
      {
        Object data = ((Element)obj).getData();
        if (data != null && data instanceof oracle.jdevimpl.webdav.model.WebDAVConnection)
        {
          oracle.jdevimpl.webdav.model.WebDAVConnection con = (oracle.jdevimpl.webdav.model.WebDAVConnection)data;
          if (con.getStringURL() != null)
          {
            if (con.getStringURL().equals(newURL))
              return con.getName();
          }
        }
      }
    }
    return null;
  }
  
  boolean hasHostName(String s_url)
  {
    URL url = URLFactory.newURL(s_url);
    if (url != null)
    {
      if (url.getHost() != null && url.getHost().length() != 0)
        return true; 
    } 
    return false;
  }
  
  boolean validConnName(String conname, String currentname, boolean bCreate, 
                        WebDAVConnectionList cl) throws JDevWebDAVException
  {
    // When editing, keeping the connection's current name is accepted. Any other name must not
    // appear in the list.
    if ((!bCreate) && (conname.equals(currentname)))
      return true;
    else
      return validateName(conname, cl);
  }
  
  boolean uniqueName(String name) throws JDevWebDAVException
  {
    // Checks against the client's connection list rather than a list the caller passes in.
    WebDAVConnectionList cl = HostUtil.getClient().getConnectionList();
    return validateName(name, cl);
  }
  
  private boolean validateName(String conname, WebDAVConnectionList cl) 
    throws JDevWebDAVException
  {
    Iterator it = cl.getChildren();
    while (it != null && it.hasNext())
    {
      WebDAVBrowserItem bi = (WebDAVBrowserItem)it.next();
      // Exact, case-sensitive match on the child's name. A null iterator counts as no clashes.
      if (bi.getName().equals(conname))
        return false;
    }
    return true;
  }
}
