// Stand-in for the vendor's XQuery data model: the result sequence of a query, walked item by item.
package oracle.xml.xqxp.datamodel;

import java.util.Iterator;

import org.basex.query.value.Value;
import org.basex.query.value.item.Item;

public class XMLSequence
{
  private final Iterator<Item> items;
  private XMLItem current;

  public XMLSequence(Value value)
  {
    items = value.iter().iterator();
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
