// Stand-in for the web service wizards' WSDL page (its package holds no file of the code base, and it is kept beside the model classes its pages use, which the stubs module cannot see): the WSDL document, an optional mapping file, the service of the document and whether the document is copied into the project.
package oracle.jdevimpl.webservices.wizard.jaxrpc.common;

import java.awt.GridLayout;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdevimpl.webservices.WebServicesArb;

public abstract class SpecifyWSDLPanel extends DefaultTraversablePanel
{
  protected TraversableContext m_context;

  private final JTextField m_wsdl = new JTextField();
  private final JTextField m_mapping = new JTextField();
  private final JComboBox m_service = new JComboBox();
  private final JCheckBox m_makeLocal = new JCheckBox();

  /** description heads the page. */
  public SpecifyWSDLPanel(String description)
  {
    setLayout(new GridLayout(0, 1, 0, 4));
    add(new JLabel("<html>" + description + "</html>"));
    JLabel wsdlLabel = new JLabel();
    JLabel mappingLabel = new JLabel();
    JLabel serviceLabel = new JLabel();
    ResourceUtils.resLabel(wsdlLabel, m_wsdl, WebServicesArb.getString(WebServicesArb.WSDL_FILE_LOCATION));
    ResourceUtils.resLabel(mappingLabel, m_mapping, WebServicesArb.getString(WebServicesArb.SPECIFY_MAPPING_FILE));
    ResourceUtils.resLabel(serviceLabel, m_service, WebServicesArb.getString(WebServicesArb.WSDL_SERVICE_FIELD_TEXT));
    ResourceUtils.resButton(m_makeLocal, WebServicesArb.getString(WebServicesArb.IMPORT_WSDL_URL));
    add(wsdlLabel);
    add(m_wsdl);
    add(mappingLabel);
    add(m_mapping);
    add(serviceLabel);
    add(m_service);
    add(m_makeLocal);
    // a document typed in lists its services once the field is left
    m_wsdl.addFocusListener(new java.awt.event.FocusAdapter()
    {
      public void focusLost(java.awt.event.FocusEvent e)
      {
        listServices();
      }
    });
  }

  protected abstract boolean isFixedWSDL();

  /** Whether the first service of the document is taken when none is chosen. */
  protected abstract boolean shouldSelectDefaultWSDL();

  protected abstract Project getTargetProject();

  protected abstract URL getWSDLURL();

  protected abstract boolean isMakeLocalOptional();

  protected abstract void setMakeLocal(boolean makeLocal);

  protected abstract boolean getMakeLocal();

  /** Points the model at the document, its mapping file (or null) and its service (namespace#local name). */
  protected abstract void setDescription(URL wsdlURL, URL mappingURL, URI serviceName)
    throws WebServiceException, WSDLException;

  protected abstract void validate(String[] properties) throws WebServiceException;

  protected abstract String[] getPropertiesToValidate();

  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    m_context = context;
    URL wsdl = getWSDLURL();
    m_wsdl.setText(wsdl == null ? "" : wsdl.toExternalForm());
    m_wsdl.setEditable(!isFixedWSDL());
    m_makeLocal.setSelected(getMakeLocal());
    m_makeLocal.setEnabled(isMakeLocalOptional());
    listServices();
  }

  /**
   * The document must be read and have the chosen service; the model then takes the document,
   * the mapping file and the service, and checks the page's properties.
   */
  public void onExit(TraversableContext context) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked
    if (context.getDirection() == 2)
      return;
    URL wsdl = toURL(m_wsdl.getText());
    if (wsdl == null)
      throw new TraversalException(MessageFormat.format(WebServicesArb.getString(WebServicesArb.INVALID_WSDL_URL), new Object[] { m_wsdl.getText() }));
    URL mapping = null;
    if (m_mapping.getText().trim().length() > 0)
    {
      mapping = toURL(m_mapping.getText());
      if (mapping == null)
        throw new TraversalException(WebServicesArb.getString(WebServicesArb.MAPPING_URL_MALFORMED));
    }
    try
    {
      Definition def = read(wsdl);
      QName service = (QName) m_service.getSelectedItem();
      if (service == null || def.getService(service) == null)
      {
        service = null;
        if (shouldSelectDefaultWSDL() && !def.getServices().isEmpty())
          service = (QName) def.getServices().keySet().iterator().next();
      }
      setMakeLocal(m_makeLocal.isSelected());
      setDescription(wsdl, mapping, service == null ? null
        : new URI(service.getNamespaceURI() + "#" + service.getLocalPart()));
      validate(getPropertiesToValidate());
    }
    catch (WSDLException e)
    {
      throw new TraversalException(WebServicesArb.getString(WebServicesArb.INVALID_WSDL) + ": " + e.getMessage());
    }
    catch (WebServiceException e)
    {
      throw new TraversalException(e.getMessage());
    }
    catch (URISyntaxException e)
    {
      throw new TraversalException(e.getMessage());
    }
    super.onExit(context);
  }

  /** Lists the services of the document in the field; none when it can't be read. */
  private void listServices()
  {
    Object chosen = m_service.getSelectedItem();
    m_service.removeAllItems();
    URL wsdl = toURL(m_wsdl.getText());
    if (wsdl == null)
      return;
    try
    {
      for (Iterator it = read(wsdl).getServices().keySet().iterator(); it.hasNext(); )
        m_service.addItem(it.next());
    }
    catch (WSDLException e)
    {
      return;
    }
    if (chosen != null)
      m_service.setSelectedItem(chosen);
  }

  private static Definition read(URL wsdl) throws WSDLException
  {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    return reader.readWSDL(wsdl.toExternalForm());
  }

  /** A URL, or the path of an existing file; null for neither. */
  private static URL toURL(String text)
  {
    String s = text.trim();
    if (s.length() == 0)
      return null;
    try
    {
      return new URL(s);
    }
    catch (MalformedURLException e)
    {
      File f = new File(s);
      try
      {
        return f.exists() ? f.toURI().toURL() : null;
      }
      catch (MalformedURLException e2)
      {
        return null;
      }
    }
  }
}
