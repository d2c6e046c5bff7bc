/*
 * Supplies combo box models for CSS property values, a shared comparator for ordering their items,
 * and cached color swatch icons. getModel picks the shorthand or simple list model from the
 * property's own flag. The comparator groups items by kind before falling back to case-insensitive
 * text order. Color icons are kept in a static map, one per distinct Color by equals, for as long
 * as the class is loaded.
 */
package oracle.jdevimpl.webapp.css.editor;

import java.awt.Color;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ComboBoxModel;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.ide.controls.ColorIcon;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;

/**
 * Factory class.
 */
public class ModelFactory
{
    /**
     * The property argument is not consulted; every call returns a new comparator with the same
     * ordering.
     */
    public static Comparator getComparator(Property prop)
    {
        return new PropertyListComparator();
    }

    public static ComboBoxModel getModel(Property prop)
    {
        // Dispatches on isShorthand rather than on the runtime type, so the cast relies on the
        // flag and the class agreeing.
        if (prop.isShorthand())
        {
            return getModel((ShorthandProperty)prop);
        }
        else
        {
            return getModel((SimpleProperty)prop);
        }
    }

    public static ComboBoxModel getModel(SimpleProperty prop)
    {
        return new PropertyListModel(prop);
    }

    public static ComboBoxModel getModel(ShorthandProperty prop)
    {
        return new ShorthandPropertyListModel(prop);
    }

    /**
     * @return ColorIcon for the given color.  These icons are cached,
     *         keyed on their associated colors.
     */
    public static ColorIcon GetColorIcon(Color color)
    {
        // A Color missing from the map gets a new ColorIcon that is stored, so later calls with an
        // equal Color return the same icon instance.
        ColorIcon icon = (ColorIcon) _sColorIcons.get(color);
        if (icon == null)
        {
          icon = new ColorIcon(color);
          _sColorIcons.put(color, icon);
        }
        return icon;
    }

    private static Map _sColorIcons = new HashMap();


    private static class PropertyListComparator implements Comparator
    {
        /**
         * Compare method.<br>
         * The sorting order:
         * <ul>
         * <li>NumericAdornerItems
         * <li>URIAdornerItem
         * <li>CustomColorAdornerItems
         * <li>ColorAdornerItems containing Standard Colors, before System Colors
         * <li>other items
         * <li>AttributeValueItem containing keywords, that aren't inherit
         * <li>AttributeValueItem that is inherit
         * </ul>
         */
        public int compare(Object obj1, Object obj2)
        {
            // Numeric items come first, then URI items. Two items of the same of these kinds
            // compare as equal.
            if (obj1 instanceof NumericAdornerItem) return (obj2 instanceof NumericAdornerItem) ? 0 : -1;
            if (obj2 instanceof NumericAdornerItem) return 1;
            if (obj1 instanceof URIAdornerItem) return (obj2 instanceof URIAdornerItem) ? 0 : -1;
            if (obj2 instanceof URIAdornerItem) return 1;
            
            // Names for the final comparison come from toString, while keyword detection below
            // uses getDisplayText.
            String displayName1 = obj1.toString();
            String displayName2 = obj2.toString();
        
            if (obj1 instanceof CustomColorAdornerItem)
            {
                if (obj2 instanceof CustomColorAdornerItem)
                    return String.CASE_INSENSITIVE_ORDER.compare(displayName1, displayName2);
                else
                    return -1;
            }
            else if ((obj2 instanceof CustomColorAdornerItem) || (obj2 instanceof NumericAdornerItem) || (obj2 instanceof URIAdornerItem))
            {
                return 1;
            }
            
            boolean isColor1 = obj1 instanceof ColorAdornerItem;
            boolean isColor2 = obj2 instanceof ColorAdornerItem;
            
            // Standard-versus-system order is decided only when both items are colors. A color
            // compared with a non-keyword item of another kind, or two colors of the same group,
            // falls through to the name comparison.
            if (isColor1 && isColor2)
            {
                if (((ColorAdornerItem)obj1).isStandard())
                {
                    if (!((ColorAdornerItem)obj2).isStandard())
                    {
                        //obj2 is a system color, and should be shown after the standard colors
                        return -1;
                    }
                }
                else if (((ColorAdornerItem)obj2).isStandard())
                {
                    return 1;
                }
            }
            
            // An item counts as a keyword only if it is not a color item, is an
            // AttributeValueItem, and KeywordValue recognizes its display text.
            boolean isKeyword1 = !isColor1 && (obj1 instanceof AttributeValueItem) && (KeywordValue.getKeywordFromName(((AttributeValueItem)obj1).getDisplayText()) != null);
            boolean isKeyword2 = !isColor2 && (obj2 instanceof AttributeValueItem) && (KeywordValue.getKeywordFromName(((AttributeValueItem)obj2).getDisplayText()) != null);

            // Keywords sort after every non-keyword item that reaches this point.
            if (isKeyword1 && !isKeyword2)
            {
                return 1;
            }
            else if (!isKeyword1 && isKeyword2)
            {
                return -1;
            }
            else if (isKeyword1 && isKeyword2)
            {
                String displayName1WithoutPrefix = ((AttributeValueItem)obj1).getDisplayText();
                String displayName2WithoutPrefix = ((AttributeValueItem)obj2).getDisplayText();
                
                // Among keywords, an item named inherit in any case sorts after the other. For
                // example, inherit against auto returns 1, while two non-inherit keywords compare
                // by name.
                if (displayName1WithoutPrefix.equalsIgnoreCase("inherit"))
                    return 1;
                else if (displayName2WithoutPrefix.equalsIgnoreCase("inherit"))
                    return -1;
            }
            return String.CASE_INSENSITIVE_ORDER.compare(displayName1, displayName2);
        }

        public boolean equals(Object anObject)
        {
            return anObject == this;
        }
    }
}
