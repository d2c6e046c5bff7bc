/*
 * Decides whether a web service node can be run on the embedded server, and builds the starter
 * that runs it. canStartImpl refuses nodes whose URL is not a file URL, and WebServiceNodes that
 * have no SOAP port. For every node that passes, except EJB 2.1 services, it calls checkWebXml.
 * createStarterImpl then asks getWebServiceURL for an endpoint. With an endpoint it builds a
 * starter whose log Href opens a browser on that URL; without one it builds a plain Oc4jStarter.
 */
package oracle.jdevimpl.runner.oc4j;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import oracle.ide.log.Href;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.jdeveloper.deploy.dt.J2eeDeployment;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdeveloper.webservices.model.ModelOwner;
import oracle.jdeveloper.webservices.model.SOAPPort;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdeveloper.webservices.model.java.EJB21WebService;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;

/**
 * The WebServicesStarterFactory is an object specific to the
 * oc4jRunner that knows how to create starters, given the
 * web service node that is being run.
 */
public final class WebServicesStarterFactory extends WebAppStarterFactory 
{

  @Override
  protected Object canStartImpl(Oc4jAdmin starter, List errors)
  {
    Node node= starter.getTargetNode();
    URL url = node.getURL();
    String protocol = url.getProtocol();
    // Returning null instead of Boolean.TRUE tells the caller the node cannot be started, so only
    // nodes stored as local files go further.
    if (!protocol.equals("file"))
      return null;

    if (node instanceof WebServiceNode)
    {
       WebService webService = ((WebServiceNode)node).getWebService();
       boolean soapPort = false;
       List ports = webService.getPorts();
       // The loop stops at the first SOAPPort, so a service with no ports, or with ports of other
       // kinds only, is refused.
       for (int i=0; !soapPort && i < ports.size(); ++i)
         if (ports.get(i) instanceof SOAPPort)
           soapPort = true;
       if (!soapPort)
         return null;
    }

    Project project = starter.getJProject();
    // EJB 2.1 web services skip the web.xml check
    Object dataModel = ((ModelOwner)node).getDataModel();
    // The result of checkWebXml is not used to refuse the start; the method still returns
    // Boolean.TRUE.
    if (!(dataModel instanceof EJB21WebService)) 
       checkWebXml(project);
    return Boolean.TRUE;
  }

  @Override
  protected Oc4jStarter createStarterImpl(
                 Oc4jAdmin starter,
                 Oc4jStarterCookie cookie)
  {
    Project project = starter.getJProject();
    Node targetNode = starter.getTargetNode();

    URL targetURL = getWebServiceURL(project, targetNode);

    // Without an endpoint URL the server still starts, but no browser link is offered.
    if (targetURL == null)
    {
      return new Oc4jStarter(starter);
    }
    else
    {
      return new Oc4jStarterWithHref(starter,targetURL);
    }
  }

  /**
   * This inner Oc4jStarterWithUrl class is different from the base class
   * in that it overrides the getTargetUrlAsHref() method, and creates the
   * the Href itself; following the Href launches the browser on the
   * target URL.
   */
  private final class Oc4jStarterWithHref extends Oc4jStarterWithUrl
  {
    /**
     * The link shown to the user; it is built once in the constructor and returned by
     * getTargetUrlAsHref.
     */
    private Href hrefTargetURL;

    // pseudo-constructor to do necessary initializations
    void initFields()
    {
      hrefTargetURL = null;
    }

    Oc4jStarterWithHref(Oc4jAdmin starter, URL targetURL)
    {
      super(starter, targetURL);

      initFields();

      // The link's label is the URL encoded as a UTF-8 string, and its target is the URL itself.
      String browserURLStr = URLFileSystem.toEncodedString(targetURL, "UTF-8");
      hrefTargetURL = new Href(browserURLStr, targetURL)
                            {
                              @Override
                              public void go()
                              {
                                // Following the link runs launchBrowserImpl, which opens the
                                // browser on the same URL.
                                launchBrowserImpl();
                              }
                            };
    }

    private void launchBrowserImpl()
    {
      BrowserRunner browserRunner = BrowserRunner.getBrowserRunner();
      // _targetURL is set by the base constructor; browser output goes to this starter's print
      // writer.
      browserRunner.runBrowserOnURL(_targetURL,null,getPrintWriter());
    }

    @Override
    protected Href getTargetUrlAsHref()
    {
      return hrefTargetURL;
    }

  } //Oc4jStarterWithHref

  /**
   * Works out the endpoint URL for the two kinds of service node it knows about, and returns null
   * for any other node.
   */
  private URL getWebServiceURL(Project project, Node wsNode)
  {
    if (wsNode instanceof WebServicesContainer)
    {
      JAXRPCSvcModel wsModel = ((WebServicesContainer)wsNode).getModel();
      // Only a non-null model whose service platform equals 4 gets a URL; other values fall
      // through to null.
      if ( wsModel != null &&
           wsModel.getServicePlatform() == 4)
      {
        String cRoot =
          J2eeSettings.getInstance(project).getJ2eeWebContextRoot(true);
        String wholeURL = wsModel.getEndpoint().toExternalForm();
        StringBuffer path = new StringBuffer();
        path.append("/");
        path.append(wholeURL.substring(wholeURL.indexOf(cRoot)+
        cRoot.length()+1));
        return newTargetURL(cRoot, path.toString());
      }
    }
    else if (wsNode instanceof WebServiceNode)
    {
      WebService ws = ((WebServiceNode)wsNode).getWebService();

      if (ws != null)
      {
         // Only the port of this endpoint is replaced below; every other part is kept.
         URL endpointURL = ws.getDefaultEndpointFromAppServer(null, true);
         Oc4jConfigAdmin oc4j = J2eeDeployment.newOc4jConfigAdmin(null);
         int port = 0;

         try
         {
           port = oc4j.getHttpPort();
         }
         catch (IOException ioe)
         {
           // If the configured HTTP port cannot be read, the fixed default 8988 is used instead.
           port = 8988;
         }

         // Rebuilds the endpoint with the server's HTTP port, keeping its protocol, user info,
         // host, path, query and reference.
         return URLFactory.newURL(endpointURL.getProtocol(), endpointURL.getUserInfo(), endpointURL.getHost(), port, endpointURL.getPath(), endpointURL.getQuery(), endpointURL.getRef());
      }
    }
    return null;
  }

} // class WebServicesStarterFactory
