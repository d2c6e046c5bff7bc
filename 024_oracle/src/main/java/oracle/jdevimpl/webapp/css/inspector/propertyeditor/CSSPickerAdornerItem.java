package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import oracle.jdevimpl.webapp.css.editor.ValueEditor;

/**
 * A value item whose value is chosen in an editor of its own (a number with its unit, a color, a
 * URI) rather than taken as it is.
 */
public interface CSSPickerAdornerItem
  extends CSSAdornerItem
{
  /**
   * A new editor to choose the item's value in.
   */
  ValueEditor getValueEditor();
}
