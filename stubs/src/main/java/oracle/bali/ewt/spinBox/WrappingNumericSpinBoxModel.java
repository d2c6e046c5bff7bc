// Stand-in for the IDE's wrapping spin box model: a step past one end of the range goes on at the other.
package oracle.bali.ewt.spinBox;

import oracle.bali.share.collection.Range;

public class WrappingNumericSpinBoxModel extends NumericSpinBoxModel
{
  public WrappingNumericSpinBoxModel(Range range)
  {
    super(range);
  }

  public void increment()
  {
    setValue(getValue() == getRange().getUpperLimit() ? getRange().getLowerLimit() : getValue() + 1);
  }

  public void decrement()
  {
    setValue(getValue() == getRange().getLowerLimit() ? getRange().getUpperLimit() : getValue() - 1);
  }
}
