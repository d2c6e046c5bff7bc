package oracle.jdevimpl.webapp.editor.html.toolbar;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * The page editor's tool button that chooses a color, or the default color: the user's choice
 * (its "selectedColor" and "defaultSelected" properties) runs the button's action through its
 * CustomColorChoiceToolButtonListener. A change the button makes to show the editor's current
 * color (showColor) runs no action.
 */
public class CustomColorChoiceToolButton extends JButton
{
  private Color _selectedColor;
  private boolean _defaultSelected;
  private boolean _localChange;

  public CustomColorChoiceToolButton(Action action)
  {
    super(action);
    addPropertyChangeListener(new CustomColorChoiceToolButtonListener(this));
  }

  public Color getSelectedColor()
  {
    return _selectedColor;
  }

  public void setSelectedColor(Color color)
  {
    Color old = _selectedColor;
    _selectedColor = color;
    firePropertyChange("selectedColor", old, color);
  }

  public boolean isDefaultSelected()
  {
    return _defaultSelected;
  }

  public void setDefaultSelected(boolean defaultSelected)
  {
    boolean old = _defaultSelected;
    _defaultSelected = defaultSelected;
    firePropertyChange("defaultSelected", old, defaultSelected);
  }

  /** Shows a color (or the default one) without running the action. */
  public void showColor(Color color, boolean defaultSelected)
  {
    _localChange = true;
    try
    {
      setDefaultSelected(defaultSelected);
      setSelectedColor(color);
    }
    finally
    {
      _localChange = false;
    }
  }

  static boolean isLocalChange(CustomColorChoiceToolButton button)
  {
    return button._localChange;
  }
}
