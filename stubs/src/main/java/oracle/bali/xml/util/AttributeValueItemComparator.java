// Stand-in for the IDE's XML editing library: orders the values offered for an attribute by their display text.
package oracle.bali.xml.util;

import java.util.Comparator;

public final class AttributeValueItemComparator implements Comparator
{
  private static final AttributeValueItemComparator INSTANCE = new AttributeValueItemComparator();

  private AttributeValueItemComparator()
  {
  }

  public static Comparator getComparator()
  {
    return INSTANCE;
  }

  public int compare(Object a, Object b)
  {
    String x = a instanceof AttributeValueItem ? ((AttributeValueItem) a).getDisplayText() : String.valueOf(a);
    String y = b instanceof AttributeValueItem ? ((AttributeValueItem) b).getDisplayText() : String.valueOf(b);
    return String.CASE_INSENSITIVE_ORDER.compare(x == null ? "" : x, y == null ? "" : y);
  }
}
