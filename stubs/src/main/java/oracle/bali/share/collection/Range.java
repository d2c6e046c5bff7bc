// Stand-in for the IDE's shared collections: an inclusive range of whole numbers.
package oracle.bali.share.collection;

public class Range
{
  private final int _lower;
  private final int _upper;

  public Range(int lower, int upper)
  {
    _lower = Math.min(lower, upper);
    _upper = Math.max(lower, upper);
  }

  public int getLowerLimit()
  {
    return _lower;
  }

  public int getUpperLimit()
  {
    return _upper;
  }

  public boolean contains(int value)
  {
    return value >= _lower && value <= _upper;
  }

  // the same test under the name the spin boxes use
  public boolean inRange(int value)
  {
    return contains(value);
  }
}
