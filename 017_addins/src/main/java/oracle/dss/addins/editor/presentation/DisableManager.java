/*
 * Disables a container's whole component tree and later restores it, remembering each child's
 * prior enabled state in a table keyed by component. deepDisable records a state and disables each
 * child, while deepEnable removes that state and reapplies it. skipChildren stops the descent into
 * listed Swing and DSS components, so their inner parts are left alone. Calls are expected in
 * pairs: deepDisable, then deepEnable on the same parent.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

/*A deep enable/disable for container and swing components*/
public class DisableManager {

    private final static String knownSwingComponents[] =
              {"javax.swing.JLabel",
               "javax.swing.JButton",
               "javax.swing.JComboBox",
               "javax.swing.JTable",
               "javax.swing.JCheckBox",
               "javax.swing.JTextArea",
               "javax.swing.JTextField",
               "javax.swing.JEditorPane",
               "javax.swing.JList",
               "javax.swing.JRadioButton",
               "javax.swing.JScrollBar",
               "javax.swing.JTree"
              };
  private final static String knownDssComponents[] =
              {"oracle.dss.crosstab.Crosstab",
               "oracle.dss.table.Table",
               "oracle.dss.graph.Graph"
              };
    /**
     * Maps each visited child to its enabled flag from before deepDisable; deepEnable removes
     * entries as it restores them, so the table empties after a matching pair.
     */
    protected Hashtable m_childrenStates = new Hashtable();

    /**
   * Whether the children of the given component should not be visited.
   */
  protected static boolean skipChildren(Component c) {
      // Each listed name is loaded with Class.forName on every call; a load failure prints a stack
      // trace and moves on to the next name instead of aborting.
      for (int i = 0; i < knownSwingComponents.length; i++) {
          try {
              Class knownClass = Class.forName(knownSwingComponents[i]);
              if (knownClass.isInstance(c)) {
                  return true;
              }
          }catch (Exception e) {
              // shouldn't see this exception
              e.printStackTrace();
          }
      }
      // Compares the name of each superclass, from the direct superclass of c's class up to
      // java.awt.Component; for example, a subclass of oracle.dss.graph.Graph matches on the first
      // step and returns true.
      Class cls = c.getClass();
      while (cls != (componentClass == null? (componentClass = classForName("java.awt.Component")): componentClass)) {
          cls = cls.getSuperclass();
          for (int i = 0; i < knownDssComponents.length; i++) {
              if (cls.getName().equals(knownDssComponents[i])) {
                  return true;
              }
          }
      }
      return false;
  }

  /**
   * The parent itself is not disabled, only its descendants. A second call before deepEnable would
   * record false for children that are already disabled, and restoring would then keep them
   * disabled.
   */
  public void deepDisable(Container parent) {
      int childrenCount = parent.getComponentCount();
      for (int i = 0; i < childrenCount; i++) {
          Component child = parent.getComponent(i);
          Boolean b = new Boolean(child.isEnabled());
          m_childrenStates.put(child, b);
          child.setEnabled(false);
          if (child instanceof Container && !skipChildren(child)) {
              deepDisable((Container)child);
          }
      }
  }

  /**
   * A child with no recorded state keeps its current flag, but the walk still descends into its
   * children.
   */
  public void deepEnable(Container parent) {
      if (parent == null) {
          return;
      }
      int childrenCount = parent.getComponentCount();
      for (int i = 0; i < childrenCount; i++) {
          Component child = parent.getComponent(i);
          Object o = m_childrenStates.remove(child);
          if (o != null && o instanceof Boolean) {
              Boolean b = (Boolean)o;
              child.setEnabled(b);
          }
          if (child instanceof Container && !skipChildren(child)) {
              deepEnable((Container)child);
          }
      }
  }


        /**
         * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers can use
         * it inline without a try block.
         */
        static Class classForName(String className) {
             try {
                 return Class.forName(className);
             }catch(ClassNotFoundException e) {
                 throw new NoClassDefFoundError(e.getMessage());
             }
         }

      /**
       * Lazily cached java.awt.Component class, set on the first skipChildren call and reused
       * after that.
       */
      static Class componentClass;
}
