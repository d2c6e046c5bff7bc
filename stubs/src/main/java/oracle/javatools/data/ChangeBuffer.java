// Stand-in for the IDE's property-store change buffer: records the changes made to a HashStructure while it listens, to replay them on another.
package oracle.javatools.data;

public class ChangeBuffer
{
  private HashStructure listenedTo;
  private HashStructure changes;

  void startListening(HashStructure hash)
  {
    listenedTo = hash;
  }

  void stopListening(HashStructure hash)
  {
    if (listenedTo == hash)
    {
      changes = HashStructure.newInstance();
      hash.copyTo(changes);
      listenedTo = null;
    }
  }

  /** The recorded changes (the listened structure as it was when listening stopped, or is now). */
  public HashStructure getChanges()
  {
    if (listenedTo != null)
    {
      HashStructure now = HashStructure.newInstance();
      listenedTo.copyTo(now);
      return now;
    }
    return changes;
  }
}
