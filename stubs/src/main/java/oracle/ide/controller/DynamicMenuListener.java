// Stand-in for the IDE host's dynamic menu listener: gives the menu items that depend on the current context.
package oracle.ide.controller;

import javax.swing.JComponent;

import oracle.ide.Context;

public interface DynamicMenuListener
{
  JComponent[] gatherDynamicActions(Context context);
}
