package oracle.toplink.tsceditor.model.xml;

import java.util.Vector;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.RuntimeWorkbenchException;
import oracle.toplink.utility.TriStateBoolean;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 *
 * A set of utilities to construct DOM Element hierarchies based on domain objects.  Subclasses typically need to:
 *  - implement #toElement() to build the DOM hierarchy rooted at a given element;
 *  - implement #loadFromElement() load up the domain object based on the given XML element (and its children);
 *  - use one of the X_Y methods to retrieve and check an XML value (string, object, etc.)
 *  - use one of the optionallyAddX methods (as appropriate) to add elements to a parent
 */
public abstract class DomObject {

    /**
     * Defaults to false. When false, the error hooks below do nothing and loading keeps whatever
     * values it can.
     */
    protected boolean verboseError;


    // ********** behaviour **********

    public DomObject() {
        super();
    }
    /**
     * If the <code>verboseError</code> flag is <code>true</code>, throw an
     * exception. Otherwise, simply ignore - we will set any values we can.
     *
     * @see #verboseError
     */
    public DomObject(boolean verboseError) {
        this.verboseError= verboseError;
    }

    /**
     * getElementsByTagName searches all descendants in document order, not just direct children.
     * The first match wins. With createIfMissing, the new element is appended directly to e.
     */
    public static Element getElement(Element e, String name, boolean createIfMissing) {
        NodeList nl = e.getElementsByTagName(name);
        if (nl.getLength() == 0) {
            if(createIfMissing) {
                Element newElement = e.getOwnerDocument().createElement(name);
                e.appendChild(newElement);
                return newElement;
            } else {
                return null;
            }
        } else {
            return (Element) nl.item(0);
        }
    }

    /**
     * Add a required (non-null) attribute if it is non-null; fail otherwise.
     */
    protected void addAttributeText(Document document, Element parent, String attributeName, String value) {
        if (value == null) {
            this.missingObjectValueError(attributeName);
        } else {
            this.optionallyAddAttributeText(document, parent, attributeName, value);
        }
    }

    /**
     * Add the specified collection of DomObjects as child elements of parent.
     */
    protected void addCollection(Document document, Element parent, Vector domObjectCollection) {
        // The error names the parent's tag. When verboseError is false, a null collection is
        // skipped silently.
        if (domObjectCollection == null) {
            this.missingObjectValueError(parent.getTagName());
        } else {
            this.optionallyAddCollection(document, parent, domObjectCollection);
        }
    }
    /**
     * Add a required (non-null) text element (as a child of the given parent)
     * if it is non-null; fail otherwise.
     */
    protected void addText(Document document, Element parent, String name, String value) {
        if (value == null) {
            this.missingObjectValueError(name);
        } else {
            this.optionallyAddText(document, parent, name, value);
        }
    }

    /**
     * Add (as children of the given parent) the specified required (non-null)
     * collection of text elements if they are non-null; fail otherwise.
     */
    protected void addTextCollection(Document document, Element parent, String newElName, Vector stringCollection) {
        if (stringCollection == null) {
            this.missingObjectValueError(parent.getTagName());
        } else {
            this.optionallyAddTextCollection(document, parent, newElName, stringCollection);
        }
    }

    protected Attr createAttribute(Document document, String attributeName, String value) {
        Attr attribute = document.createAttribute(attributeName);
        if (value != null) {
            attribute.setValue(value);
        }
        return attribute;
    }

    /**
     * Return a new <em>childElementName</em> element with the given value.
     */
    protected Element createElement(Document document, String childElementName, String childElementValue) {
        Element child = document.createElement(childElementName);
        if (childElementValue != null) {
            child.appendChild(document.createTextNode(childElementValue));
        }
        return child;
    }

    /**
     * Throws only in verbose mode; otherwise it is a no-op.
     */
    protected void emptyCollectionError(String collectionName) {
        if(this.verboseError){
            throw new RuntimeWorkbenchException(202,
                                                ApplicationException.SEVERE, collectionName);
        }

    }

    /**
     * Return the specified element's text value.
     * The element typically looks like this:
     *   <alias>EmployeeProject</alias>
     */
    protected String getTextValue(Element element) {
        // Null element gives null, while an element with no usable text gives "". Callers can use
        // this to tell absent from empty.
        if (element == null) {
            return null;
        }
        NodeList childNodes = element.getChildNodes();
        if (childNodes.getLength() != 0) {
            // Only the first child is read, and only if it is a text node. If it is a comment or
            // CDATA section, the result is "". Surrounding whitespace is trimmed, so "  Emp \n"
            // becomes "Emp".
            Node node = childNodes.item(0);
            if (node.getNodeType() == Node.TEXT_NODE) {
                Text text = (Text) node;
                return text.getData().trim();
            }
        }
        return "";
    }

    protected void instantiationError(Exception ex) {
        if(this.verboseError) {
            throw new Error("Could not instantiate " + this + " - " + ex);
        } 
    }

    /**
     * Load up this object's internal state from the given element.
     * Subclasses are required to implement this method.
     */
    public abstract void loadFromElement(Element element);

    protected void missingElementError(String elementName) {
        if(this.verboseError){
            throw new RuntimeWorkbenchException(200,
                                                ApplicationException.SEVERE, elementName);
        }
    }

    protected void missingObjectValueError(String attName) {
        if(this.verboseError) {
            throw new RuntimeWorkbenchException(201,
                                                ApplicationException.SEVERE, attName);
        }
    }

    /**
     * If nothing matches, the passed-in prototype itself is returned, not null.
     */
    protected DomObject objectFromElement(Element element, String elementName, DomObject domObject) {
        Vector v = objectsFromElement(element, elementName, domObject);
        return v.isEmpty() ? domObject : (DomObject) v.elementAt(0);
    }

    /**
     * Build a new collection of domain objects from the given element's children
     * named elementName.
     * Subclasses MAY CHOOSE TO create/return whole collections at once (if the
     * collection is constructed within a boundary object) and thereby override/NOT
     * use the following methods if appropriate:
     *     - objectFromElement() and #objectsFromElement()
     */
    protected Vector objectsFromElement(Element element, String elementName, DomObject domObject) {
        Vector result = this.optionalObjectsFromElement(element, elementName, domObject);
        if (result == null) {
            this.missingElementError(elementName);
        }
        return result;
    }

    /**
     * If the Node is non-null then add it as a child of the parent;
     * else, do nothing.
     */
    protected void optionallyAddAttributeText(Document document, Element parent, String attributeName, String value) {
        if (parent == null || value == null) {
            return;
        }
        Attr child = createAttribute(document, attributeName, value);
        parent.setAttributeNode(child);
    }

    /**
     * @param parent The parent Element to which to attach the children - can be null!! If it is, simply ignore the collection.
     */
    protected void optionallyAddCollection(Document document, Element parent, Vector domObjectCollection) {
        if (parent == null || domObjectCollection == null) {
            return;
        }
        int size = domObjectCollection.size();
        for (int i = 0; i < size; i++) {
            // Each element must be a DomObject. Children are appended in vector order.
            Element node = ((DomObject) domObjectCollection.elementAt(i)).toElement(document);
            parent.appendChild(node);
        }
    }

    /**
     * Add a optional text element (as a child of the given parent) if neither the
     * parent nor the value are <code>null</code>; do nothing otherwise.
     */
    protected void optionallyAddText(Document document, Element parent, String name, String value) {
        if (parent != null && value != null) {
            Element text = this.createElement(document, name, value);
            parent.appendChild(text);
        }
    }

    /**
     * Add (as children of the given parent) a optional collection of text
     * elements if neither the parent nor the collection are <code>null</code>;
     * do nothing otherwise.
     */
    protected void optionallyAddTextCollection(Document document, Element parent, String newElementName, Vector stringCollection) {
        if (parent != null && stringCollection != null) {
            int size = stringCollection.size();
            for (int i = 0; i < size; i++) {
                // A null entry produces an empty element with no text node.
                Element child = this.createElement(document, newElementName, (String) stringCollection.elementAt(i));
                parent.appendChild(child);
            }
        }
    }

    /**
     * If the Element with the given name exists check it for 
     * validity as a DomObject.
     */
    protected DomObject optionalObjectFromElement(
        Element element,
        String elementName,
        DomObject domObject) {
        Vector v = optionalObjectsFromElement(element, elementName, domObject);
        return (v != null && !v.isEmpty()) ? (DomObject) v.elementAt(0) : null;
    }

    /**
     * domObject only serves as a prototype. Every match gets a fresh instance of its class, so
     * that class needs an accessible no-argument constructor.
     */
    protected Vector optionalObjectsFromElement(Element element, String elementName, DomObject domObject) {
        NodeList elementList = element.getElementsByTagName(elementName);
        if (elementList == null) {
            return null;
        } else {
            int len = elementList.getLength();
            Vector v = new Vector(len);
            for (int i = 0; i < len; i++) {
                DomObject newDOMObject = null;
                try {
                    // A new instance is created per element, so loaded objects never share state
                    // with each other or with the prototype.
                    newDOMObject = (DomObject) domObject.getClass().newInstance();
                } catch (InstantiationException iEx) {
                    this.instantiationError(iEx);
                } catch (IllegalAccessException iaEx) {
                    this.instantiationError(iaEx);
                }

                newDOMObject.loadFromElement((Element) elementList.item(i));
                v.add(newDOMObject);
            }
            return v;
        }
    }

    /**
     * If the Element with the given name exists return its' value.
     * Return null otherwise.
     */
    protected String optionalStringFromElement(Element parent, String name) {
        // Because getElement searches descendants, a matching element nested deeper can be found
        // too.
        Element child = getElement(parent,name,false);
        return (child == null) ? null : getTextValue(child);
    }

    /**
     * Build a new collection of strings from the given element's children
     * named newElName with (hopefully) String values.
     * Return <code>null</code> if nothing is found (or nothing is found to
     * be valid).
     */
    protected Vector optionalStringsFromElement(Element element, String newElName) {
        NodeList elementList = element.getElementsByTagName(newElName);
        
        if (elementList == null) {
            return null;
        } else {
            int len = elementList.getLength();
            Vector v = new Vector(len);
            for (int i = 0; i < len; i++) {                
                v.add(getTextValue((Element) elementList.item(i)));
            }
            return v;
        }
    }


    /**
     * Return the element with the given name or fail if it is not found.
     */
    protected String stringFromElement(Element parent, String name) {
        // When verboseError is false, this returns null for a missing element instead of failing.
        String result = this.optionalStringFromElement(parent, name);
        if (result == null) {
            this.missingElementError(name);
        }
        return result;
    }

    /**
     * Build a new collection of strings from the given element's children
     * named newElName with (hopefully) String values.
     * Fail if no valid strings are found.
     */
    protected Vector stringsFromElement(Element element, String newElName) {
        Vector result = this.optionalStringsFromElement(element, newElName);
        if (result == null) {
            this.missingElementError(newElName);
        }
        return result;
    }

    /**
     * Return a new DOM hierarchy built based on this object,
     * making Element children from owner Document as appropriate.
     * Subclasses are required to implement this method.
     */
    public abstract Element toElement(Document document);


    /**
     * Read a tri-state flag from the optional direct child <em>name</em>: "true" gives
     * TriStateBoolean.TRUE, any other text FALSE, and a missing element UNDEFINED. The shared
     * constants are returned, so callers may compare them by identity.
     */
    protected TriStateBoolean optionalChildTriStateBooleanFromElement(Element parent, String name) {
        String value = optionalChildStringFromElement(parent, name);
        if (value == null) {
            return TriStateBoolean.UNDEFINED;
        }
        return "true".equalsIgnoreCase(value) ? TriStateBoolean.TRUE : TriStateBoolean.FALSE;
    }

    /**
     * Add the <em>name</em> element holding "true" or "false"; an undefined (or null) flag adds
     * nothing.
     */
    protected void optionallyAddTriStateBoolean(Document document, Element parent, String name, TriStateBoolean value) {
        if (value != null && !value.isUndefined()) {
            optionallyAddText(document, parent, name, value.booleanValue() ? "true" : "false");
        }
    }

    /**
     * Return the first child element (not a deeper descendant) of parent with the given tag, or
     * null.
     */
    protected Element childElement(Element parent, String name) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(((Element) child).getTagName())) {
                return (Element) child;
            }
        }
        return null;
    }

    /**
     * Load a new instance of the prototype's class from the direct child element with the given
     * tag, or return null when there is none.
     */
    protected DomObject optionalChildObjectFromElement(Element parent, String name, DomObject domObject) {
        Element child = childElement(parent, name);
        if (child == null) {
            return null;
        }
        DomObject newDOMObject = null;
        try {
            newDOMObject = (DomObject) domObject.getClass().newInstance();
        } catch (InstantiationException iEx) {
            this.instantiationError(iEx);
        } catch (IllegalAccessException iaEx) {
            this.instantiationError(iaEx);
        }
        newDOMObject.loadFromElement(child);
        return newDOMObject;
    }

    /**
     * Return the text of the direct child element with the given tag, or null.
     */
    protected String optionalChildStringFromElement(Element parent, String name) {
        Element child = childElement(parent, name);
        return (child == null) ? null : getTextValue(child);
    }
}
