/*
 * Builds a WS-I style XML log from the request/response pairs captured in a PacketMonitorModel and
 * saves it to a new file. writeWSILog creates the file, has createLogHeader build a document whose
 * root log element holds a monitor section, then calls writeHTTPEntry for each captured id whose
 * request and response are both SOAP. Each such call appends a request entry and a response entry
 * under the root. Because entries are appended to the document element that createLogHeader
 * created, the header must be built first, and the monitor section therefore precedes all entries.
 * The finished document is printed and written out as UTF-8, and the File is returned to the
 * caller.
 */
package oracle.jdevimpl.webservices.tcpmonitor.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TimeZone;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.util.GuidGen;
import oracle.jdevimpl.webservices.analyzer.WSIAnalyzerUtils;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpRequest;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpResponse;
import oracle.jdevimpl.webservices.tcpmonitor.model.MessagePair;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;
import oracle.xml.parser.v2.XMLDOMImplementation;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

public final class WSILogger {
    
    private static final String CRLFCRLF = "\r\n\r\n";
    
    public static File writeWSILog(PacketMonitorModel model, String wsiHome)
    throws Exception {
        File homeDir = new File(Ide.getHomeDirectory());
        // createTempFile picks a unique name such as wsi-log followed by digits and .xml, so each
        // export gets its own file; the empty file exists from this point on.
        File logFile = File.createTempFile("wsi-log", ".xml", homeDir);
        
        // The file URL is only used to fill in the logFile location recorded in the header.
        URL fileURL = URLFactory.newFileURL(logFile); 
        // set WSI log header
        XMLDocument wsiLogDoc = createLogHeader(fileURL.toString(), Boolean.TRUE, wsiHome);
        
        // add messages to document
        HashMap requests = model.getRequests();
        // HashMap key order is unspecified, so entries are written in no guaranteed order of
        // capture; the shared conversation id is what ties each request to its response.
        Set requestKeys = requests.keySet();
        Iterator requestIterator = requestKeys.iterator();
        while (requestIterator.hasNext()) {
            String id = (String)requestIterator.next();
            HttpRequest req = model.getRequest(id);
            HttpResponse resp = model.getResponse(id);
            MessagePair mp = model.getMessagePair(id);
            // The pair's URL property supplies the host and port that are logged as the receiver
            // of the request and the sender of the response.
            URL targetUrl = URLFactory.newURL(mp.getProperty("URL"));
            String targetHost = targetUrl.getHost();
            String targetPort = Integer.toString(targetUrl.getPort());
            if (targetPort.equals("-1")) {
                targetPort = Integer.toString(targetUrl.getDefaultPort());
            }
            // Pairs where either side is not SOAP are skipped, so the log only holds complete SOAP
            // exchanges.
            if (req.getMessageType().equals("SOAP") &&
                resp.getMessageType().equals("SOAP")) {
                // Request and response bodies are decoded as UTF-8 before becoming XML text nodes.
                writeHTTPEntry(wsiLogDoc,
                               mp.getProperty("FROM"),
                               req.getTimeStamp(),
                               new String(req.getContent(), "UTF8"),
                               req.getHeadersAsString(),
                               targetHost + ":"+ targetPort,
                               resp.getTimeStamp(),
                               new String(resp.getContent(), "UTF8"),
                               resp.getHeadersAsString(),
                               id
                               );
            }
        }
        
        // save to disk
        try {
            // The document is printed to a string and encoded explicitly as UTF-8, so the bytes on
            // disk match the UTF-8 encoding declared in the header whatever the platform's default
            // charset is.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            wsiLogDoc.print(pw);
            pw.close();
            FileOutputStream fos = new FileOutputStream(logFile);
            // The finally block closes the stream even when write or flush throws.
            try {
                fos.write(sw.toString().getBytes("UTF-8"));
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
        }
        return logFile;
    }
    
    /**
     * Appends one request messageEntry and one response messageEntry to the document root; the
     * method is static and synchronized, so calls on the class are serialized.
     */
    public static synchronized void writeHTTPEntry(XMLDocument xmlDoc,
                                                   String senderHostIP,
                                                   Date requestTimestamp,
                                                   String requestMessage,
                                                   String requestHTTPHeaders,
                                                   String targetHostIP,
                                                   Date responseTimestamp,
                                                   String reponseMessage,
                                                   String responseHTTPHeaders,
                                                   String conversationId
                                                   )
    throws MalformedURLException {
        
        // The literal Z together with the UTC zone produces ISO-8601 UTC timestamps; a new
        // formatter is made per call, so no formatter instance is shared between calls.
        SimpleDateFormat m_sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        m_sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        
        XMLElement rootElem = (XMLElement)xmlDoc.getDocumentElement();
        
        // create elements - request
        XMLElement requestElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "messageEntry");
        // The xsi prefix resolves through the xmlns:xsi declaration that createLogHeader puts on
        // the root element.
        requestElem.setAttribute("xsi:type","httpMessageEntry");
        // A null timestamp leaves the attribute out rather than failing.
        if (requestTimestamp != null) {
            requestElem.setAttribute("timestamp", m_sdf.format(requestTimestamp));
        }
        // Request and response carry the same conversationID, while each entry gets its own fresh
        // GUID as its ID.
        requestElem.setAttribute("conversationID", conversationId);
        requestElem.setAttribute("ID", GuidGen.toString(GuidGen.uuidCreate()));
        requestElem.setAttribute("type", "request");
        
        XMLElement reqMessageElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "messageContent");
        XMLText reqMessageText = (XMLText) xmlDoc.createTextNode(requestMessage);
        reqMessageElem.appendChild(reqMessageText);
        
        XMLElement reqSenderIPElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "senderHostAndPort");
        XMLText reqSendText = (XMLText) xmlDoc.createTextNode(senderHostIP);
        reqSenderIPElem.appendChild(reqSendText);
        
        XMLElement reqReceiverIPElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "receiverHostAndPort");
        XMLText reqReceiveText = (XMLText) xmlDoc.createTextNode(targetHostIP);
        reqReceiverIPElem.appendChild(reqReceiveText);
        
        // Strip http://host from request URL. 
        StringBuffer requestHTTPHeadersBuffer = new StringBuffer (requestHTTPHeaders);
        // The search is limited to the request line; with no newline, the whole header string is
        // treated as the request line.
        int requestLineEnd = requestHTTPHeadersBuffer.indexOf("\n");
        if (requestLineEnd < 0) {
            requestLineEnd = requestHTTPHeadersBuffer.length();
        }
        int postRequestContainsHostIndex = requestHTTPHeadersBuffer.indexOf("http://");
        
        if(postRequestContainsHostIndex > -1 && postRequestContainsHostIndex < requestLineEnd){
            int hostStartIndex = postRequestContainsHostIndex + "http://".length();
            int urlEndIndex = requestHTTPHeadersBuffer.indexOf(" ", hostStartIndex);
            // If no space follows the URL on the request line, the URL is taken to run to the end
            // of that line.
            if (urlEndIndex < 0 || urlEndIndex > requestLineEnd) {
                urlEndIndex = requestLineEnd;
            }
            int postRequestStartIndex = requestHTTPHeadersBuffer.indexOf("/", hostStartIndex);
            if (postRequestStartIndex > -1 && postRequestStartIndex < urlEndIndex) {
                requestHTTPHeadersBuffer.replace(postRequestContainsHostIndex, postRequestStartIndex,"");
            } else {
                requestHTTPHeadersBuffer.replace(postRequestContainsHostIndex, urlEndIndex,"/");
            }
            // The headers string is only replaced when a rewrite happened; otherwise the original
            // text is logged.
            requestHTTPHeaders = requestHTTPHeadersBuffer.toString();
        }
        
        XMLElement reqTransportElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "httpHeaders");
        XMLText reqTransportText = (XMLText) xmlDoc.createTextNode(requestHTTPHeaders);
        reqTransportElem.appendChild(reqTransportText);
        
        // link elements - request
        requestElem.appendChild(reqMessageElem);
        requestElem.appendChild(reqSenderIPElem);
        requestElem.appendChild(reqReceiverIPElem);
        requestElem.appendChild(reqTransportElem);
        
        // create elements - response
        XMLElement responseElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "messageEntry");
        responseElem.setAttribute("xsi:type","httpMessageEntry");
        if (responseTimestamp != null) {
            responseElem.setAttribute("timestamp", m_sdf.format(responseTimestamp));
        }
        responseElem.setAttribute("conversationID", conversationId);
        responseElem.setAttribute("ID", GuidGen.toString(GuidGen.uuidCreate()));
        responseElem.setAttribute("type", "response");
        
        StringBuffer tmpResponseMessage = new StringBuffer(reponseMessage);
        XMLElement respMessageElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "messageContent");
        XMLText respMessageText = (XMLText) xmlDoc.createTextNode(tmpResponseMessage.toString());
        respMessageElem.appendChild(respMessageText);
        
        XMLElement respSenderIPElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "senderHostAndPort");
        // Roles swap for the response: the target host and port become the sender.
        XMLText respSendText = (XMLText) xmlDoc.createTextNode(targetHostIP);
        respSenderIPElem.appendChild(respSendText);
        
        XMLElement respReceiverIPElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "receiverHostAndPort");
        XMLText respReceiveText = (XMLText) xmlDoc.createTextNode("127.0.0.1"); // response receiver is always logged as the local host
        respReceiverIPElem.appendChild(respReceiveText);
        
        XMLElement respTransportElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "httpHeaders");
        XMLText respTransportText = (XMLText) xmlDoc.createTextNode(responseHTTPHeaders);
        respTransportElem.appendChild(respTransportText);
        
        // link elements - response
        responseElem.appendChild(respMessageElem);
        responseElem.appendChild(respSenderIPElem);
        responseElem.appendChild(respReceiverIPElem);
        responseElem.appendChild(respTransportElem);
        
        // append request and response elements to root
        rootElem.appendChild(requestElem);
        // The request is appended before its response, so each pair stays adjacent and in order
        // under the root.
        rootElem.appendChild(responseElem);
    }
    
    /**
     * Creates the log document and its monitor section; the overwrite flag ends up as the logFile
     * replace attribute.
     */
    private static XMLDocument createLogHeader(String logURL, Boolean overwrite, String wsiHome) {
        // create document object
        XMLDOMImplementation domImpl = new XMLDOMImplementation();
        // The root element is named log, in the same log namespace that every entry element uses.
        XMLDocument xmlDoc = (XMLDocument)domImpl.createDocument("http://www.ws-i.org/testing/2003/03/log/", "log", null);
        xmlDoc.setVersion("1.0");
        xmlDoc.setEncoding("UTF-8");
        // The stylesheet processing instruction is inserted before the root element so that it
        // precedes the root in the output; it is added only when a stylesheet URL is available.
        if(WSIAnalyzerUtils.getLogStyleSheetURL() != null) {
            String styleSheetLocation = WSIAnalyzerUtils.getLogStyleSheetURL().toExternalForm();
            ProcessingInstruction xslRef = xmlDoc.createProcessingInstruction("xml-stylesheet",
                                                                              " href=\"" +styleSheetLocation + "\" type=\"text/xsl\"");
            Node rootElement = xmlDoc.getDocumentElement();
            xmlDoc.insertBefore(xslRef, rootElement);
        }
        
        // The prefixes used later on element names and on xsi:type are declared here as plain
        // attributes on the root, so they appear in the printed output.
        XMLElement logElem = (XMLElement)xmlDoc.getDocumentElement();
        logElem.setAttribute("xmlns:wsi-monConfig", "http://www.ws-i.org/testing/2003/03/monitorConfig/");
        logElem.setAttribute("xmlns:wsi-common", "http://www.ws-i.org/testing/2003/03/common/");
        logElem.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        SimpleDateFormat m_sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        m_sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        logElem.setAttribute("timestamp", m_sdf.format(new Date()));
        
        // create segment elements
        XMLElement monitorElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "monitor");
        monitorElem.setAttribute("version","1.0");
        monitorElem.setAttribute("releaseDate","2003-05-01");
        
        XMLElement implElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "implementer");
        implElem.setAttribute("name","Example Vendor Inc.");
        implElem.setAttribute("location","http://vendor.example/");
        
        XMLElement envElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "environment");
        XMLElement langElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "runtime");
        langElem.setAttribute("name", "Java");
        langElem.setAttribute("version", System.getProperty("java.version"));
        XMLElement opSysElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "operatingSystem");
        opSysElem.setAttribute("name", System.getProperty("os.name"));
        opSysElem.setAttribute("version", "");
        XMLElement parserElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "xmlParser");
        parserElem.setAttribute("name", "Oracle XML Parser");
        parserElem.setAttribute("version", "");
        
        XMLElement configElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "wsi-monConfig:configuration");
        XMLElement logFileElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "wsi-monConfig:logFile");
        logFileElem.setAttribute("replace",overwrite.toString());
        // Drops "file:" from the URL, and the leading slash before a drive letter. For example,
        // "file:/C:/x/wsi-log1.xml" gives "C:/x/wsi-log1.xml".
        String logLocation = logURL.substring("file:".length());
        // A path without a drive letter, such as /home/x/wsi-log1.xml, has no colon at index 2 and
        // keeps its leading slash.
        if (logLocation.length() > 2 && logLocation.charAt(2) == ':') {
            logLocation = logLocation.substring(1);
        }
        logFileElem.setAttribute("location",logLocation);
        // The same stylesheet URL is also recorded inside the logFile configuration, again only
        // when one is available.
        if(WSIAnalyzerUtils.getLogStyleSheetURL() != null) {
            XMLElement styleSheetElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/common/", "wsi-common:addStyleSheet");
            styleSheetElem.setAttribute("href", WSIAnalyzerUtils.getLogStyleSheetURL().toExternalForm());
            styleSheetElem.setAttribute("type", "text/xsl");
            logFileElem.appendChild(styleSheetElem);
        }
        
        
        // The log duration and the cleanup timeout are both fixed text values and are not read
        // from any option.
        XMLElement logDurationElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "wsi-monConfig:logDuration");
        XMLText logDurationText = (XMLText) xmlDoc.createTextNode("30");
        logDurationElem.appendChild(logDurationText);
        
        XMLElement cleanupTimeoutElem = (XMLElement) xmlDoc.createElementNS("http://www.ws-i.org/testing/2003/03/log/", "wsi-monConfig:cleanupTimeoutSeconds");
        XMLText cleanupTimeoutText = (XMLText) xmlDoc.createTextNode("30");
        cleanupTimeoutElem.appendChild(cleanupTimeoutText);
        
        // link elements
        envElem.appendChild(langElem);
        envElem.appendChild(opSysElem);
        envElem.appendChild(parserElem);
        
        configElem.appendChild(logFileElem);
        configElem.appendChild(logDurationElem);
        configElem.appendChild(cleanupTimeoutElem);
        
        monitorElem.appendChild(implElem);
        monitorElem.appendChild(envElem);
        monitorElem.appendChild(configElem);
        // The monitor section is attached to the root before the method returns, so every entry
        // that writeHTTPEntry adds afterwards follows it.
        logElem.appendChild(monitorElem);
        return xmlDoc;
    }
}
