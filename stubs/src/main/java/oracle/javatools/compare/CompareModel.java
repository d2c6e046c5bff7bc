// Stand-in for the compare library's model: the differences between the contributors of a compare.
package oracle.javatools.compare;

public interface CompareModel
{
  CompareContributor getContributor(ContributorKind kind);

  int getDifferenceCount();

  /** The differences found, in order. */
  Object[] getDifferences();
}
