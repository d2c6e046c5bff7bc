/*
 * Tracks focus on a picker panel's edit component: gaining focus sets the panel's editing flag,
 * and losing focus makes the text field post an action event that commits the typed value.
 */
package oracle.jdeveloper.common;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public final class PickerPanelFocusListener implements FocusListener
{
  public void focusGained(FocusEvent e)
  {
    panel.editing = true;
  }

  public void focusLost(FocusEvent e)
  {
    ((JTextField)editComponent).postActionEvent(); // make the text field commit the value edited
  }

  public PickerPanelFocusListener(PickerPanel panel, Component editComponent)
  {
    this.editComponent = editComponent;
    this.panel = panel;
  }

  /**
   * Cast to JTextField on focus loss, so any other component type makes focusLost throw
   * ClassCastException.
   */
  private final Component  editComponent;
  final PickerPanel panel;
} // end of class PickerPanelFocusListener
