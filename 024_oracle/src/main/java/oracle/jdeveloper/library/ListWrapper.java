package oracle.jdeveloper.library;

import java.util.List;

/**
 * An editable copy of a library list, as library panels show and change it; the wrapped list is
 * left as it was until commit.
 */
public class ListWrapper extends MutableLibraryList
{
  private final LibraryList _list;

  public ListWrapper(LibraryList list)
  {
    super(list instanceof MutableLibraryList ? ((MutableLibraryList) list).getName() : String.valueOf(list),
          list instanceof MutableLibraryList && ((MutableLibraryList) list).isTransient());
    _list = list;
    if (list instanceof MutableLibraryList)
      _jdks.addAll(((MutableLibraryList) list)._jdks);
    _libraries.addAll(list.getLibraryList());
  }

  /** The list this copy was made of. */
  public LibraryList getWrappedList()
  {
    return _list;
  }

  /**
   * Writes this copy's JDKs and libraries back into an IDE list (ideList true); a project's own
   * list (ideList false) is kept by its project's settings and is left as it is.
   */
  public void commit(boolean ideList)
  {
    if (ideList && _list instanceof MutableLibraryList)
    {
      MutableLibraryList list = (MutableLibraryList) _list;
      list._jdks.clear();
      list._jdks.addAll(_jdks);
      list._libraries.clear();
      list._libraries.addAll(_libraries);
    }
  }

  public List getJdkList()
  {
    return _jdks;
  }

  public List getLibraryList()
  {
    return _libraries;
  }
}
