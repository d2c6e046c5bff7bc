package oracle.jdevimpl.jsp.tags.taglib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One tag of a tag library as read from its descriptor: name, texts, tag class, whether it takes
 * a body, and its attributes.
 */
public class Tag {
  private String _name;
  private String _displayName;
  private String _defaultValue;
  private String _info;
  private boolean _bodyContent;
  private String _tagClass;
  private final List _attributes = new ArrayList();

  public Tag() {
  }

  public void setName(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public void setDisplayName(String displayName) {
    _displayName = displayName;
  }

  public void setDefaultValue(String defaultValue) {
    _defaultValue = defaultValue;
  }

  public void setInfo(String info) {
    _info = info;
  }

  /** Whether the tag takes a body (its body content is not empty). */
  public void setBodyContent(boolean bodyContent) {
    _bodyContent = bodyContent;
  }

  public boolean getBodyContent() {
    return _bodyContent;
  }

  public void setTagClass(String tagClass) {
    _tagClass = tagClass;
  }

  public void addAttribute(Attribute attribute) {
    _attributes.add(attribute);
  }

  public boolean hasAttributes() {
    return !_attributes.isEmpty();
  }
}
