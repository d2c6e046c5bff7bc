// Stand-in for the utility library's version number: a dotted list of numbers ("1.2.10"), ordered part by part.
package oracle.javatools.util;

import java.util.Arrays;

public final class Version implements Comparable
{
  private final int[] parts;

  /** Throws NumberFormatException when text is not dotted numbers. */
  public Version(String text)
  {
    if (text == null || text.isEmpty())
      throw new NumberFormatException("no version: " + text);
    String[] s = text.split("\\.", -1);
    parts = new int[s.length];
    for (int i = 0; i < s.length; i++)
      parts[i] = Integer.parseInt(s[i]);
  }

  public int compareTo(Object o)
  {
    int[] other = ((Version) o).parts;
    for (int i = 0; i < Math.max(parts.length, other.length); i++)
    {
      int a = i < parts.length ? parts[i] : 0;
      int b = i < other.length ? other[i] : 0;
      if (a != b)
        return a < b ? -1 : 1;
    }
    return 0;
  }

  public boolean equals(Object o)
  {
    return o instanceof Version && compareTo(o) == 0;
  }

  public int hashCode()
  {
    int n = parts.length;
    while (n > 0 && parts[n - 1] == 0)
      n--;
    return Arrays.hashCode(Arrays.copyOf(parts, n));
  }
}
