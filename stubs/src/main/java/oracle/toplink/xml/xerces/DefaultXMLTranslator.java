// Stand-in for the mapping runtime's default XML translator (oracle.toplink.xml.xerces.DefaultXMLTranslator).
package oracle.toplink.xml.xerces;

import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.toplink.internal.helper.DatabaseField;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.sdk.SDKFieldValue;
import oracle.toplink.xml.XMLDataStoreException;
import oracle.toplink.xml.XMLTranslator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Translates rows to and from XML through the JDK's DOM. Each field is a child
 * element of the root: a simple value is the element's text; a list value
 * (SDKFieldValue) holds one child element per list element, itself a nested
 * row or a text. A null field is left out.
 */
public class DefaultXMLTranslator implements XMLTranslator
{
	public DatabaseRow read(Reader reader)
	{
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Document document = factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(reader));
			return this.buildRow(document.getDocumentElement());
		} catch (Exception ex) {
			throw new XMLDataStoreException("The XML document could not be read: " + ex.getMessage(), ex);
		}
	}

	private DatabaseRow buildRow(Element element)
	{
		DatabaseRow row = new DatabaseRow();
		for (Iterator stream = childElements(element).iterator(); stream.hasNext(); ) {
			Element child = (Element) stream.next();
			row.put(child.getTagName(), this.buildValue(child));
		}
		return row;
	}

	private Object buildValue(Element element)
	{
		Vector children = childElements(element);
		if (children.isEmpty()) {
			return element.getTextContent();
		}
		Vector elements = new Vector(children.size());
		boolean direct = true;
		for (Iterator stream = children.iterator(); stream.hasNext(); ) {
			Element child = (Element) stream.next();
			if (childElements(child).isEmpty()) {
				elements.add(child.getTextContent());
			} else {
				elements.add(this.buildRow(child));
				direct = false;
			}
		}
		return new SDKFieldValue(elements, ((Element) children.get(0)).getTagName(), direct);
	}

	private static Vector childElements(Element element)
	{
		Vector result = new Vector();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				result.add(nodes.item(i));
			}
		}
		return result;
	}

	public void write(Writer writer, String rootElementName, DatabaseRow row)
	{
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement(rootElementName);
			document.appendChild(root);
			this.writeRow(document, root, row);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "3");
			transformer.transform(new DOMSource(document), new StreamResult(writer));
		} catch (Exception ex) {
			throw new XMLDataStoreException("The XML document could not be written: " + ex.getMessage(), ex);
		}
	}

	private void writeRow(Document document, Element parent, DatabaseRow row)
	{
		for (Iterator stream = row.keySet().iterator(); stream.hasNext(); ) {
			DatabaseField field = (DatabaseField) stream.next();
			Object value = row.get(field);
			if (value == null) {
				continue;
			}
			Element element = document.createElement(field.getName());
			parent.appendChild(element);
			if (value instanceof SDKFieldValue) {
				SDKFieldValue listValue = (SDKFieldValue) value;
				for (Iterator elements = listValue.getElements().iterator(); elements.hasNext(); ) {
					Object each = elements.next();
					Element child = document.createElement(listValue.getElementDataTypeName());
					element.appendChild(child);
					if (each instanceof DatabaseRow) {
						this.writeRow(document, child, (DatabaseRow) each);
					} else if (each != null) {
						child.setTextContent(each.toString());
					}
				}
			} else {
				element.setTextContent(value.toString());
			}
		}
	}
}
