// Stand-in for the WebDAV add-in's XML helper (its package ships no classes): reads the users a lock's DAV:owner element names.
package oracle.jdevimpl.webdav.api.xml;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProcessXML
{
  /**
   * Adds to users each user the owner element names: the text of each child element (a DAV:href
   * or the like), or the owner's own text when it has no child elements; the " - program" mark
   * the IDE appends to the owners it writes is left off.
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
        users.add(user(n.getTextContent().trim()));
        any = true;
      }
    }
    if (!any && owner.getTextContent().trim().length() > 0)
      users.add(user(owner.getTextContent().trim()));
  }

  private static String user(String owner)
  {
    String mark = " - " + oracle.ide.Ide.getProgramName();
    return owner.endsWith(mark) ? owner.substring(0, owner.length() - mark.length()) : owner;
  }
}
