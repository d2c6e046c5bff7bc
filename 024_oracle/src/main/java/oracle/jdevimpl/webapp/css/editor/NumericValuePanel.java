/*
 * A Swing panel that edits one CSS numeric value as an integer spin box plus a unit control.
 * update, reached through setProperty, matches the property's valid primitive codes against an
 * optional filter. It then shows no unit control, a fixed label or a combo box, depending on how
 * many units remain. It also bounds the spin box at 0 unless the property name is in a fixed set.
 * getValue joins the spin box text with the current unit name, so the field and the unit control
 * together hold the editor's state.
 */
package oracle.jdevimpl.webapp.css.editor;

import java.awt.Component;
import java.util.Collection;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.share.collection.Range;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;

public class NumericValuePanel
       extends JPanel
    implements ValueEditor
{
    private static final String VALUE       = "Value:";

    private final JLabel VALUE_LABEL = new JLabel(VALUE);

    private NumericSpinBox _mValueField;
    private JComboBox      _mValueTypesComboBox;
    private JLabel         _mValueTypeLabel;

    private short[]      _mTypesFilter;
    private short        _mDefaultType;

    public NumericValuePanel()
    {
        this(null);
    }

    public NumericValuePanel(short[] typesFilter)
    {
        // With a null or empty filter the default code falls back to 1; otherwise it is the
        // filter's first entry, e.g. {15, 14} gives 15.
        this(typesFilter,
             ((typesFilter == null || typesFilter.length == 0)
              ? (short) 1
              : typesFilter[0]));
    }

    public NumericValuePanel(short[] typesFilter, short defaultType)
    {
        this(typesFilter, defaultType,true);
    }

    public NumericValuePanel(short[] typesFilter, short defaultType, boolean allowFloat)
    {
        _mTypesFilter = typesFilter;
        _mDefaultType = defaultType;
        init(allowFloat);
    }

    public String getHelpID ()
    {
        return "f1_editpropertyvalue_html";
    }

    protected void init (boolean decimal)
    {
        add(VALUE_LABEL);

        // The spin box starts open across the whole int range; update may later narrow it to
        // 0..Integer.MAX_VALUE.
        _mValueField = new NumericSpinBox (Integer.MIN_VALUE, Integer.MAX_VALUE);
        if (decimal)
        {
            _mValueField.setIntValue (0);
        }
        else
            _mValueField.setIntValue (0);

        add (_mValueField);
    }

    public void setProperty (SimpleProperty prop)
    {
        update (prop);
    }

    @Override
    public Component getComponent()
    {
        return this;
    }

    @Override
    public Object getValue()
    {
        return getPresentationText();
    }

    @Override
    public void setValue(Object value)
    {
        // A primitive value sets the unit by its unit name, when a combo box exists, and sets the
        // number. The int cast drops the fraction toward zero, so 1.75 shows as 1 and -1.75 as -1.
        if (value instanceof OCSSPrimitiveValue)
        {
            float v = ((OCSSPrimitiveValue)value).getFloatValue();
            short type = ((OCSSPrimitiveValue)value).getPrimitiveType();
            if (_mValueTypesComboBox != null)
            {
                String unitName = OCSSPrimitiveValue.getUnitName(type);
                _mValueTypesComboBox.getModel().setSelectedItem(unitName);
            }
            _mValueField.setIntValue((int)v);
        }
        else if (value instanceof Float)
            _mValueField.setIntValue(((Float)value).intValue());
        else if (value instanceof Integer)
            _mValueField.setIntValue((Integer)value);
    }

    protected void update (SimpleProperty prop)
    {
        short[] types = prop.getValidPrimitives();
        Vector  typeNames = new Vector();

        int index = 0;
        // Three cases: a null filter lists every valid primitive; a non-empty filter keeps only
        // matching ones; an empty filter lists just the default unit, whatever the property
        // allows.
        if (_mTypesFilter == null)
        {
            // Add all types
            for (int i = 0; i < types.length; i++)
            {
                if (_mDefaultType == types[i])
                    index = i;

                typeNames.add (OCSSPrimitiveValue.getUnitName(types[i]));
            }
        }
        else if (_mTypesFilter.length > 0)
        {
            // Filter types
            for (int i = 0; i < types.length; i++)
            {
                short type = types[i];
                // index is read from typeNames.size() before the add, so it points at the kept
                // entry rather than the position in the property's list. Example: property types
                // {1, 2, 9}, filter {9, 1}, default 9 keeps names for 1 then 9, and index is 1.
                for (int j = 0; j < _mTypesFilter.length; j++)
                {
                    if (_mTypesFilter[j] == type)
                    {
                        if (_mDefaultType == type)
                            index = typeNames.size();

                        typeNames.add (OCSSPrimitiveValue.getUnitName(type));
                        break;
                    }
                }
            }
        }
        else
            typeNames.add (OCSSPrimitiveValue.getUnitName(_mDefaultType));

        // Controls are added or removed on each call, so a panel updated for another property ends
        // up with the control that fits the new unit count.
        if (typeNames.size() == 0)
        {
            // if there are no types defined then don't show
            // type related screen elements
            if (_mValueTypesComboBox != null)
            {
                remove (_mValueTypesComboBox);
                _mValueTypesComboBox = null;
            }

            if (_mValueTypeLabel != null)
            {
                remove (_mValueTypeLabel);
                _mValueTypeLabel = null;
            }
        }
        else if (typeNames.size() == 1)
        {
            // A single unit cannot be chosen, so a plain label replaces any combo box, and an
            // existing label is reused with new text.
            if (_mValueTypesComboBox != null)
            {
                remove (_mValueTypesComboBox);
                _mValueTypesComboBox = null;
            }

            if (_mValueTypeLabel != null)
                _mValueTypeLabel.setText((String) typeNames.get(0));
            else
            {
                _mValueTypeLabel = new JLabel((String) typeNames.get(0));
                add (_mValueTypeLabel);
            }
        }
        else
        {
            // Two or more units need a choice. The label is dropped, and the combo box is created
            // or given a fresh model, then the tracked index is selected.
            if (_mValueTypeLabel != null)
            {
                remove (_mValueTypeLabel);
                _mValueTypeLabel = null;
            }

            if (_mValueTypesComboBox == null)
            {
                _mValueTypesComboBox = new JComboBox(typeNames);
                add (_mValueTypesComboBox);
            }
            else
                _mValueTypesComboBox.setModel (new DefaultComboBoxModel(typeNames));

            _mValueTypesComboBox.setSelectedIndex (index);
        }

        // Properties whose exact name is not in s_NegativeLengthProperties get a lower bound of 0;
        // margin-top is listed, padding-top is not.
        if (_mValueField != null && !(allowsNegativeValues(prop)))
            _mValueField.setRange(new Range(0, Integer.MAX_VALUE));
    }

    /**
     * Prefers the spin buddy's Number, which may be a Float or an Integer. When it is null, the
     * spin box's int value is returned instead.
     */
    public float getFloatValue()
    {
        Number n = getNumber(); // Float or Integer - what to return?
        if (n != null)
            return n.floatValue();

        return getIntValue();
    }


    public Number getNumber()
    {
        // Requires the spin box's buddy to be a NumberSpinBuddy; any other buddy makes this cast
        // throw ClassCastException.
        NumberSpinBuddy buddy = (NumberSpinBuddy)_mValueField.getSpinBuddy();
        return buddy.getNumber();
    }

    public int getIntValue()
    {
        return _mValueField.getIntValue();
    }

    /**
     * The unit name follows the number with no space between, e.g. value 12 and unit name U give
     * "12U". With neither unit control, only the number is returned.
     */
    public String getPresentationText()
    {
        String  s = "";
        s += _mValueField.getValue().toString();
        if (_mValueTypesComboBox != null)
            s += _mValueTypesComboBox.getSelectedItem();
        else if (_mValueTypeLabel != null)
            s += _mValueTypeLabel.getText();

        return s;
    }

    /*
     * List of "length" properties that accept negative values.  Use this list
     * to enable negative value entry.  Default behavior is to disallow negative
     * values.
     */
    private static Collection s_NegativeLengthProperties = new HashSet();
    /**
     * Filled once when the class loads. Lookup is by exact name, so a difference in case or
     * spelling counts as not listed.
     */
    static
    {
        s_NegativeLengthProperties.add("background-position");
        s_NegativeLengthProperties.add("margin-top");
        s_NegativeLengthProperties.add("margin-bottom");
        s_NegativeLengthProperties.add("margin-left");
        s_NegativeLengthProperties.add("margin-right");
        s_NegativeLengthProperties.add("top");
        s_NegativeLengthProperties.add("bottom");
        s_NegativeLengthProperties.add("left");
        s_NegativeLengthProperties.add("right");
        s_NegativeLengthProperties.add("vertical-align");
        s_NegativeLengthProperties.add("text-indent");
        s_NegativeLengthProperties.add("letter-spacing");
        s_NegativeLengthProperties.add("word-spacing");
    }

    /** Whether to allow negative length values for this property. */
    private boolean allowsNegativeValues(SimpleProperty property)
    {
        return
            s_NegativeLengthProperties.contains(property.getName());
    }
}
