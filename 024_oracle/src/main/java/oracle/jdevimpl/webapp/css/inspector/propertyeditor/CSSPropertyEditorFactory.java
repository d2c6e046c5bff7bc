package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import java.beans.PropertyEditor;

import oracle.bali.inspector.PropertyEditorAdapter;
import oracle.jdevimpl.webapp.model.css.Property;

/**
 * The inspector's editor of a CSS property's value: the property editor given, working on the
 * value's text.
 */
public class CSSPropertyEditorFactory
  extends PropertyEditorAdapter
{
  private final Property m_Property;

  public CSSPropertyEditorFactory(PropertyEditor editor, Property property)
  {
    super(editor, String.class);
    m_Property = property;
  }

  public Property getProperty()
  {
    return m_Property;
  }
}
