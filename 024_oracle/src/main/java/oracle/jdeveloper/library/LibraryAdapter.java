/*
 * Reads and writes each library property straight in the wrapped HashStructure and keeps no state
 * of its own, so the hash passed in is the library's storage. Subclasses add their keys to the
 * same _hash. Every label and the tooltip are the library's name.
 */
package oracle.jdeveloper.library;

import java.net.URL;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

/**
 * A library kept in a HashStructure: "id", "name", "locked" and the URL lists "classPath",
 * "sourcePath" and "docPath".
 */
public class LibraryAdapter implements Library
{
  protected final HashStructure _hash;

  public LibraryAdapter(HashStructure hash)
  {
    _hash = hash;
  }

  public HashStructure getHashStructure()
  {
    return _hash;
  }

  public Object getID()
  {
    return _hash.getObject("id");
  }

  /**
   * Package-private, like setName, so only code of this package assigns ids.
   */
  void setID(Object id)
  {
    _hash.putObject("id", id);
  }

  public String getName()
  {
    return _hash.getString("name");
  }

  void setName(String name)
  {
    _hash.putString("name", name);
  }

  public boolean isLocked()
  {
    // False when "locked" was never stored.
    return _hash.getBoolean("locked", false);
  }

  public void setLocked(boolean locked)
  {
    _hash.putBoolean("locked", locked);
  }

  public void initFromLibrary(Library other)
  {
    // Copies the three paths in order; a TransientMarker thrown by other ends the copy and leaves
    // any path already set.
    try
    {
      setClassPath(other.getClassPath());
      setSourcePath(other.getSourcePath());
      setDocPath(other.getDocPath());
    }
    catch (oracle.javatools.marshal.TransientMarker e)
    {
      // a transient library has no paths to take over
    }
  }

  public URLPath getClassPath()
  {
    return getPath("classPath");
  }

  public void setClassPath(URLPath path)
  {
    setPath("classPath", path);
  }

  public URLPath getSourcePath()
  {
    return getPath("sourcePath");
  }

  public void setSourcePath(URLPath path)
  {
    setPath("sourcePath", path);
  }

  public URLPath getDocPath()
  {
    return getPath("docPath");
  }

  public void setDocPath(URLPath path)
  {
    setPath("docPath", path);
  }

  protected URLPath getPath(String key)
  {
    // Always returns a fresh URLPath, empty when the key is absent, so callers never get null and
    // changing the result does not touch the hash until setPath is called.
    URLPath path = new URLPath();
    ListStructure list = _hash.getListStructure(key);
    if (list != null)
      for (Object o : list)
        path.add((URL) o);
    return path;
  }

  protected void setPath(String key, URLPath path)
  {
    // Null removes the key, after which getPath gives an empty path, so null and empty read back
    // the same.
    if (path == null)
    {
      _hash.remove(key);
      return;
    }
    ListStructure list = _hash.getOrCreateListStructure(key);
    // Cleared so the stored list is replaced rather than appended to.
    list.clear();
    for (URL u : path.asArray())
      list.add(u);
  }

  public String toString()
  {
    return getName();
  }

  public String getShortLabel()
  {
    return getName();
  }

  public String getLongLabel()
  {
    return getName();
  }

  public javax.swing.Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return getName();
  }
}
