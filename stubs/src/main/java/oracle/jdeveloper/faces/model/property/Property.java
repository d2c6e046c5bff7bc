// Stand-in for the JSF configuration model's Property: a property of a component, converter or validator.
package oracle.jdeveloper.faces.model.property;

public interface Property
{

  String getPropertyName();
}
