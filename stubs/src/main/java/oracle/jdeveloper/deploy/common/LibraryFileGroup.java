// Stand-in for the IDE's deployment framework: a file group packing the libraries it names (as archives, or their contents).
package oracle.jdeveloper.deploy.common;

public class LibraryFileGroup extends FileGroup
{
  private Object[] _selectedLibraries;
  private int _selectionMode;

  /** The ids of the libraries packed besides those deployed by default. */
  public Object[] getSelectedLibraries()
  {
    return _selectedLibraries;
  }

  public void setSelectedLibraries(Object[] selectedLibraries)
  {
    _selectedLibraries = selectedLibraries;
  }

  /** 0: each library archive as a file; else the archives' contents. */
  public int getSelectionMode()
  {
    return _selectionMode;
  }

  public void setSelectionMode(int selectionMode)
  {
    _selectionMode = selectionMode;
  }

  public int type()
  {
    return 3;
  }

  /** A group named name packing the project's libraries as archive files. */
  public static LibraryFileGroup newDefaultGroup(String name)
  {
    LibraryFileGroup group = new LibraryFileGroup();
    group.setName(name);
    group.setSelectedLibraries(new Object[0]);
    return group;
  }
}
