// Stand-in for the vendor's XQuery data model: one item of a result sequence, a node or an atomic value.
package oracle.xml.xqxp.datamodel;

import net.sf.saxon.s9api.XdmItem;
import net.sf.saxon.s9api.XdmNode;

public class XMLItem
{
  private final XdmItem item;

  XMLItem(XdmItem item)
  {
    this.item = item;
  }

  public boolean isNode()
  {
    return item instanceof XdmNode;
  }

  /** A node as XML markup (no XML declaration); an atomic value as its string form. */
  public String toXMLString()
  {
    return item.toString();
  }

  /** The item's string value (a node's text content). */
  public String getStringValue()
  {
    return item.getStringValue();
  }
}
