/*
 * Exercises a web-service connection built from calc.wsdl in four ways. Its JNDI Reference must
 * keep port and basic credentials out of the XML address and in secure addresses, and the factory
 * must rebuild an equal connection from it. A JAX-RPC stub made through it must call a local HTTP
 * server with basic authentication, and port credentials must override the connection's one field
 * at a time. A missing WSDL or an unknown binding must be reported. The helpers connect, soapPort
 * and text build the connection, reach the SOAP extension of the default service's first port, and
 * serialize an XML address for string checks.
 */
package oracle.adf.model.connection.webservice.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.xml.namespace.QName;
import javax.xml.rpc.Stub;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.model.connection.webservice.api.JaxRpcInteraction;
import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.adf.model.connection.webservice.api.WebServiceConnectionFactory;
import oracle.adf.share.jndi.SecureRefAddr;
import oracle.adf.share.jndi.XmlRefAddr;
import oracle.j2ee.ws.model.soap.SoapPortImpl;
import oracle.webservices.model.Port;
import oracle.webservices.model.SerializationException;
import oracle.webservices.model.soap.SoapPort;

import org.junit.jupiter.api.Test;
import org.w3c.dom.DocumentFragment;

class WebServiceConnectionTest {

    private static final QName SERVICE = new QName("urn:calc", "CalcService");

    /**
     * Each call builds a fresh connection named ws/calc with null for the three middle arguments,
     * so tests share no state through it.
     */
    private static WebServiceConnectionImpl connect() throws Exception {
        URL wsdl = WebServiceConnectionTest.class.getResource("/calc.wsdl");
        return new WebServiceConnectionImpl(new CompositeName("ws/calc"), wsdl, null, null, null, SERVICE);
    }

    private static SoapPortImpl soapPort(WebServiceConnection conn) {
        Port port = conn.getDefaultService().getPorts()[0];
        // The cast to the implementation type lets the tests call its setters.
        return (SoapPortImpl) port.getExtension(SoapPort.EXTENSION_TYPE);
    }

    private static String text(DocumentFragment frag) throws Exception {
        StringWriter w = new StringWriter();
        // Only the fragment's first child is serialized, so any later sibling would be missing
        // from the checked string.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(frag.getFirstChild()), new StreamResult(w));
        return w.toString();
    }

    @Test
    void referenceCarriesSecretsApartAndRestoresTheConnection() throws Exception {
        WebServiceConnectionImpl conn = connect();
        SoapPortImpl sp = soapPort(conn);
        // The tests rely on the WSDL giving this port address.
        assertEquals("http://localhost:1/calc", sp.getAddressUrl());
        sp.setUsername("portUser");
        sp.setPassword("portSecret");
        sp.setProxyHost("proxy.local");
        sp.setProxyPort(3128);
        sp.setProxyPassword("proxySecret");
        conn.setUsername("basicUser");
        conn.setPassword("basicPassword");

        // Taken after every credential is set, so the reference has to capture all of them.
        Reference ref = conn.getReference();
        assertEquals(WebServiceConnectionImpl.class.getName(), ref.getClassName());
        assertEquals(WebServiceConnectionFactory.class.getName(), ref.getFactoryClassName());
        String xml = null;
        List<String> secrets = new ArrayList<>();
        // Each address is sorted by kind: an XML one is serialized for the absence checks, and a
        // secure one is kept by value; xml ends up holding the last XML address.
        for (int i = 0; i < ref.size(); i++) {
            RefAddr a = ref.get(i);
            if (a instanceof XmlRefAddr)
                xml = text((DocumentFragment) a.getContent());
            else if (a instanceof SecureRefAddr)
                secrets.add(((SecureRefAddr) a).getValue());
        }
        // The port user is checked as well, since it must also travel as a secure address and not
        // in the XML.
        assertFalse(xml.contains("portSecret") || xml.contains("proxySecret") || xml.contains("portUser"));
        // containsAll ignores order and any further secure values in the list.
        assertTrue(secrets.containsAll(List.of("portUser", "portSecret", "proxySecret")));

        Name name = new CompositeName("ws/calc");
        // The factory reads only the reference and name here; the context and environment are
        // null.
        WebServiceConnection restored = (WebServiceConnection) new WebServiceConnectionFactory()
            .getObjectInstance(ref, name, null, null);
        SoapPort rsp = soapPort(restored);
        assertEquals("portUser", rsp.getUsername());
        assertEquals("portSecret", rsp.getPassword());
        assertEquals("proxy.local", rsp.getProxyHost());
        assertEquals(3128, rsp.getProxyPort());
        assertEquals("proxySecret", rsp.getProxyPassword());
        assertEquals("basicUser", restored.getUsername());
        // The service QName, WSDL URL and the JNDI name passed to the factory must all come back.
        assertEquals(SERVICE, restored.getDefaultService().getName());
        assertEquals(conn.getWsdlUrl(), restored.getWsdlUrl());
        assertEquals(name, restored.getJndiName());
    }

    @Test
    void referenceKeepsTheBasicPasswordOutOfItsXml() throws Exception {
        WebServiceConnectionImpl conn = connect();
        // Only the basic password is set, so the XML check below concerns just that value.
        conn.setPassword("basicPassword");
        Reference ref = conn.getReference();
        for (int i = 0; i < ref.size(); i++)
            if (ref.get(i) instanceof XmlRefAddr)
                assertFalse(text((DocumentFragment) ref.get(i).getContent()).contains("basicPassword"));
        WebServiceConnection restored = (WebServiceConnection) new WebServiceConnectionFactory()
            .getObjectInstance(ref, new CompositeName("ws/calc"), null, null);
        // Getting the password back shows that it travelled outside the XML address.
        assertEquals("basicPassword", restored.getPassword());
    }

    @Test
    void callsServiceThroughJaxRpcStub() throws Exception {
        List<String> auth = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/calc", ex -> {
            // String.valueOf records an absent Authorization header as the text null.
            auth.add(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
            String req = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int sum = 0;
            // Adds every integer whose element has the attribute value "xsd:int"; for add(2, 3)
            // the two arguments give 5, returned as addReturn, so the result proves the arguments
            // reached the wire.
            Matcher m = Pattern.compile("\"xsd:int\"[^>]*>(-?\\d+)<").matcher(req);
            while (m.find())
                sum += Integer.parseInt(m.group(1));
            byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<soapenv:Body><ns1:addResponse soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\""
                + " xmlns:ns1=\"urn:calc\"><addReturn xsi:type=\"xsd:int\">" + sum + "</addReturn></ns1:addResponse>"
                + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            WebServiceConnectionImpl conn = connect();
            conn.setUsername("scott");
            conn.setPassword("tiger");
            // Selects the port by the binding string "soap"; the last test shows that "http" gives
            // null.
            JaxRpcInteraction interaction = conn.getJaxRpcInteraction(SERVICE, "soap");
            interaction.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/calc");
            // Naming Calc makes the stub implement it, so it can be cast below.
            interaction.setInterfaceClassName(Calc.class.getName());

            Stub stub = interaction.createStub();
            assertEquals(5, ((Calc) stub).add(2, 3));
            // The header is "Basic " plus Base64 of user:password in UTF-8, built from the
            // connection's credentials because the port sets none.
            assertEquals("Basic " + Base64.getEncoder().encodeToString("scott:tiger".getBytes(StandardCharsets.UTF_8)),
                         auth.get(0));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void portCredentialsOverrideTheConnectionsOneByOne() throws Exception {
        WebServiceConnectionImpl conn = connect();
        conn.setUsername("connUser");
        conn.setPassword("connPassword");
        // Only the port's username is set, so the password must fall back to the connection's.
        soapPort(conn).setUsername("portUser");
        JaxRpcInteraction interaction = conn.getJaxRpcInteraction(SERVICE, "soap");
        interaction.setInterfaceClassName(Calc.class.getName());
        // No server is needed, because only the stub's properties are read.
        Stub stub = interaction.createStub();
        assertEquals("portUser", stub._getProperty(Stub.USERNAME_PROPERTY));
        assertEquals("connPassword", stub._getProperty(Stub.PASSWORD_PROPERTY));
        // The endpoint stays the WSDL address because setUrl is never called.
        assertEquals("http://localhost:1/calc", stub._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
    }

    @Test
    void missingWsdlAndUnknownPortsAreReported() throws Exception {
        // A null WSDL URL fails at construction with SerializationException.
        assertThrows(SerializationException.class,
                     () -> new WebServiceConnectionImpl(new CompositeName("x"), null, null, null, null, SERVICE));
        WebServiceConnectionImpl conn = connect();
        // An unknown binding QName, an unknown binding string and a null operation each give null,
        // not an exception.
        assertNull(conn.getJaxRpcInteraction(SERVICE, new QName("urn:calc", "NoBinding")));
        assertNull(conn.getJaxRpcInteraction(SERVICE, "http"));
        assertNull(conn.getSaajInteraction(null));
    }
}
