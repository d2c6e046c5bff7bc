/*
 * Looks only at components the managers have already made. create checks the protocol and the
 * query, then walks each manager's components under both locks and matches source components by
 * URL path. findNode searches each of a match's model trees for the named subcomponent, and the
 * first node found is returned; otherwise the result is null.
 */
package oracle.jdeveloper.cmt;

import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.model.Element;
import oracle.ide.model.ElementRecognizer;
import oracle.javatools.parser.java.v2.model.JavaFile;

/**
 * Finds the model node a "jdev.cmt" URL names: the node, in a model of the component source of
 * the file at the URL's path, of the subcomponent named in the query ("name=...").
 */
public class CmtElementRecognizer extends ElementRecognizer
{
  public Element create(URL url)
  {
    if (url == null || !CmtURLStreamHandlerFactory.PROTOCOL.equals(url.getProtocol()))
      return null;
    String query = url.getQuery();
    if (query == null || !query.startsWith("name="))
      return null;
    // Takes the rest of the query as it is, with no decoding: "name=button1" gives "button1".
    String name = query.substring("name=".length());
    // getCmtComponents is static synchronized, so holding this lock keeps MANAGER_MAP from
    // changing during the walk.
    synchronized (CmtComponentManager.class)
    {
      for (Iterator m = CmtComponentManager.MANAGER_MAP.values().iterator(); m.hasNext(); )
      {
        Object mgr = m.next();
        if (!(mgr instanceof CmtComponentManager))
          continue;
        // The manager's getComponent methods synchronize on it, so this lock keeps componentMap
        // from changing during the walk.
        synchronized (mgr)
        {
        for (Iterator c = ((CmtComponentManager) mgr).componentMap.values().iterator(); c.hasNext(); )
        {
          Object comp = c.next();
          JavaFile file = (comp instanceof CmtComponentSource) ? ((CmtComponentSource) comp).getFile() : null;
          URL fileURL = (file != null) ? file.getURL() : null;
          // Only the paths are compared, so a URL's host or query plays no part.
          if (fileURL != null && fileURL.getPath().equals(url.getPath()))
          {
            // A component kept under more than one key is searched again for each key.
            Element node = findNode(((CmtComponentSource) comp).getModels(), name);
            if (node != null)
              return node;
          }
        }
        }
      }
    }
    return null;
  }

  private static Element findNode(CmtModel[] models, String name)
  {
    for (int i = 0; i < models.length; i++)
    {
      CmtModelNode root = models[i].getRoot();
      // A root that is not a DefaultMutableTreeNode is skipped.
      if (!(root instanceof DefaultMutableTreeNode))
        continue;
      for (Enumeration e = ((DefaultMutableTreeNode) root).depthFirstEnumeration(); e.hasMoreElements(); )
      {
        CmtModelNode node = (CmtModelNode) e.nextElement();
        // A folder's subcomponent is null, so a folder never matches.
        if (node.getSubcomponent() != null && name.equals(node.getSubcomponent().getName()))
          return node;
      }
    }
    return null;
  }
}
