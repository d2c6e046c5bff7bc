// Stand-in for the IDE's typed view over one HashStructure: subclasses read and write their settings through _hash.
package oracle.javatools.data;

public abstract class HashStructureAdapter
{
  protected final HashStructure _hash;

  protected HashStructureAdapter(HashStructure hash)
  {
    _hash = hash;
  }

  public HashStructure getHashStructure()
  {
    return _hash;
  }

  /** The settings hash stored under key in storage's properties, created when absent. */
  protected static HashStructure findOrCreate(PropertyStorage storage, String key)
  {
    // no storage: settings of their own, kept by no project (a wizard's copy)
    if (storage == null)
      return HashStructure.newInstance();
    return storage.getProperties().getOrCreateHashStructure(key);
  }

  public boolean containsKey(String path)
  {
    return _hash.containsKey(path);
  }

  /** Copies these settings into target's (deeply); returns target. */
  public HashStructureAdapter copyTo(HashStructureAdapter target)
  {
    _hash.copyTo(target._hash);
    return target;
  }
}
