package oracle.jdevimpl.ant.registry;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * An Ant task definition (a task name bound to its class) registered for Ant buildfiles, with the class path the class loads from.
 * Its data lives in the registry's structure.
 */
public class TaskInfo extends HashStructureAdapter
{
  static final String CLASS_PATH = "classPath";

  /** A new entry with a structure of its own. */
  public TaskInfo()
  {
    this(HashStructure.newInstance());
  }

  public TaskInfo(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Copies all of this entry's data into other.
   */
  public void copyTo(TaskInfo other)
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

  public void setName(String value)
  {
    _hash.putString("name", value);
  }

  public void setNamespace(String value)
  {
    _hash.putString("namespace", value);
  }

  public void setClassName(String value)
  {
    _hash.putString("className", value);
  }

  public void setGroup(String value)
  {
    _hash.putString("group", value);
  }

  public void setExtension(String value)
  {
    _hash.putString("extension", value);
  }

  public void setDocumentation(java.net.URL value)
  {
    _hash.putURL("documentation", value);
  }

  public void setClassPath(URLPath path)
  {
    URLPath.setURLPath(_hash, CLASS_PATH, path);
  }
}
