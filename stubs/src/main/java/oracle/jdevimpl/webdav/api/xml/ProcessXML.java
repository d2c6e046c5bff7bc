// Stand-in for the WebDAV add-in's XML helper (its package ships no classes): reads the users a lock's DAV:owner element names.
package oracle.jdevimpl.webdav.api.xml;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProcessXML
{
  /**
   * Adds to users each user the owner element names: the text of each child element (a DAV:href
   * or the like), or the owner's own text when it has no child elements.
   */
  public void getUsers(List users, Element owner)
  {
    if (owner == null)
      return;
    boolean any = false;
    for (Node n = owner.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && n.getTextContent().trim().length() > 0)
      {
        users.add(n.getTextContent().trim());
        any = true;
      }
    }
    if (!any && owner.getTextContent().trim().length() > 0)
      users.add(owner.getTextContent().trim());
  }
}
