package oracle.toplink.workbench.model.ejbjar;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An element of an ejb-jar.xml document: it loads itself from its DOM
 * element and writes itself back as one. The helpers read the child elements
 * of a given tag (required or optional, one or many) and write children.
 */
public abstract class DomObject
{
	public abstract void loadFromElement(Element e);

	public abstract Element toElement(Document doc);

	/** The direct child elements of the tag. */
	protected static Vector childElements(Element e, String tag) {
		Vector result = new Vector();
		NodeList nodes = e.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).getTagName().equals(tag)) {
				result.add(node);
			}
		}
		return result;
	}

	/** The trimmed text of the required child of the tag ("" when it is missing). */
	protected String stringFromElement(Element e, String tag) {
		String result = this.optionalStringFromElement(e, tag);
		return (result == null) ? "" : result;
	}

	/** The trimmed text of the child of the tag, or null when there is none. */
	protected String optionalStringFromElement(Element e, String tag) {
		Vector children = childElements(e, tag);
		return children.isEmpty() ? null : ((Element) children.get(0)).getTextContent().trim();
	}

	protected Vector optionalStringsFromElement(Element e, String tag) {
		Vector result = new Vector();
		for (Iterator stream = childElements(e, tag).iterator(); stream.hasNext(); ) {
			result.add(((Element) stream.next()).getTextContent().trim());
		}
		return result;
	}

	/** The prototype loaded from the child of the tag (left as it is when there is none). */
	protected DomObject objectFromElement(Element e, String tag, DomObject prototype) {
		Vector children = childElements(e, tag);
		if ( ! children.isEmpty()) {
			prototype.loadFromElement((Element) children.get(0));
		}
		return prototype;
	}

	protected DomObject optionalObjectFromElement(Element e, String tag, DomObject prototype) {
		Vector children = childElements(e, tag);
		if (children.isEmpty()) {
			return null;
		}
		prototype.loadFromElement((Element) children.get(0));
		return prototype;
	}

	/** One object per child of the tag, each a new instance of the prototype's class. */
	protected Vector objectsFromElement(Element e, String tag, DomObject prototype) {
		Vector result = new Vector();
		for (Iterator stream = childElements(e, tag).iterator(); stream.hasNext(); ) {
			DomObject object = newInstanceLike(prototype);
			object.loadFromElement((Element) stream.next());
			result.add(object);
		}
		return result;
	}

	protected Vector optionalObjectsFromElement(Element e, String tag, DomObject prototype) {
		return this.objectsFromElement(e, tag, prototype);
	}

	private static DomObject newInstanceLike(DomObject prototype) {
		try {
			java.lang.reflect.Constructor constructor = prototype.getClass().getDeclaredConstructor(new Class[0]);
			constructor.setAccessible(true);
			return (DomObject) constructor.newInstance(new Object[0]);
		} catch (Exception ex) {
			throw new IllegalStateException(prototype.getClass().getName() + ": " + ex);
		}
	}

	protected void addText(Document doc, Element e, String tag, String text) {
		Element child = doc.createElement(tag);
		child.appendChild(doc.createTextNode((text == null) ? "" : text));
		e.appendChild(child);
	}

	protected void optionallyAddText(Document doc, Element e, String tag, String text) {
		if (text != null) {
			this.addText(doc, e, tag, text);
		}
	}

	protected void addCollection(Document doc, Element e, Vector objects) {
		for (Iterator stream = objects.iterator(); stream.hasNext(); ) {
			e.appendChild(((DomObject) stream.next()).toElement(doc));
		}
	}

	protected void optionallyAddCollection(Document doc, Element e, Vector objects) {
		if (objects != null) {
			this.addCollection(doc, e, objects);
		}
	}

	/** One text child of the tag per string; nothing for a null collection. */
	protected void optionallyAddTextCollection(Document doc, Element e, String tag, Vector strings) {
		if (strings != null) {
			for (Iterator stream = strings.iterator(); stream.hasNext(); ) {
				this.addText(doc, e, tag, (String) stream.next());
			}
		}
	}
}
