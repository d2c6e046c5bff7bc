/*
 * Checks that a SAAJ interaction taken from a web-service connection hands back a SOAP fault reply
 * as an ordinary message instead of throwing, and that it sends the operation's SOAPAction header.
 * A local HTTP server records each request's SOAPAction and answers every request with a fault
 * envelope and status 500. The connection is built from the calc.wsdl test resource, and the
 * interaction for its first operation is pointed at that server before the reply is inspected.
 */
package oracle.adf.model.connection.webservice.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.naming.CompositeName;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;

import oracle.adf.model.connection.webservice.api.SaajInteraction;
import oracle.webservices.model.Operation;

import org.junit.jupiter.api.Test;

class SaajInteractionTest {

    @Test
    void faultReplyIsReturnedNotThrown() throws Exception {
        // A copy-on-write list, because the handler adds to it on the server's thread while the
        // test thread reads it after execute returns.
        List<String> actions = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS pick a free port, and the real port is read back through getAddress
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/calc", ex -> {
            actions.add(ex.getRequestHeaders().getFirst("SOAPAction"));
            ex.getRequestBody().readAllBytes();
            byte[] body = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>division by zero</faultstring></soapenv:Fault>"
                + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            // Status 500 goes out with a fault body, and the exact byte count as length gives a
            // fixed-length rather than chunked response.
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            WebServiceConnectionImpl conn = new WebServiceConnectionImpl(new CompositeName("ws/calc"),
                getClass().getResource("/calc.wsdl"), null, null, null, new QName("urn:calc", "CalcService"));
            // Takes the first port's first operation; the SOAPAction asserted below expects it to
            // be add.
            Operation add = conn.getDefaultService().getPorts()[0].getOperations()[0];
            SaajInteraction saaj = conn.getSaajInteraction(add);
            // Overrides the address taken from the WSDL so the call reaches the local server.
            saaj.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/calc");

            SOAPMessage request = MessageFactory.newInstance().createMessage();
            // The body holds only an empty c:add element in urn:calc, since the server ignores
            // what it receives.
            request.getSOAPBody().addBodyElement(request.getSOAPPart().getEnvelope().createName("add", "c", "urn:calc"));
            SOAPMessage reply = saaj.execute(request);

            assertNotNull(reply.getSOAPBody().getFault());
            assertEquals("division by zero", reply.getSOAPBody().getFault().getFaultString());
            // The header value carries literal double quotes, so the expected string includes
            // them.
            assertEquals("\"urn:calc#add\"", actions.get(0));
        } finally {
            // Runs in finally so a failed assertion still releases the port; stop(0) does not wait
            // for open exchanges.
            server.stop(0);
        }
    }
}
