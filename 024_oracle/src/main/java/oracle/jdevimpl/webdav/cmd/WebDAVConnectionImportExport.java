package oracle.jdevimpl.webdav.cmd;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.ResourcePicker;
import oracle.jdeveloper.controls.ConnectionImportExportPanel;
import oracle.jdevimpl.webdav.api.DAVConnection;
import oracle.jdevimpl.webdav.api.DAVConnectionList;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVModel;
import oracle.jdevimpl.webdav.nav.HostNavigatorContext;
import oracle.jdevimpl.webdav.nav.node.HostConnections;
import oracle.jdevimpl.webdav.nav.node.WebDAVConnectionNode;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The purpose of this class is to implement the functionality to import and export
 * of WebDAV connection. It implements the abstract methods of the abstract class
 * ConnectionImportExportPanel.  Both import and export share the same dialog.
 */
public class WebDAVConnectionImportExport extends ConnectionImportExportPanel
{

  // Member variables
  private final HostNavigatorContext m_context;

  /** 
   * Constructor
   * @param context  The context giving access to the model containing the
   *                 WebDAV connections.
   */
  public WebDAVConnectionImportExport (HostNavigatorContext context)
  {
    // The context supplies the model used both to list connections for export and to receive
    // imported ones.
    m_context = context;
  }

  /** 
   * Returns an array of WebDAV connection objects currently available in 
   * the navigator.
   */
  @Override
  protected Object[] getExportableConnections()
  {
    // Takes a snapshot of the navigator's current connection nodes. With no connections, the
    // result is an empty array.
    WebDAVModel model = m_context.getModel();
    HostConnections conn = model.getWebDAVConnection();
    ArrayList al = new ArrayList();
    Iterator i = conn.getChildren();
    while (i.hasNext())
    {
      al.add(i.next());
    }
    Object[] arr = new Object[al.size()];
    al.toArray(arr);
    return arr;
  }

  /** 
   * Exports the currently selected connections to file.
   * @return true iff export succeeds.
   */
  @Override
  protected boolean exportConnections(String filename)
  {
    try
    {
      // get the currently selected connections
      Object[] conns = getSelectedConnections();
      DAVConnectionList list = new DAVConnectionList();
      // Selected entries must be WebDAVConnectionNode objects holding a DAVConnection. Any other
      // type throws ClassCastException, which is not caught here.
      for (int i = 0; i<conns.length; i++)
      {
        list.addConnection((DAVConnection)((WebDAVConnectionNode)conns[i]).getData());
      }
      list.saveConnections(new File(filename));
      return true;
    }
    catch (JDevWebDAVException rsce)
    {
      // A save failure is reported only as false; the exception detail is dropped.
      return false;
    }
  }

  /**
   * Loads the connections from the given filename and sets them as the
   * connections available to the dialog.
   */
  @Override
  protected void filenameChanged(String filename)
  {
    File f = new File(filename);
    // A file that does not exist leaves the current list unchanged.
    if (f.exists())
    {
      try
      {
        try
        {
          // check that the document's root element is <webdav>
          DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
          // a factory that is not namespace aware gives elements no local name
          dbf.setNamespaceAware(true);
          // The file is read twice: first parsed only to check its root element, then loaded by
          // DAVConnectionList.loadFile.
          DocumentBuilder db = dbf.newDocumentBuilder();
          // never resolve external entities from the chosen file
          db.setEntityResolver(new EntityResolver()
          {
            public InputSource resolveEntity(String publicId, String systemId)
            {
              // Empty input for every entity means DTDs and external entities named in the file
              // add nothing to the parse.
              return new InputSource(new StringReader(""));
            }
          });
          Document doc = db.parse(f);
          if (!"webdav".equals(doc.getDocumentElement().getLocalName()))
          {
            // A file that fails the root check or cannot be parsed clears the list offered to the
            // user.
            setConnections(new Object[0]);
            return;
          }
        }
        catch (ParserConfigurationException pce)
        {
          setConnections(new Object[0]);
          return;
        }
        catch (IOException ioe)
        {
          setConnections(new Object[0]);
          return;
        }
        catch (SAXException saxe)
        {
          setConnections(new Object[0]);
          return;
        }

        DAVConnectionList list = new DAVConnectionList();
        list.loadFile(f);
        Iterator i = list.getChildren();
        ArrayList al = new ArrayList();
        while (i.hasNext())
        {
          al.add(i.next());
        }
        Object[] arr = new Object[al.size()];
        al.toArray(arr);
        // A valid file holding no connections leaves the previous list in place rather than
        // clearing it.
        if (arr.length > 0)
        {
          setConnections(arr);
        }
      }
      catch (JDevWebDAVException ex)
      {
        // If we got here, the file is not currently setup correctly
        setConnections(new Object[0]);
      }
    }
  }

  /** 
   * Imports the currently selected connections 
   * @return true iff import succeeds.
   */
  @Override
  protected boolean importConnections()
  {
    // get the currently selected connections
    Object[] conns = getSelectedConnections();
    WebDAVModel model = m_context.getModel();
    HostConnections connList = model.getWebDAVConnection();
    DAVConnectionList dconList = (DAVConnectionList)connList.getData();
    connList.getChildren();
    // The outcome for each connection depends on uniqueness. A new name and a new URL means it is
    // added. A duplicate URL only informs the user and skips it, whatever the name. A duplicate
    // name with a new URL asks before replacing. The first JDevWebDAVException stops the loop and
    // returns false, and earlier imports remain.
    for (int c = 0; c < conns.length; ++c)
    {
      try
      {
        // Unlike export, the selected entries here are DAVConnection objects, as loaded by
        // filenameChanged.
        DAVConnection conn = (DAVConnection)conns[c];
        String name = conn.getName();
        URL url = conn.getURL();
        boolean nameUnique = dconList.isNameUnique(name);
        boolean urlUnique  = dconList.isURLUnique(url);

        if (nameUnique && urlUnique)
        {
          connList.addConnection(conn, true);
        }
        else if (!urlUnique)
        {
          duplicateURL(url);
        }
        else if (askOverwrite(name))
        {
          // The old entry is removed before the new one is added, so the name stays unique in the
          // list.
          connList.removeConnection(this.getConnection(connList, name), true);
          connList.addConnection(conn, true);
        }
      }
      catch (JDevWebDAVException ex)
      {
        return false;
      }
    }
    return true;
  }


  /**
   * Retrieves the connection object associated with the given name,
   * or null if there is none.
   */
  private DAVConnection getConnection(HostConnections connList, String name)
  {
    // The children are the connections' nodes. The first exact name match is returned.
    Iterator i = connList.getChildren();
    DAVConnection connection = null;
    while (i.hasNext())
    {
      connection = (DAVConnection)((WebDAVConnectionNode)i.next()).getData();
      if (name.equals(connection.getName()))
      {
        return connection;
      }
    }
    return null;
  }

  private boolean askOverwrite(String name)
  {
    // Shares the class cache with duplicateURL. The cache is unsynchronized; a race only repeats
    // the same lookup.
    Class c = cachedClass;
    if (c == null)
      cachedClass = c = classForName("oracle.jdevimpl.webdav.cmd.WebDAVConnectionImportExport");

    ResourcePicker rp = ResourcePicker.getPicker(c);
    return MessageDialog.confirm(this,
      rp.getString("WebDAVConnectionImportExport.Overwrite.text", name),
      rp.getString("WebDAVConnectionImportExport.Overwrite.title"), null);

  }

  private void duplicateURL(URL url)
  {
    Class c = cachedClass;
    if (c == null)
      cachedClass = c = classForName("oracle.jdevimpl.webdav.cmd.WebDAVConnectionImportExport");

    ResourcePicker rp = ResourcePicker.getPicker(c);
    // The duplicate URL is shown as a platform path name.
    MessageDialog.information(this,
       rp.getString("WebDAVConnectionImportExport.Duplicate.text",
                           URLFileSystem.getPlatformPathName(url)),
      rp.getString("WebDAVConnectionImportExport.Duplicate.title"), null);
  }

  private static Class cachedClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which callers
   * here do not catch.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
}
}
