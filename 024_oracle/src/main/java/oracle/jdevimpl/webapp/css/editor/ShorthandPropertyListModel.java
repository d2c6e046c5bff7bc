package oracle.jdevimpl.webapp.css.editor;

import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;

/**
 * The items of a shorthand property: those of each of its longhands, each kind and keyword once.
 */
public class ShorthandPropertyListModel extends PropertyListModel
{
    public ShorthandPropertyListModel(ShorthandProperty prop)
    {
        loadLonghands(prop);
    }

    private void loadLonghands(Property prop)
    {
        Property[] longhands = ShorthandProperty.getLonghandsFor(prop);
        for (int i = 0; longhands != null && i < longhands.length; i++)
        {
            if (longhands[i].isShorthand())
                loadLonghands(longhands[i]);
            else
                load((SimpleProperty)longhands[i]);
        }
    }
}
