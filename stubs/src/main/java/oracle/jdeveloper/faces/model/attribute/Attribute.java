// Stand-in for the JSF configuration model's Attribute: an attribute of a component, renderer or validator.
package oracle.jdeveloper.faces.model.attribute;

public interface Attribute
{

  String getAttributeName();

  // the attribute's values (AttributeImpl has them)
  String getAttributeClass();

  String getDefaultValue();

  void setDefaultValue(String value);

  String getSuggestedValue();

  void setSuggestedValue(String value);
}
