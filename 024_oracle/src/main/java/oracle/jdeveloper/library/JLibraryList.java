package oracle.jdeveloper.library;

import java.net.URL;

/**
 * A list of Java libraries kept in a directory (getURL): each library is found by its id and new
 * ones are added under a given id (TldUtils names a tag library's Java library
 * "&lt;dir&gt;/Name_Tag_Libraries.library").
 */
public interface JLibraryList
{
  /** The directory the list's library definitions are kept in. */
  URL getURL();

  JLibrary findLibrary(Object id);

  /** Adds a library named name under id, replacing one of the same id. */
  JLibrary addLibrary(String name, Object id);
}
