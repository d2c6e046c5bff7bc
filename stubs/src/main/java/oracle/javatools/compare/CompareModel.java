// Stand-in for the compare library's model: the differences between the contributors of a compare.
package oracle.javatools.compare;

public interface CompareModel
{
  CompareContributor getContributor(ContributorKind kind);

  int getDifferenceCount();

  /** The differences found, in order. */
  Object[] getDifferences();

  /** The differences of a three-way compare that both sides changed (none in a two-way compare). */
  default int getConflictCount()
  {
    return 0;
  }

  /** The conflicts resolved so far. */
  default int getResolvedCount()
  {
    return 0;
  }
}
