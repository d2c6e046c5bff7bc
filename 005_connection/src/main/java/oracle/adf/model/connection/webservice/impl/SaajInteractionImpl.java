/*
 * Sends a caller-built SOAP message for one operation over HTTP and returns the reply. execute
 * first builds a fresh message context holding the SOAP action, operation name, credentials, proxy
 * and SSL settings. It then runs an interceptor pipeline around the HTTP transport call, but only
 * if one exists. The pipeline exists only when a runtime configuration element is available. It
 * sees the request before sending and the response or fault afterwards, and it may replace the
 * message held in the shared context.
 */
package oracle.adf.model.connection.webservice.impl;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import oracle.adf.model.connection.webservice.api.SaajInteraction;
import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.j2ee.ws.client.http.HttpClientTransport;
import oracle.j2ee.ws.client.mgmt.runtime.ClientInterceptorPipeline;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.SOAPMessageContext;
import oracle.j2ee.ws.saaj.util.SSLUtil;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.soap.SoapOperation;
import oracle.webservices.model.soap.SoapPort;

import org.w3c.dom.Element;

class SaajInteractionImpl extends WebServiceInteractionImpl implements SaajInteraction {
    /**
     * The operation whose SOAP action and QName are stamped on every request context built by this
     * interaction.
     */
    private Operation operation;

    SaajInteractionImpl(WebServiceConnection connection, Port port, Operation operation) {
        super(connection, port);
        this.operation = operation;
    }

    /**
     * Handlers may swap the message held in the context, so each later step re-reads
     * msgCtx.getMessage() instead of reusing msg.
     */
    public SOAPMessage execute(SOAPMessage msg)
        throws SOAPException, IOException, NamingException, GeneralSecurityException {
        SOAPMessageContext msgCtx = createMessageContext();
        msgCtx.setMessage(msg);

        // Order is pipeline.handleRequest() -> transport.invoke() ->
        // pipeline.handleResponse() and/or pipeline.handleFault()
        ClientInterceptorPipeline pipeline = createInterceptorPipeline();
        // A null pipeline means no runtime configuration, and every handler call in this method is
        // then skipped.
        if (pipeline != null) {
            /* handleRequest may change the message and/or set properties on the message context */
            pipeline.handleRequest(msgCtx);
        }

        // the pipeline handleRequest handler may have changed the message
        msgCtx.getMessage().saveChanges();

        // send the message to the remote server
        HttpClientTransport transport =
            new HttpClientTransport(SOAPVersion.getSOAPVersionForNamespace(msg.getSOAPPart()
                                                                           .getEnvelope()
                                                                           .getNamespaceURI()));
        // The transport's SOAP version comes from the envelope namespace of the message passed in.
        // After invoke, the reply is read back from the same context.
        transport.invoke(getUrl(), msgCtx);

        // after the message was received, run the pipeline response handlers
        SOAPMessage resp = msgCtx.getMessage();

        // The body is read before any response handler runs, to decide which handler path applies.
        SOAPBody body = resp.getSOAPPart().getEnvelope().getBody();

        /* handleResponse or handleFault may change the message and/or set
        properties on the message context */

        if (pipeline != null) {
            // Example: a normal reply runs handleResponse and the body is re-read. If
            // handleResponse turned it into a fault, handleFault also runs. A reply that already
            // carries a fault skips handleResponse and goes straight to handleFault.
            if (body.getFault() == null) { //Check if it is a fault
                pipeline.handleResponse(msgCtx);
                // Re-read because handleResponse may have replaced the message in the context.
                body = msgCtx.getMessage().getSOAPPart().getEnvelope().getBody();
            }

            if (body.getFault() != null)
                pipeline.handleFault(msgCtx);
        }

        // save any changes to the returned message
        resp = msgCtx.getMessage();
        // Applies any handler edits to the message before it is handed back to the caller.
        resp.saveChanges();

        return resp;
    }

    /**
     * Builds a new context on each call, so settings from one execute are not carried into the
     * next. The SOAP action is set only when the operation has a SOAP extension with a non-null
     * action, while the operation QName is always set for interceptors. Errors from SSL setup
     * propagate out of execute.
     */
    private SOAPMessageContext createMessageContext()
        throws IOException, GeneralSecurityException {
        SOAPMessageContext msgCtx = new SOAPMessageContext();

        SoapOperation soapOperation =
            (SoapOperation) operation.getExtension(SoapOperation.EXTENSION_TYPE);
        if (soapOperation != null) {
            String soapAction = soapOperation.getSoapAction();
            if (soapAction != null) {
                msgCtx.setProperty("http.soap.action", soapAction);
            }
        }
        msgCtx.setProperty("oracle.j2ee.ws.mgmt.interceptor.operation-qname", operation.getName());

        // setup security properties
        setupSecurityProperties(msgCtx);

        // setup proxy properties
        setupProxyProperties(msgCtx);

        // setup SSL properties
        setupSslProperties(msgCtx);

        return msgCtx;
    }

    /**
     * Same resolution as the JAX-RPC stub path, but written as context properties. The port
     * extension comes first and the connection second, and nothing is set when both are null.
     * Username and password fall back separately.
     */
    private void setupSecurityProperties(SOAPMessageContext msgCtx) {
        SoapPort soapExt = getSoapExt();
        String username = null;
        String password = null;

        if (soapExt != null) {
            username = soapExt.getUsername();
        }
        if (username == null) {
            username = getConnection().getUsername();
        }
        if (username != null) {
            msgCtx.setProperty("javax.xml.rpc.security.auth.username", username);
        }

        if (soapExt != null) {
            password = soapExt.getPassword();
        }
        if (password == null) {
            password = getConnection().getPassword();
        }
        if (password != null) {
            msgCtx.setProperty("javax.xml.rpc.security.auth.password", password);
        }
    }

    /**
     * Copied only when a SOAP port extension exists. A negative proxy port such as -1 is treated
     * as unset, while 8080 is stored as the string "8080".
     */
    private void setupProxyProperties(SOAPMessageContext msgCtx) {
        SoapPort soapExt = getSoapExt();
        if (soapExt == null) {
            return;
        }
        String proxyHost = soapExt.getProxyHost();

        if (proxyHost != null) {
            msgCtx.setProperty("http.proxyHost", proxyHost);
        }

        int proxyPort = soapExt.getProxyPort();
        if (proxyPort >= 0) {
            msgCtx.setProperty("http.proxyPort", Integer.toString(proxyPort));
        }

        String proxyUsername = soapExt.getProxyUsername();
        if (proxyUsername != null) {
            msgCtx.setProperty("http.proxyUsername", proxyUsername);
        }

        String proxyPassword = soapExt.getProxyPassword();
        if (proxyPassword != null) {
            msgCtx.setProperty("http.proxyPassword", proxyPassword);
        }

        String proxyAuthType = soapExt.getProxyAuthType();
        if (proxyAuthType != null) {
            msgCtx.setProperty("http.proxyAuthType", proxyAuthType);
        }

        String proxyRealm = soapExt.getProxyRealm();
        if (proxyRealm != null) {
            msgCtx.setProperty("http.proxyAuthRealm", proxyRealm);
        }
    }

    /**
     * Builds the SSL socket factory only if a trust store or key store file name is present,
     * passing null for the absent File. Without a SOAP extension nothing is set.
     */
    private void setupSslProperties(SOAPMessageContext msgCtx)
        throws NoSuchAlgorithmException, KeyManagementException, IOException, CertificateException,
               UnrecoverableKeyException, KeyStoreException {
        SoapPort soapExt = getSoapExt();
        if (soapExt == null) {
            return;
        }

        String trustStoreLocation = soapExt.getTrustStoreFileName();
        String keyStoreLocation = soapExt.getKeyStoreFileName();

        if (trustStoreLocation != null || keyStoreLocation != null) {
            msgCtx.setProperty("oracle.soap.transport.sslSocketFactory",
                               SSLUtil.createSSLSocketFactory((trustStoreLocation != null) ? new File(trustStoreLocation) : null,
                                                              soapExt.getTrustStorePassword(),
                                                              soapExt.getTrustStoreType(),
                                                              soapExt.getTrustStoreKeyType(),
                                                              (keyStoreLocation != null) ? new File(keyStoreLocation) : null,
                                                              soapExt.getKeyStorePassword(),
                                                              soapExt.getKeyStoreType(),
                                                              soapExt.getKeyStoreKeyType(),
                                                              soapExt.getKeyPassword(), null));
        }
    }

    /**
     * Returns null when no runtime configuration element exists. Otherwise the pipeline is
     * initialised with that element and with this interaction registered as the operation
     * resolver.
     */
    private ClientInterceptorPipeline createInterceptorPipeline() {
        ClientInterceptorPipeline pipeline = null;
        Element runtimeConfig = createRuntimeConfig();
        if (runtimeConfig != null) {
            HandlerInfo handlerInfo = new HandlerInfo();
            Map props = new HashMap();
            props.put("oracle.j2ee.ws.mgmt.interceptor.operation-resolver", this);
            props.put("oracle.wsmgmt.config-element", runtimeConfig);
            handlerInfo.setHandlerConfig(props);

            pipeline = new ClientInterceptorPipeline();
            pipeline.init(handlerInfo);
        }

        return pipeline;
    }

    /**
     * Only delegates to the base class; this class releases nothing of its own.
     */
    public void close() {
        super.close();
    }
}
