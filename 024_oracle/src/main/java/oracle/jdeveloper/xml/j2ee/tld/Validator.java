package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;

/**
 * The validator of a tag library descriptor; its accessors are bound to the DOM by TaglibBinding.
 */
public interface Validator
{
  String getValidatorClass();
  void setValidatorClass(String value);
  ElementList getInitParams();
  InitParam createInitParam();
  String getDescription();
  void setDescription(String value);
}
