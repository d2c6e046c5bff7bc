package oracle.jdeveloper.xml.oc4j.is;

import oracle.javatools.xml.bind.ElementList;

/**
 * A server-extension-provider element of the internal settings: a named class the server loads,
 * with its sep-property elements.
 */
public interface ServerExtensionProvider
{
  ElementList getSepProperties();

  SepProperty createSepProperty();

  String getName();

  void setName(String name);

  String getClassName();

  void setClassName(String className);

  /** The property named name (added without a value when missing). */
  SepProperty addSepProperty(String name);
}
