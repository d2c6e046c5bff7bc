// Stand-in for the help engine's target (where a topic's content is: a URL in a book).
package oracle.help.common;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.library.Book;

public interface Target
{
  URL getURL() throws MalformedURLException;

  Book getParentBook();
}
