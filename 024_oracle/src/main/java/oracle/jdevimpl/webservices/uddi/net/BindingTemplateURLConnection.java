/*
 * Resolves a binding template URL into a WSDL stream. connect splits the URL into an inquiry
 * endpoint and a key, finds the registry for that endpoint, and loads the binding template, which
 * must have an HTTP or HTTPS access point. It takes the first WSDL tModel found on the template
 * and reads the WSDL at that tModel's overview URL. If the WSDL declares services, getInputStream
 * serves it unchanged. Otherwise generateWSDL builds a wrapper document, using the namespace,
 * binding name, endpoint and service name that connect stored.
 */
package oracle.jdevimpl.webservices.uddi.net;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webservices.uddi.model.UDDIBindingTemplate;
import oracle.jdevimpl.webservices.uddi.model.UDDIModelException;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;
import oracle.jdevimpl.webservices.uddi.model.UDDITModel;
import oracle.jdevimpl.webservices.uddi.model.UDDITModelInstance;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.util.XMLUtils;
import oracle.wsdl.WSDLDocument;
import oracle.wsdl.extension.soap.SOAPAddress;
import oracle.wsdl.internal.DefinitionFactory;
import oracle.wsdl.internal.Definitions;
import oracle.wsdl.internal.Import;
import oracle.wsdl.internal.NamespaceDefinition;
import oracle.wsdl.internal.Port;
import oracle.wsdl.internal.QName;
import oracle.wsdl.internal.Service;
import oracle.wsdl.internal.WSDLException;

/**
 * URL connection for Binding Template protocol.
 *
 */
final class BindingTemplateURLConnection extends URLConnection
{

  /**
   * The WSDL tModel's overview URL, with any fragment removed.
   */
  private URL     m_wsdlURL;
  /**
   * Set to true when the referenced WSDL declares at least one service, so its bytes are served as
   * they are.
   */
  private boolean m_isDirectWSDL;
  /**
   * Set by connect only when the WSDL has no services, because only generateWSDL reads it.
   */
  private String  m_targetNamespace;
  private String  m_bindingName;
  private String  m_endpoint;
  private String  m_serviceName;
  /**
   * Holds the generated wrapper text. It stays null until generateWSDL first runs, and is then
   * reused.
   */
  private String  m_generatedWSDL;

  {
    initFields();
  }

  void initFields()
  {
    m_isDirectWSDL = false;
    m_generatedWSDL = null;
  }

  /**
   * Creates a new URL connection for the specified URL.
   *
   * @param u a url of the form "jdev.uddi.bindingtemplate:{inquiry endpoint}/{key}"
   */
  BindingTemplateURLConnection(URL u)
  {
    super(u);
  }

  /**
   * Connects to the URL.
   */
  public void connect()
    throws IOException
  {
    URL u = getURL();

    String details = u.getFile();
    int lastSlash = details.lastIndexOf('/');
    if (lastSlash == -1)
      throw new IllegalArgumentException(
        new StringBuffer().append("Invalid URL: ").append(u).toString());

    String inquiryURL = details.substring(0, lastSlash);
    String key = details.substring(lastSlash + 1);

    // An endpoint that cannot be parsed fails here with MalformedURLException, which is an
    // IOException.
    URL inquiryEndpoint = new URL(inquiryURL);
    UDDIRegistry reg =
      UDDIRegistryFolder.getInstance().getRegistryByInquiryEndpoint(inquiryEndpoint);

    try
    {
      UDDIBindingTemplate bt = reg.getBindingTemplate(key);
      // Only the HTTP and HTTPS access point types pass this check; any other type is rejected
      // with its name in the message.
      if (bt.getAccessPointType() != UDDIBindingTemplate.APT_HTTP &&
          bt.getAccessPointType() != UDDIBindingTemplate.APT_HTTPS)
        throw new IOException(UDDIArb.format(
          231, bt.getAccessPointType().toString()));

      m_endpoint = bt.getAccessPointValue();

      UDDITModel wsdlModel = null;

      // Get the first WSDL model
      List tmodelInstances = bt.getTechnicalModelInstances();
      // The tModel instances are checked in list order. isWSDLModel may fetch the full tModel from
      // the registry first.
      for (Iterator i = tmodelInstances.iterator(); i.hasNext();)
      {
        UDDITModelInstance tmi = (UDDITModelInstance)i.next();
        UDDITModel tmodel = tmi.getTModel();
        if (tmodel.isWSDLModel())
        {
          wsdlModel = tmodel;
          break;
        }
      }

      if (wsdlModel == null)
        throw new IOException(UDDIArb.getString(UDDIArb.BT_NOT_WSDL));

      // Spaces become underscores, so "My Service" becomes "My_Service". The result names both the
      // generated service and its port.
      m_serviceName = wsdlModel.getName().replace(' ', '_');

      // getOverviewURL returns "" when there is no overview document, so the empty check catches
      // that case as well.
      if (wsdlModel.getOverviewURL() == null || wsdlModel.getOverviewURL().length() == 0)
        throw new IOException(UDDIArb.getString(UDDIArb.BT_NO_OVERVIEW));

      m_wsdlURL = URLFactory.newURL(wsdlModel.getOverviewURL());

      // A fragment names the binding. For example, "a.wsdl#MyBinding" gives the binding
      // "MyBinding" and the document URL "a.wsdl".
      String bindingName = m_wsdlURL.getRef();
      if (bindingName != null && bindingName.trim().length() > 0)
      {
        m_wsdlURL = URLFactory.replaceRefPart(m_wsdlURL, null);
      }


      // grab the targetnamespace from the WSDL document at wsdlURL
      Reader isReader = null;
      Reader wsdlReader = null;
      try
      {
        // The document's encoding is worked out from the WSDL URL before the stream is wrapped in
        // a reader.
        isReader = new InputStreamReader(m_wsdlURL.openStream(),
          XMLUtils.getWSDLDocumentEncoding(m_wsdlURL));
        // for efficiency and convenience
        wsdlReader = new BufferedReader(isReader);

        WSDLDocument wsdlDoc = new WSDLDocument(wsdlReader);
        if (wsdlDoc.getDefinitions().getServices().size() > 0)
          m_isDirectWSDL = true;
        else
        {
          // if it is not a direct WSDL document that includes service impl information,
          // generate an entire WSDL document.
          m_targetNamespace = wsdlDoc.getDefinitions().getTargetNamespaceURI();

          // Use bindingName from URL if it is provided, otherwise, deduce it.
          if (bindingName != null && bindingName.trim().length() > 0)
          {
            // A binding named in the fragment must exist in the referenced document.
            if (wsdlDoc.getDefinitions().getBinding(bindingName) == null)
            {
              throw new IOException(
                UDDIArb.format(UDDIArb.BT_BAD_BINDING,
                  bindingName, m_wsdlURL.toString()));
            }

            m_bindingName = bindingName;
          }
          else
          {
            // Without a fragment, the document must hold exactly one binding. Zero bindings and
            // more than one binding each fail with their own message.
            Map allBindings = wsdlDoc.getDefinitions().getBindings();
            int bindingCount = allBindings.size();
            if (bindingCount == 0)
              throw new IOException(
                UDDIArb.format(UDDIArb.BT_NO_BINDINGS, m_wsdlURL.toString()));
            else if (bindingCount != 1)
              throw new IOException(UDDIArb.format(
                236, m_wsdlURL.toString()));

            m_bindingName = (String)allBindings.keySet().iterator().next();
          }
        }
      }
      finally
      {
        try
        {
          // Closing the BufferedReader also closes the reader it wraps. isReader is closed
          // directly only if the wrapper was never made.
          if (wsdlReader != null)
            wsdlReader.close();
          else if (isReader != null)
            isReader.close();
        }
        catch (Exception ex)
        {
          // At any rate, there shouldn't be any exceptions here.
        }
      }
    }
    catch (UDDIModelException ume)
    {
      // Registry and model errors come out as IOException, keeping only the message text.
      throw new IOException(ume.getMessage());
    }
    catch (WSDLException wsdle)
    {
      throw new IOException(UDDIArb.format(
        237, m_wsdlURL.toString(), wsdle.getMessage()));
    }
  }

  public InputStream getInputStream()
    throws IOException
  {
    // connect runs on every call, so the registry and the WSDL are read again each time.
    connect();
    // The wrapper is generated at most once per connection object and is then served from
    // m_generatedWSDL.
    if (!m_isDirectWSDL && m_generatedWSDL == null)
    {
      generateWSDL();
    }

    if (m_isDirectWSDL)
      return m_wsdlURL.openStream();
    else
      return new ByteArrayInputStream(m_generatedWSDL.getBytes());
  }

  private void generateWSDL()
    throws IOException
  {
    try
    {
      DefinitionFactory dfactory = DefinitionFactory.newInstance();
      // The target namespace is the imported one with "1" added, for example "urn:x" becomes
      // "urn:x1". This keeps it distinct from the imported namespace, which is bound to "tns".
      Definitions defs = dfactory.createDefinitions("GeneratedService");
      defs.setTargetNamespaceURI(m_targetNamespace + "1");
      NamespaceDefinition nsd = new NamespaceDefinition();
      nsd.declareNamespace("soap", "http://schemas.xmlsoap.org/wsdl/soap/");
      nsd.setSOAPNamespaceURI("http://schemas.xmlsoap.org/wsdl/soap/");
      nsd.declareDefaultNamespace("http://schemas.xmlsoap.org/wsdl/");
      nsd.setWSDLNamespaceURI("http://schemas.xmlsoap.org/wsdl/");
      defs.setNamespaceDefinition(nsd);
      defs.getNamespaceDefinition().declareNamespace("tns", m_targetNamespace);

      // The wrapper pulls in the real bindings by importing the original namespace from the WSDL
      // URL.
      Import wsdlImport = dfactory.createImport(m_targetNamespace, m_wsdlURL.toString());
      defs.addImport(wsdlImport);

      Service service = dfactory.createService(m_serviceName);
      defs.addService(service);

      // The port name is the service name plus "Port", for example "My_ServicePort". It refers to
      // the binding by its name in the imported namespace.
      Port port = dfactory.createPort(m_serviceName + "Port",
        new QName(m_targetNamespace, m_bindingName));
      service.addPort(port);

      // The SOAP address is the binding template's access point.
      SOAPAddress addr = new SOAPAddress(m_endpoint);
      port.addExtensibilityElement(addr);

      WSDLDocument doc = new WSDLDocument(defs);

      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      doc.write(pw);
      // Closing the PrintWriter flushes the written document into sw before it is read.
      pw.close();

      m_generatedWSDL = sw.toString();
    }
    catch (WSDLException wsdl)
    {
      throw new IOException(UDDIArb.format(
        238, wsdl.getMessage()));
    }
  }
}
