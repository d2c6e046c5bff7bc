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
}
