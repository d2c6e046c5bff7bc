/*
 * Builds a fake designer selection out of dynamic proxies: an element whose subcomponent hands out
 * a property state over the test's constraints field, and a component source that logs every call
 * made to it. Each test gives an explorer a Context with that selection, edits the value in the
 * explorer's GUI and clicks the first button found there. The shared done log must then read
 * beginTrans, set and commit with the property's name, in exactly that order.
 */
package oracle.jdevimpl.uieditor.assistant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.awt.GridBagConstraints;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;

import org.junit.jupiter.api.Test;

/**
 * The constraints views of the designer: the selected component's grid-bag constraints or card
 * name shown, edited and applied to its constraints property in one transaction on the source.
 */
class GridBagExplorerTest
{
  /**
   * Holds the call log, written by both the source proxy and the property state's setValue.
   */
  private final List<String> done = new ArrayList<>();
  /**
   * Holds the property's current value: the state proxy reads it in getValue and replaces it in
   * setValue.
   */
  private Object constraints;

  /**
   * Unhandled methods on these proxies return null, so only methods with object or void results
   * may fall through to the default.
   */
  private Object proxy(Class<?>[] types, java.lang.reflect.InvocationHandler h)
  {
    return Proxy.newProxyInstance(getClass().getClassLoader(), types, h);
  }

  /** A selected component in the designer: its constraints property and the source it lives in. */
  private Element selection()
  {
    // Returns "constraints" as the display name, which is the text that shows up in the logged
    // commit entry.
    CmtProperty property = (CmtProperty) proxy(new Class[] { CmtProperty.class },
                                               (p, m, a) -> m.getName().equals("getDisplayName") ? "constraints" : null);
    CmtPropertyState state = (CmtPropertyState) proxy(new Class[] { CmtPropertyState.class }, (p, m, a) -> {
      switch (m.getName())
      {
        case "getValue": return constraints;
        // Stores the applied value and logs "set", placing it between the source's beginTrans and
        // commit.
        case "setValue": constraints = a[0]; done.add("set"); return null;
        case "getProperty": return property;
        default: return null;
      }
    });
    CmtComponentSource source = (CmtComponentSource) proxy(new Class[] { CmtComponentSource.class }, (p, m, a) -> {
      // Logs the method name, plus its first argument when there is one. This gives "beginTrans"
      // for a call with no arguments and "commit constraints" as the expected list shows.
      done.add(m.getName() + (a != null ? " " + a[0] : ""));
      return null;
    });
    // Hands out the state only for the key "<Bconstraints>"; any other key yields null.
    // getOuterComponent returns the logging source.
    CmtSubcomponent sub = (CmtSubcomponent) proxy(new Class[] { CmtSubcomponent.class }, (p, m, a) ->
      m.getName().equals("getPropertyState") && "<Bconstraints>".equals(a[0]) ? state
        : m.getName().equals("getOuterComponent") ? source : null);
    // The selected element implements both Element and CmtModelNode; only getSubcomponent answers
    // with something other than null.
    return (Element) proxy(new Class[] { Element.class, CmtModelNode.class },
                           (p, m, a) -> m.getName().equals("getSubcomponent") ? sub : null);
  }

  /**
   * Looks only at the container's direct children and returns the first AbstractButton, or null if
   * there is none.
   */
  private static AbstractButton apply(java.awt.Container c)
  {
    for (java.awt.Component child : c.getComponents())
      if (child instanceof AbstractButton)
        return (AbstractButton) child;
    return null;
  }

  @Test
  void gridBagConstraintsShownEditedAndAppliedInATransaction()
  {
    GridBagConstraints shown = new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE, new java.awt.Insets(0, 0, 0, 0), 0, 0);
    constraints = shown;
    GridBagExplorer explorer = new GridBagExplorer();
    Context context = new Context();
    context.setSelection(new Element[] { selection() });
    explorer.setContext(context);
    GridBagConstraintsCustomEditor editor = (GridBagConstraintsCustomEditor) explorer.getPropertyEditor().getCustomEditor();
    // The shown constraints reach the custom editor: gridy 2 is read back from its gridy field.
    assertEquals(2, ((Number) editor.gridy.getValue()).intValue());

    editor.gridx.setValue(4);
    apply((java.awt.Container) explorer.getGUI()).doClick();
    // Exactly three calls reach the source and property state, in order; any extra call would
    // break this equality.
    assertEquals(List.of("beginTrans", "set", "commit constraints"), done);
    assertEquals(4, ((GridBagConstraints) constraints).gridx);
    // The value applied is a different object from the constraints that were shown.
    assertNotSame(shown, constraints);
  }

  @Test
  void cardNameAppliedInATransaction()
  {
    constraints = "first";
    CardExplorer explorer = new CardExplorer();
    Context context = new Context();
    context.setSelection(new Element[] { selection() });
    explorer.setContext(context);
    java.awt.Container gui = (java.awt.Container) explorer.getGUI();
    // The card name field is the GUI's first child, filled from the current constraints.
    JTextField name = (JTextField) gui.getComponent(0);
    assertEquals("first", name.getText());
    name.setText("details");
    apply(gui).doClick();
    // The card name goes through the same begin, set, commit sequence as the grid-bag edit.
    assertEquals(List.of("beginTrans", "set", "commit constraints"), done);
    assertEquals("details", constraints);
  }
}
