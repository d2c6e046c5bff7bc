/*
 * Describes one numeric entry in a CSS property's value picker. Each instance holds a display
 * name, a list of primitive unit codes and a default code. When asked for an editor, it builds a
 * NumericValuePanel limited to those codes. The static names and code arrays are presets that
 * PropertyListModel passes in, one pair for each numeric kind.
 */
package oracle.jdevimpl.webapp.css.editor;

import javax.swing.Icon;

import oracle.jdevimpl.webapp.css.inspector.propertyeditor.DefaultCSSPickerAdornerItem;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.CSSPrimitiveValueTypes;

public class NumericAdornerItem
        extends DefaultCSSPickerAdornerItem
         implements CSSPrimitiveValueTypes
{
    public static final String LENGTH = CSSEditorArb.getString(CSSEditorArb.LENGTH_EDITOR_NAME);
    public static final String PERCENTAGE = CSSEditorArb.getString(CSSEditorArb.PERCENTAGE_EDITOR_NAME);
    public static final String TIME = CSSEditorArb.getString(CSSEditorArb.TIME_EDITOR_NAME);
    public static final String FREQUENCY = CSSEditorArb.getString(CSSEditorArb.FREQUENCY_EDITOR_NAME);
    public static final String ANGLE = CSSEditorArb.getString(CSSEditorArb.ANGLE_EDITOR_NAME);

    public static short[] PCT_TYPE = { 2 };
    public static short DEFAULT_PCT_TYPE = 2;

    /**
     * Order here does not set the order of the unit list: NumericValuePanel.update walks the
     * property's own valid primitives and keeps those also found here.
     */
    public static short[] LENGTH_TYPE =
    { 10, 5, 9, 8, 7, 6, 3, 4, 1 };
    /**
     * The default is selected only if the property also accepts it. Otherwise index stays 0 and
     * the first kept unit is selected.
     */
    public static short DEFAULT_LENGTH_TYPE = 9;

    public static short[] TIME_TYPE =
    { 15, 14 };
    public static short DEFAULT_TIME_TYPE = 15;

    public static short[] FREQ_TYPE =
    { 16, 17 };
    public static short DEFAULT_FREQ_TYPE = 16;

    public static short[] ANGLE_TYPE =
    { 11, 13, 12 };
    public static short DEFAULT_ANGLE_TYPE = 11;

        private static final Icon VALUE_EDITOR = CSSEditorArb.getIcon(CSSEditorArb.VALUE_EDITOR_ICON);

    private short[] types;
    private short defType;

    public NumericAdornerItem(Property property, String name, short[] types, short defType)
    {
        super (VALUE_EDITOR, name, property);
        this.types = types;
        this.defType = defType;
    }

    @Override
    public ValueEditor getValueEditor()
    {
        NumericValuePanel ve;
        ve = new NumericValuePanel(types, defType);

        // Walk down to the first longhand of a shorthand property
        Property currProp = getProperty();
        // A shorthand has no unit list of its own, so the panel binds to a longhand, stepping
        // again while that longhand is itself a shorthand.
        while (currProp.isShorthand())
        {
            ShorthandProperty shProp = (ShorthandProperty) currProp;
            currProp = ShorthandProperty.getLonghandsFor(shProp)[0];
        }

        // With no property bound, update never runs, so the panel shows only the label and number
        // field, with no unit control.
        if (currProp != null && !currProp.isShorthand())
            ve.setProperty((SimpleProperty) currProp);

        return ve;
    }
}
