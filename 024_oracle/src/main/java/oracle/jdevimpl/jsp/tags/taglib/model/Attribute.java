/*
 * Holds one tag attribute: its name, display name, required and runtime-expression flags, and a
 * values string. These are set directly or read from a DOM attribute element, whose name,
 * required, rtexprvalue and values children setProperties copies in.
 */
package oracle.jdevimpl.jsp.tags.taglib.model;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Attribute {
  private String _name;
  private boolean _required;
  private boolean _rtexprvalue;
  private String _displayName;
  private String _values;

  /**
   * Display name stays null here, since setProperties does not read one.
   */
  public Attribute(Node node) {
    setProperties(node);
  }

  /**
   * Required and runtime-expression flags start false and values stays null.
   */
  public Attribute(String name, String displayName) {
    setName(name);
    setDisplayName(displayName);
  }

  public void setDisplayName(String displayName) {
    _displayName = displayName;
  }

  public String getDisplayName() {
    return _displayName;
  }

  public void setValues(String values) {
    _values = values;
  }

  public String getValues() {
    return _values;
  }

  public void setName(String _name) {
    this._name = _name;
  }

  public String getName() {
    return _name;
  }

  public void setRequired(boolean _required) {
    this._required = _required;
  }

  public boolean getRequired() {
    return _required;
  }

  public void setRtexprvalue(boolean rtexprvalue) {
    _rtexprvalue = rtexprvalue;
  }

  public boolean getRtexprvalue() {
    return _rtexprvalue;
  }

  /**
   * Examines each child that is not a text node. For each one, every node inside it is read in
   * order and overwrites the previous value, so the last one wins. A child element with no content
   * leaves the earlier value unchanged.
   */
  public void setProperties(Node node) {
    NodeList children = node.getChildNodes();
    for(int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);

    if (child.getNodeType() != Node.TEXT_NODE) {
      String nodes = children.item(i).getNodeName();

      if (nodes.equals("name")) {
        NodeList nlist = children.item(i).getChildNodes();
        for (int j = 0; j < nlist.getLength(); j++) {
          setName(nlist.item(j).getNodeValue());
        }
      }
      if (nodes.equals("required")) {
        NodeList nlist = children.item(i).getChildNodes();
        for (int j = 0; j < nlist.getLength(); j++) {
          String required = nlist.item(j).getNodeValue();
          // required matches "true" in any letter case. rtexprvalue below must be exactly
          // lowercase "true". Any other text sets the flag false.
          if (required.equalsIgnoreCase("true")) {
            setRequired(true);
          } else {
            setRequired(false);
          }
        }
      }
      if (nodes.equals("rtexprvalue")) {
        NodeList nlist = children.item(i).getChildNodes();
        for (int j = 0; j < nlist.getLength(); j++) {
          String rx = nlist.item(j).getNodeValue();
          if (rx.equals("true")) {
            setRtexprvalue(true);
          } else {
            setRtexprvalue(false);
          }
        }
      }
      if (nodes.equals("values")) {
        NodeList nlist = children.item(i).getChildNodes();
        for (int j = 0; j < nlist.getLength(); j++) {
          setValues(nlist.item(j).getNodeValue());
        }
      }
    }
    }
  }
}
