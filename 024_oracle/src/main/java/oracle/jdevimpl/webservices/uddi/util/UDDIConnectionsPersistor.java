package oracle.jdevimpl.webservices.uddi.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

/**
 * The mechanism for persisting the UDDI connections (ala Oracle's Object2Dom)
 */
public class UDDIConnectionsPersistor {
  private static final String TAG_NAME = "uddiregistries";
  static final String FILENAME = "uddiconnections.xml";
  private static final String NAMESPACE = "http://xmlns.oracle.com/jdeveloper/903/connections/uddi";

  /**
   * Loads all connections from a file.
   *
   * @param f the file from which to load the connections
   * @return A List of loaded connections.
   */
  public static List loadConnections(File f) {
    // Always returns a new list, never null. It is empty when the file is missing or cannot be
    // read.
    List connections = new ArrayList();
    // A null file means uddiconnections.xml in the "oracle.j2ee" extension user home.
    // storeConnections uses the same rule, so both methods reach the same file.
    if (f == null) {
      URL url = AddinManager.getAddinManager().getExtensionUserHomeURL("oracle.j2ee");
      f = new File(url.getPath(), FILENAME);
    }
    if (!f.exists()) {
        return connections;
    }
    Object2Dom o2d = Object2Dom.newInstance();
    try {
      URL u = URLFactory.newFileURL(f);
      // Must match the namespace storeConnections writes, or stored connections would not be read
      // back.
      o2d.setNamespaceURI(NAMESPACE);
      Class c = ArrayList.class;
      List l = (ArrayList)o2d.toObject(u, c);
      Iterator i = l.iterator(); 
      while (i.hasNext()) {
        connections.add(i.next());
      } 
      
      return connections;
    } catch (IOException ioe) {
      MessageDialog.error(Ide.getMainWindow(),
        UDDIArb.getString(UDDIArb.FAILED_TO_LOAD) + "\n" +
        ioe.getMessage(),
        UDDIArb.getString(UDDIArb.FAILED_TO_LOAD_TITLE), null);
    }
    return connections;
  }

  /**
   * Save all UDDI connections to a file.
   *
   * @param f the file to use for storing connections
   * @param connections the List of UDDIConnections
   */
  public static void storeConnections(File f, List connections) {
    if (f == null) {
      URL url = AddinManager.getAddinManager().getExtensionUserHomeURL("oracle.j2ee");
      f = new File(url.getPath(), FILENAME);
    }
    Object2Dom o2d = Object2Dom.newInstance();
    try {
      URL u = URLFactory.newFileURL(f);
      o2d.setNamespaceURI(NAMESPACE);
      // Write errors are also only shown in a dialog, so callers cannot tell whether the save
      // succeeded.
      o2d.toDocument(connections, TAG_NAME, u);
    } catch (IOException ioe) {
      MessageDialog.error(Ide.getMainWindow(),
        UDDIArb.getString(UDDIArb.FAILED_TO_PERSIST) + "\n" +
        ioe.getMessage(),
        UDDIArb.getString(UDDIArb.FAILED_TO_PERSIST_TITLE), null);
    }
  }
}
