/*
 * Turns property changes on a CustomColorChoiceToolButton into ACTION_PERFORMED events for the
 * button's Action, and stays silent while the button reports a local change. A selectedColor
 * change fires only when the default choice is not selected and a color is set. A defaultSelected
 * change always fires. Any other property is ignored.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

public final class CustomColorChoiceToolButtonListener
  implements PropertyChangeListener
{
  /**
   * The button this listener watches; its Action and selection state are read on each event.
   */
  final CustomColorChoiceToolButton button;

  public void propertyChange(PropertyChangeEvent e)
  {
    String prop = e.getPropertyName();
    // No action fires while isLocalChange(button) is true.
    if (!CustomColorChoiceToolButton.isLocalChange(button))
    {
      Action action = button.getAction();
      ActionEvent ae = null;
      // Check if Color changed
      Color c = button.getSelectedColor();
      if (prop == "selectedColor")
      {
        // Check if isDefaultSelected is set false and selectedColor non-null.
        if (!button.isDefaultSelected() && c != null)
        {
          ae =
              new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                              (String)action.getValue(Action.NAME));
        }
      }
      else
        // Check if defaultselected button changed
        if (prop == "defaultSelected")
        {
          ae =
              new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                              (String)action.getValue(Action.NAME));
        }
      // ae stays null for ignored properties and for selectedColor changes that fail the check
      // above, so the action is not called.
      if (ae != null)
        action.actionPerformed(ae);
    }
  }

  public CustomColorChoiceToolButtonListener(CustomColorChoiceToolButton olget)
  {
    super();
    button = olget;
  }
}
