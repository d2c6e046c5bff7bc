// Stand-in for the IDE's Java source model binding (oracle.javatools.parser.java.v2.model.NodeBinding): an object a user of the model attaches to an element, under its binding type.
package oracle.javatools.parser.java.v2.model;

public interface NodeBinding
{
  /** The key it is attached under, from BindingRegistry.register. */
  int getBindingType();
}
