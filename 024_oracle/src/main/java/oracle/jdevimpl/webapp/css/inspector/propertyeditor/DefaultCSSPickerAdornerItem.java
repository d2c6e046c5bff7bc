package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import java.beans.PropertyVetoException;

import javax.swing.Icon;

import oracle.jdevimpl.webapp.css.editor.ValueEditor;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;

/**
 * A picker item ("Choose Color..."): its value is chosen in its editor, so picked as it is it
 * gives none.
 */
public abstract class DefaultCSSPickerAdornerItem
  extends DefaultCSSAdornerItem
  implements CSSPickerAdornerItem
{
  public DefaultCSSPickerAdornerItem(Icon icon, String name, Property property)
  {
    super(icon, name, null, property);
  }

  public abstract ValueEditor getValueEditor();

  public String selectValue()
    throws PropertyVetoException
  {
    throw new PropertyVetoException(getDisplayText(), null);
  }

  /**
   * The property an editor edits: the property itself, or its first longhand for a shorthand.
   */
  protected SimpleProperty getSimpleProperty()
  {
    Property prop = getProperty();
    while (prop != null && prop.isShorthand())
    {
      Property[] longhands = oracle.jdevimpl.webapp.model.css.ShorthandProperty.getLonghandsFor(prop);
      prop = longhands == null || longhands.length == 0 ? null : longhands[0];
    }
    return (SimpleProperty)prop;
  }
}
