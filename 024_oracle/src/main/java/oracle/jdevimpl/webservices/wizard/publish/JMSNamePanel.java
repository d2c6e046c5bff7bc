/*
 * Builds the Name page of the JMS publish wizard and moves its two values between a shared
 * JAXRPCJmsModel and the page's fields. populateFields copies the model's URI string and
 * operations index into the text field and combo, and updateModel checks the typed name and writes
 * both back. The wizard uses the page through two listener factories. getValidationListener's
 * listener calls updateModel and cancels the event on failure. getSelectionListener's listener
 * refills the fields each time this page is selected, so they follow the model.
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
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.webservices.JAXRPCJmsModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;

/**
 * The Name page of the JMS publish wizard: the service's name and the JMS operations it offers
 * (send, receive or both).
 */
public class JMSNamePanel extends JPanel
{
  private final JAXRPCJmsModel m_model;
  private final JTextField m_name = new JTextField();
  private final JComboBox m_operations = new JComboBox(new Object[] {
    WebServicesArb.getString(WebServicesArb.JMS_OPERATION_SEND), WebServicesArb.getString(WebServicesArb.JMS_OPERATION_RECEIVE), WebServicesArb.getString(WebServicesArb.JMS_OPERATION_BOTH) });

  public JMSNamePanel(JAXRPCJmsModel model)
  {
    super(new GridBagLayout());
    m_model = model;
    // The description text depends on whether the model is new; isNewModel picks between the two
    // resource keys.
    JTextArea description = new JTextArea(WebServicesArb.getString(model.isNewModel() ? 454 : 455));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    JLabel nameLabel = new JLabel();
    JLabel operationsLabel = new JLabel();
    // resLabel binds each label to its field, taking the label text from the resource strings.
    ResourceUtils.resLabel(nameLabel, m_name, WebServicesArb.getString(WebServicesArb.WEB_SERVICE_URI));
    ResourceUtils.resLabel(operationsLabel, m_operations, WebServicesArb.getString(WebServicesArb.JMS_OPERATIONS_AVAILABLE));

    // One shared constraint with gridx 0 and no gridy stacks every component in a single
    // full-width column, in the order added.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.insets = new Insets(2, 0, 2, 0);
    add(description, c);
    add(nameLabel, c);
    add(m_name, c);
    add(operationsLabel, c);
    add(m_operations, c);
    // Filled last, so the fields show the model's values as soon as the page is built.
    populateFields();
  }

  public JComponent getDefaultComponent()
  {
    return m_name;
  }

  /** Shows the model's name and operations. */
  public void populateFields()
  {
    // A null URI string shows as an empty field.
    m_name.setText(m_model.getURIString() == null ? "" : m_model.getURIString());
    int ops = m_model.getAvailableOperations();
    // The model's operations value is used directly as the combo index, in the combo's order of
    // send, receive, both. A value outside 0..2 leaves the current selection as it is.
    if (ops >= 0 && ops < m_operations.getItemCount())
      m_operations.setSelectedIndex(ops);
  }

  /** Writes the name and the operations into the model; false (with a message) when the name is empty or no Java name. */
  public boolean updateModel()
  {
    // Surrounding spaces are trimmed, so "  " counts as empty and " Svc " is stored as "Svc".
    String name = m_name.getText().trim();
    if (name.length() == 0)
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.INVALID_URI_SHORT), WebServicesArb.getString(WebServicesArb.NO_URI_SPECIFIED));
      return false;
    }
    // The first character must be a letter, although Java allows '_' or '$' there. So "_svc" would
    // pass the identifier check below but is refused here.
    if (!Character.isLetter(name.charAt(0)))
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.INVALID_URI_SHORT), WebServicesArb.getString(WebServicesArb.INVALID_URI_JAVA));
      return false;
    }
    if (!JotNames.isValidIdentifier(name))
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.INVALID_URI_SHORT), WebServicesArb.getString(WebServicesArb.INVALID_URI));
      return false;
    }
    // The model is written only after every check passes, so a refused name leaves the model's
    // earlier values unchanged.
    m_model.setURIString(name);
    m_model.setAvailableOperations(m_operations.getSelectedIndex());
    return true;
  }

  public WizardValidateListener getValidationListener()
  {
    return new WizardValidateListener()
    {
      public void wizardValidatePage(WizardEvent e)
      {
        // A false result cancels the validation event after updateModel has shown its message.
        if (!updateModel())
          e.cancel();
      }
    };
  }

  /** When the page is shown, it shows the model's name and operations. */
  public WizardListener getSelectionListener(final WizardPage page)
  {
    return new WizardAdapter()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        // Only the event for this panel's own page refills the fields; selecting any other page is
        // ignored.
        if (e.getPage() == page)
          populateFields();
      }
    };
  }
}
