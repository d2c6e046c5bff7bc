package oracle.jdevimpl.ejb.ejbwiz;

import java.awt.Component;

/**
 * A wizard page that loads its controls from the wizard's model and writes them back.
 */
public interface WizardPanelListener
{
  /** Fills the page's controls from the model. */
  public void loadFromModel();

  /** Writes the page's controls back to the model. */
  public void flushToModel();

  /** The control that gets the focus when the page shows, or null. */
  public Component getInitialFocus();
}
