// Stand-in for the help engine's target given by a URL string.
package oracle.help.common;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.library.Book;

public class SimpleURLTarget implements Target
{
  private final Book _book;
  private final String _url;

  public SimpleURLTarget(Book book, String url)
  {
    _book = book;
    _url = url;
  }

  public URL getURL() throws MalformedURLException
  {
    return new URL(_url);
  }

  public Book getParentBook()
  {
    return _book;
  }
}
