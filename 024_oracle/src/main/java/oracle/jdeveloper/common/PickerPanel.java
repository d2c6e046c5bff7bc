package oracle.jdeveloper.common;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text field with a "..." button beside it for picking a value. Typing in the field and leaving
 * it (or pressing Enter) finishes the edit and tells the action listeners.
 */
public class PickerPanel extends JPanel
{
  /** Whether the user is editing the text (the field has the focus). */
  boolean editing;

  public PickerPanel()
  {
    super(new BorderLayout());
    add(textField, BorderLayout.CENTER);
    add(pickButton, BorderLayout.EAST);
    textField.addActionListener(new PickerPanelActionListener(this));
    textField.addFocusListener(new PickerPanelFocusListener(this, textField));
  }

  public JTextField getTextField()
  {
    return textField;
  }

  /** The button that opens the picker; its listeners do the picking. */
  public JButton getPickButton()
  {
    return pickButton;
  }

  public String getText()
  {
    return textField.getText();
  }

  public void setText(String text)
  {
    textField.setText(text);
  }

  public boolean isEditing()
  {
    return editing;
  }

  public void addActionListener(ActionListener l)
  {
    listeners.add(l);
  }

  public void removeActionListener(ActionListener l)
  {
    listeners.remove(l);
  }

  /** Ends the edit and tells the listeners the value. */
  void editFinished()
  {
    if (!editing)
    {
      return;
    }
    editing = false;
    ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, textField.getText());
    for (ActionListener l : new ArrayList<ActionListener>(listeners))
    {
      l.actionPerformed(e);
    }
  }

  private final JTextField textField = new JTextField();
  private final JButton pickButton = new JButton("...");
  private final List<ActionListener> listeners = new ArrayList<ActionListener>();
}
