// Stand-in for the help engine's library: the help sets (books) loaded, searched in order.
package oracle.help.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.help.common.View;
import oracle.help.library.helpset.HelpSet;

public class Library
{
  private final List _books = new ArrayList();
  private final List _listeners = new ArrayList();

  public void addBook(Book book) throws LibraryException
  {
    if (book == null)
      throw new LibraryException("No book");
    _books.add(book);
    for (int i = 0; i < _listeners.size(); i++)
      ((LibraryListener) _listeners.get(i)).bookAdded(book);
  }

  public int getBookCount()
  {
    return _books.size();
  }

  /** The page of a topic id: the first book that maps it. */
  public URL mapIDToURL(String id)
  {
    for (int i = 0; i < _books.size(); i++)
    {
      URL url = ((Book) _books.get(i)).mapIDToURL(id);
      if (url != null)
        return url;
    }
    return null;
  }

  /** The views of every help set, in book order. */
  public View[] getAllViews()
  {
    List all = new ArrayList();
    for (int i = 0; i < _books.size(); i++)
      if (_books.get(i) instanceof HelpSet)
        all.addAll(((HelpSet) _books.get(i)).getViews());
    return (View[]) all.toArray(new View[all.size()]);
  }

  public void addLibraryListener(LibraryListener listener)
  {
    _listeners.add(listener);
  }
}
