// Stand-in for the JSF configuration model's Property: a property of a component, converter or validator.
package oracle.jdeveloper.faces.model.property;

public interface Property
{

  String getPropertyName();

  // the property's class and values (PropertyImpl has them)
  String getPropertyClass();

  String getDefaultValue();

  void setDefaultValue(String value);

  String getSuggestedValue();

  void setSuggestedValue(String value);

  // the property's property-extension elements (PropertyImpl has them)
  default java.util.List getPropertyExtensions()
  {
    return java.util.Collections.EMPTY_LIST;
  }
}
