package oracle.jdeveloper.deploy.jsr88;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.model.XpathListener;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DDBean interface implementation based on the given DOM tree.
 */
public class DescriptorBean implements DDBean {

    /**
     * Constructs a bean pointed at by the given xpath.
     * @param xpath    xpath expression of this bean relative to the parent bean.
     * @param parent   parent descriptor bean.
     * @param node     DOM tree for this bean.
     */
    public DescriptorBean(String xpath,
                          DescriptorBean parent,
                          Node node) {
	_parent = parent;
	if (parent == null) {
	    _xpath = xpath;
	}
	else {
	    String px = parent.getXpath();
	    // Joining avoids a doubled slash when the parent path already ends in '/'. For example,
	    // parent "/" plus "application" gives "/application", and parent "/application" plus
	    // "module" gives "/application/module".
	    _xpath = px.endsWith("/") ? (px + xpath) : (px + "/" + xpath);
	}
	_node = node;
    }

    /**
     * Returns the XPath for the current Descriptor Bean.
     * @return the XPath for the current Descriptor Bean.
     */
    public String getXpath() {
	return _xpath;
    }

    /**
     * Returns the text of the current Descriptor Bean.
     * @return the text of the current Descriptor Bean.
     */
    public String getText() {
	String txt = null;
	Node child = _node.getFirstChild();
	if (child != null) {
	    txt = child.getNodeValue();
	}
	// Only the first child node's value is read. An element with no children, or whose first child
	// has no value, yields "" rather than null.
	return txt != null ? txt.trim() : "";
    }

    /**
     * Returns null always.
     * @return null.
     */
    public String getId() {
	return (null);
    }

    /**
     * Returns DDBeanRoot object for this object.
     * @returns DDBeanRoot object or null.
     */
    public DDBeanRoot getRoot() {
	return (_parent.getRoot());
    }

    /**
     * Returns a DD Bean array for a specified XPath.
     * @param xpath    xpath expression of this bean relative to the bean.
     * @return DD beans for the specified xpath. 
     */
    public DDBean[] getChildBean(String xpath) {
	DDBean[] result = null;
	if (xpath.equals(".")) {
	    result = new DDBean[] { this };
	}
	else if (xpath.equals("..")) {
	    result = new DDBean[] { _parent };
	}
	else if (xpath.startsWith("./")) {
	    // "./" and "../" prefixes are stripped one step at a time, so "../../x" climbs two levels
	    // before resolving "x".
	    result = getChildBean(xpath.substring(2));
	}
	else if (xpath.startsWith("../")) {
	    result = _parent.getChildBean(xpath.substring(3));
	}
	else if (xpath.equals(_xpath)) {
	    result = new DDBean[] { this };
	}
	else if (xpath.startsWith(_xpath + "/")) {
	    xpath = xpath.substring(_xpath.length() + 1);
	    List l = resolveXpath(xpath);
	    // No match gives null, not an empty array.
	    result = l.size() > 0 ? (DDBean[])l.toArray(new DDBean[l.size()]) : null;
	}
	else if (!xpath.startsWith("/")) {
	    List l = resolveXpath(xpath);
	    result = l.size() > 0 ? (DDBean[])l.toArray(new DDBean[l.size()]) : null;
	}
	return result;
    }

    /**
     * Returns a String array for a specified XPath.
     * @return Text String. 
     */
    public String[] getText(String xpath) {
	String[] text = null;
	DDBean[] beans = getChildBean(xpath);
	if (beans != null) {
	    text = new String[beans.length];
	    for (int i = 0; i < beans.length; i++) {
		text[i] = beans[i].getText();
	    }
	}
	return text;
    }

    /**
     * Not Implemented. Do nothing.
     */
    public void addXpathListener(String xpath, XpathListener l) {
    }

    /**
     * Not Implemented. Do nothing.
     */
    public void removeXpathListener(String xpath, XpathListener l) {
    }

    /**
     * Not Implemented. Returns null.
     */
    public String[] getAttributeNames() {
	return null;
    }

    /**
     * Not Implemented. Returns null.
     */
    public String getAttributeValue(String attrName) {
	return null;
    }

    // Helpers

    private List resolveXpath(String xpath) {
	List result = new ArrayList();
	String root, rest;
	// Only the first step is resolved here. "web/web-uri" gives root "web" and rest "web-uri", and
	// each matching child resolves the rest recursively in document order.
	int idx = xpath.indexOf('/');
	if (idx == -1) {
	    root = xpath;
	    rest = "";
	}
	else {
	    root = xpath.substring(0, idx);
	    rest = xpath.substring(idx + 1);
	}
	// Children are indexed on first lookup only, so later DOM changes are not seen.
	if (_beanMap == null) {
	    initChildren();
	}
	List beans = (List)_beanMap.get(root);
	if ((beans != null) && (beans.size() > 0)) {
	    if (rest.length() == 0) {
		result = beans;
	    }
	    else {
		for (int i = 0, size = beans.size(); i < size; i++) {
		    result.addAll(((DescriptorBean)beans.get(i)).resolveXpath(rest));
		}
	    }
	}
	return result;
    }

    /**
     * Groups element children by tag name, keeping document order within each name. Text, comment
     * and other node types are ignored.
     */
    private void initChildren() {
	_beanMap = new HashMap();
	NodeList children = _node.getChildNodes();
	int count = children.getLength();
	if (count > 0) {
	    for (int i = 0; i < count; i++) {
		Node child = children.item(i);
		if (child.getNodeType() == Node.ELEMENT_NODE) {
		    String eName = child.getNodeName();
		    List l = (List)_beanMap.get(eName);
		    if (l == null) {
			l = new ArrayList();
			_beanMap.put(eName, l);
		    }
		    l.add(new DescriptorBean(eName, this, child));
		}
	    }
	}
    }

    // private data members
    private DescriptorBean _parent;
    private String _xpath;
    private Node _node;
    private Map _beanMap;
}
