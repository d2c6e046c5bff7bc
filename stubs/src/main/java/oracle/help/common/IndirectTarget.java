// Stand-in for the help engine's target named by a topic id, resolved through its book's map.
package oracle.help.common;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.library.Book;

public class IndirectTarget implements Target
{
  private final Book _book;
  private final String _targetName;

  public IndirectTarget(Book book, String targetName)
  {
    _book = book;
    _targetName = targetName;
  }

  public String getTargetName()
  {
    return _targetName;
  }

  public Book getParentBook()
  {
    return _book;
  }

  public URL getURL() throws MalformedURLException
  {
    URL url = (_book == null) ? null : _book.mapIDToURL(_targetName);
    if (url == null)
      throw new MalformedURLException("No URL for topic id " + _targetName);
    return url;
  }
}
