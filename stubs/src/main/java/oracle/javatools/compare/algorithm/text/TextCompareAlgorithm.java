// Stand-in for the compare library's text algorithm: compares two text contributors line by line.
package oracle.javatools.compare.algorithm.text;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareModel;

public class TextCompareAlgorithm
{
  public CompareModel compare(CompareContributor first, CompareContributor second)
  {
    return TextCompareModel.compare((TextCompareContributor) first, (TextCompareContributor) second);
  }
}
