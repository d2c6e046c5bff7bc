package oracle.jdevimpl.webservices.wizard;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base of the pages of the 9.0.x publish wizard: a panel with a hint line
 * that its page lays out at the top, which updates the wizard's model
 * from its fields when the wizard finishes.
 */
public abstract class WebServiceWizardPage extends JPanel
{
  /** The hint line's text. */
  protected void setHintText(String hint)
  {
    m_hint.setText("<html>" + hint + "</html>");
  }

  /** The hint line, for the page's layout. */
  protected Component getHintComponent()
  {
    return m_hint;
  }

  /** Copies the page's fields into the model; false when they are not valid. */
  public abstract boolean updateModel();

  /** The field that gets the focus when the page is shown. */
  public abstract Component getDefaultComponent();

  private final JLabel m_hint = new JLabel();
}
