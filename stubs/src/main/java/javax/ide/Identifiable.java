// Stand-in for the IDE extension API's identifiable: an object with a string id.
package javax.ide;

public interface Identifiable
{
  String getID();
}
