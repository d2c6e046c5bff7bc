// Stand-in for the IDE's spin box model of whole numbers in a range: a step stops at the range's ends.
package oracle.bali.ewt.spinBox;

import oracle.bali.share.collection.Range;

public class NumericSpinBoxModel implements SpinBoxModel
{
  private final Range range;
  private int value;

  public NumericSpinBoxModel(Range range)
  {
    this.range = range;
    value = range.getLowerLimit();
  }

  public Range getRange()
  {
    return range;
  }

  public int getValue()
  {
    return value;
  }

  /** Sets the value, kept within the range. */
  public void setValue(int value)
  {
    this.value = Math.max(range.getLowerLimit(), Math.min(range.getUpperLimit(), value));
  }

  public void increment()
  {
    setValue(value + 1);
  }

  public void decrement()
  {
    setValue(value - 1);
  }
}
