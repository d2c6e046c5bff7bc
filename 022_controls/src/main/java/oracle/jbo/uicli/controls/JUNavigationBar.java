package oracle.jbo.uicli.controls;

import javax.swing.JToolBar;

import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * A tool bar that navigates the rows of the iterator binding it is bound to (its model). When
 * the bar gains focus it tells the model's form binding (JUNavigationBarFocusListener).
 * Subclasses extend _updateButtonStates, which runs whenever the model changes.
 */
public class JUNavigationBar extends JToolBar
{
  private JUIteratorBinding mModel;

  public JUNavigationBar()
  {
    super();
    addFocusListener(new JUNavigationBarFocusListener(this));
  }

  public JUIteratorBinding getModel()
  {
    return mModel;
  }

  public void setModel(JUIteratorBinding model)
  {
    mModel = model;
    _updateButtonStates();
  }

  /** Brings the bar's buttons in line with its model: without one, the bar is disabled. */
  protected void _updateButtonStates()
  {
    setEnabled(mModel != null);
  }
}
