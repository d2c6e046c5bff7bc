package oracle.toplink.tsceditor.model.xml.session;

import java.net.URL;

import oracle.toplink.tsceditor.model.xml.GenericXMLDocument;
import oracle.toplink.tsceditor.model.xml.XMLManager;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

/**
 * INTERNAL
 * A sessions configuration file (root <code>toplink-configuration</code>): reads it into a
 * TopLinkConfigurationNode and writes that node back as a new document.
 */
public class SessionDocument extends GenericXMLDocument {

	/**
	 * The document type the files are read and written with.
	 */
	public static final String DTD_NAME = "sessions_9_0_4.dtd";

	private TopLinkConfigurationNode topLinkConfiguration;

	/**
	 * A new, empty configuration; its location is set before it is saved.
	 */
	public SessionDocument() {
		super();
		topLinkConfiguration = new TopLinkConfigurationNode();
	}

	/**
	 * A configuration to be read from location by read().
	 */
	public SessionDocument(URL location) {
		super(location);
	}

	/**
	 * A configuration loaded from a document already parsed.
	 */
	public SessionDocument(Document document) {
		super();
		topLinkConfiguration = TopLinkConfigurationNode.loadFromDocument(document, false);
	}

	public String getDTDName() {
		return DTD_NAME;
	}

	public String getName() {
		return getTopLinkConfiguration().getName();
	}

	public TopLinkConfigurationNode getTopLinkConfiguration() {
		return topLinkConfiguration;
	}

	/**
	 * A new document holding the configuration as it stands now.
	 */
	public XMLDocument getUpdatedDocument() {
		XMLDocument document = new XMLDocument();
		document.appendChild(getTopLinkConfiguration().toElement(document));
		return document;
	}

	/**
	 * Parses the file at the location; the configuration read replaces the one held.
	 */
	public void read() throws PersistenceException {
		XMLDocument document = XMLManager.read(getLocation(), getDTDName());
		topLinkConfiguration = TopLinkConfigurationNode.loadFromDocument(document, false);
	}
}
