/*
 * Keeps connections in one ArrayList guarded by this object's monitor. newConnection creates and
 * appends, and addConnection appends unless the same entry is already there. There are two file
 * formats: saveConnections()/loadConnections() go through HostStorage and the store file, while
 * saveConnections(File)/loadFile(File) write and read a small XML document of name, URL, user name
 * and contact. Loading only appends, without checking names or URLs against those already present.
 */
package oracle.jdevimpl.webdav.api;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVConnectionList;

/**
 * The user's WebDAV connections, in the order they were made.
 */
public class DAVConnectionList implements WebDAVConnectionList
{
  private final List m_connections = new ArrayList();

  public synchronized Iterator getChildren()
  {
    // The copy is taken under the lock, so callers can iterate while other threads add or remove.
    return new ArrayList(m_connections).iterator();
  }

  public synchronized WebDAVConnection newConnection(String name)
  {
    DAVConnection con = new DAVConnection(name);
    m_connections.add(con);
    return con;
  }

  public synchronized void addConnection(WebDAVConnection con)
  {
    // DAVConnection does not override equals, so this skips only the very same object, not another
    // with the same name or URL.
    if (!m_connections.contains(con))
      m_connections.add(con);
  }

  public synchronized void removeConnection(WebDAVConnection con)
  {
    m_connections.remove(con);
  }

  public synchronized boolean isNameUnique(String name)
  {
    // Names compare exactly, case included.
    for (Iterator it = m_connections.iterator(); it.hasNext(); )
      if (((WebDAVConnection) it.next()).getName().equals(name))
        return false;
    return true;
  }

  public synchronized boolean isURLUnique(URL url)
  {
    for (Iterator it = m_connections.iterator(); it.hasNext(); )
      if (URLFileSystem.equals(((WebDAVConnection) it.next()).getURL(), url))
        return false;
    return true;
  }

  /** Stores the connections in the store file (HostStorage), so the next start has them again. */
  public void saveConnections() throws JDevWebDAVException
  {
    File file = getStoreFile();
    // Creates the system folder first, so the very first save has somewhere to write.
    file.getParentFile().mkdirs();
    new oracle.jdevimpl.webdav.persist.HostStorage().saveHostConnections(file, this);
  }

  /** Adds the connections of the store file. */
  public void loadConnections() throws JDevWebDAVException
  {
    new oracle.jdevimpl.webdav.persist.HostStorage().loadHostConnections(getStoreFile(), this);
  }

  /**
   * The store file: the setting "webdav.connections", else .hostconnections in the system folder
   * of the IDE's home.
   */
  public static File getStoreFile()
  {
    String path = oracle.ide.Ide.getProperty("webdav.connections");
    if (path == null)
      path = oracle.ide.Ide.getHomeDirectory() + "system" + File.separator + ".hostconnections";
    // A relative path from the setting resolves against the working directory.
    return new File(path).getAbsoluteFile();
  }

  /**
   * Writes the connections to file as an XML document with the root element webdav (the format
   * of exported connections): one connection element each, with its name, URL, user name and
   * e-mail address for locks.
   */
  public synchronized void saveConnections(File file) throws JDevWebDAVException
  {
    try
    {
      org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      org.w3c.dom.Element root = doc.createElement("webdav");
      doc.appendChild(root);
      for (Iterator it = m_connections.iterator(); it.hasNext(); )
      {
        WebDAVConnection con = (WebDAVConnection) it.next();
        org.w3c.dom.Element e = doc.createElement("connection");
        e.setAttribute("name", con.getName());
        // A null URL or contact leaves its attribute out. For a DAVConnectionDetail the user name
        // is never null, so an empty one is still written. Password and realm are never written.
        if (con.getStringURL() != null)
          e.setAttribute("url", con.getStringURL());
        if (con.getConnectionDetail().getUsername() != null)
          e.setAttribute("username", con.getConnectionDetail().getUsername());
        if (con.getOwnerDetail() != null)
          e.setAttribute("contact", con.getOwnerDetail());
        root.appendChild(e);
      }
      javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
      t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(file));
    }
    catch (Exception e)
    {
      // Every failure, whether parser setup, DOM building or writing, surfaces as one
      // JDevWebDAVException carrying the cause.
      throw new JDevWebDAVException(e.getMessage(), e);
    }
  }

  /** Adds the connections of a file written by saveConnections(File). */
  public synchronized void loadFile(File file) throws JDevWebDAVException
  {
    try
    {
      javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      // Any DOCTYPE makes parse throw, so no external DTD or entity is read while importing.
      dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      // Finds connection elements at any depth. The root element's name is not checked.
      org.w3c.dom.NodeList list = dbf.newDocumentBuilder().parse(file).getDocumentElement().getElementsByTagName("connection");
      for (int i = 0; i < list.getLength(); i++)
      {
        org.w3c.dom.Element e = (org.w3c.dom.Element) list.item(i);
        // Each connection is appended as soon as it is read, so a failure part way keeps the ones
        // before it. A missing name attribute gives the empty name.
        WebDAVConnection con = newConnection(e.getAttribute("name"));
        if (e.hasAttribute("url"))
          con.setURL(e.getAttribute("url"));
        if (e.hasAttribute("username"))
          con.getConnectionDetail().setUsername(e.getAttribute("username"));
        if (e.hasAttribute("contact"))
          con.setOwnerDetail(e.getAttribute("contact"));
      }
    }
    catch (Exception e)
    {
      // Parse and cast errors are wrapped the same way as in saveConnections(File).
      throw new JDevWebDAVException(e.getMessage(), e);
    }
  }
}
