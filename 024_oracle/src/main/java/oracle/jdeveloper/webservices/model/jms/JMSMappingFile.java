/*
 * Builds a JAX-RPC java-wsdl-mapping XML document in memory and writes it to a fixed URL. The
 * constructor creates the root element, and mapSEI must be called before addSEIMethod because it
 * sets the interface mapping element that methods are appended to. addSEIMethod returns a method
 * mapping element, which the caller passes to addSEIMethodParameter and addSEIMethodReturnValue.
 * getMappingFile serialises the whole tree to the URL and returns it as a File.
 */
package oracle.jdeveloper.webservices.model.jms;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import javax.xml.namespace.QName;

import oracle.ide.net.URLFileSystem;
import oracle.xml.parser.v2.XMLDOMImplementation;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;

public class JMSMappingFile {
    private URL m_url;
    private XMLDocument m_domTree;
    private Element m_domRoot;
    /**
     * The latest mapping created by mapSEI, null until the first call. Each later mapSEI call
     * replaces it, so methods attach to the interface mapped last.
     */
    private Element m_seimEl;

    public JMSMappingFile(URL uri) {
        m_url = uri;

        XMLDOMImplementation factory = new XMLDOMImplementation();
        // The root is java-wsdl-mapping with version 1.1, and the document URI is set to the URL's
        // path.
        m_domTree = (XMLDocument) factory.createDocument(null, "java-wsdl-mapping", null);
        Element rootEl = m_domTree.getDocumentElement();
        rootEl.setAttribute("version", "1.1");
        m_domRoot = m_domTree.getDocumentElement();
        m_domTree.setDocumentURI(uri.getPath());
    }

    public void mapSEI(String seiName, QName portType, QName binding) {
        m_seimEl = m_domTree.createElement("service-endpoint-interface-mapping");
        m_domRoot.appendChild(m_seimEl);

        Element seiEl = m_domTree.createElement("service-endpoint-interface");
        seiEl.appendChild(m_domTree.createTextNode(seiName));
        m_seimEl.appendChild(seiEl);

        Element wptEl = m_domTree.createElement("wsdl-port-type");
        // Each QName becomes a prefixed name whose namespace is declared on the same element; for
        // example, {urn:x}EchoPort gives the text portTypeNS:EchoPort with
        // xmlns:portTypeNS="urn:x".
        wptEl.appendChild(m_domTree.createTextNode("portTypeNS:"+portType.getLocalPart()));
        wptEl.setAttribute("xmlns:portTypeNS",portType.getNamespaceURI());
        m_seimEl.appendChild(wptEl);

        Element wbEl = m_domTree.createElement("wsdl-binding");
        wbEl.appendChild(m_domTree.createTextNode("bindingNS:"+binding.getLocalPart()));
        wbEl.setAttribute("xmlns:bindingNS",binding.getNamespaceURI());
        m_seimEl.appendChild(wbEl);
    }

    public Element addSEIMethod(String methodName) {
        Element methodMapping = m_domTree.createElement("service-endpoint-method-mapping");
        m_seimEl.appendChild(methodMapping);

        Element javaM = m_domTree.createElement("java-method-name");
        javaM.appendChild(m_domTree.createTextNode(methodName));
        methodMapping.appendChild(javaM);

        // The WSDL operation is given the same name as the Java method.
        Element wsdlO = m_domTree.createElement("wsdl-operation");
        wsdlO.appendChild(m_domTree.createTextNode(methodName));
        methodMapping.appendChild(wsdlO);

        // Every method mapping gets an empty wrapped-element marker.
        Element wrappedElement = m_domTree.createElement("wrapped-element");
        methodMapping.appendChild(wrappedElement);

        return(methodMapping);
    }

    public void addSEIMethodParameter(Element methodMapping, String position, 
        String mode, String jmsType, QName message, String eName) {
        // A null method mapping adds nothing.
        if (methodMapping == null) return;

        Element paramParts = m_domTree.createElement("method-param-parts-mapping");
        methodMapping.appendChild(paramParts);

        Element pos = m_domTree.createElement("param-position");
        pos.appendChild(m_domTree.createTextNode(position));
        paramParts.appendChild(pos);

        Element type = m_domTree.createElement("param-type");
        type.appendChild(m_domTree.createTextNode(jmsType));
        paramParts.appendChild(type);

        Element wmm = m_domTree.createElement("wsdl-message-mapping");
        paramParts.appendChild(wmm);

        Element wmess = m_domTree.createElement("wsdl-message");
        // The message QName uses the fixed prefix wsdlMsgNS, declared on the wsdl-message element
        // itself.
        wmess.appendChild(m_domTree.createTextNode("wsdlMsgNS:" + message.getLocalPart()));
        wmess.setAttribute("xmlns:wsdlMsgNS", message.getNamespaceURI());
        wmm.appendChild(wmess);

        Element partName = m_domTree.createElement("wsdl-message-part-name");
        partName.appendChild(m_domTree.createTextNode(eName));
        wmm.appendChild(partName);

        Element paramMode = m_domTree.createElement("parameter-mode");
        paramMode.appendChild(m_domTree.createTextNode(mode));
        wmm.appendChild(paramMode);

    }

    public void addSEIMethodReturnValue(Element methodMapping, 
        String jmsType, QName message, String eName) {

        // Each call appends another wsdl-return-value-mapping holding the return type, the message
        // and the part name.
        Element returnValue = m_domTree.createElement("wsdl-return-value-mapping");
        methodMapping.appendChild(returnValue);

        Element type = m_domTree.createElement("method-return-value");
        type.appendChild(m_domTree.createTextNode(jmsType));
        returnValue.appendChild(type);

        Element wmess = m_domTree.createElement("wsdl-message");
        wmess.appendChild(m_domTree.createTextNode("wsdlMsgNS:" + message.getLocalPart()));
        wmess.setAttribute("xmlns:wsdlMsgNS",message.getNamespaceURI());
        returnValue.appendChild(wmess);

        Element partName = m_domTree.createElement("wsdl-message-part-name");
        partName.appendChild(m_domTree.createTextNode(eName));
        returnValue.appendChild(partName);

    }

    /**
     * Writes the whole document on every call, replacing the file's contents. A failure to open
     * or print to the file reaches the caller.
     */
    public File getMappingFile() throws IOException {
        PrintWriter pw = new PrintWriter(URLFileSystem.openOutputStream(m_url));
        try {
            m_domTree.print(pw);
            pw.flush();
        } finally {
            // The writer is closed even when printing fails, and the exception still propagates.
            pw.close();
        }

        // The returned File is built from the URL's platform path.
        return(new File(URLFileSystem.getPlatformPathName(m_url)));
    }
}
