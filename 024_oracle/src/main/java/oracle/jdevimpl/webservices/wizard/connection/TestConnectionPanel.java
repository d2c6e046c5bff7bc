package oracle.jdevimpl.webservices.wizard.connection;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.ide.SOAPServerConnectionsNode;

/**
 * The Test page of the SOAP server connection wizard: Test Connection probes the server the
 * connection names (TestConnectionActionListener) and writes what it found in the status area.
 */
public class TestConnectionPanel extends JPanel
{
  final SOAPServerConnectionModel m_connDetailsModel;
  final SOAPServerConnectionsNode m_soapConnNode = SOAPServerConnectionsNode.getInstance();
  final JButton m_testConnButton = new JButton();
  final JTextArea m_statusArea = new JTextArea(10, 40);

  public TestConnectionPanel(SOAPServerConnectionModel connDetailsModel, BaseWizard baseWiz)
  {
    super(new BorderLayout(0, 6));
    m_connDetailsModel = connDetailsModel;
    ResourceUtils.resButton(m_testConnButton, WebServicesArb.getString(WebServicesArb.TEST_SOAP_CONNECTION));
    m_testConnButton.addActionListener(new TestConnectionActionListener(this));
    m_statusArea.setEditable(false);
    JPanel top = new JPanel(new BorderLayout());
    top.add(new JLabel(WebServicesArb.getString(WebServicesArb.CONN_WIZ_PAGE2_LABEL)), BorderLayout.NORTH);
    top.add(m_testConnButton, BorderLayout.WEST);
    add(top, BorderLayout.NORTH);
    JPanel status = new JPanel(new BorderLayout());
    status.add(new JLabel(WebServicesArb.getString(WebServicesArb.STATUS_LABEL)), BorderLayout.NORTH);
    status.add(new JScrollPane(m_statusArea), BorderLayout.CENTER);
    add(status, BorderLayout.CENTER);
  }

  /** Clears the status of an earlier test (the page is shown again for other details). */
  public void initialize()
  {
    m_statusArea.setText(null);
  }

  public JComponent getDefaultComponent()
  {
    return m_testConnButton;
  }
}
