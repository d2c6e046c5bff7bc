// Stand-in for the WebDAV client library's resource: a file or collection on a WebDAV server, addressed by URL.
package oracle.webdav;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import oracle.webdav.io.ContentInputStream;
import oracle.webdav.io.ContentOutputStream;

public interface Resource
{
  /** The resource's URL as text. */
  String getURL() throws NamingException;

  /** The resource's path on the server. */
  String getNameInNamespace() throws NamingException;

  String getDisplayName() throws NamingException;

  boolean isCollection() throws NamingException;

  boolean exists() throws NamingException;

  /** Forgets what was read of the resource; the next question asks the server again. */
  void refresh() throws NamingException;

  /** The DAV compliance classes the server names in its DAV header ("1", "2"), empty when none. */
  List getDAVComplianceClass() throws NamingException;

  OriginServerDescription getOriginServerDescription() throws NamingException;

  Number getContentLength() throws NamingException;

  Date getLastModified() throws NamingException;

  ContentInputStream getContents() throws NamingException;

  /** A stream whose bytes become the resource's content when it is closed. */
  ContentOutputStream getContentOutputStream() throws NamingException;

  /** As above, for a new resource of the given name in this resource's collection. */
  ContentOutputStream getContentOutputStream(String name) throws NamingException;

  void delete() throws NamingException;

  /** Moves the resource to another path (relative to its collection). */
  void rename(String relativePath) throws NamingException;

  /** The locks on the resource (lock discovery). */
  List getLocks() throws NamingException;

  /** The locks on the resource whose tokens this client holds. */
  List discoverOwnLocks() throws NamingException;

  Lock lock(LockInfo info) throws NamingException;

  void unlock(Lock lock) throws NamingException;

  /** The collection at the root of the server this resource was reached from. */
  DAVContext getRootContext() throws NamingException;
}
