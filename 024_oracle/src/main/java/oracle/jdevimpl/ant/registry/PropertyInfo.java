package oracle.jdevimpl.ant.registry;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * An Ant property (a name and its value) registered for Ant buildfiles. Its
 * data lives in the registry's structure.
 */
public class PropertyInfo extends HashStructureAdapter
{
  public PropertyInfo(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Copies all of this entry's data into other.
   */
  public void copyTo(PropertyInfo other)
  {
    _hash.copyTo(other._hash);
  }
}
