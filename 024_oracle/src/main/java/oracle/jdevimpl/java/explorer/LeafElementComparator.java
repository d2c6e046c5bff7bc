package oracle.jdevimpl.java.explorer;

import java.util.Comparator;

/**
 * Orders structure items alphabetically by the text they are shown with (case ignored).
 */
final class LeafElementComparator implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    String s1 = ((LeafElement) o1).getShortLabel();
    String s2 = ((LeafElement) o2).getShortLabel();
    return String.CASE_INSENSITIVE_ORDER.compare(s1 == null ? "" : s1, s2 == null ? "" : s2);
  }
}
