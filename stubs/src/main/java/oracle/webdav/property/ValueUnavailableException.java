// Stand-in for the WebDAV client library's missing property: the server gave no value for a property.
package oracle.webdav.property;

import javax.naming.NamingException;

public class ValueUnavailableException extends NamingException
{
  public ValueUnavailableException(String property)
  {
    super(property);
  }
}
