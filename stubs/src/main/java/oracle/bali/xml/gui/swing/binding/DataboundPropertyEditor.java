// Stand-in for the IDE's XML property inspector: a property editor whose value may be a binding expression; it edits through the property editor it wraps.
package oracle.bali.xml.gui.swing.binding;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;

public class DataboundPropertyEditor extends PropertyEditorSupport implements ContextualPropertyEditor
{
  private final PropertyEditor _editor;

  public DataboundPropertyEditor(PropertyEditor editor)
  {
    _editor = editor;
  }

  public PropertyEditor getWrappedEditor()
  {
    return _editor;
  }

  public void setContext(PropertyEditorContext context)
  {
    if (_editor instanceof ContextualPropertyEditor)
      ((ContextualPropertyEditor) _editor).setContext(context);
  }

  public void clearContext()
  {
    if (_editor instanceof ContextualPropertyEditor)
      ((ContextualPropertyEditor) _editor).clearContext();
  }

  public Object getValue()
  {
    return _editor.getValue();
  }

  public void setValue(Object value)
  {
    _editor.setValue(value);
    firePropertyChange();
  }

  public String getAsText()
  {
    return _editor.getAsText();
  }

  public void setAsText(String text)
  {
    _editor.setAsText(text);
    firePropertyChange();
  }
}
