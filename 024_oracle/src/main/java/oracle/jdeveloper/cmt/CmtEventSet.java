package oracle.jdeveloper.cmt;

import oracle.javatools.parser.java.v2.model.JavaMethod;

/**
 * A listener set of a component type (a pair of add/remove listener methods), with its events.
 */
public interface CmtEventSet
{
  /** The set's name ("action" for addActionListener). */
  String getName();

  /** The component type the set belongs to. */
  CmtComponent getComponent();

  /** One event for each method of the listener interface. */
  CmtEvent[] getEvents();

  /** The event of this set with the given name, or null. */
  CmtEvent getEvent(String name);

  /** The component's addXxxListener method. */
  JavaMethod getAddListenerMethod();

  // the listener interface of the set (ActionListener for addActionListener)
  oracle.javatools.parser.java.v2.model.JavaType getListenerType();
}
