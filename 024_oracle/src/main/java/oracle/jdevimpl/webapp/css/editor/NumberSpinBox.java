/*
 * Spin box for whole or decimal numbers that pairs a NumberSpinBuddy text field with a numeric
 * model over an integer range. Every range change goes through setRange. It builds a new plain or
 * wrapping model, carries over the current value only if it fits, resets the step accelerator for
 * the new span, and passes the range to the buddy so it can size and validate its input. Values
 * are read from the buddy, not from the model.
 */
package oracle.jdevimpl.webapp.css.editor;

import oracle.bali.ewt.spinBox.NumericSpinBoxModel;
import oracle.bali.ewt.spinBox.SpinAccelerator;
import oracle.bali.ewt.spinBox.SpinBox;
import oracle.bali.ewt.spinBox.SpinBoxModel;
import oracle.bali.ewt.spinBox.WrappingNumericSpinBoxModel;
import oracle.bali.share.collection.Range;

public class NumberSpinBox extends SpinBox
{
    public NumberSpinBox()
    {
        this(0, 0);
    }

    public NumberSpinBox(int minimum, int maximum)
    {
        this(minimum, maximum, false);
    }

    public NumberSpinBox(int minimum, int maximum, boolean decimal)
    {
        super(new NumberSpinBuddy(decimal), new NumericSpinBoxModel(new Range(minimum, maximum)));
        NumberSpinBuddy numberspinbuddy = (NumberSpinBuddy)getSpinBuddy();
        // The buddy needs the range to set its width and sign and to check typed numbers.
        numberspinbuddy.setRange(getRange());
        _defaultAccelerator(getRange());
    }

    public int getIntValue()
    {
        NumberSpinBuddy numberspinbuddy = (NumberSpinBuddy)getSpinBuddy();
        return numberspinbuddy.getNumber().intValue();
    }

    public float getFloatValue()
    {
        NumberSpinBuddy numberspinbuddy = (NumberSpinBuddy)getSpinBuddy();
        return numberspinbuddy.getNumber().floatValue();
    }

    public final int getMaximum()
    {
        return getRange().getUpperLimit();
    }

    public final int getMinimum()
    {
        return getRange().getLowerLimit();
    }

    public Range getRange()
    {
        NumericSpinBoxModel numericspinboxmodel = (NumericSpinBoxModel)getModel();
        return numericspinboxmodel.getRange();
    }

    public boolean isWrapping()
    {
        return _wrapping;
    }

    public void setIntValue(int value)
    {
        if(value != getIntValue())
        {
            NumericSpinBoxModel numericspinboxmodel = (NumericSpinBoxModel)getModel();
            // The changed model is installed again through setModel after its value is updated.
            numericspinboxmodel.setValue(value);
            setModel(numericspinboxmodel);
        }
    }

    public void setFloatValue(float f)
    {
        if(f != getFloatValue())
        {
            NumberSpinBuddy numberspinbuddy = (NumberSpinBuddy)getSpinBuddy();
            // Float values go straight to the buddy as a Float and bypass the model.
            numberspinbuddy.setValue(new Float(f));
        }
    }

    public final void setMaximum(int maximum)
    {
        Range range = getRange();
        int minimum = range.getLowerLimit();
        // A maximum below the current minimum pulls the minimum down with it; for example, range
        // 10 to 20 with setMaximum(5) becomes 5 to 5.
        if(minimum > maximum)
            minimum = maximum;
        setRange(new Range(minimum, maximum));
    }

    public final void setMinimum(int minimum)
    {
        Range range = getRange();
        int maximum = range.getUpperLimit();
        // Likewise, a minimum above the current maximum raises the maximum to match.
        if(maximum < minimum)
            maximum = minimum;
        setRange(new Range(minimum, maximum));
    }

    public void setRange(Range range)
    {
        NumericSpinBoxModel numericspinboxmodel = isWrapping() ? ((NumericSpinBoxModel)(new WrappingNumericSpinBoxModel(range))) : new NumericSpinBoxModel(range);
        // A current value outside the new range is not copied into the new model.
        int value = getIntValue();
        if(range.inRange(value))
            numericspinboxmodel.setValue(value);
        setModel((SpinBoxModel)numericspinboxmodel);
        _defaultAccelerator(range);
        ((NumberSpinBuddy)getSpinBuddy()).setRange(range);
    }

    public void setWrapping(boolean wrapping)
    {
        if(wrapping != isWrapping())
        {
            _wrapping = wrapping;
            // Reapplying the current range rebuilds the model in the new wrapping mode.
            setRange(getRange());
        }
    }

    private void _defaultAccelerator(Range range)
    {
        setAccelerator(SpinAccelerator.createDefaultAccelerator(range.getUpperLimit() - range.getLowerLimit()));
    }

    private boolean _wrapping;
}
