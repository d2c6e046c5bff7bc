/*
 * Number text field used as the editing part of a spin box, holding Integer or Float values.
 * setRange stores the limits for validateNumber and sizes the field to the wider limit, adding
 * room for a minus sign when negatives are allowed.
 */
package oracle.jdevimpl.webapp.css.editor;

import oracle.bali.ewt.spinBox.SpinBuddy;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.share.collection.Range;

public class NumberSpinBuddy extends NumberTextField
    implements SpinBuddy
{

    public NumberSpinBuddy()
    {
        this(false);
    }

    public NumberSpinBuddy(boolean decimal)
    {
        setFloat(decimal);
    }

    public void setValue(Object obj)
    {
        Number current = getNumber();
        // Setting an equal value does nothing, so the text and selection are left as they are.
        if(!obj.equals(current))
            _setValue(obj);
    }

    public void setFloat(boolean decimal)
    {
        Class dataType;
        if(decimal)
            dataType = floatClass == null ? (floatClass = classForName("java.lang.Float")) : floatClass;
        else
            dataType = integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass;
        setDataType(dataType);
        setDecimal(decimal);
    }

    public void setRange(Range range)
    {
        setSigned(range.getLowerLimit() < 0);
        int lowerDigits = _sDigits(range.getLowerLimit());
        int upperDigits = _sDigits(range.getUpperLimit());
        // For range -10 to 100 both limits need 3 characters, so the field gets 3 columns and is
        // signed.
        setColumns(Math.max(lowerDigits, upperDigits));
        _mRange = range;
    }

    public void updateUI()
    {
        super.updateUI();
        setBorder(null);
        setOpaque(true);
        setForeground(null);
        setBackground(null);
    }

    private void _setValue(Object obj)
    {
        setNumber((Number)obj);
        if(hasFocus())
            selectAll();
    }

    protected boolean validateNumber(Number number)
    {
        Range range = _mRange;
        if(range == null)
            return true;
        int value = number.intValue();
        // With no range set every number passes. Otherwise a negative value fails only when it is
        // below the lower limit, and a positive one only when it is above the upper limit; with
        // range 0 to 100, -5 and 150 fail and 50 passes.
        if(value < 0 && value < range.getLowerLimit())
            return false;
        return value <= 0 || value <= range.getUpperLimit();
    }

    // Number of characters needed to display the value, including the minus sign.
    private static final int _sDigits(int value)
    {
        int digits;
        if(value < 0)
        {
            value = -value;
            digits = 1;
        }
        else
        {
            digits = 0;
        }
        // The do-while counts at least one digit, so 0 gives 1 and -123 gives 4.
        do
        {
            digits++;
            value /= 10;
        } while(value > 0);
        return digits;
    }

    private Range _mRange;
    private static Class floatClass;
    private static Class integerClass;

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
            { throw new NoClassDefFoundError(e.getMessage());}
    }
}
