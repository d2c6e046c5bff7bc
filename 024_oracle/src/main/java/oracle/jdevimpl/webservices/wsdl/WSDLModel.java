package oracle.jdevimpl.webservices.wsdl;

import HTTPClient.https.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.generator.TypeGenerator;
import oracle.jdevimpl.webservices.util.JavaXSDTypeMap;
import oracle.jdevimpl.webservices.util.XMLUtils;
import oracle.wsdl.WSDLDocument;
import oracle.wsdl.extension.soap.SOAPAddress;
import oracle.wsdl.extension.soap.SOAPBody;
import oracle.wsdl.extension.soap.SOAPOperation;
import oracle.wsdl.internal.Binding;
import oracle.wsdl.internal.BindingInput;
import oracle.wsdl.internal.BindingOperation;
import oracle.wsdl.internal.BindingOutput;
import oracle.wsdl.internal.Definitions;
import oracle.wsdl.internal.Documentation;
import oracle.wsdl.internal.ExtensibilityElement;
import oracle.wsdl.internal.Extensible;
import oracle.wsdl.internal.Input;
import oracle.wsdl.internal.Message;
import oracle.wsdl.internal.Operation;
import oracle.wsdl.internal.Output;
import oracle.wsdl.internal.Part;
import oracle.wsdl.internal.Port;
import oracle.wsdl.internal.PortType;
import oracle.wsdl.internal.QName;
import oracle.wsdl.internal.Service;
import oracle.wsdl.internal.WSDLException;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLText;

import org.apache.soap.util.xml.DOMUtils;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class WSDLModel {
    
    private String m_unknownType = "UnknownType"; //xCatHardCodedStr
    private String m_unknownName = "unknown"; //xCatHardCodedStr
    private String m_elementType = "org.w3c.dom.Element"; //xCatHardCodedStr
    private String m_elementName = "data"; //xCatHardCodedStr
    private String m_vectorType = "java.util.Vector"; //xCatHardCodedStr
    
    // The URL of the WSDL document.
    private URL m_wsdlDocURL;
    
    private WSDLDocument m_wsdlDoc;
    private Definitions m_defs;
    private JavaXSDTypeMap m_typeMap;
    
    private String m_validateMessage = "";
    private TypeGenerator m_typeGenerator;

    /**
     * Maps type QNames to resolved Java type names; UnknownType is never stored.
     */
    private HashMap m_qname2JavaCache = new HashMap();
    
    private HashMap m_wsMethodCache;
    
    /**
     * The method currently being built; getType records resolved QNames on it.
     */
    private WebServiceMethod m_wsMethod;
    /**
     * String arrays from the user-defined mappings, with the Java type at [0].
     */
    private List m_typeNodeNames = new ArrayList();
    /**
     * Project nodes produced by bean generation.
     */
    private List m_typeNodes = new ArrayList();
    
    // Map of complex type names and their structures.
    private Map m_complexTypeStructures = new HashMap();
    
    // Stack is used for handling recursion, to make sure we don't go into
    // an endless loop.
    private Stack m_stack = new Stack();
    
    private String m_defaultPackage;
    
    // Reader to read wsdl
    private Reader m_wsdlReader;
    
    /**
     * Returns the map of complex type names and their structures.
     *
     * @return
     */
    public Map getComplexTypeStructures() {
        return m_complexTypeStructures;
    }
    
    /**
     * Can be used to determine if the SOAPENC namespace ie. "http://schemas.xmlsoap.org/soap/encoding/"
     * and its types have been used by the types read from the WSDL
     *
     * @return
     * true if any type from the SOAP Enc namespace has been used
     */
    public boolean areSoapEncTypesUsed () {
        return m_soapEncTypesUsed;
    }
    private boolean m_soapEncTypesUsed = false;
    
    /**
     * Parses and loads a WSDL document and reads its definitions for querying.
     *
     * @param wsdlDocURL  URL of the WSDL document
     */
    public WSDLModel (URL wsdlDocURL) {
        this(wsdlDocURL, (Project) Ide.getActiveProject().getData());
    }
    
    public WSDLModel (URL wsdlDocURL, Project project) {
        m_typeMap = new JavaXSDTypeMap();
        m_wsMethodCache = new HashMap();
        m_defaultPackage = JavaProject.getInstance(project).getDefaultPackage();
        org.w3c.dom.Document wsdlDom = null;
        // https URLs skip the file system check and are always checked and read through a stream
        // using the HTTPClient handler.
        boolean bExists = (wsdlDocURL.getProtocol().equals("https")) ? false : URLFileSystem.exists(wsdlDocURL);
        try {
            // A missing document leaves m_wsdlDoc and m_defs null and stores a resource message.
            // The type generator below is still created.
            if (!bExists && !urlExists(wsdlDocURL)) {
                m_validateMessage = WebServicesArb.getString(WebServicesArb.WSDL_LOC_INVALID);
            } else {
                Reader isReader = null;
                try {
                    // Use the HTTPClient handler for https URLs
                    if (wsdlDocURL.getProtocol().equals("https"))
                        m_wsdlDocURL = new URL(wsdlDocURL, "", new Handler());
                    else
                        m_wsdlDocURL = wsdlDocURL;
                    // bExists is false when only urlExists found the document, so the stream is
                    // opened from the URL directly.
                    if (!bExists)
                        isReader = new InputStreamReader(m_wsdlDocURL.openStream(),XMLUtils.getWSDLDocumentEncoding(m_wsdlDocURL));
                    else
                        isReader = new InputStreamReader(URLFileSystem.openInputStream(m_wsdlDocURL),XMLUtils.getWSDLDocumentEncoding(m_wsdlDocURL));
                    m_wsdlReader = new BufferedReader(isReader);
                    m_wsdlDoc = new WSDLDocument(m_wsdlReader);
                    m_defs = m_wsdlDoc.getDefinitions();
                    
                    // Also parse the WSDL into a DOM, used to read binding details
                    // such as MIME parts.
                    DOMParser parser = new DOMParser();
                    // The DOM is parsed from the URL a second time, independently of the reader.
                    // getMethodsImpl and getMimeBindingElement need m_wsdlDom to read binding
                    // details.
                    parser.parse(m_wsdlDocURL);
                    wsdlDom = parser.getDocument();
                    m_wsdlDom = wsdlDom.getDocumentElement();
                }
                finally {
                    // Closing the BufferedReader also closes isReader, so isReader is only closed
                    // directly when the wrapper was never created. The reader is closed right
                    // after loading, so nothing later may read from m_wsdlReader. Close failures
                    // are ignored.
                    try {
                        if (m_wsdlReader != null) {
                            m_wsdlReader.close();
                        } else if (isReader != null) {
                            isReader.close();
                        }
                    }
                    catch (Exception e) {}
                }
            }
            m_typeGenerator = new TypeGenerator(this, m_typeMap);
        } catch (Exception wsdlEx) {
            m_validateMessage = wsdlEx.getMessage();
            m_wsdlDoc = null;
            m_defs = null;
        }
    }
    
    /**
     * A constructor that takes an already loaded WSDLDocument object.
     *
     * @param wsdlDoc
     */
    public WSDLModel(WSDLDocument wsdlDoc) {
        // This constructor sets no default package or DOM. A
        // failure in getDefinitions is ignored and leaves m_defs null.
        m_typeMap = new JavaXSDTypeMap();
        m_wsMethodCache = new HashMap();
        try {
            m_wsdlDoc = wsdlDoc;
            m_defs = m_wsdlDoc.getDefinitions();
            m_typeGenerator = new TypeGenerator(this, m_typeMap);
        } catch (Exception e) {}
    }
    
    /**
     * Returns if a URL can be opened
     */
    private boolean urlExists(URL url) throws Exception {
        // Use the HTTPClient handler for https URLs
        URL temp_url;
        if (url.getProtocol().equals("https"))
            temp_url = new URL(url, "", new Handler());
        else
            temp_url = url;
        
        InputStream stream = null;
        try {
            try {
                // The stream is opened only to test reachability. The return value is fixed before
                // the finally block closes it.
                stream = temp_url.openStream();
                return true;
            } catch (IOException ioEx) {
                return false;
            }
        }
        finally {
            try {
                if (stream != null)
                    stream.close();
            } catch (Exception e) {}
        }
    }
    
    /**
     * Returns false without changing the message when loading already failed.
     */
    public boolean validate() {
        if (m_wsdlDoc == null)
            return false;
        try {
            m_wsdlDoc.validate();
            return true;
        } catch (WSDLException wsdlEx) {
            m_validateMessage = wsdlEx.getMessage();
            return false;
        }
    }
    
    /**
     * Return the info of the last failed load or validation. If nothing
     * failed, the return string will be an empty one.
     */
    public String getValidateMessage() {
        return m_validateMessage;
    }
    
    /**
     * Get the services defined in the document. This will return services defined
     * in all included or imported documents
     *
     * @return  services defined in the document
     */
    public String[] getServiceNamesWithURI() {
        // Each entry is namespace URI, ':' and local name, e.g. "urn:x" and "Svc" give
        // "urn:x:Svc".
        List serviceNames = new ArrayList();
        if (m_defs != null) {
            Map servicesMap = m_defs.getServices();
            Service[] services = (Service[])servicesMap.values().toArray(new Service[servicesMap.size()]);
            for (int i = 0; i < services.length; i++)
                serviceNames.add(services[i].getName().getNamespaceURI() + ":" + services[i].getName().getLocalName()); //xCatHardCodedStr
        }
        return (String[])serviceNames.toArray(new String[serviceNames.size()]);
    }
    
    /**
     * Get the services defined in the document. This will return services defined
     * in all included or imported documents
     *
     * @return  services defined in the document
     */
    public String[] getServiceNames() {
        // Local names only, so services that differ only by namespace appear twice under the same
        // name.
        List serviceNames = new ArrayList();
        if (m_defs != null) {
            Map servicesMap = m_defs.getServices();
            Service[] services = (Service[])servicesMap.values().toArray(new Service[servicesMap.size()]);
            for (int i = 0; i < services.length; i++)
                serviceNames.add(services[i].getName().getLocalName());
        }
        return (String[])serviceNames.toArray(new String[serviceNames.size()]);
    }
    
    /**
     * Get the documentation element in the service
     *
     * @return  Content of the service documentation element if one is present
     *          in the service definitions element in the WSDL
     */
    public String getDocumentation(String serviceName) {
        if (m_defs != null) {
            Service service = m_defs.getService(serviceName);
            Documentation doc = service.getDocumentation();
            if (doc != null) {
                XMLDocumentFragment docElem = (XMLDocumentFragment)doc.getContent();
                if (docElem != null) {
                    // Only the first child of the documentation is read, and only if it is text.
                    XMLText commentElem = (docElem.getFirstChild() instanceof XMLText) ? (XMLText)docElem.getFirstChild() : null;
                    if (commentElem != null)
                        return commentElem.getData();
                }
            }
        }
        return null;
    }
    
    /**
     * Get the web service methods corresponding to a service
     *
     * @return  An array of method definitions
     */
    public WebServiceMethod[] getMethods(String serviceName) {
        // Results are cached per service name, including empty arrays, so a failed lookup is not
        // retried.
        WebServiceMethod[] methods = (WebServiceMethod[])m_wsMethodCache.get(serviceName);
        if (methods == null) {
            if (m_defs == null)
                methods = new WebServiceMethod[0];
            else
                try {
                methods = getMethodsImpl(serviceName);
            } catch (WSDLException ex) {
                methods = new WebServiceMethod[0];
            }
            m_wsMethodCache.put(serviceName, methods);
        }
        return methods;
    }
    
    private WebServiceMethod[] getMethodsImpl(String serviceName) throws WSDLException {
        List methods = new ArrayList();
        
        boolean qualifyGrandchildren = false;
        // check if the SchemaTypes are qualified
        
        Element typesEl = null;
        // If any schema declares elementFormDefault="qualified", the flag is set for every method
        // of the service.
        if (m_defs.getTypes() != null)
            typesEl = m_defs.getTypes().getTypesElement();
        if (typesEl != null) {
            NodeList nodes = typesEl.getElementsByTagNameNS("http://www.w3.org/2001/XMLSchema", "schema"); //xCatHardCodedStr
            for (int i = 0; nodes != null && i < nodes.getLength(); i++) {
                Element schemaEl = (Element)nodes.item(i);
                String elementFormDefault = schemaEl.getAttribute("elementFormDefault"); //xCatHardCodedStr
                if (elementFormDefault.equals("qualified")) { //xCatHardCodedStr
                    qualifyGrandchildren = true;
                    break;
                }
            }
        }
        
        Service service = m_defs.getService(serviceName);
        // Methods are generated for all ports.
        Iterator itPorts = service.getPorts().values().iterator();
        while (itPorts.hasNext()) {
            Port port = (Port)itPorts.next();
            Binding binding = m_defs.findBinding(port.getBinding());
            Iterator itBdOps = binding.getBindingOperations().values().iterator();
            PortType portType = m_defs.findPortType(binding.getPortType());
            
            // Find out the binding dom element using which one can find things like part binding, style etc.
            m_bindingDom = null;
            NodeList bindings = (m_wsdlDom != null) ? m_wsdlDom.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/", "binding") : null; //xCatHardCodedStr
            for (int i = 0; bindings != null && i < bindings.getLength(); i++) {
                Element nextBinding = (Element)bindings.item(i);
                if (nextBinding.getAttribute("name").equals(binding.getName().getLocalName())) { //xCatHardCodedStr
                    m_bindingDom = nextBinding;
                    break;
                }
            }
            // A WSDLException from one operation drops only that operation.
            while (itBdOps.hasNext()) {
                BindingOperation bdOp = (BindingOperation)itBdOps.next();
                try {
                    WebServiceMethod method = getMethod(serviceName, portType, bdOp, qualifyGrandchildren);
                    if (method != null)
                        methods.add(method);
                } catch (WSDLException ex) {
                }
            }
        }
        
        return (WebServiceMethod[])methods.toArray(new WebServiceMethod[methods.size()]);
    }
    
    private WebServiceMethod getMethod(String serviceName, PortType portType, BindingOperation bdOp, boolean qualifyGrandchildren) throws WSDLException {
        String opName = bdOp.getName().getLocalName();
        Operation op = portType.getOperation(opName);  // note that this can be null (error)
        SOAPOperation soapOp = (SOAPOperation)getExtensibilityElement(bdOp,
                "soap:operation", SOAPOperation.class); //xCatHardCodedStr
        if (soapOp == null)
            return null;      // skip non-soap operations
        
        boolean isDoc = (soapOp.getStyle() == 2); // document style, else it's just RPC
        
        // get info about input binding
        BindingInput bindingInput = bdOp.getBindingInput();
        SOAPBody inputBody = (SOAPBody)getExtensibilityElement(bindingInput,
                "soap:body", SOAPBody.class); //xCatHardCodedStr
        // A missing soap:body is treated as encoded (use 8 is encoded).
        boolean inputEncoded = (inputBody == null || inputBody.getUse() == 8);

        // get info about output binding
        BindingOutput bindingOutput = bdOp.getBindingOutput();
        SOAPBody outputBody = (SOAPBody)getExtensibilityElement(bindingOutput,
                "soap:body", SOAPBody.class); //xCatHardCodedStr
        boolean outputEncoded = (outputBody == null || outputBody.getUse() == 8);

        // get info about input parts - a wrapped operation has exactly 1, with the local name "parameters"
        boolean isWrapped = false;
        Input opInput = op.getInput();
        Message inputMsg = null;
        List inputParts = null;
        if (opInput != null) {
            inputMsg = m_defs.findMessage(opInput.getMessage());
            inputParts = inputMsg.getParts();
            // Wrapped means document style, literal input, and exactly one part whose local name
            // is "parameters".
            isWrapped = (isDoc && !inputEncoded && inputParts.size() == 1
            && ((Part)inputParts.get(0)).getName().getLocalName().equals("parameters")); //xCatHardCodedStr
        }
        
        // create the web service method
        WebServiceMethod wsMethod = new WebServiceMethod(this);
        // m_wsMethod must be set before any parameter or return type is resolved, because getType
        // records the QNames it maps on m_wsMethod.
        m_wsMethod = wsMethod;
        
        wsMethod.setServiceName(serviceName);
        wsMethod.setOriginalMethodName(opName);
        // The original operation name is kept next to the Java-safe one.
        wsMethod.setMethodName(getValidJavaName(opName, false));
        wsMethod.setEndpoint(getFirstEndpoint(serviceName));  // endpoint of the first port only
        wsMethod.setStyle(isDoc ? 1 : 0); // 1 is document, 0 is RPC

        // The input body's namespace takes precedence over the output body's.
        if (inputBody != null)
            wsMethod.setTargetObjectURI(inputBody.getNamespaceURI());
        else if (outputBody != null)
            wsMethod.setTargetObjectURI(outputBody.getNamespaceURI());
        
        wsMethod.setWrapped(isWrapped);                // if input and output messages are wrapped
        wsMethod.setSOAPAction(soapOp.getSoapAction());
        wsMethod.setQualifyGrandchildren(qualifyGrandchildren);
        
        Documentation doc = bdOp.getDocumentation();
        if (doc != null) {
            DocumentFragment docElem = doc.getContent();
            if (docElem != null) {
                Text commentElem = (docElem.getFirstChild() instanceof Text) ? (Text)docElem.getFirstChild() : null;
                if (commentElem != null)
                    wsMethod.setDocumentation(commentElem.getData());
            }
        }
        
        // No input parts means the method is marked output only.
        if (inputParts != null && inputParts.size() > 0) {
            if (isWrapped) {
                unwrapPart((Part)inputParts.get(0), wsMethod, true);
            } else {
                if (isDoc) {
                    // A non-wrapped document input becomes a single DOM Element parameter named
                    // "data" with inline document literal encoding (3).
                    wsMethod.addParameterName("data"); //xCatHardCodedStr
                    wsMethod.addParameterType("org.w3c.dom.Element"); //xCatHardCodedStr
                    wsMethod.setInputEncoding(3); // inline document literal
                } else {
                    // We need to examine the MIME attachments, if any, to see which
                    // of the parts are attached etc
                    Element mimeBinding = getMimeBindingElement(opName, bdOp.getBindingInput());
                    readMessage(inputParts, wsMethod, true, inputEncoded, mimeBinding);
                }
            }
        } else {
            wsMethod.setOutputOnly(true);
        }
        
        // get info about output parts
        Output opOutput = op.getOutput();
        Message outputMsg = null;
        List outputParts = null;
        if (opOutput != null) {
            outputMsg = m_defs.findMessage(opOutput.getMessage());
            outputParts = outputMsg.getParts();
        }
        
        if (outputParts != null && outputParts.size() > 0) {
            if (isWrapped) {
                unwrapPart((Part)outputParts.get(0), wsMethod, false);
            } else {
                if (isDoc) {
                    // Document style, not wrapped
                    wsMethod.addReturnType("java.util.Vector"); //xCatHardCodedStr
                    wsMethod.setOutputEncoding(3); // inline document literal
                } else {
                    // We need to examine the MIME attachments, if any, to see which
                    // of the parts are attached etc
                    Element mimeBinding = getMimeBindingElement(opName, bdOp.getBindingOutput());
                    readMessage(outputParts, wsMethod, false, outputEncoded, mimeBinding);
                }
            }
        } else {
            // No output parts means the method is marked input only, and any return types are
            // cleared.
            wsMethod.setInputOnly(true);
            wsMethod.clearReturnTypes();
        }
        
        // If a wrapped operation has unknown types, fall back to a DOM element
        // parameter and a Vector return type.
        if (isWrapped && wsMethod.getUnknownTypes().length > 0 && inputParts != null) {
            wsMethod.clearParameters();
            wsMethod.clearReturnTypes();
            if (outputParts != null && outputParts.size() > 0)
                wsMethod.addReturnType("java.util.Vector"); //xCatHardCodedStr
            wsMethod.addParameterType("org.w3c.dom.Element"); //xCatHardCodedStr
            wsMethod.addParameterName("data"); //xCatHardCodedStr
        }
        
        return wsMethod;
    }
    
    /**
     * Returns the first extensibility element of that name that is an instance of elementClass, or
     * null if none or if elementOn is null.
     */
    private ExtensibilityElement getExtensibilityElement(Extensible elementOn, String elementName, Class elementClass) {
        if (elementOn == null)
            return null;
        List elts = elementOn.getExtensibilityElements(elementName);
        for (int i = 0; elts != null && i < elts.size(); i++) {
            ExtensibilityElement elt = (ExtensibilityElement)elts.get(i);
            if (elementClass.isInstance(elt)) {
                return elt;
            }
        }
        return null;
    }
    
    // This variable is set in getMethodsImpl. It is used by the getMimeBindingElement.
    private Element m_bindingDom;
    
    /**
     * Finds the wsdl:operation in the current binding whose name attribute equals opName; the
     * first match wins if names repeat. Then takes its first wsdl:input or wsdl:output and that
     * element's first mime:multipartRelated. The searches cover all descendants, not just
     * children. Returns null if any step finds nothing.
     */
    private Element getMimeBindingElement(String opName, Extensible bindingInputOutput) {
        if (m_bindingDom == null)
            return null;
        NodeList bindingOps = m_bindingDom.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/", "operation"); //xCatHardCodedStr
        Element bindingOpEl = null;
        for (int i = 0; i < bindingOps.getLength(); i++) {
            Element next = (Element)bindingOps.item(i);
            if (next.getAttribute("name").equals(opName)) { //xCatHardCodedStr
                bindingOpEl = next;
                break;
            }
        }
        if (bindingOpEl != null) {
            NodeList bindingEls = null;
            if (bindingInputOutput instanceof BindingInput) {
                bindingEls = bindingOpEl.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/", "input"); //xCatHardCodedStr
            } else {
                bindingEls = bindingOpEl.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/", "output"); //xCatHardCodedStr
            }
            if (bindingEls.getLength() > 0) {
                Element bindingEl = (Element)bindingEls.item(0);
                NodeList mimeEls = bindingEl.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/mime/", "multipartRelated"); //xCatHardCodedStr
                if (mimeEls.getLength() > 0)
                    return (Element)mimeEls.item(0);
            }
        }
        return null;
    }
    
    public String[] getPortNames() {
        List portNames = new ArrayList();
        if (m_defs != null) {
            Map servicesMap = m_defs.getServices();
            Service[] services = (Service[])servicesMap.values().toArray(new Service[servicesMap.size()]);
            for (int i = 0; i < services.length; i++) {
                Map portsMap = services[i].getPorts();
                Port[] ports = (Port[])portsMap.values().toArray(new Port[portsMap.size()]);
                for (int j = 0; j < ports.length; j++)
                    portNames.add(ports[j].getName().getLocalName());
            }
        }
        return (String[])portNames.toArray(new String[portNames.size()]);
    }
    
    public String getNamespaceURI() {
        
        String namespaceURI = null;
        if ((m_wsdlDoc != null) && (m_defs != null))
            namespaceURI = m_defs.getTargetNamespaceURI();
        
        return namespaceURI;
    }
    
    /**
     * If several services have a port with this local name, the last one iterated wins; null if
     * none has it.
     */
    public String getServicesForPortName(String portName) {
        String serviceName = null;
        if (m_defs != null) {
            Map servicesMap = m_defs.getServices();
            Service[] services = (Service[])servicesMap.values().toArray(new Service[servicesMap.size()]);
            for (int i = 0; i < services.length; i++) {
                Map portsMap = services[i].getPorts();
                Port[] ports = (Port[])portsMap.values().toArray(new Port[portsMap.size()]);
                for (int j = 0; j < ports.length; j++)
                {
                    String name = ports[j].getName().getLocalName();
                    if (portName.equals(name)) {
                        serviceName = services[i].getName().getLocalName();
                    }
                }
            }
        }
        return serviceName;
    }
    
    /**
     * Collects every SOAP address location of every port, including null or empty ones, in map
     * iteration order.
     */
    public String[] getEndpoints() {
        List endpoints = new ArrayList();
        if (m_defs != null) {
            Map servicesMap = m_defs.getServices();
            Service[] services = (Service[])servicesMap.values().toArray(new Service[servicesMap.size()]);
            for (int i = 0; i < services.length; i++) {
                Map portsMap = services[i].getPorts();
                Port[] ports = (Port[])portsMap.values().toArray(new Port[portsMap.size()]);
                for (int j = 0; j < ports.length; j++) {
                    Map extElementsMap = ports[j].getExtensibilityElements();
                    Iterator k = extElementsMap.values().iterator();
                    while (k.hasNext()) {
                        List extElementList = (List)k.next();
                        Iterator l = extElementList.iterator();
                        while (l.hasNext()) {
                            Object extElement = l.next();
                            if (extElement instanceof SOAPAddress) {
                                SOAPAddress soapAddress = (SOAPAddress)extElement;
                                endpoints.add(soapAddress.getLocation());
                            }
                        }
                    }
                }
            }
        }
        return (String[])endpoints.toArray(new String[endpoints.size()]);
    }
    
    /*
     * Returns the first non-empty SOAP address location found among the
     * ports of the given service, or an empty string if there is none.
     */
    public String getFirstEndpoint(String serviceName) {
        if (m_defs != null) {
            Service service = m_defs.getService(serviceName);
            Map portsMap = service.getPorts();
            Port[] ports = (Port[])portsMap.values().toArray(new Port[portsMap.size()]);
            for (int i = 0; i < ports.length; i++) {
                Map extElementsMap = ports[i].getExtensibilityElements();
                Iterator k = extElementsMap.values().iterator();
                while (k.hasNext()) {
                    List extElementList = (List)k.next();
                    Iterator l = extElementList.iterator();
                    while (l.hasNext()) {
                        Object extElement = l.next();
                        if (extElement instanceof SOAPAddress) {
                            SOAPAddress soapAddress = (SOAPAddress)extElement;
                            // Null and empty locations are skipped so a later port can supply the
                            // endpoint.
                            if (soapAddress.getLocation() != null && !soapAddress.getLocation().equals(""))
                                return soapAddress.getLocation();
                        }
                    }
                }
            }
            // Going here means no soap address extensibility elements were present for
            // this service's port (s).
            return "";
        } else
            return "";
    }
    
    /**
     * Drops leading characters that cannot start an identifier, skips characters that cannot be
     * part of one, and capitalises the character after each skipped one. For example "get-stock
     * quote" gives "getStockQuote", "1abc" gives "abc", and with isClass "order" gives "Order". A
     * keyword or reserved word gets a trailing '1', e.g. "class" becomes "class1".
     */
    public static String getValidJavaName(String name, boolean isClass) {
        StringBuffer result = new StringBuffer(""); //xCatHardCodedStr
        
        boolean setFirst = false;
        boolean capitaliseNext = false;
        
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            
            if (!setFirst) {
                if (Character.isJavaIdentifierStart(c)) {
                    if (isClass)
                        c = Character.toUpperCase(c);
                    result = result.append(c);
                    setFirst = true;
                }
            } else {
                if (Character.isJavaIdentifierPart(c)) {
                    if (capitaliseNext) {
                        c = Character.toUpperCase(c);
                    }
                    result = result.append(c);
                    
                    capitaliseNext = false;
                } else {
                    capitaliseNext = true;
                }
            }
        }
        
        if (IdeUtil.isJavaKeyword(result.toString()))
            result.append('1');
        
        if (IdeUtil.isJavaReservedWord(result.toString()))
            result.append('1');
        
        return result.toString();
    }
    
    /**
     * Returns the recorded type data whose Java type matches the given
     * type name (ignoring case), or null if there is none.
     */
    public String[] getBeanType(String type) {
        // Returns the first recorded entry whose Java type at [0] matches ignoring case, or null.
        for (int i = 0; i < m_typeNodeNames.size(); i++) {
            String[] data = (String[])m_typeNodeNames.get(i);
            if (data[0].equalsIgnoreCase(type))
                return data;
        }
        return null;
    }
    
    /**
     * Returns an array of Java types that represent
     * the complex types used in the service.
     */
    public String[] getBeanTypes() {
        // Removes duplicates case-sensitively, keeping first-seen order.
        List types = new ArrayList();
        for (int i = 0; i < m_typeNodeNames.size(); i++) {
            String[] data = (String[])m_typeNodeNames.get(i);
            if (!types.contains(data[0])) {
                types.add(data[0]);
            }
        }
        return (String[]) types.toArray(new String[types.size()]);
    }
    
    /**
     * Returns an array of the Project nodes of the
     * complex Java type nodes that were generated
     * for this service.
     */
    public Node[] getTypeNodes() {
        return (Node[])m_typeNodes.toArray(new Node[m_typeNodes.size()]);
    }
    
    /**
     * Returns the Java type that corresponds to a QName of a XSD type or element,
     * generating beans for complex types where needed.
     *
     * @param typeQName     QName of a WSDL schema type/element
     * @return  Valid bean name when mapping type is complex,
     *   Java mapping for pre-defined XSD types (string -> String),
     *   or UnknownType if no mapping was found
     */
    public String getType(QName typeQName) {
        return getType(typeQName, true);
    }
    
    /**
     * Returns the Java type that corresponds to a QName of a XSD type or element, as
     * described above. Upon passing the second parameter as false, the method will
     * not generate beans for complex types.
     *
     * @param typeQName     QName of a WSDL schema type/element
     * @param generateTypes Pass false to prevent generation of beans for complex types
     * @return  Valid bean name when mapping type is complex,
     *   Java mapping for pre-defined XSD types (string -> String),
     *   or UnknownType if no mapping was found
     */
    public String getType(QName typeQName, boolean generateTypes) {
        // A QName missing either part is unknown and never touches the cache or the stack.
        if (typeQName == null || typeQName.getLocalName() == null || typeQName.getNamespaceURI() == null)  {
            return m_unknownType;
        }
        String javaType = m_unknownType;
        String cacheData = (String)m_qname2JavaCache.get(typeQName);
        
        // The cache is only consulted when generateTypes is false. With true the full path always
        // runs so that beans get generated and recorded in m_typeNodeNames and m_typeNodes.
        if (!generateTypes && (cacheData != null)) {
            m_wsMethod.addType(typeQName);
            return cacheData;
        }
        QName parentQName = null;
        // The recursion guard is the stack of QNames currently being resolved. A type that refers
        // directly to its owner gets the marker "SAME_AS_PROPERTY_OWNER". A longer cycle such as
        // A→B→A returns UnknownType instead of recursing forever.
        if (!m_stack.isEmpty()) {
            parentQName = (QName)m_stack.peek();
            if (parentQName.equals(typeQName)) {
                return "SAME_AS_PROPERTY_OWNER"; //xCatHardCodedStr
            }
            if (m_stack.search(typeQName) != -1) {
                return m_unknownType;
            }
        }
        // From here on every path must reach the pop at the end of the method, which is why the
        // generator work is wrapped in a catch-all. The early returns above happen before the
        // push, so they leave the stack as it was.
        m_stack.push(typeQName);

        // didn't find a cached match so do it the hard way
        String typeNsURI = typeQName.getNamespaceURI();
        if (typeNsURI != null) {
            if (XMLUtils.isXSDNamespace(typeNsURI) || XMLUtils.isSOAPEncNamespace(typeNsURI)) {
                // namespace is a xsd type
                // assuming the qname has a localName. just check for safety
                if (typeQName.getLocalName() != null) {
                    // map xsd type to java type. we know the namespace is an xsd namespace
                    javaType = m_typeMap.getJavaType(typeQName.getLocalName());
                    if (javaType == null) {
                        javaType = m_unknownType;
                    }
                    if (XMLUtils.isSOAPEncNamespace(typeNsURI))
                        m_soapEncTypesUsed = true;
                }
            } else {
                // Find the corresponding schema type or element.
                try {
                    boolean isArray = false;
                    javaType = m_unknownType;
                    Element typeElem = null;
                    
                    // A named type is preferred; an element with the same QName is only tried when
                    // no type exists.
                    typeElem = m_defs.findSchemaType(typeQName);
                    
                    if (typeElem == null) {
                        typeElem = m_defs.findSchemaElement(typeQName);
                    }

                    // Check whether the type is an array.
                    QName result = m_typeMap.getXSDArrayType(typeElem);
                    String arrayType = null;
                    if (result != null) {
                        // Found an XSD array[]. Find the item type element if it's
                        // not a predefined XSD type.
                        String ns = result.getNamespaceURI();
                        // A null item namespace is treated as predefined. If the map gives T for
                        // the item's local name the result is "T[]"; the type generator is not
                        // involved.
                        if (ns == null || XMLUtils.isXSDNamespace(ns) || XMLUtils.isSOAPEncNamespace(ns)) {
                            // predefined type
                            StringBuffer sb = new StringBuffer();
                            sb.append(m_typeMap.getJavaType(result.getLocalName()));
                            sb.append("[]");
                            arrayType = sb.toString();

                            if (XMLUtils.isSOAPEncNamespace(ns))
                                m_soapEncTypesUsed = true;
                        } else if (parentQName != null && result.equals(parentQName))
                            arrayType = "ARRAY_OF_PROPERTY_OWNER"; //xCatHardCodedStr
                        else if (m_stack.contains(result))
                            arrayType = m_unknownType; // prevent infinite recursion
                        else {
                            // The item type replaces the array element here, and isArray makes the
                            // bean branches append "[]" to the item's Java name.
                            typeElem = m_defs.findSchemaType(result);
                            isArray = true;
                        }
                    }
                    if (arrayType != null)
                        javaType = arrayType;
                    else {
                        String baseType = getSimpleTypeBase(typeElem);
                        if (baseType != null) {
                            // The given javaType is a simple type. i.e. we use the base type
                            String baseJavaType = m_typeMap.getJavaType(baseType);
                            if (baseJavaType != null)
                                javaType = baseJavaType;
                        } else if (m_typeGenerator.hasBeanRepresentation(typeElem)) {
                            m_wsMethod.addType(typeQName);
                            // Use an existing user-defined mapping, otherwise generate a bean
                            String[] data = m_typeMap.getUserDefinedXSDJavaMapping(typeElem);
                            // A user-defined mapping for the schema type takes precedence over
                            // generating a bean.
                            if (data != null) {
                                javaType = data[0];
                                if (isArray)
                                    javaType = javaType + "[]"; //xCatHardCodedStr
                            } else {
                                TypeGenerator.GenerationResults res = null;
                                // If generation puts the bean on the classpath or produces nodes,
                                // the user mapping is read back and recorded. Otherwise the
                                // generator's name is used as is, without "[]".
                                if (generateTypes) {
                                    res = m_typeGenerator.generateBean(m_defs, typeElem, true, m_complexTypeStructures);
                                    if (res.isBeanOnClasspath()) {
                                        data = m_typeMap.getUserDefinedXSDJavaMapping(typeElem);
                                        javaType = data[0];
                                        if (isArray)
                                            javaType = javaType + "[]";
                                        m_typeNodeNames.add(data);
                                    } else if (res.getNodes() != null) {
                                        data = m_typeMap.getUserDefinedXSDJavaMapping(typeElem);
                                        javaType = data[0];
                                        if (isArray)
                                            javaType = javaType + "[]";
                                        if (res.getNodes() != null) {
                                            m_typeNodes.addAll(res.getNodes());
                                        }
                                        m_typeNodeNames.add(data);
                                    } else
                                        javaType = res.getName();
                                } else {
                                    // Without generation only the bean name is computed. That name
                                    // is cached before "[]" is appended, so the cache holds the
                                    // item type for arrays.
                                    res = m_typeGenerator.generateBean(m_defs, typeElem, false, m_complexTypeStructures);
                                    javaType = res.getName();
                                    if (javaType != null && !javaType.equals(m_unknownType))
                                        m_qname2JavaCache.put(typeQName, javaType);
                                    if (isArray)
                                        javaType = javaType + "[]"; //xCatHardCodedStr
                                }
                            }
                        }
                    }
                }
                catch (Exception localEx) {
                }
            }
        }
        // UnknownType results are never cached, so an unresolved QName is looked up again on the
        // next call.
        if (javaType != null && !javaType.equals(m_unknownType))
            m_qname2JavaCache.put(typeQName, javaType);
        m_stack.pop();
        return javaType;
    }
    
    /**
     * Allows another default package for the generated beans
     * ie. overwriting the package of the project
     *
     * @param defaultPackage
     */
    public void setDefaultPackage(String defaultPackage) {
        m_defaultPackage = defaultPackage;
    }
    
    /**
     * Gets the default bean generation package.
     *
     * @return  defaultPackage
     */
    public String getDefaultPackage()
    {
        return m_defaultPackage;
    }
    
    
    /**
     * Checks if the given element represents a simple type and if so,
     * returns the base type for this simple type
     *
     * @param   typeElem    Element to use to retrieve info from
     * @return              The base type for a simple type if the declaration is correct
     */
    private String getSimpleTypeBase(Element typeElem) {
        // Only an xsd:simpleType whose first child element is an xsd:restriction with an
        // XSD-namespace base counts. For example base="xsd:string" gives "string". Element names
        // are compared ignoring case.
        if (XMLUtils.isXSDNamespace(typeElem.getNamespaceURI()) && typeElem.getLocalName().equalsIgnoreCase("simpleType")) { //xCatHardCodedStr
            Element child = DOMUtils.getFirstChildElement(typeElem);
            if (XMLUtils.isXSDNamespace(child.getNamespaceURI()) && child.getLocalName().equalsIgnoreCase("restriction")) { //xCatHardCodedStr
                // need to check the derivingFrom namespace is the XSD types namespace
                String base = child.getAttribute("base"); //xCatHardCodedStr
                if (XMLUtils.isXSDNamespace(XMLUtils.getAndResolvePrefix(child, base))) {
                    return XMLUtils.getLocalName(base);
                }
            }
        }
        return null;
    }
    
    /**
     * Unwraps the part and its children (if any) and populates the wrapped part with
     * the sufficient information
     *
     * @param   part        The Part element
     * @param   wsMethod    The WebserviceMethod that this corresponds to
     * @param   areParameters   If true, this is for the parameter list of the WebServiceMethod
     */
    private void unwrapPart(Part part, WebServiceMethod wsMethod, boolean areParameters) {
        // 4 is wrapped document literal
        if (areParameters)
            wsMethod.setInputEncoding(4);
        else
            wsMethod.setOutputEncoding(4);
        QName typeQName = part.getElement(); // must be an element for a wrapped document-literal
        // Parameters or return types are cleared first, so only the wrapper's children end up
        // listed.
        if (areParameters)
            wsMethod.clearParameters();
        else
            wsMethod.clearReturnTypes();
        try {
            Element elem = m_defs.findSchemaElement(typeQName); // note that this may be null (error)
            // The wrapper's name and target namespace are recorded only for the input side.
            if (areParameters && elem.getLocalName().equalsIgnoreCase("element")) { //xCatHardCodedStr
                wsMethod.setWrappedName(elem.getAttribute("name")); //xCatHardCodedStr
                wsMethod.setWrappedTNS(XMLUtils.getTargetNamespace(elem));
            }
            List wrappedJavaTypes = getWrappedJavaTypes(elem);
            if (wrappedJavaTypes != null) {
                if (areParameters) {
                    for (int n=0; n < wrappedJavaTypes.size(); n++) {
                        // Each entry is a String array holding the name at [0] and the Java type
                        // at [1].
                        String parameterType = ((String[])wrappedJavaTypes.get(n))[1];
                        String parameterName = ((String[])wrappedJavaTypes.get(n))[0];
                        wsMethod.addParameterType(parameterType);
                        wsMethod.addParameterName(parameterName);
                        // startsWith also catches array results such as "UnknownType[]".
                        if (parameterType.startsWith(m_unknownType)) {
                            wsMethod.addUnknownType(typeQName);
                        }
                    }
                } else {
                    for (int i=0; i < wrappedJavaTypes.size(); i++) {
                        wsMethod.addReturnType(((String[])wrappedJavaTypes.get(i))[1]);
                    }
                }
            } else {
                // the parameter can't be represented in java, so make the parameter
                // unknown so that we know that something is up
                wsMethod.addUnknownType(typeQName);
            }
        }
        catch (WSDLException wsdlEx) { }
    }
    
    /**
     * Returns the wrapped Java types for the given element.
     *
     * @param  element  -  WSDL Schema element
     * @return List of the java types and names corresponding to the element
     * @exception  WSDLException
     */
    private List getWrappedJavaTypes(Element element) throws WSDLException {
        // An inline child definition is used first. Otherwise the type attribute, e.g. "tns:Foo",
        // is resolved through its prefix and looked up as a named schema type.
        Element childElem = DOMUtils.getFirstChildElement(element);
        if (childElem != null) {
            return m_typeMap.getWrappedTypes(this, childElem);
        }
        String typeString = element.getAttribute("type"); //xCatHardCodedStr
        QName typeQName = new QName(XMLUtils.getAndResolvePrefix(element, typeString), XMLUtils.getLocalName(typeString));
        Element typeElem = m_defs.findSchemaType(typeQName);
        return m_typeMap.getWrappedTypes(this, typeElem);
    }
    
    /**
     *  Populates the parameters or return types of a method from message parts
     *
     *  @param parts list of Parts
     *  @param wsMethod  WebServiceMethod that needs to be populated
     *  @param areParameters if the input or output message of the methods needs to be populated
     *  @param isEncoded if the type is encoded
     *  @param mimeBinding the MIME multipartRelated binding element, or null
     */
    private void readMessage(List parts, WebServiceMethod wsMethod, boolean areParameters, boolean isEncoded, Element mimeBinding) {
        // Names of parts bound through mime:content elements, collected across all mime:part
        // elements.
        Set partsBound = new HashSet();
        if (mimeBinding != null) {
            // go through the MIME tags and get the parts which are bound
            NodeList partEls = mimeBinding.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/mime/", "part"); //xCatHardCodedStr
            for (int i=0; i < partEls.getLength(); i++) {
                Element partEl = (Element)partEls.item(i);
                NodeList contentEls = partEl.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/mime/", "content"); //xCatHardCodedStr
                for (int j=0; j < contentEls.getLength(); j++) {
                    Element contentEl = (Element)contentEls.item(j);
                    String partName = contentEl.getAttribute("part"); //xCatHardCodedStr
                    if (ModelUtil.hasLength(partName))
                        partsBound.add(partName);
                }
            }
        }
        for (int i=0; i < parts.size(); i++) {
            Part part = (Part)parts.get(i);
            // The order of the parts is important. If not assumed so, parts
            // having no name but only type causes a mismatch.
            QName typeQName = part.getType();
            // A part's element wins over its type when both are present.
            if (typeQName == null || part.getElement() != null) {
                typeQName = part.getElement();
            }
            // Parts which have neither a type nor an element (invalid WSDL) are skipped
            if (typeQName != null) {
                // Message parts are resolved without generating beans.
                String parameterType = getType(typeQName, false);
                String parameterName = "unknown";
                if (areParameters) {
                    // A part with an empty name gets a resource-formatted name built from its
                    // 1-based index, e.g. "3" for the third part.
                    if (part.getName().getLocalName() != null && !part.getName().getLocalName().equals(""))
                        parameterName = part.getName().getLocalName();
                    else
                        parameterName = WebServicesArb.format(WebServicesArb.PARAMETER_POSITION,String.valueOf(i+1));
                    
                    wsMethod.addParameterType(parameterType);
                    wsMethod.addParameterName(parameterName);
                }
                else {
                    wsMethod.addReturnType(parameterType);
                    // Return values use a fixed resource name, which only matters for the
                    // attachment bookkeeping below.
                    parameterName = WebServicesArb.getString(WebServicesArb.METHOD_RETURN_VALUE);
                }
                // Attachments are matched by part local name against the mime:content part
                // attributes collected above.
                if (partsBound.contains(part.getName().getLocalName())) {
                    // use this for accessing the bound info from the panel
                    wsMethod.addAttachedParameter(parameterName);
                }
                // The comparison is exact, so "UnknownType[]" is not flagged here, unlike in
                // unwrapPart.
                if (parameterType.equals(m_unknownType)) {
                    wsMethod.addUnknownType(typeQName);
                }
            }
        }
        // Encodings: 2 is encoded, 3 is inline document literal, 4 is document literal
        if (areParameters) {
            if (isEncoded)
                wsMethod.setInputEncoding(2);
            else {
                String[] paramTypes = wsMethod.getParameterTypes();
                // A single DOM Element parameter means inline document literal (3); anything else
                // literal is 4.
                if (paramTypes.length == 1 && paramTypes[0].equals("org.w3c.dom.Element")) //xCatHardCodedStr
                    wsMethod.setInputEncoding(3);
                else
                    wsMethod.setInputEncoding(4);
            }
        } else {
            if (isEncoded)
                wsMethod.setOutputEncoding(2);
            else {
                String[] returnTypes = wsMethod.getReturnTypes();
                if (returnTypes[0].equals("org.w3c.dom.Element")) //xCatHardCodedStr
                    wsMethod.setOutputEncoding(3);
                else
                    wsMethod.setOutputEncoding(4);
            }
        }
    }
    
    private class Parameter {
        private String m_name;
        private String m_type;
        
        public Parameter (String name, String type) {
            m_name = name;
            m_type = type;
        }
        public String getName () { return m_name; }
        public String getType () { return m_type; }
    }
    
    private Element m_wsdlDom;
}
