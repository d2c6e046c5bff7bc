/*
 * Resolves IDE URLs to WebDAV Resource objects through the client's URL mapping, which remembers
 * both resolved resources and URLs found not to be DAV. getDAVContext is the central lookup: it
 * reuses a mapped resource, looks the path up below the nearest mapped parent, or opens a new
 * InitialDAVContext with proxy, timeout and lock-owner settings, then records the result either
 * way. Listing, refresh, upload, folder and file creation and display-name lookups all go through
 * that lookup and add what they create to the same mapping. Naming-layer failures are rewrapped as
 * JDevWebDAVException or DAVConnectionFailure with localized messages.
 */
package oracle.jdevimpl.webdav.api;

import java.io.BufferedOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.naming.CommunicationException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.ResourcePicker;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.WebDAVResource;
import oracle.jdevimpl.webdav.api.proxy.ProxySettings;
import oracle.jdevimpl.webdav.error.DAVConnectionFailure;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.Authorization;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.util.URLDAVFactory;
import oracle.webdav.DAVContext;
import oracle.webdav.InitialDAVContext;
import oracle.webdav.OriginServerDescription;
import oracle.webdav.ProtocolException;
import oracle.webdav.ProtocolStatusCode;
import oracle.webdav.Resource;
import oracle.webdav.io.SaveFailedException;

public class DAVResource 
{
    /**
     * Suffix for the lock owner built in getDAVEnv: a contact "C" becomes "C - " followed by the
     * program name.
     */
    public static String s_JDevId = (" - " +Ide.getProgramName());
    
  /**
   * The nested catch is needed because res.getURL() can itself throw NamingException while the
   * first error message is being built.
   */
  public static boolean isCollection (Resource res)
      throws JDevWebDAVException{

      try {
          return res.isCollection();
      }
      catch (NamingException ne) {
          try {
              throw new JDevWebDAVException(
                  WebDAVResource.formatRes
                      (DAVResource.class, NLS_RES_FILE,
                       "ERR_DETER_COLLECTION", res.getURL()));
          }
          catch (NamingException ne2) {
              throw new JDevWebDAVException
                  (ResourcePicker.getPicker(DAVResource.class).
                   getString("FAILED_GET_URL"), ne2);
          }
      }
      
  }

  /**
   * Returns null when no client is available; otherwise the resolved resource or null when the URL
   * is not a DAV location.
   */
  public static Resource getDAVContext (URL url)
      throws NamingException, DAVConnectionFailure {

      if (getClient() == null) {
          return null;
      }
      Resource res = (Resource)getClient().getURLMapping().get(url);

      try {
          // Only unmapped URLs are resolved here; found resources and failures are both recorded
          // in the mapping, so a later call for the same URL skips the server.
          if (res == null) {
              // See if we need a new context or a sub context
              DAVContext parent =
                  (DAVContext)getClient().getURLMapping().getAnyParent(url);
              if (parent != null) {
                  // The lookup name is relative to the parent's namespace, e.g. a parent at /dav
                  // and a URL path /dav/docs/a.txt give "docs/a.txt".
                  String path = getRelativePath(parent, url);
                  res = (Resource)parent.lookup(path);
              }
              else {
                  String contact = null;
                  Authorization author =
                      Authentication.getAuthorization(url);
                  if (author != null) {
                      contact = author.getContact();
                  }
                  // A path ending in "/" is opened directly as a collection; otherwise the parent
                  // directory is opened and the last segment looked up inside it.
                  if (url.getPath().endsWith("/")) {
                      res = createDAVContext(url, contact);
                  }
                  else {
                      URL parentURL = URLDAVFactory.newDirURL(url, "..");
                      try {
                          parent = createDAVContext(parentURL, contact);
                      }
                      catch (CommunicationException df) {
                          getClient().getURLMapping().
                              addNonDAVUrl(parentURL);
                          getClient().getURLMapping().addNonDAVUrl(url);
                          throw new DAVConnectionFailure
                              (ResourcePicker.getPicker
                               (DAVResource.class).getString
                                  ("FAILED_CONNECT"), df);
                      }
                      if (parent != null) {
                          // Mapping the parent lets later URLs below it resolve through
                          // getAnyParent instead of opening another context.
                          getClient().getURLMapping().add(parentURL, parent);
                          String rName = getNameAndReference(url);
                          if (rName != null)
                              res = (Resource)parent.lookup(rName);
                      }
                      else {
                          getClient().getURLMapping().addNonDAVUrl(parentURL);
                      }
                      
                  }
              }

              if (res != null) {
                  getClient().getURLMapping().add(url, res);
              }
              else {
                  getClient().getURLMapping().addNonDAVUrl(url); 
              }
          }
         
          return res;
      }
      catch (NamingException ne) {
          // The URL is recorded as non-DAV before any naming error leaves; only
          // CommunicationException is turned into DAVConnectionFailure, others are rethrown
          // unchanged.
          getClient().getURLMapping().addNonDAVUrl(url);          
          if (ne instanceof CommunicationException) {
              throw new DAVConnectionFailure
                  (ResourcePicker.getPicker(DAVResource.class).
                   getString("FAILED_CONNECT"), ne);
          }
          throw ne;
      }
  
  }

  /**
   * A URL that does not resolve throws NOT_A_DAV_LOCATION; one that resolves to a non-collection
   * returns null from the Resource overload.
   */
  public static NamingEnumeration getMembers (URL url)
      throws JDevWebDAVException {
      try {
          Resource res = getDAVContext(url);
          if (res == null) {
              throw new JDevWebDAVException
                  (WebDAVArb.format(WebDAVArb.NOT_A_DAV_LOCATION, url.toString()));
          }
          return getMembers(res);
      }
      catch (NamingException ne) {
          throw new JDevWebDAVException
              (WebDAVResource.formatRes
                   (DAVResource.class, NLS_RES_FILE,
                    "ERR_MEMBERS_OF", url.getPath()));
      }
  }

  /**
   * Listing with the empty name yields the collection's own members; the cast relies on
   * collections being DAVContext instances.
   */
  public static NamingEnumeration getMembers (Resource res)
      throws JDevWebDAVException {
      
      try {
          if (res.isCollection()) {
              return ((DAVContext)res).listBindings("");
          }
      }
      catch (NamingException ne) {
          try {
              throw new JDevWebDAVException
                  (WebDAVResource.formatRes
                       (DAVResource.class, NLS_RES_FILE,
                        "ERR_MEMBERS_OF", res.getURL()), ne);
          }
          catch (NamingException x) {
              throw new JDevWebDAVException
                  (ResourcePicker.getPicker(DAVResource.class).
                   getString("FAILED_GET_URL"), x);
          }      
      }

      return null;
  }

  /**
   * A NamingException goes to DAVErrorHandler; if that returns without throwing, null is returned.
   */
  public static Resource getResource (URL url)
      throws JDevWebDAVException {

      Resource dCon = null;
      try {
          dCon = getDAVContext(url);
      }
      catch (NamingException ne) {
          DAVErrorHandler.handleError(ne);
      }
      return dCon;
  }

  /**
   * Any failure, including a URL that does not resolve, is reported as false rather than thrown.
   */
  public static boolean refresh (URL url) {
      try {
          Resource res = getResource(url);
          if (res == null) 
              return false;
          res.refresh();
          
      }
      catch (Exception ex) {
          return false;
      }
      return true;
  }

  /**
   * Without a client every URL counts as non-DAV, which also makes createDAVContext(url, contact)
   * return null.
   */
  public static boolean isNonDAV (URL url) {
      WebDAVClientApi client = getClient();
      if (client != null) {
          return client.getURLMapping().isNotDAVComplient(url);
      }
      return true;
  }

  /**
   * Does nothing when no client is available.
   */
  public static void registerNonDAV (URL url) {
      WebDAVClientApi client = getClient();
      if (client != null) {
          client.getURLMapping().addNonDAVUrl(url);
      }
  }

  
  /**
   * Probes the URL with the given credentials, bypassing the mapping, and reports the outcome as
   * ConnectionDetails instead of throwing on naming errors.
   */
  public static ConnectionDetails isURLaWebDAVLocation
      (URL url, String user, String pass) 
      throws JDevWebDAVException {
      Resource con = null;
      OriginServerDescription desc=null;
      Iterator it=null;
      OriginServerDescription.ValueEntry ve=null;
      StringBuffer sVersion = new StringBuffer();
      ConnectionDetails cd=null;
      try {
          // remove any auth info
          AuthenticationCancel.removeDetails(url.getHost(), url.getPort());
          con = createDAVContext(url, user, pass);
          // createDAVContext already returns null for an empty compliance list; a context that
          // does not exist also counts as a failed connection.
          if (con == null || con.getDAVComplianceClass() == null
              || con.exists() == false ) {
              cd = new ConnectionDetails(ConnectionDetails.CONNECTION_FAILED, null);
          }
          else {
              desc=con.getOriginServerDescription();
              if (desc !=null) {
                  it=desc.getValue();
                  // Only product entries are kept, e.g. a product N with version V followed by a
                  // product M without one gives "N V M ".
                  while( it.hasNext() ){
                      ve = (OriginServerDescription.ValueEntry)it.next();
                      // type 1 entries are products
                      if (ve.getType()==1) {
                          sVersion.append(((OriginServerDescription.Product)ve).getName());
                          sVersion.append(" ");
                          if (((OriginServerDescription.Product)ve).getVersion()!= null) {
                              sVersion.append(((OriginServerDescription.Product)ve).getVersion());
                              sVersion.append(" ");
                          }
                      }
                  }
              }
              cd = new ConnectionDetails(ConnectionDetails.CONNECTION_SUCC, sVersion.toString());
              cd.add(ConnectionDetails.CONNECTION_DAV_ENB, 
                      ResourcePicker.getPicker(DAVResource.class).getString
                        ("DAV_ENV", URLFileSystem.getPath(url)));
          }
      }
      catch (ProtocolException pe) {
          // A 401 response is reported with USERNAME_REQUIRED and no message, while other protocol
          // errors carry their localized message.
          if (pe.getProtocolStatus().getStatusCode()==ProtocolStatusCode._401_UNAUTHORIZED) {
              cd = new ConnectionDetails(ConnectionDetails.CONNECTION_FAILED, null);
              cd.add(ConnectionDetails.USERNAME_REQUIRED, null);
              
          }
          else {
            cd = new ConnectionDetails(ConnectionDetails.CONNECTION_FAILED, pe.getLocalizedMessage());
          }
      }
      catch (NamingException dx) {
          // Any other naming error becomes a failed connection with that error's message.
          cd = new ConnectionDetails(ConnectionDetails.CONNECTION_FAILED, dx.getLocalizedMessage());
      }

      return cd;
  }

  public static boolean isURLaWebLocation (String strURL) {
      return isURLaWebLocation(URLFactory.newURL(strURL));
  }

  /**
   * Checks existence through URLFileSystem only, so any reachable location passes, not just DAV
   * ones.
   */
  public static boolean isURLaWebLocation (URL url) {
      if (url == null)
          return false;
      return URLFileSystem.exists(url);
  }

  public static URL getUrlOfParent (URL url ){
      
      // Assumes a client is available; there is no null check here.
      return getClient().getURLMapping().getParent(url);
      
  }
  

  // creates or overwrites an existing file!
  // returns true if file created!
  public static boolean createFile (URL url, URL source, boolean bOverWrite)
      throws JDevWebDAVException {

      boolean bCreate = false;
      boolean bExist = false;
      BufferedOutputStream os =null;
      Resource res = null;
      String filename = null;
      Resource parent = null;
      

      // An existing file without overwrite returns false without contacting the server.
      bExist = URLFileSystem.exists(url);
      if (bExist && bOverWrite ==false) {
          return false;
      }
      filename=URLFileSystem.getFileName(url);
	  try{
              // A new file gets a fresh resource created in its parent folder, mapped to the URL
              // and written under the URL's file name; an unresolvable parent makes the calls
              // below fail and is reported as UPLOAD_FAIL.
              if (bExist == false) {
                  parent = getResource(URLDAVFactory.newDirURL(url,".."));
                  res = ((DAVContext)parent).createResource();
                  // The mapping entry is added before the content is written, so it stays in place
                  // even if the copy fails.
                  getClient().getURLMapping().add(url,res);
                  os = new BufferedOutputStream(res.getContentOutputStream(filename));
              }
              else {
                  res = getResource(url);
                  os = new BufferedOutputStream(res.getContentOutputStream());
              }
              FileCopyUtil.copyFile(os,source);
              // Set only after the whole copy, so the finally block can tell whether a close error
              // is the first failure.
              bCreate = true;
                      
          }
	  catch(SaveFailedException sfe){
              // Codes 1 and 2 map to UPLOAD_SAVE_FAIL, 3 to UPLOAD_TIME_FAIL and any other code to
              // UPLOAD_FAIL, each naming the source path.
              switch(sfe.getCode()){
                  case 1:
                  case 2:
                      throw new JDevWebDAVException
                          (WebDAVResource.formatRes
                           (DAVResource.class, NLS_RES_FILE,
                            "UPLOAD_SAVE_FAIL",source.getPath()), sfe);
                  
                  case 3:
                      throw new JDevWebDAVException
                          (WebDAVResource.formatRes
                           (DAVResource.class, NLS_RES_FILE,
                            "UPLOAD_TIME_FAIL",source.getPath()), sfe);
                  
              default:
                  throw new JDevWebDAVException
                      (WebDAVResource.formatRes
                       (DAVResource.class, NLS_RES_FILE,
                        "UPLOAD_FAIL",source.getPath()), sfe);

              }
	        
	  }
          catch (Exception ne2) {
              // Any other exception, including a JDevWebDAVException from getResource, is wrapped
              // again as UPLOAD_FAIL.
              throw new JDevWebDAVException
                  (WebDAVResource.formatRes
                   (DAVResource.class, NLS_RES_FILE,
                    "UPLOAD_FAIL",source.getPath()), ne2);
          }
          finally {
              if (os != null) {
                  try {
                      // Close errors are reported only after a successful copy, so they cannot
                      // replace the exception already being thrown.
                      os.close();
                  }
                  catch (Exception e) {
                      if (bCreate) {
                          throw new JDevWebDAVException
                              (WebDAVResource.formatRes
                               (DAVResource.class, NLS_RES_FILE,
                                "UPLOAD_FAIL",source.getPath()), e);
                      }
                      
                  }
              }
          }

           
      return bCreate;
      
      
  }
  

  /**
   * Creates a collection at the URL below its nearest mapped parent
   * and adds it to the mapping.
   * @param url The fully resolved DAV url of the location
   * @return The representation of the resource, or null if no parent
   * of the URL is mapped.
   * @throws JDevWebDAVException If the collection cannot be created.
   */
  public static Resource createServerContext (URL url)
      throws JDevWebDAVException {
          
      // The nearest mapped ancestor is used, so the relative name can span several segments, e.g.
      // parent /dav and URL /dav/a/b give "a/b".
      Resource parent = getClient().getURLMapping().getAnyParent(url);
      DAVContext con = null;

      Resource res = null;
      try {
          if (parent != null) {
              String name = getRelativePath(parent, url);
              res = (Resource)((DAVContext)parent).createSubcontext(name);
              getClient().getURLMapping().add(url,res);
          }
      }
      catch (NamingException ne) {
          throw new JDevWebDAVException
              (ResourcePicker.getPicker(DAVResource.class).getString
               ("ERR_CREATE_SERVER_FOLDER", URLFileSystem.getPlatformPathName(url)),
               ne);
      }
      
      return res;
          
  }

  public static Resource createServerResource (URL url)
      throws NamingException, JDevWebDAVException {
          
      // No content is written: an empty resource is created in the parent directory and bound
      // under the URL's file name, e.g. /dav/x/new.txt becomes member new.txt of /dav/x.
      Resource parent = getResource(URLDAVFactory.newDirURL(url,".."));
      Resource res = ((DAVContext)parent).createResource();
      
      String filename=null;
      filename=URLFileSystem.getFileName(url);
      ((DAVContext)parent).bind(URLFileSystem.getFileName(url), res);
      
      if(res!=null)
        getClient().getURLMapping().add(url,res);
      return res;
          
  }
  
  
  /**
   * True only for a non-empty compliance class list; CommunicationException propagates so
   * getDAVContext can report it as DAVConnectionFailure, while other naming errors mean not DAV.
   */
  private static boolean isDAVResource (Resource res)
        throws CommunicationException  {

    if (res == null)
        return false;
    try {
        List comp=res.getDAVComplianceClass();
        if (comp == null ||comp.size() == 0)
            return false;
        return true;
    }
    catch (CommunicationException ce) {
        throw ce;
    }
    catch (NamingException ne) {}
    return false;
  }


  // To do
  public static void dumpProperties (URL url) {
  }

  /**
   * Applies the configured proxy to a single context, and only when it is an InitialDAVContext and
   * a proxy host is set.
   */
  static void setProxy (Resource davCon) throws NamingException {

    if (davCon instanceof InitialDAVContext) {
      String proxy =  ProxySettings.getProxyHost();
      int proxyPort = ProxySettings.getPort();

      if (proxy != null) {
        ((InitialDAVContext)davCon).setCurrentProxy
            (proxy, proxyPort, true);
      }
    }

  }

  /**
   * Sets class-wide defaults on InitialDAVContext, so it must run before a context is constructed,
   * as both createDAVContext overloads do.
   */
  static void setProxy () throws NamingException {

    String proxy = ProxySettings.getProxyHost();
    String [] nonProxy = ProxySettings.getDontProxyFor();
    int proxyPort = ProxySettings.getPort();

    if (nonProxy != null) {
      InitialDAVContext.setDefaultDontProxyFor(nonProxy);
    }
    else {
        // A null exclusion list is replaced by an empty string rather than left unchanged.
        InitialDAVContext.setDefaultDontProxyFor("");
    }
    // With no proxy host set, any default proxy set earlier is left in place.
    if(proxy != null) {
      InitialDAVContext.setDefaultProxy(proxy, proxyPort);
    }
  }
  
  /**
   * Probe variant: credentials go to a PreAuthenticator, and neither the non-DAV list nor the
   * client timeout is used; returns null when the server does not report DAV compliance.
   */
  private static InitialDAVContext createDAVContext (URL url, 
      String user, String pass) throws NamingException {

      InitialDAVContext davCon = null;

      try {
          setProxy();
          davCon = new InitialDAVContext(getDAVEnv(url));
          davCon.setAuthenticator(new PreAuthenticator(user, pass));
          if (!isDAVResource(davCon)) {
              davCon = null;
          }
      } catch (CommunicationException ce) {
          throw ce;
      }
      return davCon;
  }
  
  private static InitialDAVContext createDAVContext(URL url, String contact)
      throws NamingException {
          
      // URLs already recorded as non-DAV are never contacted again.
      if (DAVResource.isNonDAV(url))
          return null;
      
      InitialDAVContext davCon = null;
      try {
          // The read timeout is a static default, so syncing it with the client setting affects
          // every context created afterwards.
          if (InitialDAVContext.getDefaultReadTimeout() != getClient().getTimeOutInMillSeconds()) {
              InitialDAVContext.setDefaultReadTimeout(getClient().getTimeOutInMillSeconds());
          }
          setProxy();
          davCon = new InitialDAVContext(getDAVEnv(url, contact));

	      // Credentials are left to DAVAuthenticator instead of being passed in.
	      davCon.setAuthenticator(new DAVAuthenticator());

        if (!isDAVResource(davCon)) {
            davCon = null;
        }
      }
      catch (CommunicationException ce) {
          throw ce;
      }
      return davCon;
  }
  
  private static WebDAVClientApi getClient() {
      return (WebDAVClientApi)HostUtil.getClient();
  }
  
  /**
   * An empty or null contact leaves only the program-name suffix as lock owner.
   */
  private static Hashtable getDAVEnv(URL url, String contactDetails) {
      Hashtable env = getDAVEnv(url);
      if (contactDetails != null && contactDetails.length() > 0) {
          env.put("oracle.webdav.lock.owner",
              (contactDetails+DAVResource.s_JDevId));
      }
      else {
          env.put("oracle.webdav.lock.owner",
                  DAVResource.s_JDevId);
      }
      return env;
  }
  
  /**
   * Returns a new table on each call, so the contact overload can add the lock-owner key without
   * affecting other environments.
   */
  private static Hashtable getDAVEnv(URL url) {

        Hashtable env = new Hashtable();
        env.put("java.naming.factory.initial",
            "oracle.webdav.impl.InitialDAVContextFactory");
        env.put("java.naming.provider.url",
            url.toString());
        env.put("java.naming.factory.object", "oracle.webdav.impl.DAVObjectFactory");
        return env;
    }

  /**
   * Strips the resource's namespace path from the decoded URL path and drops one leading slash,
   * e.g. namespace "/dav" and path "/dav/docs/a.txt" give "docs/a.txt".
   */
  private static String getRelativePath (Resource res, URL url)
      throws NamingException {

      String namespace = res.getNameInNamespace();
      StringBuffer name = new StringBuffer();
      String path=null;
	  try {
		// A literal '+' is escaped first because URLDecoder would otherwise turn it into a space.
		path = URLDecoder.decode(url.getPath().replace("+", "%2B"),"UTF-8");
	}
          catch (UnsupportedEncodingException e) {
              throw new NamingException(e.getMessage());
	} 
      
      // An empty namespace falls back to the path of the resource's own URL.
      if (namespace.equals("")) {
           
          // Should be root 
          namespace = URLFactory.newURL(res.getURL()).getPath();
      }
      // A root namespace keeps the whole path, so "/a/b" becomes "a/b" after the leading slash is
      // removed.
      if (namespace.equals("/")){
		  name.append(path);
      }
      else {
		name.append(path.substring(
                      path.lastIndexOf(namespace) + namespace.length()));
      }
      if (name.length() > 0) {
          if (name.charAt(0) == '/') {
              name.deleteCharAt(0);
          }
      }

      return name.toString();
  }
  
  
  /**
   * Returns null only when the URL has no slash; a trailing slash gives an empty string.
   */
  private static String getNameAndReference (URL url) {
      String urlst = url.toString();
      int lastSlash=urlst.lastIndexOf('/');
      if (lastSlash==-1)
          return null;
      return urlst.substring(lastSlash+1);
  }
  
  public static String getDisplayName ( URL url ) throws Exception{
      Resource res = getResource(url);
      return getDisplayName(res);  
  }
  
  /**
   * A missing or failing display name falls back to the last segment of the namespace name, e.g.
   * "/dav/docs/" gives en 9, st 4 and "docs"; an empty name gives "".
   */
  static String getDisplayName ( Resource res ) 
      throws NamingException{
      String name = null;
      try {
	  name = res.getDisplayName();
      }
      catch (NamingException ne) {
      }
      if ( name == null )
      {
          name = res.getNameInNamespace();
          int st = 0;
          int en = name.length();
          
          if( name.endsWith("/") )
            en--;
          st = name.lastIndexOf('/',en-1);
          name = name.substring(st+1,en);
      }
      return name;
  }

  /**
   * Resolves only collection URLs, with the same lock owner as getDAVContext, but does not record
   * anything in the mapping.
   */
  private static Resource createInitDAVContext (URL url) 
      throws NamingException {

      String contact = null;
      Resource res = null;
      Authorization author =
          Authentication.getAuthorization(url);
      if (author != null) {
          contact = author.getContact();
      }
      if (url.getPath().endsWith("/")) {
          res = createDAVContext(url, contact);
      }
      return res;

  }

  /**
   * Resource bundle name passed to WebDAVResource.formatRes for every localized error message
   * here.
   */
  private static final String NLS_RES_FILE = "NLSResource";
}
