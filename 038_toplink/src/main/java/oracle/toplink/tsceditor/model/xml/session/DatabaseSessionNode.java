package oracle.toplink.tsceditor.model.xml.session;

import oracle.toplink.tsceditor.model.xml.DomObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;session-type&gt;/&lt;database-session&gt;</code>
 *		complex type node, from the TopLink SessionConfiguration grammar.<p>
 *
 *		<pre>
 *			&lt;xs:element name="database-session"&gt;
 *				&lt;xs:complexType/&gt;
 *			&lt;/xs:element&gt;
 *		</pre>
 */
public class DatabaseSessionNode extends DomObject {

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public DatabaseSessionNode() {
		super();
	}

	/**
	 * Passes the verboseError setting through to DomObject; this node holds no other state.
	 */
	public DatabaseSessionNode(boolean verboseError) {
		super(verboseError);
	}

	// -----------------------------------------------------------------------
	// INTERFACE OBLIGATIONS : DomObject
	// -----------------------------------------------------------------------
	/**
	 *	Return an Element representation of this DomObject.
	 */
	public Element toElement(Document doc) {
		// The grammar gives database-session no content, so only the empty tag is written and
		// loadFromElement has nothing to read.
		return doc.createElement("database-session");
	}


	/**
	 *	Load this DomObject from the supplied Element
	 */
	public void loadFromElement(Element e) {
	}
}
