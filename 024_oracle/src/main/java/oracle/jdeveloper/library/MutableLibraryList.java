package oracle.jdeveloper.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;

/**
 * A named list of JDKs and libraries that can be changed. Ids are the trimmed names, so a name
 * can stand only once among the JDKs and once among the libraries.
 */
public class MutableLibraryList implements JLibraryList, LibraryList
{
  private final String _name;
  private final boolean _transient;
  protected final List _jdks = new ArrayList();
  protected final List _libraries = new ArrayList();

  public MutableLibraryList(String name, boolean isTransient)
  {
    _name = name;
    _transient = isTransient;
  }

  public String getName()
  {
    return _name;
  }

  /** A transient list is not saved, so nothing in it may be replaced. */
  public boolean isTransient()
  {
    return _transient;
  }

  /** The id a library named name would get, or null when the name is blank. */
  public Object createIDFromName(String name, boolean isJDK)
  {
    if (name == null || name.trim().length() == 0)
      return null;
    return name.trim();
  }

  public JDK findJDK(Object id)
  {
    return (JDK) find(_jdks, id);
  }

  public JLibrary findLibrary(Object id)
  {
    return (JLibrary) find(_libraries, id);
  }

  private static Library find(List list, Object id)
  {
    for (Object o : list)
      if (((Library) o).getID().equals(id))
        return (Library) o;
    return null;
  }

  /** Adds a JDK named name with the given java executable, replacing one of the same id. */
  public JDK addJDK(String name, URL javaExecutable)
  {
    Object id = createIDFromName(name, true);
    if (id == null)
      return null;
    remove(findJDK(id));
    JDKAdapter jdk = new JDKAdapter(HashStructure.newInstance());
    jdk.setID(id);
    jdk.setName(name);
    jdk.setJavaExecutable(javaExecutable);
    _jdks.add(jdk);
    return jdk;
  }

  /** Adds a library named name, replacing one of the same id. */
  public JLibrary addLibrary(String name)
  {
    Object id = createIDFromName(name, false);
    if (id == null)
      return null;
    remove(findLibrary(id));
    JLibraryAdapter lib = new JLibraryAdapter(HashStructure.newInstance());
    lib.setID(id);
    lib.setName(name);
    _libraries.add(lib);
    return lib;
  }

  public boolean remove(Library library)
  {
    return library != null && (_jdks.remove(library) || _libraries.remove(library));
  }

  public String toString()
  {
    return _name;
  }

  /** The directory of the list's definitions: "libraries/&lt;list name&gt;/" in the IDE's system directory. */
  public URL getURL()
  {
    return oracle.ide.net.URLFactory.newDirURL(
        new java.io.File(new java.io.File(oracle.ide.Ide.getSystemDirectory(), "libraries"), _name));
  }

  /** Adds a library named name under id, replacing one of the same id. */
  public JLibrary addLibrary(String name, Object id)
  {
    if (id == null)
      return null;
    remove(findLibrary(id));
    JLibraryAdapter lib = new JLibraryAdapter(HashStructure.newInstance());
    lib.setID(id);
    lib.setName(name);
    _libraries.add(lib);
    return lib;
  }

  // the list's libraries, in the order they were added (the new project wizard offers them)
  public JLibrary[] getLibraries()
  {
    return (JLibrary[]) _libraries.toArray(new JLibrary[_libraries.size()]);
  }

  public java.util.List getLibraryList()
  {
    return java.util.Arrays.asList(getLibraries());
  }
}
