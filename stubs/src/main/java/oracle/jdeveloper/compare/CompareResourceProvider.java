// Stand-in for the compare add-in's provider interface: a selected item that can be one side of a compare.
package oracle.jdeveloper.compare;

import oracle.javatools.compare.CompareContributor;

public interface CompareResourceProvider
{
  CompareContributor getContributor();

  boolean isComparable();
}
