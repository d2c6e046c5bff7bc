package oracle.jdevimpl.webapp.css.editor;

import java.awt.Component;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;

/**
 * The picker of a CSS property's value that the property editors show: its component, the
 * value it edits and the value's CSS text.
 */
public interface ValueEditor
{
  public Component getComponent();

  /** The help topic of the picker. */
  public String getHelpID();

  /** The property whose value is picked. */
  public void setProperty(SimpleProperty prop);

  /** The value to show, a CSS value of the property. */
  public void setValue(Object value);

  public Object getValue();

  /** The CSS text of the value picked. */
  public String getPresentationText();
}
