package oracle.jbo.uicli.controls;

import javax.swing.JButton;
import javax.swing.JToolBar;

import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * Navigation bar of a form: first / previous / next / last buttons over the rows of its iterator
 * binding. Subclasses extend _updateButtonStates to follow every button refresh.
 */
public class JUNavigationBar extends JToolBar
{
  private JUIteratorBinding model;
  private final JButton firstButton = new JButton("|<");
  private final JButton prevButton = new JButton("<");
  private final JButton nextButton = new JButton(">");
  private final JButton lastButton = new JButton(">|");

  public JUNavigationBar()
  {
    add(firstButton);
    add(prevButton);
    add(nextButton);
    add(lastButton);
    firstButton.addActionListener(e -> navigate(0));
    prevButton.addActionListener(e -> navigate(1));
    nextButton.addActionListener(e -> navigate(2));
    lastButton.addActionListener(e -> navigate(3));
    addFocusListener(new JUNavigationBarFocusListener(this));
    // No model yet: nothing to move to. (_updateButtonStates is not called here, as a subclass's
    // override would run before the subclass's own fields are set.)
    firstButton.setEnabled(false);
    prevButton.setEnabled(false);
    nextButton.setEnabled(false);
    lastButton.setEnabled(false);
  }

  public JUIteratorBinding getModel()
  {
    return model;
  }

  public void setModel(JUIteratorBinding model)
  {
    this.model = model;
    _updateButtonStates();
  }

  public JButton getFirstButton() { return firstButton; }
  public JButton getPrevButton() { return prevButton; }
  public JButton getNextButton() { return nextButton; }
  public JButton getLastButton() { return lastButton; }

  private void navigate(int action)
  {
    if (model == null)
      return;
    switch (action)
    {
      case 0: model.first(); break;
      case 1: model.previous(); break;
      case 2: model.next(); break;
      default: model.last(); break;
    }
    _updateButtonStates();
  }

  /** Enables the buttons that can move from the current row. */
  protected void _updateButtonStates()
  {
    int count = model == null ? 0 : model.getRowCount();
    int index = model == null ? -1 : model.getCurrentRowIndex();
    boolean back = count > 0 && index > 0;
    boolean forward = count > 0 && index < count - 1;
    firstButton.setEnabled(back);
    prevButton.setEnabled(back);
    nextButton.setEnabled(forward);
    lastButton.setEnabled(forward);
  }
}
