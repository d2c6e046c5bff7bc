// Stand-in for the vendor's XQuery data model: one item of a result sequence, a node or an atomic value.
package oracle.xml.xqxp.datamodel;

import org.basex.query.QueryException;
import org.basex.query.QueryIOException;
import org.basex.query.value.item.Item;
import org.basex.query.value.node.ANode;
import org.basex.util.Token;

public class XMLItem
{
  private final Item item;

  XMLItem(Item item)
  {
    this.item = item;
  }

  public boolean isNode()
  {
    return item instanceof ANode;
  }

  /** A node as XML markup (no XML declaration); an atomic value as its string form. */
  public String toXMLString()
  {
    try
    {
      return item.serialize().toString();
    }
    catch (QueryIOException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /** The item's string value (a node's text content). */
  public String getStringValue()
  {
    try
    {
      return Token.string(item.string(null));
    }
    catch (QueryException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
