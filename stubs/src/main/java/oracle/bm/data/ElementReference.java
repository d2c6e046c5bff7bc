// Stand-in for the modeler framework's reference to a model element: the element and its type name.
package oracle.bm.data;

public class ElementReference
{
  private final Object element;
  private final String type;

  protected ElementReference(Object element, String type)
  {
    this.element = element;
    this.type = type;
  }

  public static ElementReference createElementReference(Object element, String type)
  {
    return new ElementReference(element, type);
  }

  public Object getElement()
  {
    return element;
  }

  public String getType()
  {
    return type;
  }
}
