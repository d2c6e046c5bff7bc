// Stand-in for the vendor's XQuery data model: the result sequence of a query, walked item by item.
package oracle.xml.xqxp.datamodel;

import java.util.Iterator;

import net.sf.saxon.s9api.XdmItem;
import net.sf.saxon.s9api.XdmValue;

public class XMLSequence
{
  private final Iterator<XdmItem> items;
  private XMLItem current;

  public XMLSequence(XdmValue value)
  {
    items = value.iterator();
  }

  /** Moves to the next item; false when there is none. */
  public boolean next()
  {
    current = items.hasNext() ? new XMLItem(items.next()) : null;
    return current != null;
  }

  public XMLItem getCurrentItem()
  {
    return current;
  }
}
