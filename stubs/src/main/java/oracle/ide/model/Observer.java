// Stand-in for the IDE host's observer: told of the update messages of the objects it is attached to.
package oracle.ide.model;

public interface Observer
{
  void update(Object observed, UpdateMessage change);
}
