// Stand-in for the IDE host's holder of the value a converter writes or reads.
package oracle.ide.marshal.xml;

public class ObjectWrapper
{
  private Object object;

  public Object getObject()
  {
    return object;
  }

  public void setObject(Object object)
  {
    this.object = object;
  }
}
