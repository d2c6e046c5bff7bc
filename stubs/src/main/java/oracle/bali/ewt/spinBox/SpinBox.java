// Stand-in for the IDE's spin box: its buddy field beside up and down buttons that step its model.
package oracle.bali.ewt.spinBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class SpinBox extends JPanel
{
  private final SpinBuddy buddy;
  private SpinBoxModel model;
  private SpinAccelerator accelerator;

  public SpinBox(SpinBuddy buddy, SpinBoxModel model)
  {
    super(new BorderLayout());
    this.buddy = buddy;
    this.model = model;
    if (buddy instanceof Component)
      add((Component) buddy, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new GridLayout(2, 1));
    JButton up = new JButton("+");
    JButton down = new JButton("-");
    up.addActionListener(e -> step(true));
    down.addActionListener(e -> step(false));
    buttons.add(up);
    buttons.add(down);
    add(buttons, BorderLayout.EAST);
  }

  public SpinBuddy getSpinBuddy()
  {
    return buddy;
  }

  public SpinBoxModel getModel()
  {
    return model;
  }

  /** Sets the model; a numeric model's value shows in a text buddy. */
  public void setModel(SpinBoxModel model)
  {
    this.model = model;
    showValue();
  }

  /** One step from the value the buddy shows (a number typed there counts). */
  private void step(boolean up)
  {
    if (model instanceof NumericSpinBoxModel && buddy instanceof javax.swing.text.JTextComponent)
    {
      try
      {
        ((NumericSpinBoxModel) model).setValue(Integer.parseInt(((javax.swing.text.JTextComponent) buddy).getText().trim()));
      }
      catch (NumberFormatException e)
      {
        // the model's own value is stepped
      }
    }
    if (up)
      model.increment();
    else
      model.decrement();
    showValue();
  }

  private void showValue()
  {
    if (model instanceof NumericSpinBoxModel && buddy instanceof javax.swing.text.JTextComponent)
      ((javax.swing.text.JTextComponent) buddy).setText(Integer.toString(((NumericSpinBoxModel) model).getValue()));
  }

  public void setAccelerator(SpinAccelerator accelerator)
  {
    this.accelerator = accelerator;
  }
}
