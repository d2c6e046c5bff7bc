// Stand-in for the compare library's model factory: builds the model for two contributors.
package oracle.javatools.compare;

import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.algorithm.text.TextCompareModel;

public final class CompareModelFactory
{
  private CompareModelFactory()
  {
  }

  /** Text contributors are compared line by line; other kinds can't be compared here. */
  public static CompareModel createCompareModel(CompareContributor first, CompareContributor second)
    throws CompareFailedException
  {
    if (!(first instanceof TextCompareContributor) || !(second instanceof TextCompareContributor))
      throw new CompareFailedException("no compare for " + first.getType() + " and " + second.getType(), null);
    try
    {
      return TextCompareModel.compare((TextCompareContributor) first, (TextCompareContributor) second);
    }
    catch (RuntimeException e)
    {
      throw new CompareFailedException(e.getMessage(), e);
    }
  }
}
