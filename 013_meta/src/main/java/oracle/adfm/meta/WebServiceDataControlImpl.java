/*
 * Concrete WebServiceDataControl wrapper that extends DataControlTypeImpl directly and adds only
 * constructors. The document constructor fixes the element name and namespace, and every attribute
 * and child list is inherited.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation Class for Type: WebServiceDataControl
 */
public class WebServiceDataControlImpl extends DataControlTypeImpl implements WebServiceDataControl {
	public  WebServiceDataControlImpl(XMLDocument document) {super("WebServiceDataControl","http://xmlns.oracle.com/adfm/datacontrol",document); }
	public WebServiceDataControlImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public WebServiceDataControlImpl(XMLElement element) {
		super(element);
	}


}
