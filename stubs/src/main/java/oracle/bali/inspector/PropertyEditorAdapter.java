// Stand-in for the IDE's property inspector: adapts a java.beans.PropertyEditor to the inspector's table (its in-place cell editor).
package oracle.bali.inspector;

import java.beans.PropertyEditor;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class PropertyEditorAdapter
{
  private final PropertyEditor _editor;
  private final Class _propertyType;

  public PropertyEditorAdapter(PropertyEditor editor)
  {
    this(editor, String.class);
  }

  public PropertyEditorAdapter(PropertyEditor editor, Class propertyType)
  {
    _editor = editor;
    _propertyType = propertyType;
  }

  public PropertyEditor getPropertyEditor()
  {
    return _editor;
  }

  public Class getPropertyType()
  {
    return _propertyType;
  }

  /** A text field editing the property's text. */
  public TableCellEditor getInPlaceEditor(Locale locale)
  {
    return new DefaultCellEditor(new JTextField());
  }
}
