/*
 * Builds the send-side page of the JMS publish wizard and copies its seven settings between the
 * shared JAXRPCJmsModel and its fields. populateFields maps model values to field text and combo
 * indexes, and updateModel checks the input and maps it back. The two listener factories let the
 * wizard call these when the page is validated and when it is selected. Whether the factory and
 * destination are required depends on the operations value stored in the model, so that value must
 * be set before this page validates.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.webservices.JAXRPCJmsModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;

/**
 * The Send Operation page of the JMS publish wizard: the connection factory, destination and
 * destination type messages are sent to, and the messages' priority, delivery mode, expiration
 * and type (JMSPublishModel's values; DEFAULT where not set). A service with a send operation
 * needs the factory and the destination.
 */
public class JMSPrimaryDestinationPanel extends JPanel
{
  private final JAXRPCJmsModel m_model;
  private final JTextField m_connectionFactory = new JTextField();
  private final JTextField m_destination = new JTextField();
  /**
   * Index 0 is Topic and 1 is Queue; populateFields and updateModel translate through this order
   * rather than storing the index.
   */
  private final JComboBox m_destinationType = new JComboBox(new Object[] {
    WebServicesArb.getString(WebServicesArb.TYPE_TOPIC), WebServicesArb.getString(WebServicesArb.TYPE_QUEUE) });
  /**
   * Entry 0 is the default, and entries 1..10 are priorities 0..9, so each priority sits at its
   * value plus one.
   */
  private final JComboBox m_priority = new JComboBox(new Object[] {
    WebServicesArb.getString(WebServicesArb.DEFAULT_VALUE), "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" });
  private final JComboBox m_deliveryMode = new JComboBox(new Object[] {
    WebServicesArb.getString(WebServicesArb.DEFAULT_VALUE), WebServicesArb.getString(WebServicesArb.DELIVERY_PERSISTENT), WebServicesArb.getString(WebServicesArb.DELIVERY_NONPERSISTENT) });
  private final JTextField m_expiration = new JTextField();
  private final JTextField m_type = new JTextField();

  public JMSPrimaryDestinationPanel(JAXRPCJmsModel model)
  {
    super(new GridBagLayout());
    m_model = model;
    JTextArea description = new JTextArea(WebServicesArb.getString(WebServicesArb.JMS_PUBLISH_WIZARD_PAGE2_LABEL));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.insets = new Insets(2, 0, 2, 0);
    add(description, c);
    // Each field gets its own label, with text from the given resource key, placed above the field
    // in the column.
    addField(m_connectionFactory, 464, c);
    addField(m_destination, 465, c);
    addField(m_destinationType, 466, c);
    addField(m_priority, 467, c);
    addField(m_deliveryMode, 468, c);
    addField(m_expiration, 469, c);
    addField(m_type, 470, c);
    populateFields();
  }

  /**
   * Adds a label and then its field to the single column, binding the label to the field through
   * resLabel.
   */
  private void addField(JComponent field, int labelKey, GridBagConstraints c)
  {
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, WebServicesArb.getString(labelKey));
    add(label, c);
    add(field, c);
  }

  public JComponent getDefaultComponent()
  {
    return m_connectionFactory;
  }

  /** Shows the model's send settings. */
  public void populateFields()
  {
    m_connectionFactory.setText(m_model.getPrimaryConnectionFactory());
    m_destination.setText(m_model.getPrimaryDestination());
    // Any type other than QUEUE, including an unset one, shows as Topic.
    if (m_model.getPrimaryDestinationType() == JMSPublishModel.QUEUE)
      m_destinationType.setSelectedIndex(1);
    else
      m_destinationType.setSelectedIndex(0);
    int priority = m_model.getJMSPriority();
    // Priority 4 selects index 5 ("4"); any value outside 0..9 selects the default entry at index
    // 0.
    m_priority.setSelectedIndex(priority >= 0 && priority <= 9 ? priority + 1 : 0);
    int mode = m_model.getJMSDeliveryMode();
    // Only the two named modes get the plus-one index; any other value shows the default entry.
    m_deliveryMode.setSelectedIndex(mode == JMSPublishModel.PERSISTENT || mode == JMSPublishModel.NONPERSISTENT ? mode + 1 : 0);
    // A negative expiration shows as an empty field, and updateModel reads an empty field back as
    // DEFAULT.
    m_expiration.setText(m_model.getJMSExpiration() < 0 ? "" : String.valueOf(m_model.getJMSExpiration()));
    m_type.setText(m_model.getJMSType());
  }

  /**
   * Writes the send settings into the model; false (with a message) when the service sends and
   * the factory or the destination is missing.
   */
  public boolean updateModel()
  {
    String factory = m_connectionFactory.getText().trim();
    String destination = m_destination.getText().trim();
    // Factory and destination are required for every operations value other than RECEIVE. For a
    // receive-only service they may be empty and are still written.
    if (m_model.getAvailableOperations() != JMSPublishModel.RECEIVE)
    {
      if (factory.length() == 0)
      {
        MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), WebServicesArb.getString(WebServicesArb.NO_CONNECTION_FACTORY_SPECIFIED));
        return false;
      }
      if (destination.length() == 0)
      {
        MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), WebServicesArb.getString(WebServicesArb.NO_DESTINATION_SPECIFIED));
        return false;
      }
    }
    // Stays DEFAULT when the field is empty. For example, "60000" becomes 60000, while "1m" fails
    // to parse and the message shows the text itself.
    long expiration = JMSPublishModel.DEFAULT;
    String expirationText = m_expiration.getText().trim();
    if (expirationText.length() > 0)
    {
      try
      {
        expiration = Long.parseLong(expirationText);
      }
      catch (NumberFormatException e)
      {
        MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), expirationText);
        return false;
      }
    }
    // Reached only after every check passes, so a failing page leaves all seven model values as
    // they were.
    m_model.setPrimaryConnectionFactory(factory);
    m_model.setPrimaryDestination(destination);
    m_model.setPrimaryDestinationType(m_destinationType.getSelectedIndex() == 1 ? JMSPublishModel.QUEUE : JMSPublishModel.TOPIC);
    // Subtracting one undoes the populate mapping: index 0 (default) gives -1, and index 6 gives
    // priority 5.
    m_model.setJMSPriority(m_priority.getSelectedIndex() - 1);
    // The delivery mode gets the same shift: the default entry writes -1, and the other two
    // entries write 0 and 1.
    m_model.setJMSDeliveryMode(m_deliveryMode.getSelectedIndex() - 1);
    m_model.setJMSExpiration(expiration);
    String type = m_type.getText().trim();
    // An empty type is stored as null rather than as an empty string.
    m_model.setJMSType(type.length() == 0 ? null : type);
    return true;
  }

  public WizardValidateListener getValidationListener()
  {
    return new WizardValidateListener()
    {
      public void wizardValidatePage(WizardEvent e)
      {
        // A false result from updateModel cancels the validation event after its message has been
        // shown.
        if (!updateModel())
          e.cancel();
      }
    };
  }

  /** When the page is shown, it shows the model's send settings. */
  public WizardListener getSelectionListener(final WizardPage page)
  {
    return new WizardAdapter()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        // Refills only when this page becomes selected, so the fields follow the model each time
        // the page is entered.
        if (e.getPage() == page)
          populateFields();
      }
    };
  }
}
