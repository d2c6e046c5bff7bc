package oracle.jdevimpl.ant.registry;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * An antlib (a library of Ant tasks and types declared in its antlib.xml) registered for Ant buildfiles, with the class path it loads from.
 * Its data lives in the registry's structure.
 */
public class AntlibInfo extends HashStructureAdapter
{
  static final String CLASS_PATH = "classPath";

  /** A new entry with a structure of its own. */
  public AntlibInfo()
  {
    this(HashStructure.newInstance());
  }

  public AntlibInfo(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Copies all of this entry's data into other.
   */
  public void copyTo(AntlibInfo other)
  {
    _hash.copyTo(other._hash);
  }

  /**
   * The class path (empty when none is stored).
   */
  public URLPath getClassPath()
  {
    return URLPath.getURLPath(_hash, CLASS_PATH);
  }

  public void setNamespace(String value)
  {
    _hash.putString("namespace", value);
  }

  public void setFile(String value)
  {
    _hash.putString("file", value);
  }

  public void setSchema(String value)
  {
    _hash.putString("schema", value);
  }

  public void setDisplayName(String value)
  {
    _hash.putString("displayName", value);
  }

  public void setExtension(String value)
  {
    _hash.putString("extension", value);
  }

  public void setClassPath(URLPath path)
  {
    URLPath.setURLPath(_hash, CLASS_PATH, path);
  }
}
