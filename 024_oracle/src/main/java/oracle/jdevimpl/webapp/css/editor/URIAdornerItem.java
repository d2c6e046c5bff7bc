/*
 * A picker item that edits a url(...) value in a plain text field. setValue strips the url( )
 * wrapper, getValue returns the trimmed address, and getPresentationText wraps it again.
 */
package oracle.jdevimpl.webapp.css.editor;

import java.awt.Component;

import javax.swing.JTextField;

import oracle.jdevimpl.webapp.css.inspector.propertyeditor.DefaultCSSPickerAdornerItem;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;

/**
 * "Choose URI...": a url(...) value, its address typed in its editor.
 */
public class URIAdornerItem
  extends DefaultCSSPickerAdornerItem
{
  public URIAdornerItem(Property property)
  {
    super(CSSEditorArb.getIcon(CSSEditorArb.VALUE_EDITOR_ICON), CSSEditorArb.getString(CSSEditorArb.URI_EDITOR_NAME), property);
  }

  public ValueEditor getValueEditor()
  {
    // Each call makes a new editor with its own field, and setProperty has no effect on it.
    return new ValueEditor()
    {
      private final JTextField field = new JTextField(30);

      public Component getComponent()
      {
        return field;
      }

      public String getHelpID()
      {
        return null;
      }

      public void setProperty(SimpleProperty prop)
      {
      }

      /** A url(...) value, or its address alone. */
      public void setValue(Object value)
      {
        String text = value == null ? "" : value.toString().trim();
        // For example, "url( a.png )" becomes "a.png". A value without the wrapper is shown as it
        // is, trimmed.
        if (text.startsWith("url(") && text.endsWith(")"))
          text = text.substring(4, text.length() - 1).trim();
        field.setText(text);
      }

      public Object getValue()
      {
        return field.getText().trim();
      }

      public String getPresentationText()
      {
        return "url(" + getValue() + ")";
      }
    };
  }
}
