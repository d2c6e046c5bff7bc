/*
 * Concrete ToplinkDataControl element wrapper that only adds constructors. The document
 * constructor passes a fixed element name and namespace upward, and every attribute and child
 * comes from ToplinkDataControlTypeImpl.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation Class for Type: ToplinkDataControl
 */
public class ToplinkDataControlImpl extends ToplinkDataControlTypeImpl implements ToplinkDataControl {
	public  ToplinkDataControlImpl(XMLDocument document) {super("ToplinkDataControl","http://xmlns.oracle.com/adfm/datacontrol",document); }
	public ToplinkDataControlImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public ToplinkDataControlImpl(XMLElement element) {
		super(element);
	}


}
