/*
 * Builds a JbEventSet from JButton's action event set, as reported by the JavaBeans Introspector.
 * It pairs it with a proxy CmtComponent that answers only getType. The test checks the set's one
 * event and its lookup by listener method name. It also checks that the event is edited as a
 * String handler name, and that its editor trims surrounding spaces and refuses text that is no
 * legal name.
 */
package oracle.jdevimpl.cmtimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyEditor;
import java.lang.reflect.Proxy;

import javax.swing.JButton;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtEvent;
import oracle.jdeveloper.cmt.CmtEventSource;

import org.junit.jupiter.api.Test;

/** A button's listener sets: the action set's one event, named by its listener method, edited as a handler name. */
class JbEventSetTest
{
  @Test
  void aButtonsActionSetHasActionPerformed() throws Exception
  {
    JavaClass buttonType = JavaClass.forClass(JButton.class);
    // The proxy answers getType with the parsed model of JButton and returns null for every other
    // method the set calls on its component.
    CmtComponent button = (CmtComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { CmtComponent.class }, (p, m, a) -> m.getName().equals("getType") ? buttonType : null);
    EventSetDescriptor action = null;
    // The loop keeps the descriptor named action, the set whose listener is ActionListener; if
    // none were found, action would stay null.
    for (EventSetDescriptor d : Introspector.getBeanInfo(JButton.class).getEventSetDescriptors())
    {
      if (d.getName().equals("action"))
        action = d;
    }
    JbEventSet set = new JbEventSet(button, action);
    assertEquals("action", set.getName());
    CmtEvent[] events = set.getEvents();
    assertEquals(1, events.length);
    CmtEvent performed = set.getEvent("actionPerformed");
    assertSame(events[0], performed);
    assertSame(set, performed.getSet());
    assertTrue(performed.isEvent());
    assertEquals("actionPerformed", performed.getWriteMethodName());
    // The event's value is the name of the handler method, so its property type is String.
    assertEquals(String.class, performed.getPropertyType());
    assertEquals("java.awt.event.ActionListener", ((CmtEventSource) performed).getListenerMethod().getOwningClass().getQualifiedName());
    assertNull(set.getEvent("itemStateChanged"));

    PropertyEditor editor = performed.getEditor();
    // Spaces around the name are trimmed; text with an inner space is no legal name and is refused
    // with IllegalArgumentException.
    editor.setAsText(" jButton1_actionPerformed ");
    assertEquals("jButton1_actionPerformed", editor.getAsText());
    assertThrows(IllegalArgumentException.class, () -> editor.setAsText("not a name"));
  }
}
