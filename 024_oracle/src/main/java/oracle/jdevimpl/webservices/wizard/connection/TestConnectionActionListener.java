/*
 * Runs a connection test for the SOAP server connection being edited in the panel when its test
 * button is pressed. The calling thread disables the button and shows a wait cursor, then a
 * background thread writes progress into the panel's status area: the proxy settings, a warning
 * for other connections with the same URL, and the outcome of reaching the server. Whether the
 * test passes, fails or returns early, the finally block makes the status area focusable again. It
 * also queues work on the event thread to hide the cursor and re-enable the button.
 */
package oracle.jdevimpl.webservices.wizard.connection;

import HTTPClient.https.Handler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;

import javax.swing.SwingUtilities;

import oracle.ide.controls.WaitCursor;
import oracle.ide.net.URLFactory;
import oracle.ide.webbrowser.ProxyOptions;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.JDevServiceManager;

final  class TestConnectionActionListener implements ActionListener
{
  /**
   * Panel whose status area, test button and connection models are read and written by the test
   * thread.
   */
  final TestConnectionPanel panel;


  TestConnectionActionListener(TestConnectionPanel testConnectionPanel) {
    super();
    panel = testConnectionPanel;
  }


  /**
   * The button is disabled and the cursor shown before the thread starts, so a second click cannot
   * launch an overlapping test; only the thread's finally block re-enables the button.
   */
  public void actionPerformed(ActionEvent event)   {
    panel.m_statusArea.setFocusable(false);
    final WaitCursor wc = new WaitCursor(panel.m_testConnButton);
    Thread t = new Thread() {
      public void run() {
        try {
          // Clears output left by any earlier test run.
          panel.m_statusArea.setText(null);
          panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.TESTING_CONNECTION));
          ProxyOptions options = ProxyOptions.getProxyOptions();
          Boolean flag = options.getUseProxy();
          // A null proxy flag is treated the same as false, so no proxy is reported.
          if ((flag == null) || !flag.booleanValue()) {
            panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.NOT_USING_PROXY_SERVER) + "\n");
          } else {
            String host = options.getProxyHost();
            String port = options.getProxyPort();
            panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.USING_PROXY_SERVER) + " " + host + ":" + port + "\n");
          }
          SOAPServerConnectionModel[] models = panel.m_soapConnNode.getConnections(SOAPServerConnectionModel.ALL_SERVERS);
          // Every saved connection of all server kinds is checked; each one with the same servlet
          // URL but a different name adds a warning. The connection with the same name is skipped,
          // and the test goes on either way.
          for (int i = 0; i < models.length; i++) {
            if ((panel.m_connDetailsModel.getSoapServletURL().equals(models[i].getSoapServletURL())) && (!panel.m_connDetailsModel.getConnectionName().equals(models[i].getConnectionName()))) {
              panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.CONN_WITH_SAME_URL_EXISTS));
            }
          }
          JDevServiceManager serviceManager = null;
          try {
            URL url = URLFactory.newURL(panel.m_connDetailsModel.getSoapServletURL());
            // An https URL is rebuilt with the HTTPClient library's handler, keeping the same
            // address, so the secure connection goes through that library instead of the default
            // handler.
            if (url.getProtocol().equals("https")) {
              url = new URL(url, "", new Handler());
            }
            serviceManager = new JDevServiceManager(url, panel.m_connDetailsModel);
          } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            panel.m_statusArea.append(sw.toString());
            panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.UNABLE_TO_CONNECT) + panel.m_connDetailsModel.getConnectionName() + " (" + panel.m_connDetailsModel.getSoapServletURL() + ")\n");
            panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.CONN_TEST_FAILED));
            return;
          }
          // Try an Oracle iAS server first, then fall back to Apache SOAP
          try {
            serviceManager.setDeploymentPlatform(SOAPServerConnectionModel.ORACLE_IAS_20);
            // A successful version() call marks the server as iAS and records that type on the
            // connection model; any exception falls through to the Apache attempt.
            serviceManager.version();
            panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.CONN_TO_ORACLE_IAS20_SERVER));
            panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.CONN_TEST_SUCCESS));
            panel.m_connDetailsModel.setSOAPServerType( SOAPServerConnectionModel.ORACLE_IAS_20);
          } catch (Exception exc) {
            try {
              serviceManager.setDeploymentPlatform(SOAPServerConnectionModel.APACHE_2X);
              // On success here, only the Apache message is appended, and the model's server type
              // is not changed.
              serviceManager.list();
              panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.CONN_TO_APACHE_2X_SERVER));
            } catch (Exception exx) {
              // When both attempts fail, only the second exception's trace is shown.
              StringWriter sw = new StringWriter();
              PrintWriter writer = new PrintWriter(sw);
              exx.printStackTrace(writer);
              panel.m_statusArea.append(sw.toString());
              panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.UNABLE_TO_CONNECT) + panel.m_connDetailsModel.getConnectionName() + " (" + panel.m_connDetailsModel.getSoapServletURL() + ")\n");
              panel.m_statusArea.append(WebServicesArb.getString(WebServicesArb.CONN_TEST_FAILED));
            }
          }
        } finally {
          panel.m_statusArea.setFocusable(true);
          // The cursor and button are restored on the event thread.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              wc.hide();
              panel.m_testConnButton.setEnabled(true);
              panel.m_testConnButton.requestFocus();
            }
          });
        }
      }
    };
    panel.m_testConnButton.setEnabled(false);
    wc.show();
    t.start();
  }
}
