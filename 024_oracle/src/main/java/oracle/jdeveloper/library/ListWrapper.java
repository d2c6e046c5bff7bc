package oracle.jdeveloper.library;

import java.util.List;

/**
 * An editable copy of a library list, as library panels show and change it; the wrapped list is
 * left as it was.
 */
public class ListWrapper extends MutableLibraryList
{
  private final MutableLibraryList _list;

  public ListWrapper(MutableLibraryList list)
  {
    super(list.getName(), list.isTransient());
    _list = list;
    _jdks.addAll(list._jdks);
    _libraries.addAll(list._libraries);
  }

  /** The list this copy was made of. */
  public MutableLibraryList getList()
  {
    return _list;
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
