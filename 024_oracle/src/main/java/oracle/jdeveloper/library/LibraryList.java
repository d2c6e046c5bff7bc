package oracle.jdeveloper.library;

/**
 * A list of libraries that can be searched by id (the IDE's lists, a project's own list).
 */
public interface LibraryList
{
  /** The library of id in this list, or null. */
  JLibrary findLibrary(Object id);

  /** The libraries of this list (JLibrary), in its order. */
  java.util.List getLibraryList();
}
