package oracle.jdeveloper.library;

/**
 * The libraries defined in a project itself (JProjectLibraries.getProjectLibraryList): found by
 * id, and new ones added by name (the name serves as the id).
 */
public interface JProjectLibraryList extends LibraryList
{
  JLibrary addLibrary(String name);
}
