package oracle.jdevimpl.webservices.wizard.publish;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.util.URIUtil;

/**
 * The locations page of the publish wizards: where the service's WSDL document is written, the
 * endpoint it is reached at and its target namespace.
 */
public class SOAPLocationsPanel extends JPanel
{
  private final JAXRPCSvcModel m_model;

  private final JTextField m_wsdlLocation = new JTextField();
  private final JTextField m_endpoint = new JTextField();
  private final JTextField m_targetNamespace = new JTextField();

  public SOAPLocationsPanel(JAXRPCSvcModel model)
  {
    m_model = model;

    JLabel wsdlLabel = new JLabel();
    JLabel endpointLabel = new JLabel();
    JLabel namespaceLabel = new JLabel();
    ResourceUtils.resLabel(wsdlLabel, m_wsdlLocation, WebServicesArb.getString(WebServicesArb.WSDL_FILE_LOCATION));
    ResourceUtils.resLabel(endpointLabel, m_endpoint, WebServicesArb.getString(WebServicesArb.ENTER_SOAP_SERVLET_URL));
    ResourceUtils.resLabel(namespaceLabel, m_targetNamespace, WebServicesArb.getString(WebServicesArb.TARGET_NAMESPACE));

    LayoutBuilder builder = new LayoutBuilder();
    builder.add(wsdlLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_wsdlLocation, LayoutBuilder.CONTROL_INSETS, 1, false, true);
    builder.nl();
    builder.add(endpointLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_endpoint, LayoutBuilder.CONTROL_INSETS, 1, false, true);
    builder.nl();
    builder.add(namespaceLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_targetNamespace, LayoutBuilder.CONTROL_INSETS, 1, false, true);
    builder.nl();
    builder.addToPanel(this);

    populateFields();
  }

  public JComponent getDefaultComponent()
  {
    return m_wsdlLocation;
  }

  /**
   * Shows the model's locations; a service without a WSDL location gets one named after its URI
   * in the project's first source directory, one without a namespace one made from its URI.
   */
  public void populateFields()
  {
    URL wsdl = m_model.getWSDLFileLocation();
    String name = m_model.getURIString() == null ? null : URIUtil.uriToJava(m_model.getURIString());
    Project project = m_model.getTargetProject();
    if (wsdl == null && name != null && project != null)
    {
      URL[] src = PathsConfiguration.getInstance(project).getProjectSourcePath().getEntries();
      if (src.length > 0)
        wsdl = URLFactory.newURL(src[0], name + ".wsdl");
    }
    m_wsdlLocation.setText(wsdl == null ? "" : wsdl.toExternalForm());
    m_endpoint.setText(m_model.getEndpoint() == null ? "" : m_model.getEndpoint().toExternalForm());
    String tns = m_model.getTargetNamespaceString();
    if (tns == null && name != null)
      tns = "http://" + name.toLowerCase() + "/";
    m_targetNamespace.setText(tns == null ? "" : tns);
  }

  /**
   * Writes the locations into the model; false (with a message) when the WSDL location or the
   * endpoint is no URL, or the namespace is empty or no URI.
   */
  public boolean updateModel()
  {
    URL wsdl;
    URL endpoint = null;
    try
    {
      wsdl = new URL(m_wsdlLocation.getText().trim());
    }
    catch (MalformedURLException e)
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.INVALID_URL_SHORT), WebServicesArb.getString(WebServicesArb.WSDL_URL_MALFORMED));
      return false;
    }
    String endpointText = m_endpoint.getText().trim();
    if (endpointText.length() > 0)
    {
      try
      {
        endpoint = new URL(endpointText);
      }
      catch (MalformedURLException e)
      {
        MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.INVALID_URL_SHORT),
          WebServicesArb.format(WebServicesArb.INVALID_WSDL_URL, endpointText));
        return false;
      }
    }
    String tns = m_targetNamespace.getText().trim();
    if (tns.length() == 0)
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.TARGET_NAMESPACE_LEFT_EMPTY_SHORT), WebServicesArb.getString(WebServicesArb.TARGET_NAMESPACE_LEFT_EMPTY));
      return false;
    }
    try
    {
      new URI(tns);
    }
    catch (URISyntaxException e)
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.TARGET_NAMESPACE_INVALID_SHORT), WebServicesArb.getString(WebServicesArb.TARGET_NAMESPACE_INVALID));
      return false;
    }
    m_model.setWSDLFileLocation(wsdl);
    m_model.setEndpoint(endpoint);
    m_model.setTargetNamespaceString(tns);
    return true;
  }

  /** Leaving the page puts its input into the model; input that is not valid keeps the page. */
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

  /** When the page is shown, it shows the model's locations (the earlier pages may have named the service). */
  public WizardListener getSelectionListener(final WizardPage page)
  {
    return new WizardAdapter()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        if (e.getPage() == page)
          populateFields();
      }
    };
  }
}
