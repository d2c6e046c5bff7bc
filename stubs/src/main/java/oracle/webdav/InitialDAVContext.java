// Stand-in for the WebDAV client library's context: a resource on a WebDAV server, reached over HTTP (java.net.http) with PROPFIND, GET, PUT, MKCOL, DELETE, MOVE, LOCK and UNLOCK.
package oracle.webdav;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.naming.Binding;
import javax.naming.CommunicationException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.webdav.io.ContentInputStream;
import oracle.webdav.io.ContentOutputStream;
import oracle.webdav.io.SaveFailedException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serves a WebDAV resource over java.net.http. A root context is built from the provider URL in
 * the JNDI environment, and lookup, listBindings, createSubcontext and createResource return child
 * contexts that share it, so the authenticator, the proxy settings and the Basic credentials set
 * after a 401 are kept on the root. Requests go through send, which asks the authenticator again
 * and retries up to three more times. Put sends its PUT directly, with an If header when a lock
 * token is held for the target. Properties come from a Depth 0 or 1 PROPFIND, are cached in props,
 * and are dropped by refresh and after the changes this class makes. Lock tokens returned by lock
 * are kept per URL in a static map that unlock trims and put reads.
 */
public class InitialDAVContext implements DAVContext
{
  private static final String DAV = "DAV:";
  private static String defaultProxyHost;
  private static int defaultProxyPort;
  private static String[] defaultDontProxyFor = new String[0];
  private static int defaultReadTimeout = 60000;
  /** Lock tokens this client holds, by resource URL. */
  private static final Map<String, List<String>> heldTokens = new HashMap<String, List<String>>();

  private final InitialDAVContext root;
  private URI uri;
  private InitialDAVContext parent;
  private Authenticator authenticator;
  private String lockOwner;
  private String proxyHost;
  private int proxyPort;
  private String basicAuth;
  private Props props;

  /** Reads the server URL ("java.naming.provider.url") and lock owner ("oracle.webdav.lock.owner") from env. */
  public InitialDAVContext(Hashtable env) throws NamingException
  {
    Object url = env.get("java.naming.provider.url");
    if (url == null)
      throw new NamingException("no java.naming.provider.url");
    root = this;
    try
    {
      uri = URI.create(url.toString());
    }
    catch (IllegalArgumentException e)
    {
      NamingException bad = new javax.naming.InvalidNameException(e.getMessage());
      bad.setRootCause(e);
      throw bad;
    }
    lockOwner = (String) env.get("oracle.webdav.lock.owner");
    proxyHost = defaultProxyHost;
    proxyPort = defaultProxyPort;
  }

  private InitialDAVContext(InitialDAVContext root, URI uri, Props props)
  {
    this.root = root;
    this.uri = uri;
    this.props = props;
  }

  public void setAuthenticator(Authenticator authenticator)
  {
    root.authenticator = authenticator;
  }

  public void setCurrentProxy(String host, int port, boolean enable)
  {
    root.proxyHost = enable ? host : null;
    root.proxyPort = port;
  }

  public static void setDefaultProxy(String host, int port)
  {
    defaultProxyHost = host;
    defaultProxyPort = port;
  }

  public static void setDefaultDontProxyFor(String[] hosts)
  {
    defaultDontProxyFor = hosts == null ? new String[0] : hosts;
  }

  /** Hosts separated by '|', ',' or ';'. */
  public static void setDefaultDontProxyFor(String hosts)
  {
    setDefaultDontProxyFor(hosts == null || hosts.isEmpty() ? new String[0] : hosts.split("[|,;]"));
  }

  public static int getDefaultReadTimeout()
  {
    return defaultReadTimeout;
  }

  public static void setDefaultReadTimeout(int millis)
  {
    defaultReadTimeout = millis;
  }

  /** The owner written into the locks this context takes. */
  public String getLockOwner()
  {
    return root.lockOwner;
  }

  // ---- HTTP

  private HttpClient client()
  {
    HttpClient.Builder b = HttpClient.newBuilder().connectTimeout(Duration.ofMillis(defaultReadTimeout));
    URI at = uri != null ? uri : parent != null ? parent.uri : root.uri;
    String host = at.getHost();
    boolean direct = false;
    for (String h : defaultDontProxyFor)
      if (h.trim().length() > 0 && host != null && host.endsWith(h.trim().replace("*", "")))
        direct = true;
    if (root.proxyHost != null && root.proxyHost.length() > 0 && !direct)
      b.proxy(ProxySelector.of(new InetSocketAddress(root.proxyHost, root.proxyPort)));
    return b.build();
  }

  private HttpResponse<byte[]> send(String method, URI target, String body, String... headers) throws NamingException
  {
    for (int attempt = 0; ; attempt++)
    {
      HttpRequest.Builder rb = HttpRequest.newBuilder(target).timeout(Duration.ofMillis(defaultReadTimeout))
        .method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                                     : HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
      for (int i = 0; i + 1 < headers.length; i += 2)
        rb.header(headers[i], headers[i + 1]);
      if (body != null && body.startsWith("<?xml"))
        rb.header("Content-Type", "text/xml; charset=utf-8");
      if (root.basicAuth != null)
        rb.header("Authorization", root.basicAuth);
      HttpResponse<byte[]> r;
      try
      {
        r = client().send(rb.build(), HttpResponse.BodyHandlers.ofByteArray());
      }
      catch (IOException e)
      {
        CommunicationException ce = new CommunicationException(e.toString());
        ce.setRootCause(e);
        throw ce;
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
        throw new CommunicationException("interrupted");
      }
      if (r.statusCode() == 401 && root.authenticator != null)
      {
        String realm = r.headers().firstValue("WWW-Authenticate").orElse("");
        NameValue nv = root.authenticator.getUsernamePassword(target.getHost(), target.getPort(), realm, false, attempt);
        if (nv != null && attempt < 3)
        {
          root.basicAuth = "Basic " + Base64.getEncoder().encodeToString(
            (nv.getName() + ":" + nv.getValue()).getBytes(StandardCharsets.UTF_8));
          continue;
        }
      }
      return r;
    }
  }

  private static ProtocolException failure(HttpResponse<byte[]> r)
  {
    return new ProtocolException(new ProtocolStatusCode(r.statusCode(), null));
  }

  private URI resolve(String name)
  {
    if (name == null || name.isEmpty())
      return uri;
    String base = uri.toString().endsWith("/") ? uri.toString() : uri.toString() + "/";
    return URI.create(base).resolve(encodePath(name));
  }

  /** The path with each segment percent-encoded as a URI needs. */
  private static String encodePath(String name)
  {
    try
    {
      return new URI(null, null, name, null).getRawPath();
    }
    catch (java.net.URISyntaxException e)
    {
      throw new IllegalArgumentException(name, e);
    }
  }

  // ---- properties

  /** What a PROPFIND says of one resource. */
  private static final class Props
  {
    URI href;
    boolean collection;
    Long length;
    Date lastModified;
    String displayName;
    List<Lock> locks = new ArrayList<Lock>();
  }

  private static final String PROPFIND_BODY =
    "<?xml version=\"1.0\" encoding=\"utf-8\"?><D:propfind xmlns:D=\"DAV:\"><D:prop><D:resourcetype/>"
    + "<D:getcontentlength/><D:getlastmodified/><D:displayname/><D:lockdiscovery/></D:prop></D:propfind>";

  private List<Props> propfind(URI target, String depth) throws NamingException
  {
    HttpResponse<byte[]> r = send("PROPFIND", target, PROPFIND_BODY, "Depth", depth);
    if (r.statusCode() == 404)
      return null;
    if (r.statusCode() != 207)
      throw failure(r);
    List<Props> out = new ArrayList<Props>();
    Document doc = parse(r.body());
    for (Element resp : children(doc.getDocumentElement(), "response"))
    {
      Props p = new Props();
      p.href = target.resolve(text(child(resp, "href")));
      for (Element propstat : children(resp, "propstat"))
      {
        Element status = child(propstat, "status");
        if (status != null && !text(status).contains(" 200"))
          continue;
        Element prop = child(propstat, "prop");
        if (prop == null)
          continue;
        Element rt = child(prop, "resourcetype");
        if (rt != null && child(rt, "collection") != null)
          p.collection = true;
        Element len = child(prop, "getcontentlength");
        if (len != null && !text(len).isEmpty())
          p.length = Long.valueOf(text(len));
        Element lm = child(prop, "getlastmodified");
        if (lm != null && !text(lm).isEmpty())
          p.lastModified = Date.from(ZonedDateTime.parse(text(lm), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant());
        Element dn = child(prop, "displayname");
        if (dn != null && !text(dn).isEmpty())
          p.displayName = text(dn);
        Element ld = child(prop, "lockdiscovery");
        if (ld != null)
          p.locks = locks(ld);
      }
      out.add(p);
    }
    return out;
  }

  private static List<Lock> locks(Element lockdiscovery)
  {
    List<Lock> out = new ArrayList<Lock>();
    for (Element al : children(lockdiscovery, "activelock"))
    {
      Element scope = child(al, "lockscope");
      Element token = child(al, "locktoken");
      out.add(new Lock(token == null ? null : text(child(token, "href")), child(al, "owner"),
                       scope != null && child(scope, "exclusive") != null,
                       text(child(al, "depth")), text(child(al, "timeout"))));
    }
    return out;
  }

  private Props props() throws NamingException
  {
    if (props == null && uri != null)
    {
      List<Props> l = propfind(uri, "0");
      props = l == null || l.isEmpty() ? null : l.get(0);
    }
    return props;
  }

  private Props existing() throws NamingException
  {
    Props p = props();
    if (p == null)
      throw new NameNotFoundException(String.valueOf(uri));
    return p;
  }

  private static Document parse(byte[] xml) throws NamingException
  {
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }
    catch (Exception e)
    {
      NamingException ne = new NamingException("bad reply: " + e.getMessage());
      ne.setRootCause(e);
      throw ne;
    }
  }

  private static List<Element> children(Element parent, String localName)
  {
    List<Element> out = new ArrayList<Element>();
    if (parent == null)
      return out;
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && DAV.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName()))
        out.add((Element) n);
    return out;
  }

  private static Element child(Element parent, String localName)
  {
    List<Element> l = children(parent, localName);
    return l.isEmpty() ? null : l.get(0);
  }

  private static String text(Element e)
  {
    return e == null ? "" : e.getTextContent().trim();
  }

  // ---- Resource

  public String getURL() throws NamingException
  {
    if (uri == null)
      throw new NamingException("resource not bound yet");
    return uri.toString();
  }

  public String getNameInNamespace() throws NamingException
  {
    try
    {
      return URLDecoder.decode(URI.create(getURL()).getRawPath(), "UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      throw new NamingException(e.getMessage());
    }
  }

  public String getDisplayName() throws NamingException
  {
    return existing().displayName;
  }

  public boolean isCollection() throws NamingException
  {
    return existing().collection;
  }

  public boolean exists() throws NamingException
  {
    return props() != null;
  }

  public void refresh()
  {
    props = null;
  }

  public List getDAVComplianceClass() throws NamingException
  {
    HttpResponse<byte[]> r = send("OPTIONS", uri, null);
    if (r.statusCode() == ProtocolStatusCode._401_UNAUTHORIZED)
      throw failure(r);
    List<String> classes = new ArrayList<String>();
    for (String h : r.headers().allValues("DAV"))
      for (String c : h.split(","))
        if (!c.trim().isEmpty())
          classes.add(c.trim());
    return classes;
  }

  public OriginServerDescription getOriginServerDescription() throws NamingException
  {
    HttpResponse<byte[]> r = send("OPTIONS", uri, null);
    return new OriginServerDescription(r.headers().firstValue("Server").orElse(null));
  }

  public Number getContentLength() throws NamingException
  {
    return existing().length;
  }

  public Date getLastModified() throws NamingException
  {
    return existing().lastModified;
  }

  public ContentInputStream getContents() throws NamingException
  {
    HttpResponse<byte[]> r = send("GET", URI.create(getURL()), null);
    if (r.statusCode() != 200)
      throw failure(r);
    return new ContentInputStream(new ByteArrayInputStream(r.body()));
  }

  public ContentOutputStream getContentOutputStream() throws NamingException
  {
    final URI target = URI.create(getURL());
    return new ContentOutputStream()
    {
      protected void save(byte[] content) throws IOException
      {
        put(target, content);
      }
    };
  }

  public ContentOutputStream getContentOutputStream(final String name) throws NamingException
  {
    final DAVContext collection = parent != null ? parent : this;
    return new ContentOutputStream()
    {
      protected void save(byte[] content) throws IOException
      {
        URI target = ((InitialDAVContext) collection).resolve(name);
        put(target, content);
        uri = target;
        props = null;
      }
    };
  }

  private void put(URI target, byte[] content) throws IOException
  {
    HttpResponse<byte[]> r;
    try
    {
      HttpRequest.Builder rb = HttpRequest.newBuilder(target).timeout(Duration.ofMillis(defaultReadTimeout))
        .PUT(HttpRequest.BodyPublishers.ofByteArray(content));
      List<String> tokens = tokensFor(target.toString());
      if (!tokens.isEmpty())
        rb.header("If", "(<" + tokens.get(0) + ">)");
      if (root.basicAuth != null)
        rb.header("Authorization", root.basicAuth);
      r = client().send(rb.build(), HttpResponse.BodyHandlers.ofByteArray());
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      throw new SaveFailedException(3, "interrupted");
    }
    catch (java.net.http.HttpTimeoutException e)
    {
      throw new SaveFailedException(3, e.getMessage());
    }
    if (r.statusCode() == 423)
      throw new SaveFailedException(2, "locked: " + target);
    if (r.statusCode() / 100 != 2)
      throw new SaveFailedException(1, r.statusCode() + " " + target);
    props = null;
  }

  public void delete() throws NamingException
  {
    HttpResponse<byte[]> r = send("DELETE", URI.create(getURL()), null);
    if (r.statusCode() / 100 != 2)
      throw failure(r);
    props = null;
  }

  public void rename(String relativePath) throws NamingException
  {
    URI source = URI.create(getURL());
    URI destination = source.resolve(encodePath(relativePath));
    HttpResponse<byte[]> r = send("MOVE", source, null, "Destination", destination.toString(), "Overwrite", "F");
    if (r.statusCode() / 100 != 2)
      throw failure(r);
    uri = destination;
    props = null;
  }

  public List getLocks() throws NamingException
  {
    Props p = props();
    return p == null ? Collections.EMPTY_LIST : new ArrayList<Lock>(p.locks);
  }

  public List discoverOwnLocks() throws NamingException
  {
    List<String> mine = tokensFor(getURL());
    List<Lock> own = new ArrayList<Lock>();
    for (Object o : getLocks())
      if (mine.contains(((Lock) o).getLockToken()))
        own.add((Lock) o);
    return own;
  }

  public Lock lock(LockInfo info) throws NamingException
  {
    String owner = info.getOwner() == null ? "" : "<D:owner>" + escape(info.getOwner()) + "</D:owner>";
    String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><D:lockinfo xmlns:D=\"DAV:\"><D:lockscope><D:"
      + (info.isExclusive() ? "exclusive" : "shared") + "/></D:lockscope><D:locktype><D:write/></D:locktype>"
      + owner + "</D:lockinfo>";
    HttpResponse<byte[]> r = send("LOCK", URI.create(getURL()), body,
                                  "Depth", info.getDepth().toString(), "Timeout", info.getTimeout().toString());
    if (r.statusCode() / 100 != 2)
      throw failure(r);
    Document doc = parse(r.body());
    Element ld = child(doc.getDocumentElement(), "lockdiscovery");
    List<Lock> l = locks(ld);
    if (l.isEmpty())
      return null;
    Lock lock = l.get(0);
    synchronized (heldTokens)
    {
      heldTokens.computeIfAbsent(getURL(), k -> new ArrayList<String>()).add(lock.getLockToken());
    }
    props = null;
    return lock;
  }

  public void unlock(Lock lock) throws NamingException
  {
    HttpResponse<byte[]> r = send("UNLOCK", URI.create(getURL()), null, "Lock-Token", "<" + lock.getLockToken() + ">");
    if (r.statusCode() / 100 != 2)
      throw failure(r);
    synchronized (heldTokens)
    {
      List<String> l = heldTokens.get(getURL());
      if (l != null)
        l.remove(lock.getLockToken());
    }
    props = null;
  }

  private static List<String> tokensFor(String url)
  {
    synchronized (heldTokens)
    {
      List<String> l = heldTokens.get(url);
      return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
    }
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  public DAVContext getRootContext()
  {
    return root;
  }

  // ---- DAVContext

  public Object lookup(String name) throws NamingException
  {
    if (name == null || name.isEmpty())
      return this;
    InitialDAVContext c = new InitialDAVContext(root, resolve(name), null);
    if (!c.exists())
      throw new NameNotFoundException(name);
    if (c.props.collection && !c.uri.toString().endsWith("/"))
      c.uri = URI.create(c.uri.toString() + "/");
    return c;
  }

  public NamingEnumeration listBindings(String name) throws NamingException
  {
    URI target = resolve(name);
    List<Props> all = propfind(target, "1");
    if (all == null)
      throw new NameNotFoundException(String.valueOf(target));
    List<Binding> members = new ArrayList<Binding>();
    for (Props p : all)
    {
      if (p.href.getPath().replaceAll("/$", "").equals(target.getPath().replaceAll("/$", "")))
        continue;
      InitialDAVContext member = new InitialDAVContext(root, p.href, p);
      member.parent = this;
      String path = p.href.getPath().replaceAll("/$", "");
      members.add(new Binding(path.substring(path.lastIndexOf('/') + 1), member));
    }
    final Iterator<Binding> it = members.iterator();
    return new NamingEnumeration()
    {
      public boolean hasMore()
      {
        return it.hasNext();
      }

      public Object next()
      {
        return it.next();
      }

      public boolean hasMoreElements()
      {
        return it.hasNext();
      }

      public Object nextElement()
      {
        if (!it.hasNext())
          throw new NoSuchElementException();
        return it.next();
      }

      public void close()
      {
      }
    };
  }

  public Object createSubcontext(String name) throws NamingException
  {
    URI target = resolve(name.endsWith("/") ? name : name + "/");
    HttpResponse<byte[]> r = send("MKCOL", target, null);
    if (r.statusCode() / 100 != 2)
      throw failure(r);
    InitialDAVContext c = new InitialDAVContext(root, target, null);
    c.parent = this;
    return c;
  }

  public Resource createResource()
  {
    InitialDAVContext c = new InitialDAVContext(root, null, null);
    c.parent = this;
    return c;
  }

  public void bind(String name, Object resource) throws NamingException
  {
    InitialDAVContext c = (InitialDAVContext) resource;
    URI target = resolve(name);
    try
    {
      put(target, new byte[0]);
    }
    catch (IOException e)
    {
      NamingException ne = new NamingException(e.getMessage());
      ne.setRootCause(e);
      throw ne;
    }
    c.uri = target;
    c.parent = this;
    c.props = null;
  }
}
