/*
 * Produces an HTML report for one UDDI business service by turning the service, its business, its
 * binding templates and their tModel instances into a namespaced DOM tree and running that tree
 * through an XSLT stylesheet. getHTML is the single entry point: it calls buildDOMTree, then opens
 * the sheet found by getStylesheetURL, where a system property can replace the bundled sheet.
 * Localized label text is placed in the same tree under an nls element, so the stylesheet reads
 * both data and labels from one input. The service is fixed at construction, and each getHTML call
 * rebuilds the tree from its current state.
 */
package oracle.jdevimpl.webservices.uddi.report;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webservices.uddi.model.UDDIBindingTemplate;
import oracle.jdevimpl.webservices.uddi.model.UDDIBusinessService;
import oracle.jdevimpl.webservices.uddi.model.UDDIModelException;
import oracle.jdevimpl.webservices.uddi.model.UDDITModelInstance;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/*
 * Encapsulate logic to generate HTML report, using XSLT,
 * for a UDDIBusinessService object.
 */
public final class ServiceReport
{
    /**
     * Name of the system property read by getStylesheetURL; when it is set, its value is used as
     * the stylesheet URL instead of the bundled resource.
     */
    private static final String STYLESHEET_PROPERTY =
      "uddi.serviceReport.Stylesheet";
    /**
     * Every element built in buildDOMTree is created in this namespace, and the same value is
     * written as the root's default-namespace attribute, so a stylesheet has to select elements in
     * this namespace.
     */
    private static final String NAMESPACE_URI = 
      "http://xmlns.oracle.com/jdeveloper/903/uddi/report/service";

    /**
     * Read on every getHTML call, so each report reflects the model's state at the time of that
     * call.
     */
    private final UDDIBusinessService m_service;
    
    /**
     * Fills two parallel tables: entry i of NLS_KEYS is the resource id passed to
     * UDDIArb.getString, and entry i of NLS_KEY_NAMES is the element name that text is stored
     * under. Both hold 21 entries and must stay the same length, because buildDOMTree loops over
     * the ids and indexes the names with the same counter.
     */
    private void initFields()
    {
        NLS_KEYS = new int[]{
                          239, 240, 241, 242, 243, 244,
                          245, 246, 247, 248, 249, 250,
                          251, 252, 253, 254, 255, 256,
                          257, 258, 259
                      };
        NLS_KEY_NAMES = new String[]{
                          "WebService", "ServiceDetails", "ServiceName",
                          "ServiceKey", "UDDIRegistry", "ServiceProvider", 
                          "BusinessName", "BusinessKey", "ServiceBindings",
                          "Binding", "AccessPoint", "AccessPointType", 
                          "BindingKey", "TModelInstances",
                          "DescriptionColon", "TModelKey", "OverviewDoc",
                          "OverviewDescription", "InstanceOverviewDoc",
                          "InstanceParameters", "NoDescription"
                      };
    }

    /**
     * Resource ids for label text, paired by index with NLS_KEY_NAMES.
     */
    private int[] NLS_KEYS;
    private String[] NLS_KEY_NAMES;
    
    public ServiceReport(UDDIBusinessService service)
    {
        initFields();
        m_service = service;
    }
    
    // get URL of stylesheet we use to transform (system property overrides
    // the bundled one)...
    private URL getStylesheetURL()
    {
        // A set property wins even when the bundled sheet exists; its value is turned into a URL
        // by URLFactory.
        String property = System.getProperty(STYLESHEET_PROPERTY);
        if( property != null )
        {
            return URLFactory.newURL(property);
        }
        
        // The Class object is loaded by name once and cached in serviceReportClass. The resource
        // name is relative, so it resolves inside this class's package, and a missing resource
        // gives null.
        Class cls = serviceReportClass;
        if (cls == null)
        {
            cls = loadClass("oracle.jdevimpl.webservices.uddi.report.ServiceReport");
            serviceReportClass = cls;
        }
        return cls.getResource("uddiservicerpt.xsl");
    }
    
    // use an XSLT sheet to transform model, PLUS additional data to build
    // an HTML report.
    public String getHTML() 
     throws UDDIModelException,
            TransformerException,
            ParserConfigurationException,
            IOException
    {
        // The tree is built before the stylesheet stream is opened, so a model failure throws
        // while there is no stream to close.
        Document doc = buildDOMTree();
        
        // next... apply the XSLT, and produce our HTML...
        TransformerFactory tf = TransformerFactory.newInstance();
        // The finally block closes this stream whether the transform returns or throws.
        InputStream in = getStylesheetURL().openStream();
        try
        {
            // A new Transformer is compiled from the sheet on every call; its output goes to an
            // in-memory writer and is returned as one string.
            Transformer t = tf.newTransformer(new StreamSource(in));
            StringWriter sw = new StringWriter();
            Result result = new StreamResult(sw);
            Source src = new DOMSource(doc);
            t.transform(src, result);
            return sw.toString();
        }
        finally
        {
            in.close();
        }
    }
    
    // build the DOM tree that represents model...
    private Document buildDOMTree()
       throws ParserConfigurationException, 
              UDDIModelException
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // These settings govern parsing only; this builder is used just to create an empty
        // Document.
        dbf.setValidating(false);
        dbf.setNamespaceAware(true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.newDocument();
        Element e;

        doc.appendChild(
         doc.createElementNS(NAMESPACE_URI, "uddiservice"));
        
        // createElementNS records the namespace on each element but adds no declaration attribute,
        // so the default-namespace declaration is also set on the root as a plain attribute.
        doc.getDocumentElement().setAttribute("xmlns", NAMESPACE_URI);
        
        // inquiry endpoint
        doc.getDocumentElement().setAttribute("inquiryEndpoint", 
         m_service.getBusiness().getRegistry().getInquiryEndpoint().toString());
        
        // nls text...
        e = doc.createElementNS(NAMESPACE_URI, "nls");
        
        // build subelements for various nls keys...
        for (int i = 0 ; i < NLS_KEYS.length ; ++ i)
        {
          // Each label becomes a child of nls named after its key name; for example, the first
          // pair gives an element WebService holding the text UDDIArb returns for id 239.
          Element nlsEl = doc.createElementNS(NAMESPACE_URI, NLS_KEY_NAMES[i]);
          nlsEl.appendChild(doc.createTextNode(UDDIArb.getString(NLS_KEYS[i])));
          e.appendChild(nlsEl);
        }

        // The nls element is attached only after all its labels are added, and it becomes the
        // root's first child, ahead of the service data.
        doc.getDocumentElement().appendChild(e);

        // name
        e = doc.createElementNS(NAMESPACE_URI, "name");
        // String.valueOf turns a null value into the text "null" instead of throwing, so a missing
        // model field appears as that word in the report; the same holds for every text node built
        // below.
        e.appendChild(doc.createTextNode(
          String.valueOf(m_service.getName())));
        doc.getDocumentElement().appendChild(e);

        // description
        e = doc.createElementNS(NAMESPACE_URI, "description");
        e.appendChild(doc.createTextNode(String.valueOf(
          m_service.getDescription())));
        doc.getDocumentElement().appendChild(e);

        // service key
        e = doc.createElementNS(NAMESPACE_URI, "serviceKey");
        e.appendChild(doc.createTextNode(String.valueOf(
          m_service.getKey())));
        doc.getDocumentElement().appendChild(e);
        
        // provider: business data (businesskey & name)
        e = doc.createElementNS(NAMESPACE_URI, "provider");
        // The provider element is attached to the root before its children are added, which DOM
        // permits, since the subtree can be filled in place.
        doc.getDocumentElement().appendChild(e);
        Element e2 = doc.createElementNS(NAMESPACE_URI, "businessKey");
        e2.appendChild(doc.createTextNode(String.valueOf(
          m_service.getBusiness().getKey())));
        e.appendChild(e2);
        e2 = doc.createElementNS(NAMESPACE_URI, "name");
        e2.appendChild(doc.createTextNode(String.valueOf(
          m_service.getBusiness().getName())));
        e.appendChild(e2);
        
        // service bindings
        e = doc.createElementNS(NAMESPACE_URI, "bindings");
        doc.getDocumentElement().appendChild(e);
        // One binding element per binding template, in the iterator's order; an empty collection
        // leaves an empty bindings element.
        for (Iterator i = m_service.getBindingTemplates().iterator();
             i.hasNext() ; )
        {
            UDDIBindingTemplate bt = (UDDIBindingTemplate)i.next();

            e2 = doc.createElementNS(NAMESPACE_URI, "binding");
            e.appendChild(e2);

            Element e3 = doc.createElementNS(NAMESPACE_URI, "bindingKey");
            e3.appendChild(doc.createTextNode(
                      String.valueOf(bt.getKey())));
            e2.appendChild(e3);

            e3 = doc.createElementNS(NAMESPACE_URI, "description");
            e3.appendChild(doc.createTextNode(
                      String.valueOf(bt.getDescription())));
            e2.appendChild(e3);

            e3 = doc.createElementNS(NAMESPACE_URI, "accessPoint");
            e3.appendChild(doc.createTextNode(
                      String.valueOf(bt.getAccessPointValue())));
            e2.appendChild(e3);

            e3 = doc.createElementNS(NAMESPACE_URI, "accessPointType");
            // Unlike the other fields, the access point type is dereferenced before String.valueOf
            // is applied, so each binding template needs a non-null type here.
            e3.appendChild(doc.createTextNode(
                      String.valueOf(bt.getAccessPointType().getDescription())));
            e2.appendChild(e3);
            
            // tmodel instances...
            e3 = doc.createElementNS(NAMESPACE_URI, "tmodelInstances");
            e2.appendChild(e3);
            // For each tModel instance of the binding, a tmodelInstance element gets the
            // instance's own fields plus a tmodel child holding data from the referenced tModel.
            for (Iterator j = bt.getTechnicalModelInstances().iterator();
                 j.hasNext() ; )
            {
                UDDITModelInstance tmi = (UDDITModelInstance)j.next();                
              
                Element e4 = doc.createElementNS(NAMESPACE_URI, "tmodelInstance");
                e3.appendChild(e4);
                
                Element e5 = doc.createElementNS(NAMESPACE_URI, "description");
                e5.appendChild(doc.createTextNode(
                         String.valueOf(tmi.getDescription())));
                e4.appendChild(e5);
                
                e5 = doc.createElementNS(NAMESPACE_URI, "overviewDoc");
                e5.appendChild(doc.createTextNode(
                         String.valueOf(tmi.getOverviewURL())));
                e4.appendChild(e5);
                
                e5 = doc.createElementNS(NAMESPACE_URI, "overviewDescription");
                e5.appendChild(doc.createTextNode(
                         String.valueOf(tmi.getOverviewDescription())));
                e4.appendChild(e5);

                e5 = doc.createElementNS(NAMESPACE_URI, "instanceParams");
                e5.appendChild(doc.createTextNode(
                         String.valueOf(tmi.getInstanceParams())));
                e4.appendChild(e5);
                
                e5 = doc.createElementNS(NAMESPACE_URI, "instanceDescription");
                e5.appendChild(doc.createTextNode(
                         String.valueOf(tmi.getInstanceDetailDescription())));
                e4.appendChild(e5);
                
                // ok, "tmodel" data!...
                e5 = doc.createElementNS(NAMESPACE_URI, "tmodel");
                e4.appendChild(e5);
                Element e6 = doc.createElementNS(NAMESPACE_URI, "name");
                e6.appendChild(doc.createTextNode(
                      String.valueOf(tmi.getTModel().getName())));
                e5.appendChild(e6);
                e6 = doc.createElementNS(NAMESPACE_URI, "description");
                e6.appendChild(doc.createTextNode(
                      String.valueOf(tmi.getTModel().getDescription())));
                e5.appendChild(e6);
                // The key comes from the instance itself, while the other tmodel fields come from
                // the tModel object that the instance returns.
                e6 = doc.createElementNS(NAMESPACE_URI, "tmodelKey");
                e6.appendChild(doc.createTextNode(
                      String.valueOf(tmi.getTModelKey())));
                e5.appendChild(e6);
                e6 = doc.createElementNS(NAMESPACE_URI, "operator");
                e6.appendChild(doc.createTextNode(
                      String.valueOf(tmi.getTModel().getOperator())));
                e5.appendChild(e6);
                e6 = doc.createElementNS(NAMESPACE_URI, "authorizedName");
                e6.appendChild(doc.createTextNode(
                      String.valueOf(tmi.getTModel().getAuthorizedName())));
                e5.appendChild(e6);
                e6 = doc.createElementNS(NAMESPACE_URI, "overviewDoc");
                e6.appendChild(doc.createTextNode(
                      String.valueOf(tmi.getTModel().getOverviewURL())));
                e5.appendChild(e6);
                e6 = doc.createElementNS(NAMESPACE_URI, "overviewDescription");
                e6.appendChild(doc.createTextNode(
                      String.valueOf(tmi.getTModel().getOverviewDescription())));
                e5.appendChild(e6);
            }
        }
        return doc;
    }

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into the unchecked
     * NoClassDefFoundError, so callers such as getStylesheetURL need not declare it.
     */
    static Class loadClass(String className)
    {
      try
        {
          return Class.forName(className);
        }
      catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Filled on first use in getStylesheetURL and reused afterwards.
     */
    private static Class serviceReportClass;
}
