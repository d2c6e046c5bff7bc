// Stand-in for the mapping runtime's deployment XML reader (oracle.toplink.tools.workbench.XMLProjectReader).
package oracle.toplink.tools.workbench;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.toplink.descriptors.RelationalDescriptor;
import oracle.toplink.exceptions.TopLinkException;
import oracle.toplink.internal.security.JCEEncryptor;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sessions.DatabaseLogin;
import oracle.toplink.sessions.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a project from its deployment XML (as XMLProjectWriter writes it): its name, its login,
 * and each descriptor's class, tables, primary key fields and direct-to-field mappings.
 */
public class XMLProjectReader
{
	/** Reads the file of that name, or else the resource of that name the class loader finds. */
	public static Project read(String fileName, ClassLoader classLoader)
	{
		try {
			InputStream stream;
			if (new File(fileName).isFile()) {
				stream = new java.io.FileInputStream(fileName);
			} else {
				stream = classLoader.getResourceAsStream(fileName);
			}
			if (stream == null) {
				throw new TopLinkException("No deployment XML " + fileName);
			}
			Document document;
			try {
				document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
			} finally {
				stream.close();
			}
			return readProject(document.getDocumentElement(), classLoader);
		} catch (TopLinkException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new TopLinkException("Could not read " + fileName, ex);
		}
	}

	private static Project readProject(Element root, ClassLoader classLoader)
	{
		Project project = new Project();
		project.setName(text(root, "name"));
		Element login = child(root, "login");
		if (login != null) {
			DatabaseLogin databaseLogin = new DatabaseLogin();
			databaseLogin.setPlatformClassName(text(login, "platform-class"));
			databaseLogin.setDriverClassName(text(login, "driver-class"));
			databaseLogin.setDatabaseURL(text(login, "connection-url"));
			databaseLogin.setUserName(text(login, "user-name"));
			String password = text(login, "encrypted-password");
			if (password != null) {
				databaseLogin.setPassword(new JCEEncryptor().decryptPassword(password));
			}
			project.setLogin(databaseLogin);
		}
		Element descriptors = child(root, "descriptors");
		if (descriptors != null) {
			for (Node node = descriptors.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node instanceof Element && "descriptor".equals(node.getNodeName())) {
					project.addDescriptor(readDescriptor((Element) node, classLoader));
				}
			}
		}
		return project;
	}

	private static Descriptor readDescriptor(Element element, ClassLoader classLoader)
	{
		RelationalDescriptor descriptor = new RelationalDescriptor();
		String className = text(element, "java-class");
		try {
			descriptor.setJavaClass(Class.forName(className, false, classLoader));
		} catch (ClassNotFoundException ex) {
			descriptor.setJavaClassName(className);
		}
		descriptor.setAlias(text(element, "alias"));
		for (String table : texts(element, "tables", "table")) {
			descriptor.addTableName(table);
		}
		for (String field : texts(element, "primary-key-fields", "field")) {
			descriptor.addPrimaryKeyFieldName(field);
		}
		Element mappings = child(element, "mappings");
		if (mappings != null) {
			for (Node node = mappings.getFirstChild(); node != null; node = node.getNextSibling()) {
				// This stub reads only mappings whose type attribute is DirectToFieldMapping and
				// skips every other mapping element, whereas the runtime's reader builds each kind
				// of mapping the deployment XML describes.
				if (node instanceof Element && "DirectToFieldMapping".equals(((Element) node).getAttribute("type"))) {
					Element mapping = (Element) node;
					descriptor.addDirectMapping(text(mapping, "attribute-name"), text(mapping, "get-method"), text(mapping, "set-method"), text(mapping, "field"));
				}
			}
		}
		return descriptor;
	}

	private static Element child(Element parent, String name)
	{
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && name.equals(node.getNodeName())) {
				return (Element) node;
			}
		}
		return null;
	}

	private static String text(Element parent, String name)
	{
		Element element = child(parent, name);
		return (element == null) ? null : element.getTextContent();
	}

	private static java.util.List<String> texts(Element parent, String listName, String name)
	{
		java.util.List<String> values = new java.util.ArrayList<String>();
		Element list = child(parent, listName);
		if (list != null) {
			NodeList nodes = list.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				if (nodes.item(i) instanceof Element && name.equals(nodes.item(i).getNodeName())) {
					values.add(nodes.item(i).getTextContent());
				}
			}
		}
		return values;
	}
}
