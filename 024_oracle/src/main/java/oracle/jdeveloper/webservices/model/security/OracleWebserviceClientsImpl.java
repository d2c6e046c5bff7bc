/*
 * Element form of OracleWebserviceClientsTypeImpl. The one-argument constructor names the element
 * oracle-webservice-clients instead of the type name. Everything else is inherited unchanged.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class OracleWebserviceClientsImpl extends OracleWebserviceClientsTypeImpl implements OracleWebserviceClients {
public        OracleWebserviceClientsImpl(XMLDocument ownerDoc) {
        super("oracle-webservice-clients", "", ownerDoc);
}

public OracleWebserviceClientsImpl(String localName, String uri, XMLDocument ownerDoc) {
        super(localName, uri, ownerDoc);
}

public OracleWebserviceClientsImpl(XMLElement elem) {
        super(elem);
}

}
