// Stand-in for the IDE's number spin box: a Swing spinner of whole numbers between a minimum and a maximum.
package oracle.bali.ewt.spinBox;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class NumericSpinBox extends JSpinner
{
  public NumericSpinBox(int minimum, int maximum)
  {
    super(new SpinnerNumberModel(minimum, minimum, maximum, 1));
  }

  public int getIntValue()
  {
    return ((Number) getValue()).intValue();
  }

  public void setIntValue(int value)
  {
    setValue(Integer.valueOf(value));
  }

  /** The field that shows the value: none of its own here (the spinner's editor shows it). */
  public SpinBuddy getSpinBuddy()
  {
    return null;
  }

  // the bounds of the values (the value is kept within them)
  public void setRange(oracle.bali.share.collection.Range range)
  {
    SpinnerNumberModel model = (SpinnerNumberModel) getModel();
    model.setMinimum(range.getLowerLimit());
    model.setMaximum(range.getUpperLimit());
    int value = getIntValue();
    if (!range.contains(value))
      setIntValue(Math.max(range.getLowerLimit(), Math.min(range.getUpperLimit(), value)));
  }
}
