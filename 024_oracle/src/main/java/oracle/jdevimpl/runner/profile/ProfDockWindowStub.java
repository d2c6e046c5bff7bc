package oracle.jdevimpl.runner.profile;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.docking.DockableWindow;

/**
 The ProfDockWindowStub objects are placeholders for the windows owned by the 
 profiler.

 The content window could be any kind of window.  The stub takes its tab name,
 title, icon, GUI and context from the content window.
*/
class ProfDockWindowStub extends DockableWindow {

    /**
     * Never null: setContent maps null to the shared nullWindow, so the delegating methods need no
     * null checks.
     */
    private ProfWindow _content = ProfWindow.nullWindow;

    ProfDockWindowStub(String id) {
        super(id);
	setType(32);
    }

    void setContent(ProfWindow content) {
        if (content == null)
           { _content = ProfWindow.nullWindow; }
        else
           { _content = content; }
    }

    ProfWindow getContent() {  return _content; }

    // Overridden methods. They just call the corresponding methods for the contained content window.

    public String getTabName() {  return _content.getTabName(); }

    public String getTitleName() {  return _content.getTitleName(); }

    public Icon getTabIcon() {  return _content.getTabIcon(); }

    public Component getGUI() {  return _content.getGUI(); }

    public ContextMenu getContextMenu() {  return _content.getContextMenu(); }

    public Context getContext(EventObject event) {  return _content.getContext(event); }

    /**
     * Always adds flag 2 to whatever type the base class reports.
     */
    public int getType() {  return super.getType() | 2; }

    /**
     * The content sees each state after the stub has handled it. In state 3 the content is dropped
     * only after it has been notified; later calls then go to nullWindow.
     */
    public void stateChange(int newState) {
      super.stateChange(newState);
      _content.stateChange(newState);
      switch (newState) {
          case 3 :
	      // To allow the gc to claim this content when it is not used anymore.
              setContent(null);
              break;
      }
    }
   
} // end class ProfDockWindowStub
