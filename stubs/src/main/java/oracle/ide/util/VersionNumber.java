// Stand-in for the IDE host's version number: a dotted version ("17.0.2") compared part by part.
package oracle.ide.util;

public class VersionNumber implements Comparable<VersionNumber>
{
  private final String text;
  private final int[] parts;

  public VersionNumber(String text)
  {
    this.text = text;
    String[] s = text.split("[^0-9]+");
    int n = 0;
    int[] p = new int[s.length];
    for (String part : s)
      if (part.length() > 0)
        p[n++] = Integer.parseInt(part);
    parts = java.util.Arrays.copyOf(p, n);
  }

  public int compareTo(VersionNumber other)
  {
    for (int i = 0; i < Math.max(parts.length, other.parts.length); i++)
    {
      int a = i < parts.length ? parts[i] : 0;
      int b = i < other.parts.length ? other.parts[i] : 0;
      if (a != b)
        return a < b ? -1 : 1;
    }
    return 0;
  }

  public boolean equals(Object o)
  {
    return o instanceof VersionNumber && compareTo((VersionNumber) o) == 0;
  }

  public int hashCode()
  {
    int h = 0;
    int n = parts.length;
    while (n > 0 && parts[n - 1] == 0)
      n--;
    for (int i = 0; i < n; i++)
      h = 31 * h + parts[i];
    return h;
  }

  public String toString()
  {
    return text;
  }

  /** Whether this version is later than other (or equal to it, when orEqual). */
  public boolean isAfter(VersionNumber other, boolean orEqual)
  {
    int c = compareTo(other);
    return c > 0 || (orEqual && c == 0);
  }
}
