// Stand-in for the JSF configuration model's Attribute: an attribute of a component, renderer or validator.
package oracle.jdeveloper.faces.model.attribute;

public interface Attribute
{

  String getAttributeName();
}
