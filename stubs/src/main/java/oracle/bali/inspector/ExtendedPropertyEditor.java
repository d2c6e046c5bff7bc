// Stand-in for the IDE's property inspector: a property editor with the inspector's extras (a small in-place custom editor, values painted and read by locale); the inspector stand-in asks for none of them.
package oracle.bali.inspector;

public interface ExtendedPropertyEditor
  extends java.beans.PropertyEditor
{
}
