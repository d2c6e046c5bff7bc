// Stand-in for the IDE host's model observer: hears the updates of the subjects it is attached to.
package oracle.ide.model;

public interface Observer
{
  void update(Object observed, UpdateMessage change);
}
