// Stand-in for the WebDAV client library's server description: the products and comments of the Server header.
package oracle.webdav;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OriginServerDescription
{
  private final List<ValueEntry> values = new ArrayList<ValueEntry>();

  /** Parses a Server header ("Jetty/9.4 (Linux)"). */
  public OriginServerDescription(String header)
  {
    if (header == null)
      return;
    int i = 0;
    while (i < header.length())
    {
      char c = header.charAt(i);
      if (Character.isWhitespace(c))
      {
        i++;
      }
      else if (c == '(')
      {
        int end = header.indexOf(')', i);
        end = end < 0 ? header.length() : end;
        values.add(new Comment(header.substring(i + 1, end)));
        i = end + 1;
      }
      else
      {
        int end = i;
        while (end < header.length() && !Character.isWhitespace(header.charAt(end)) && header.charAt(end) != '(')
          end++;
        String token = header.substring(i, end);
        int slash = token.indexOf('/');
        values.add(slash < 0 ? new Product(token, null) : new Product(token.substring(0, slash), token.substring(slash + 1)));
        i = end;
      }
    }
  }

  /** The products and comments in header order. */
  public Iterator getValue()
  {
    return values.iterator();
  }

  /** A part of the header: type 1 is a product, 2 a comment. */
  public abstract static class ValueEntry
  {
    public abstract int getType();
  }

  public static final class Product extends ValueEntry
  {
    private final String name;
    private final String version;

    Product(String name, String version)
    {
      this.name = name;
      this.version = version;
    }

    public int getType()
    {
      return 1;
    }

    public String getName()
    {
      return name;
    }

    public String getVersion()
    {
      return version;
    }
  }

  public static final class Comment extends ValueEntry
  {
    private final String text;

    Comment(String text)
    {
      this.text = text;
    }

    public int getType()
    {
      return 2;
    }

    public String getText()
    {
      return text;
    }
  }
}
