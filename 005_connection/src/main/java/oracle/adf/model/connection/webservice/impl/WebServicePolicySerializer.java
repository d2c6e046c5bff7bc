/*
 * Converts port and operation policy extensions to and from XML by keeping each feature's policy
 * element under its name. serialize copies the stored elements beneath a new element named by the
 * extension type. deserialize picks PortPolicy or OperationPolicy by type and stores each child
 * element under its local name. The typed security and reliability configs are built lazily in
 * memory, apart from the stored elements.
 */
package oracle.adf.model.connection.webservice.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.adf.model.connection.webservice.api.WebServiceOperationPolicy;
import oracle.adf.model.connection.webservice.api.WebServicePortPolicy;
import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientOperationConfig;
import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientPortConfig;
import oracle.security.wss.config.SecurityConfigType;
import oracle.security.wss.config.SecurityOperationConfigType;
import oracle.webservices.model.ExtensionSerializer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stores the policy extensions of ports and operations: the policy element holds one child per
 * feature ("security", "reliability"), kept as it is.
 */
public class WebServicePolicySerializer implements ExtensionSerializer {

    public QName[] getExtensionTypes() {
        return new QName[] { WebServicePortPolicy.EXTENSION_TYPE, WebServiceOperationPolicy.EXTENSION_TYPE };
    }

    public Element serialize(QName type, Object extension, Document doc) {
        Element e = doc.createElementNS(type.getNamespaceURI(), type.getLocalPart());
        // Only the raw elements in mPolicies are written, in insertion order; the typed configs
        // are not part of the output.
        Map<String, Element> policies = ((Policy) extension).mPolicies;
        for (Element p : policies.values())
            e.appendChild(doc.importNode(p, true));
        return e;
    }

    public Object deserialize(QName type, Element e) {
        // Any type other than the port type yields an OperationPolicy.
        Policy policy = WebServicePortPolicy.EXTENSION_TYPE.equals(type) ? new PortPolicy() : new OperationPolicy();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                policy.setPolicy(n.getLocalName() != null ? n.getLocalName() : n.getNodeName(), (Element) n);
        return policy;
    }

    static class Policy {
        /**
         * Package-visible so serialize can read it; LinkedHashMap keeps features in the order they
         * were first put.
         */
        final Map<String, Element> mPolicies = new LinkedHashMap<String, Element>();

        public Element getPolicy(String feature) {
            return mPolicies.get(feature);
        }

        public void setPolicy(String feature, Element policy) {
            mPolicies.put(feature, policy);
        }

        public boolean hasPolicy(String feature) {
            return mPolicies.containsKey(feature);
        }
    }

    static class PortPolicy extends Policy implements WebServicePortPolicy {
        private SecurityConfigType mSecurity;
        private ReliabilityClientPortConfig mReliability;

        /**
         * With create false this returns null until a config exists; with create true the first
         * call makes one and later calls return that same one.
         */
        public SecurityConfigType getSecurityConfig(boolean create) {
            if (mSecurity == null && create)
                mSecurity = new SecurityConfigType();
            return mSecurity;
        }

        public ReliabilityClientPortConfig getReliabilityConfig(boolean create) {
            if (mReliability == null && create)
                mReliability = new ReliabilityClientPortConfig();
            return mReliability;
        }
    }

    static class OperationPolicy extends Policy implements WebServiceOperationPolicy {
        private SecurityOperationConfigType mSecurity;
        private ReliabilityClientOperationConfig mReliability;

        public SecurityOperationConfigType getSecurityConfig(boolean create) {
            if (mSecurity == null && create)
                mSecurity = new SecurityOperationConfigType();
            return mSecurity;
        }

        public ReliabilityClientOperationConfig getReliabilityConfig(boolean create) {
            if (mReliability == null && create)
                mReliability = new ReliabilityClientOperationConfig();
            return mReliability;
        }
    }
}
