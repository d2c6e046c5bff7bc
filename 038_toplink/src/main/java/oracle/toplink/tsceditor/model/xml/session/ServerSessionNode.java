package oracle.toplink.tsceditor.model.xml.session;

import oracle.toplink.tsceditor.model.xml.DomObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;session-type&gt;/&lt;server-session&gt;</code>
 *		complex type node, from the TopLink SessionConfiguration grammar.<p>
 *
 */
public class ServerSessionNode extends DomObject {

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public ServerSessionNode() {
		super();
	}

	public ServerSessionNode(boolean verboseError) {
		super(verboseError);
	}

	// -----------------------------------------------------------------------
	// INTERFACE OBLIGATIONS : DomObject
	// -----------------------------------------------------------------------
	/**
	 *	Return an Element representation of this DomObject.
	 */
	public Element toElement(Document doc) {
		// Written as an empty element; loadFromElement reads nothing, so any content under
		// server-session is dropped on load.
		return doc.createElement("server-session");
	}


	/**
	 *	Load this DomObject from the supplied Element
	 */
	public void loadFromElement(Element e) {
	}
}
