/*
 * A picker item whose value editor is a new ColorValueEditor.
 */
package oracle.jdevimpl.webapp.css.editor;

import oracle.jdevimpl.webapp.css.inspector.propertyeditor.DefaultCSSPickerAdornerItem;
import oracle.jdevimpl.webapp.model.css.Property;

/**
 * "Choose Color...": a color of any value, chosen in the color editor.
 */
public class CustomColorAdornerItem
  extends DefaultCSSPickerAdornerItem
{
  public CustomColorAdornerItem(Property property)
  {
    super(CSSEditorArb.getIcon(CSSEditorArb.COLOR_EDITOR_ICON), CSSEditorArb.getString(CSSEditorArb.COLOR_EDITOR_NAME), property);
  }

  public ValueEditor getValueEditor()
  {
    ColorValueEditor editor = new ColorValueEditor();
    // Without a simple property, the editor is returned with no property set.
    if (getSimpleProperty() != null)
      editor.setProperty(getSimpleProperty());
    return editor;
  }
}
