/*
 * Wraps a bean EventSetDescriptor for the component model and carries its reflection methods over
 * into the Java model. The listener interface is converted once, when the set is constructed. The
 * events are built on the first getEvents call and kept. The add-listener method is looked up on
 * the owning component's type each time it is asked for.
 */
package oracle.jdevimpl.cmtimpl;

import java.beans.EventSetDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtEvent;
import oracle.jdeveloper.cmt.CmtEventSet;

/**
 * A listener set of a component type, read from its EventSetDescriptor: one event for each
 * method of the listener interface (the "action" set of a button has actionPerformed).
 */
final class JbEventSet implements CmtEventSet
{
  private final CmtComponent component;
  private final EventSetDescriptor descriptor;
  private final JavaClass listenerType;
  private JbEvent[] events;

  JbEventSet(CmtComponent component, EventSetDescriptor descriptor)
  {
    this.component = component;
    this.descriptor = descriptor;
    this.listenerType = JavaClass.forClass(descriptor.getListenerType());
  }

  EventSetDescriptor getDescriptor()
  {
    return descriptor;
  }

  public String getName()
  {
    return descriptor.getName();
  }

  public CmtComponent getComponent()
  {
    return component;
  }

  /** The listener interface in the Java model. */
  JavaClass getListenerClass()
  {
    return listenerType;
  }

  /**
   * Synchronized so that the events are built only once; later calls return the same cached array.
   */
  public synchronized CmtEvent[] getEvents()
  {
    if (events == null)
    {
      List<JbEvent> list = new ArrayList<JbEvent>();
      for (Method m : descriptor.getListenerMethods())
      {
        Class[] p = m.getParameterTypes();
        JavaType[] types = new JavaType[p.length];
        for (int i = 0; i < p.length; i++)
          types[i] = JavaClass.typeRef(p[i].getTypeName());
        // Each listener method is matched by its name and parameter type names, e.g.
        // actionPerformed with java.awt.event.ActionEvent. A method the Java model lacks is
        // dropped, so the array can hold fewer events than the descriptor has methods.
        JavaMethod jm = listenerType.getMethod(m.getName(), types);
        if (jm != null)
          list.add(new JbEvent(this, jm));
      }
      events = list.toArray(new JbEvent[list.size()]);
    }
    return events;
  }

  public CmtEvent getEvent(String name)
  {
    for (CmtEvent e : getEvents())
    {
      if (e.getName().equals(name))
        return e;
    }
    return null;
  }

  public JavaMethod getAddListenerMethod()
  {
    JavaClass owner = (component != null) ? component.getType() : null;
    Method add = descriptor.getAddListenerMethod();
    // Null when the component or its type is missing, or when the descriptor has no add method.
    if (owner == null || add == null)
      return null;
    return owner.getMethod(add.getName(), new JavaType[] { JavaClass.typeRef(descriptor.getListenerType().getTypeName()) });
  }

  public String toString()
  {
    return getName();
  }

  // the listener interface of the set
  public JavaType getListenerType()
  {
    return listenerType;
  }
}
