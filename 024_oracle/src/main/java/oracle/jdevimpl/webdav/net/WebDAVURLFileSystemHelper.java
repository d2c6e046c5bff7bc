/*
 * Routes URL file-system operations either to the inherited HTTP helper or to WebDAV resource
 * calls. Most public methods first ask isDAVResource whether the URL resolves to a WebDAV resource
 * and delegate to the superclass when it does not. A connection failure during that check yields a
 * neutral answer (false, -1 or null) or an IOException. For DAV URLs a Resource is resolved
 * through DAVResource, queried or changed, and failures are reported through DAVErrorHandler,
 * swallowed, or rethrown as IOException. Renaming also keeps the navigator node cache and the
 * client's URL mapping in step with the server.
 */
package oracle.jdevimpl.webdav.net;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.ide.model.Element;
import oracle.ide.net.HttpURLFileSystemHelper;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.api.DAVResource;
import oracle.jdevimpl.webdav.error.DAVConnectionFailure;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVConnectionList;
import oracle.jdevimpl.webdav.model.WebDAVModel;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.model.WebDAVVersion;
import oracle.jdevimpl.webdav.nav.node.WebDAVFileNode;
import oracle.jdevimpl.webdav.nav.node.WebDAVNodeFactory;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.util.URLDAVFactory;
import oracle.webdav.DAVContext;
import oracle.webdav.ProtocolException;
import oracle.webdav.ProtocolStatusCode;
import oracle.webdav.Resource;
import oracle.webdav.io.ContentInputStream;
import oracle.webdav.io.ContentOutputStream;

public class WebDAVURLFileSystemHelper 
  extends  HttpURLFileSystemHelper 
{
  /**
   * A connection failure during the DAV check counts as "not a directory"; errors while resolving
   * the resource are reported and also answer false.
   */
  public boolean isDirectory(URL url) {
    try {
      if (!isDAVResource(url))
          return super.isDirectory(url);
    }
    catch (DAVConnectionFailure wde){
      return false;
    }
    Resource res = null;
    try {
        // isDAVResource has just found a non-null resource for this URL, so the result is used
        // without a null check.
        res = DAVResource.getResource(url);
        return res.isCollection();
    }
     catch (JDevWebDAVException de) {
        DAVErrorHandler.reportError(WebDAVArb.getString(WebDAVArb.WEBDAV_ERROR), de);
    }
    catch (NamingException ne){
        DAVErrorHandler.reportError(WebDAVArb.getString(WebDAVArb.WEBDAV_ERROR), null, ne);
    }
    return false;
  }

  /**
   * Sets nothing and reports success for every URL, DAV or not.
   */
  public boolean setLastModified(URL url, long time) {
    return true;
  }

  /**
   * Returns -1 when the connection fails, when the resource cannot be resolved, or when the server
   * gives no content length.
   */
  public long getLength(URL url) {
    try {
        if (!isDAVResource(url))
            return super.getLength(url);
    }
    catch (DAVConnectionFailure ex){
        return -1;
    }
    long length = -1;
    try {
        Resource res = DAVResource.getResource(url);
        Number num = res.getContentLength();
        if (num != null)
            length = num.longValue();
    } catch (JDevWebDAVException de) {
    } catch (NamingException ne) {
    }
    return length;
  }

  /**
   * The parent comes from DAVResource.getUrlOfParent. When that gives null, or the resource itself
   * is null, the parent is built by resolving ".." against the URL.
   */
  public URL getParent(URL url) {
    try {
        if (!isDAVResource(url))
            return super.getParent(url);
    }
    catch (DAVConnectionFailure ex){
        return null;
    }
    URL parent = null;
    DAVContext parentCon = null;
    try {
        Resource res = DAVResource.getResource(url);
        if (res != null) 
            parent = DAVResource.getUrlOfParent(url);
        if (parent == null) {
            parent = URLDAVFactory.newDirURL(url, "..");
        }
    } catch (JDevWebDAVException de){
        DAVErrorHandler.reportError(WebDAVArb.getString(WebDAVArb.WEBDAV_ERROR), de);
    }
    return parent;
  }

  /**
   * For a non-DAV URL, the nearest DAV ancestor decides the answer. A URL with no DAV ancestor, or
   * any exception including a connection failure, answers false.
   */
  public boolean isReadOnly(URL url) {
    try {
        if (!isDAVResource(url)) {
            // search up the hierarchy for the nearest DAV parent
            URL pURL = URLFileSystem.getParent(url);
            while(pURL != null) {
              if (isDAVResource(pURL))
                return isDAVResourceURLReadOnly(pURL);
              pURL = URLFileSystem.getParent(pURL);
            }
            return false;
        }
        return isDAVResourceURLReadOnly(url);
    }
    catch ( Exception ex) {
        // Return false and let other implementation determine readonly if not DAV
    }
    return false;
  }

  /**
   * Readable means the refreshed resource exists and yields a content stream. The stream is opened
   * only as a probe and closed in finally, and close failures are ignored.
   */
  public boolean canRead(URL url) {
    try {
        if (!isDAVResource(url))
            return super.canRead(url);
    }
    catch (DAVConnectionFailure ex){
        return false;
    }
    ContentInputStream stream = null;
    try {
        Resource res = getResourceAndRefresh(url);
        if (res == null) {
            return false;
        }

        stream = res.getContents();

        if (stream == null) {
            return false;
        }
        return true;
    } catch (JDevWebDAVException failure) {
        return false;
    } catch (NamingException failure1) {
        return false;
    }
    finally{
        try {
            if (stream != null)
                stream.close();
        } catch (IOException failure) {
        }
    }
  }

  /**
   * Same probe as canRead, using an output stream. A JDevWebDAVException falls through to the
   * final false.
   */
  public boolean canWrite(URL url) {
    try {
        if (!isDAVResource(url))
            return super.canWrite(url);
    }
    catch (DAVConnectionFailure ex){
        return false;
    }
    ContentOutputStream stream = null;
    try {
        Resource res = getResourceAndRefresh(url);
        if (res == null) {
            return false;
        }

        stream = res.getContentOutputStream();

        if (stream == null) {
            return false;
        }
        return true;
    } catch (NamingException failure) {
        return false;
    } catch (JDevWebDAVException failure2) {
    }
    finally{
        try {
            if (stream != null)
                stream.close();
        } catch (IOException failure3) {
        }
    }
    return false;
  }

  /**
   * Every failure surfaces as an IOException carrying the original cause. A naming failure is
   * first wrapped in a FAILED_TO_DELETE message so the report names the URL.
   */
  public void delete(URL url) throws IOException {
    try {
        if (!isDAVResource(url)) {
          super.delete(url);
          return;
        }
    }
    catch (DAVConnectionFailure ex){
        IOException ioe = new IOException();
        ioe.initCause(ex);
        throw ioe;
    }
    JDevWebDAVException error;
    try {
        Resource res = DAVResource.getResource(url);
        res.delete();
        return;
    } catch (NamingException ne){
        error = new JDevWebDAVException(WebDAVArb.format(WebDAVArb.FAILED_TO_DELETE,URLFileSystem.toDisplayString(url)),ne);
        DAVErrorHandler.reportError(WebDAVArb.getString(WebDAVArb.WEBDAV_ERROR), error);
        IOException ioe = new IOException();
        ioe.initCause(ne);
        throw ioe;
    } catch (JDevWebDAVException de) {
        DAVErrorHandler.reportError(de);
        IOException ioe = new IOException();
        ioe.initCause(de);
        throw ioe;
    }
  }

  /**
   * Any exception while resolving or checking the resource means "does not exist".
   */
  public boolean exists(URL url) {
    try {
        if (!isDAVResource(url))
            return super.exists(url);
    }
    catch (DAVConnectionFailure ex){
        return false;
    }
    Resource res = null;
    try {
        res = DAVResource.getResource(url);
        return res.exists();
    } catch (Exception ex) {
      return false;
    }
  }

  /**
   * Milliseconds from Date.getTime, or -1 when the connection fails, the resource cannot be
   * resolved or it has no last-modified date.
   */
  public long lastModified(URL url) {
    try {
        if (!isDAVResource(url))
            return super.lastModified(url);
    }
    catch (DAVConnectionFailure ex){
        return (long) -1;
    }
    Date lastMod = null;
    try {
        Resource res = DAVResource.getResource(url);
        lastMod = res.getLastModified();
        if (lastMod != null)
            return lastMod.getTime();
    } catch (JDevWebDAVException de) {
    } catch (NamingException ex) {
    }
    return (long) -1;
  }

  /**
   * Returns null for a connection failure, for any DAV error, and for a collection with no
   * members, because getURLList returns null rather than an empty array. Only naming errors are
   * reported.
   */
  public URL[] list(URL url) {
    try {
        if (!isDAVResource(url))
            return super.list(url);
    }
    catch (DAVConnectionFailure ex){
        return null;
    }
    URL[] names = null;
    try {
        Resource res = DAVResource.getResource(url);
        names = getURLList(res);
    } catch (JDevWebDAVException de) {
    }
    catch (NamingException ne) {
        DAVErrorHandler.reportError(ne);
    }
    return names;
  }

  /**
   * One root per configured WebDAV connection, in the connection list's iteration order. The
   * result is null with no client model or no iterator, and an empty array when there are no
   * connections.
   */
  public URL[] listRoots() {
    WebDAVModel model = HostUtil.getClient();
    URL[] urls = null;
    try {
      if (model != null) {
          WebDAVConnectionList connections = model.getConnectionList();
          Iterator conIt = connections.getChildren();
          if (conIt != null) {
              ArrayList urlList = new ArrayList();
              while (conIt.hasNext()) {
                  urlList.add(((WebDAVConnection )conIt.next()).getURL());
              }
              urls = (URL[])urlList.toArray(new URL[0]);
          }
      }
    } catch (JDevWebDAVException ex) {
      DAVErrorHandler.reportError(ex);
    }
    return urls;
  }

  /**
   * Only URLs whose path ends in "/" can be created; see mkCollection.
   */
  public boolean mkdir(URL url) {
    return mkCollection(url);
  }

  public boolean mkdirs(URL url) {
    boolean stat = false;
    if (exists(url)) // nothing to create
      return true;
    else if (mkdir(url))  // directory creation worked
      return true;
    else {
      URL parent = URLDAVFactory.newDirURL(url, "..");
      if (parent != null && mkdirs(parent)) {
        stat = mkdir(url);
        // A path without a trailing slash can never be created by mkdir, so once its parents exist
        // the call reports true anyway. openOutputStream calls it this way before creating a file
        // resource.
        if (!url.getPath().endsWith("/"))
          stat = true;
      }
    }
    return stat;
  }

  /**
   * Missing resources (null, or a 404 suppressed by getResourceAndRefresh) and any DAV error all
   * become FileNotFoundException. The caller owns and must close the returned stream.
   */
  public InputStream openInputStream(URL url) throws IOException {
    try {
        if (!isDAVResource(url))
          return super.openInputStream(url);
    }
    catch (DAVConnectionFailure ex){
        throw new IOException();
    }
    try {
        Resource res = getResourceAndRefresh(url);
        if (res == null) {
            throw new FileNotFoundException();
        }
        return (res.getContents());
    } catch (JDevWebDAVException de){
        throw new FileNotFoundException();
    } catch (NamingException ex) {
        throw new FileNotFoundException();
    }
  }

  public OutputStream openOutputStream(URL url) throws IOException {
    try {
        // super.exists is called directly here, so a URL that is neither DAV nor existing for the
        // superclass still takes the DAV path and is created on the server.
        if (isDAVResource(url) || !super.exists(url)) {
            OutputStream os = null;
            Resource res = null;
            try {
                res = getResourceAndRefresh(url);

                // An existing resource has its lock refreshed before writing. Otherwise the parent
                // chain is created and a new server resource is made.
                if (res != null) {
                    WebDAVVersion wv = WebDAVServiceFactory.getVersionService();
                    wv.refreshLock(res);
                }
                else {
                    mkdirs(url);
                    res = DAVResource.createServerResource(url);
                }
                os = res.getContentOutputStream();
                return os;
            } catch (NamingException ex) {
                throw new IOException();
            } catch (JDevWebDAVException wex){
                throw new IOException();
            }
        }
        else
          // Existing non-DAV resources are handled by super
          return super.openOutputStream(url);
    }
    catch (DAVConnectionFailure  ex){
        throw new IOException();
    }
  }

  /**
   * The new location is sent to the server as a path relative to the old URL. When no relative
   * spec can be formed, the method returns without doing anything.
   */
  public void rename(URL oldURL, URL newURL) throws IOException {
    try {
        if (!isDAVResource(oldURL)) {
            super.rename(oldURL, newURL);
            return;
        }
    }
    catch (DAVConnectionFailure ex){
        IOException ioe = new IOException();
        ioe.initCause(ex);
        throw ioe;
    }
    try {
        Resource res = DAVResource.getResource(oldURL);
        String relativePath = URLFileSystem.toRelativeSpec(newURL, oldURL);
        if (relativePath != null) {
            // The navigator object and element are looked up by the old URL, before the server
            // rename changes anything.
            Object obj = WebDAVNodeFactory.findObject(oldURL);
            Element elm = WebDAVNodeFactory.findElement(obj);
            
            res.rename(relativePath);
            Resource nres = DAVResource.getResource(newURL);
            
            if (elm != null && elm instanceof WebDAVFileNode) {
                ((WebDAVFileNode)elm).renameNode(newURL);
                // The cached entry is dropped and re-added with the same object, so the cache now
                // holds the renamed element.
                WebDAVNodeFactory.forget(obj);
                WebDAVNodeFactory.updateCache(obj, elm);
            }
            // Later lookups by the new URL must find the renamed resource, so the old mapping
            // entry is replaced.
            HostUtil.getClient().getURLMapping().remove(oldURL);
            HostUtil.getClient().getURLMapping().add(newURL, nres);
        }
    } catch (JDevWebDAVException ex) {
        IOException ioe = new IOException();
        ioe.initCause(ex);
        throw ioe;
    }catch (NamingException ne) {
        IOException ioe = new IOException();
        ioe.initCause(ne);
        throw ioe;
    }
  }

  /**
   * A null directory gives null, since there is no WebDAV temporary area to fall back on.
   */
  public URL createTempFile(String prefix, String suffix, URL directory) throws IOException {
    if (directory == null)
      // In order for this to work, a valid directory must be passed in.  Since
      // there is  no temporary WebDAV storage area available, we return null.
      return null;
    else
    try {
        if (!isDAVResource(directory))
            return super.createTempFile(prefix, suffix, directory);
    }
    catch (DAVConnectionFailure e){
        return null;
    }
    // The name is prefix + "." + suffix, with "tmp" as the default suffix; prefix "x" with a null
    // suffix gives "x.tmp" inside the directory.
    String rsuffix = "tmp";
    if (suffix != null)
      rsuffix = suffix;   
    URL url = URLFactory.newURL(directory, prefix + "." + rsuffix);
    try {
        DAVResource.createServerResource(url);
    } catch (NamingException e) {
        throw new IOException(e.getMessage());
    } catch (JDevWebDAVException e2) {
        throw new IOException(e2.getMessage());
    }
    return url;
  }
   
// private methods

    private boolean isDAVResource(URL url) throws DAVConnectionFailure
    {
        // URLs flagged non-DAV answer false without a server lookup. Otherwise the answer is true
        // only when a resource resolves.
        boolean stat = false;
        try {
            if (DAVResource.isNonDAV(url))
                return false;
            Resource res = DAVResource.getResource(url);
            if (res != null)
                stat = true;
        }
        catch (DAVConnectionFailure ex){
            // Rethrown so callers can choose their own fallback for a lost connection; every other
            // JDevWebDAVException is swallowed below and means "not DAV".
            throw (ex);
        }
        catch (JDevWebDAVException de) {}
      return stat;
    }

    /**
     * Returns the resource only if it exists, after refreshing both the cached entry for the URL
     * and the resource itself. A 404 ProtocolException gives null, while any other protocol status
     * propagates.
     */
    private  Resource getResourceAndRefresh(URL url) 
      throws NamingException,
             DAVConnectionFailure  
    {
        try {
            Resource res = DAVResource.getDAVContext(url);
            if (res != null && res.exists()){
                DAVResource.refresh(url);
                res.refresh();
                return res;
            }
        } catch (ProtocolException pe) {
            // Just ignore, but throw any other exceptions
            if (pe.getProtocolStatus().getStatusCode() != ProtocolStatusCode._404_NOT_FOUND) {
                throw pe;
            }

        }
        return null;
    }
  
  /**
   * Member URLs are gathered in a HashSet, so duplicates collapse and the server's order is lost.
   * The result is null, never empty, when there are no members, and the enumeration is closed in
   * finally even when iteration fails.
   */
  private URL[] getURLList(Resource res) throws NamingException, JDevWebDAVException {
      URL[] urls;
      Set urlSet = new HashSet();
      NamingEnumeration  ne = null;
      try {
          ne = DAVResource.getMembers(res);
          while (ne.hasMore()) {
              Binding mem = (Binding)ne.next();
              Resource mres = (Resource) mem.getObject();
              Object url = URLFactory.newURL(mres.getURL());
              urlSet.add(url);
          }
          if (urlSet.size() > 0){
              urls = (URL[])urlSet.toArray(new URL[urlSet.size()]);
              return urls;
          }
          return null;
      } finally {
          if (ne != null)
              ne.close();
      }
  }
  
    /**
     * Only trailing-slash paths reach the server: "/docs/" creates a collection, while "/docs"
     * returns false with no request. Creation errors also answer false.
     */
    private boolean mkCollection(URL url) {
      try {
          if (url.getPath().endsWith("/")){
              Resource col = DAVResource.createServerContext(url);
              if (col != null)
                return true;
          }
      }
      catch (JDevWebDAVException se) {
      }
      return false;
    }

  private void printWebDAVException(Exception ex) {
  }
  
    /**
     * Read-only only when the URL is locked by someone else. An unlocked URL or one locked by this
     * user answers false. If the resource cannot be resolved, the lock check is skipped and the
     * answer is false.
     */
    private boolean isDAVResourceURLReadOnly(URL url){
        try {
            DAVResource.getResource(url);
            WebDAVVersion ver = WebDAVServiceFactory.getVersionService();
            if (ver.isLocked(url))
                return (!ver.isLockedByMe(url));
        } catch (JDevWebDAVException ex) {
        }
        return false;
    }
}
