/*
 * Adds the deployed-by-default flag to LibraryAdapter's keys and makes setName public, as JLibrary
 * requires.
 */
package oracle.jdeveloper.library;

import oracle.javatools.data.HashStructure;

/**
 * A Java library kept in a HashStructure: the library keys plus "deployedByDefault".
 */
public class JLibraryAdapter extends LibraryAdapter implements JLibrary
{
  public JLibraryAdapter(HashStructure hash)
  {
    super(hash);
  }

  public void initFromLibrary(Library other)
  {
    super.initFromLibrary(other);
    if (other instanceof JLibrary)
      setDeployedByDefault(((JLibrary) other).getDeployedByDefault());
  }

  public Boolean getDeployedByDefault()
  {
    Object o = _hash.getObject("deployedByDefault");
    // Reads any stored object through toString, so Boolean.valueOf yields true only for "true" in
    // any case; an unset key gives null, which stays distinct from false.
    return o == null ? null : Boolean.valueOf(o.toString());
  }

  public void setDeployedByDefault(Boolean deployed)
  {
    // Null removes the key, so the getter returns null again.
    if (deployed == null)
      _hash.remove("deployedByDefault");
    else
      _hash.putBoolean("deployedByDefault", deployed.booleanValue());
  }

  public void setName(String name)
  {
    super.setName(name);
  }
}
