package oracle.jdevimpl.ant.registry;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * An Ant property (a name and its value) registered for Ant buildfiles. Its
 * data lives in the registry's structure.
 */
public class PropertyInfo extends HashStructureAdapter
{
  /** A new entry with a structure of its own. */
  public PropertyInfo()
  {
    this(HashStructure.newInstance());
  }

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

  public void setName(String value)
  {
    _hash.putString("name", value);
  }

  public void setValue(String value)
  {
    _hash.putString("value", value);
  }

  public void setExtension(String value)
  {
    _hash.putString("extension", value);
  }
}
