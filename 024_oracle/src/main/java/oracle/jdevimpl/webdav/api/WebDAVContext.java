/*
 * Resolves a node's URL to a WebDAV Resource each time getContext is called, and setDAVContext
 * registers a given Resource for that URL in the client's URL mapping.
 */
package oracle.jdevimpl.webdav.api;

import java.net.URL;

import javax.naming.NamingException;

import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.webdav.Resource;

/**
 * This class contains WebDAV Context information.
 */
public class WebDAVContext extends DAVNode
{
  private static final String RES_BUNDLE = "NLSResource";

  public WebDAVContext( URL url )  {
    super(url);
  }

  /**
   * returns WebDAV context information.
   */
  public Object getContext() throws JDevWebDAVException
  {
    if ( getURL() == null )
      throw new JDevWebDAVException(WebDAVArb.getString(WebDAVArb.URL_IS_EMPTY));

    return DAVResource.getResource(getURL());
  }

  /**
   * Set the current Resource to the DAVNode.
   */
  public void setDAVContext( Object context )
  {
    ( (WebDAVClientApi) HostUtil.getClient()).getURLMapping().add(
        getURL(), (Resource) context );
  }

  /**
   * Get the name of the current Resource.
   */
  public String getName()
  {
    try
    {
      // getContext runs twice here, once for the null check and once for the name; any naming or
      // WebDAV error falls back to the name from DAVNode.
      if ( getContext() != null )
      {
        String name = DAVResource.getDisplayName((Resource)getContext());
        return name;
      }
    } catch (NamingException ne)    {
    } catch (JDevWebDAVException ex) {
    }
    return super.getName();
  }

}
