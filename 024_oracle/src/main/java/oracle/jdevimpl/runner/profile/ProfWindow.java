package oracle.jdevimpl.runner.profile;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;

/**
   The JProfiler creates many kinds of windows.  
   The common behavior of these windows is factored in this class.

   The default implementation has no GUI, context, tab name, icon or title,
   and uses the profiler's shared context menu.
*/
class ProfWindow extends oracle.ide.view.View
{
    /**
     * Shared placeholder for stubs without content; every getter returns null except the context
     * menu.
     */
    static final ProfWindow nullWindow = new ProfWindow();

    private ProfDockWindowStub stub;

    public ProfWindow() {}

    // View interface

    public Component getGUI() {  return null; };
    public Controller getController() {  return null; };
    public Context getContext(EventObject event) {  return null;  };
    public String getTabName() {  return null;  };
    public Icon getTabIcon() {  return null;  };
    public String getTitleName() {  return null;  };
    /**
     * All profiler windows share one context menu.
     */
    public ContextMenu getContextMenu() {  return JProfiler.contextMenu; }

    /**
     * Back-reference to the hosting stub; setContent does not set it, so it is maintained
     * separately.
     */
    ProfDockWindowStub getStub() { return stub; }
    void setStub(ProfDockWindowStub newStub) { stub = newStub; }

    /**
     * Does nothing by default; the stub forwards every state change here.
     */
    public void stateChange(int newState) {
    }

}
