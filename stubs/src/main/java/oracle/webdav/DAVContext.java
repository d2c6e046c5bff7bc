// Stand-in for the WebDAV client library's collection: a resource whose members can be looked up, listed, created and bound.
package oracle.webdav;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public interface DAVContext extends Resource
{
  /** The member at the relative path (a "/"-separated name), or the context itself for "". */
  Object lookup(String name) throws NamingException;

  /** The members of the collection at the relative path, as javax.naming.Binding of name and Resource. */
  NamingEnumeration listBindings(String name) throws NamingException;

  /** Makes a collection (MKCOL) under the relative path and returns it. */
  Object createSubcontext(String name) throws NamingException;

  /** A resource not yet on the server; it gets there by bind or by writing content with a name. */
  Resource createResource() throws NamingException;

  /** Stores a new resource under name in this collection (an empty one when it has no content yet). */
  void bind(String name, Object resource) throws NamingException;
}
