package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;

/**
 * The root of a tag library descriptor (TLD); its accessors are bound to the DOM by TaglibBinding.
 */
public interface Taglib
{
  String getTlibVersion();
  void setTlibVersion(String value);
  String getJspVersion();
  void setJspVersion(String value);
  String getShortName();
  void setShortName(String value);
  String getUri();
  void setUri(String value);
  String getDisplayName();
  void setDisplayName(String value);
  oracle.jdeveloper.xml.j2ee.Icon getIcon();
  void setIcon(oracle.jdeveloper.xml.j2ee.Icon value);
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
  String getSmallIcon();
  void setSmallIcon(String value);
  String getLargeIcon();
  void setLargeIcon(String value);
  String getDescription();
  void setDescription(String value);
  Validator getValidator();
  void setValidator(Validator value);
  Validator createValidator();
  ElementList getListeners();
  Listener createListener();
  ElementList getTags();
  Tag createTag();
  ElementList getTagFiles();
  TagFile createTagFile();
  ElementList getFunctions();
  Function createFunction();
  /** The taglib element's version attribute (JSP 2.0 descriptors); TaglibBinding binds it. */
  String getVersion();
  void setVersion(String value);
}
