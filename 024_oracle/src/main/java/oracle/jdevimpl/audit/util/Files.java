/*
 * Recursively deletes everything below a URL through URLFileSystem. It also maps a name to a
 * lowercase file name built only from a to z, digits, '-' and '_'.
 */
package oracle.jdevimpl.audit.util;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class Files
{
  public static boolean deleteChildren(URL url)
  {
    URL[] children = URLFileSystem.list(url);
    if (children == null)
      return false;
    boolean deleted = false;
    for (int c = 0; c < children.length; c++)
    {
      URL child = children[c];
      // The non-short-circuit | processes each child's subtree and then the child itself, even
      // after an earlier success. The result is true if any delete succeeded, and false when the
      // listing is null.
      deleted = deleteChildren(child) | URLFileSystem.delete(child) | deleted;
    }
    return deleted;
  }

  public static String sanitizeFileName(String name)
  {
    StringBuffer buffer;
    // Trimming first keeps outer spaces from turning into dashes; "My File!.txt" becomes
    // "my-file__txt".
    name = name.trim();
    buffer = new StringBuffer(name.length());
    for (int i = 0; i < name.length(); i++)
    {
      char ch = name.charAt(i);
      if (Character.isLetterOrDigit(ch))
      {
        // Only ASCII digits and letters are kept as they are. Other letters and digits map by
        // their code mod 25 into a to y, so 'é' (233) becomes 'i'.
        if (ch >= '0' && ch <= '9')
          buffer.append(ch); 
        // Fold upper case to lower case.
        else if (ch >= 'A' && ch <= 'Z')
          buffer.append((char)('a' + (ch - 'A')));
        else if (ch >= 'a' && ch <= 'z')
          buffer.append(ch);
        else
          // Collapse other Letter forms into the a-z range.
          buffer.append((char)('a' + (ch % 25)));
      }
      else if (Character.isSpaceChar(ch))
        buffer.append('-');
      else
        buffer.append('_');
    }
    return buffer.toString();
  }
}
