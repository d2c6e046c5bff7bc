/*
 * Builds the reply page of the JMS publish wizard, moving a reply-to flag and three reply settings
 * between the shared JAXRPCJmsModel and its fields. The constructor and the selection listener
 * fill the fields from the model, and updateModel writes them back. Through enableOtherFields, the
 * checkbox makes the three reply fields editable only while it is ticked. The two static methods
 * give other classes in the package access to the checkbox and to the private enabling method.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.jdeveloper.webservices.JAXRPCJmsModel;

/**
 * The page of the JMS publish wizard for the reply side of the service: whether it has a receive
 * operation, and then the connection factory, destination and destination type replies go to.
 */
public class JMSReplyDestinationPanel extends JPanel
{
  private final JAXRPCJmsModel m_model;
  private final JCheckBox m_hasReceiveOperation = new JCheckBox();
  private final JTextField m_connectionFactory = new JTextField();
  private final JTextField m_destination = new JTextField();
  // in the order of JMSPublishModel.TOPIC and QUEUE, the index the model keeps
  private final JComboBox m_destinationType = new JComboBox(new Object[] { "Topic", "Queue" });

  public JMSReplyDestinationPanel(JAXRPCJmsModel model)
  {
    super(new GridBagLayout());
    m_model = model;
    m_hasReceiveOperation.setSelected(model.isReplyTo());
    m_connectionFactory.setText(model.getReplyToConnectionFactory());
    m_destination.setText(model.getReplyToDestination());
    // A stored type outside the combo's range leaves the first entry, Topic, selected.
    if (model.getReplyToDestinationType() >= 0 && model.getReplyToDestinationType() < m_destinationType.getItemCount())
    {
      m_destinationType.setSelectedIndex(model.getReplyToDestinationType());
    }
    // The action listener is built with this panel; the static methods at the end give package
    // classes the checkbox and enableOtherFields.
    m_hasReceiveOperation.addActionListener(new JMSReplyDestinationPanel$1(this));

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.insets = new Insets(2, 0, 2, 0);
    // No labels are added; the four components stack in one full-width column in this order.
    add(m_hasReceiveOperation, c);
    add(m_connectionFactory, c);
    add(m_destination, c);
    add(m_destinationType, c);
    // Run last, so the reply fields start enabled or disabled to match the model's flag.
    enableOtherFields(m_hasReceiveOperation.isSelected());
  }

  public JComponent getDefaultComponent()
  {
    return m_hasReceiveOperation;
  }

  /** Writes the reply settings into the model; the reply fields count only with a receive operation. */
  public boolean updateModel()
  {
    boolean replyTo = m_hasReceiveOperation.isSelected();
    m_model.setReplyTo(replyTo);
    // With the box cleared, only the flag is written, so the earlier reply factory, destination
    // and type stay in the model unchanged.
    if (replyTo)
    {
      m_model.setReplyToConnectionFactory(m_connectionFactory.getText().trim());
      m_model.setReplyToDestination(m_destination.getText().trim());
      // The combo index is stored as the type: 0 for the Topic entry, 1 for Queue.
      m_model.setReplyToDestinationType(m_destinationType.getSelectedIndex());
    }
    // This page has no checks, so its validation listener never cancels.
    return true;
  }

  public WizardValidateListener getValidationListener()
  {
    return new WizardValidateListener()
    {
      public void wizardValidatePage(WizardEvent e)
      {
        if (!updateModel())
          e.cancel();
      }
    };
  }

  /** When the page is shown, it shows the model's reply settings. */
  public WizardListener getSelectionListener(final WizardPage page)
  {
    return new WizardAdapter()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        if (e.getPage() == page)
        {
          m_hasReceiveOperation.setSelected(m_model.isReplyTo());
          m_connectionFactory.setText(m_model.getReplyToConnectionFactory());
          m_destination.setText(m_model.getReplyToDestination());
          // QUEUE selects Queue; any other stored value selects Topic.
          m_destinationType.setSelectedIndex(m_model.getReplyToDestinationType() == JMSPublishModel.QUEUE ? 1 : 0);
          // Needed here because setSelected does not fire the checkbox's action listener, so the
          // fields would otherwise keep their old enabled state.
          enableOtherFields(m_hasReceiveOperation.isSelected());
        }
      }
    };
  }

  /**
   * Enables or disables the three reply fields together; the checkbox itself always stays enabled.
   */
  private void enableOtherFields(boolean enabled)
  {
    m_connectionFactory.setEnabled(enabled);
    m_destination.setEnabled(enabled);
    m_destinationType.setEnabled(enabled);
  }

  /**
   * Static accessors let other classes in this package reach the private checkbox and
   * enableOtherFields.
   */
  static JCheckBox getHasReceiveOperation(JMSReplyDestinationPanel panel)
  {
    return panel.m_hasReceiveOperation;
  }

  static void enableOtherFields(JMSReplyDestinationPanel panel, boolean enabled)
  {
    panel.enableOtherFields(enabled);
  }
}
