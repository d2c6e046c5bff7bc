package oracle.jdevimpl.webservices.wizard.connection;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * The Connection page of the SOAP server connection wizard: the connection's name and the URL of
 * the server's SOAP servlet. The wizard goes on from the page once both are filled in.
 */
public class GetConnDetailsPanel extends JPanel
{
  private final JTextField m_connName = new JTextField();
  private final JTextField m_soapServletURL = new JTextField();
  private ImageWizardPage m_wizardPage;

  /**
   * @param connDetailsModel the connection shown (a new one has no name yet and gets defaultName)
   */
  public GetConnDetailsPanel(SOAPServerConnectionModel connDetailsModel, String defaultName)
  {
    JTextArea description = new JTextArea(WebServicesArb.getString(WebServicesArb.CONN_PAGE1_DESC));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    JLabel nameLabel = new JLabel();
    JLabel urlLabel = new JLabel();
    ResourceUtils.resLabel(nameLabel, m_connName, WebServicesArb.getString(WebServicesArb.CONNECTION_NAME));
    ResourceUtils.resLabel(urlLabel, m_soapServletURL, WebServicesArb.getString(WebServicesArb.SOAP_SERVLET_URL));

    LayoutBuilder builder = new LayoutBuilder();
    builder.add(description, LayoutBuilder.CONTROL_INSETS, 2, false, true);
    builder.nl();
    builder.add(nameLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_connName, LayoutBuilder.CONTROL_INSETS, 1, false, true);
    builder.nl();
    builder.add(urlLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_soapServletURL, LayoutBuilder.CONTROL_INSETS, 1, false, true);
    builder.nl();
    builder.addToPanel(this);

    String name = connDetailsModel.getConnectionName();
    m_connName.setText(name == null ? defaultName : name);
    String url = connDetailsModel.getSoapServletURL();
    m_soapServletURL.setText(url == null ? "" : url);

    DocumentListener filled = new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        updateCanAdvance();
      }

      public void removeUpdate(DocumentEvent e)
      {
        updateCanAdvance();
      }

      public void changedUpdate(DocumentEvent e)
      {
        updateCanAdvance();
      }
    };
    m_connName.getDocument().addDocumentListener(filled);
    m_soapServletURL.getDocument().addDocumentListener(filled);
  }

  /** The wizard page showing this panel: it may go on once the name and the URL are filled in. */
  public void setWizardPage(ImageWizardPage wizardPage)
  {
    m_wizardPage = wizardPage;
    updateCanAdvance();
  }

  public JComponent getDefaultComponent()
  {
    return m_connName;
  }

  public String getConnectionName()
  {
    return m_connName.getText().trim();
  }

  public String getSoapServletURL()
  {
    return m_soapServletURL.getText().trim();
  }

  private void updateCanAdvance()
  {
    if (m_wizardPage != null)
      m_wizardPage.setCanAdvance(getConnectionName().length() > 0 && getSoapServletURL().length() > 0);
  }
}
