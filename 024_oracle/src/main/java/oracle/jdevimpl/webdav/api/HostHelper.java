package oracle.jdevimpl.webdav.api;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webdav.WebDAVResource;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.webdav.Resource;

/**
 * This class provides helper function for HostAdapter
 * class.
 * Errors are reported through DAVErrorHandler.
 */
public class HostHelper
{
  private static final String NLS_RES_FILE = "NLSResource";

  /**
   * Get all the URL`s that are present inside the given url.
   * @param url the URL from which the children have to be
   *            listed.
   * @param useURLHiding not used; all the members are returned.
   * @return Iterator return the list of URL`s, or null if the
   *         members could not be listed.
   */
  public static Iterator getUrls( URL url, boolean useURLHiding )
  {
    // Returns an empty iterator when there are no members, and null after reporting an error, so
    // callers must handle null.
    ArrayList urls = new ArrayList();
    try
    {
      NamingEnumeration kids =
          DAVResource.getMembers( url );
      if ( kids != null )
      {
        while ( kids.hasMore() )
        {
          Binding obj = ( (Binding) kids.next() );
          // Null bindings are skipped.
          if ( obj != null )
          {
            Resource mRes = (Resource) obj.getObject();
            urls.add( URLFactory.newURL( mRes.getURL() ) );
          }
        }
      }
      return urls.iterator();
    } catch (NamingException ne)
    {
      DAVErrorHandler.reportError( WebDAVResource.formatRes(HostHelper.class,
            NLS_RES_FILE, "ERR_MEMBERS_OF", url.getPath()), ne );
    } catch (JDevWebDAVException wde) 
    {
      DAVErrorHandler.reportError(wde);
    }
    return null;
  }

}
