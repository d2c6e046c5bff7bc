package oracle.jdevimpl.compare;

import oracle.javatools.compare.CompareView;

/**
 * A view that shows a compare: the compare controller finds the compare view through it.
 */
public interface CompareViewOwner
{
  public CompareView getCompareView();
}
