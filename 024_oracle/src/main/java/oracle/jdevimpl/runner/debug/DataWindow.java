/*
 * A dockable IDE window that hands almost all of its work to a DataPanel: controller, context,
 * drop target, settings, and the data update and clear calls. A subclass must call setDataPanel
 * before getGUI or any other delegating method, because every one of them dereferences dataPanel.
 * getGUI builds the UI lazily, once. It loads the panel's saved settings, applies the global
 * DebugWindowSettings, refreshes state, and subscribes so that later changes to the global
 * settings reach the panel. The same title string serves as both the tab name and the title name.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Component;
import java.awt.dnd.DropTargetListener;
import java.util.EventObject;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

abstract class DataWindow extends DockableWindow {

    /**
     * title and helpId are only stored here; help is resolved later by getHelpInfo from helpId.
     */
    DataWindow(String windowId, String title, String helpId) {
        super(windowId);

        this.title = title;
        this.helpId = helpId;
    }

    protected void setDataPanel(DataPanel dataPanel) {
        this.dataPanel = dataPanel;
    }

    /**
     * Shutting down just persists the panel's settings; nothing else is released here.
     */
    void shutDown() {
        saveSettings();
    }

    void saveSettings() {
        dataPanel.saveSettings();
    }

    private void debugWindowSettingsChanged(DebugWindowSettings dbgSettings) {
        dataPanel.debugWindowSettingsChanged(dbgSettings);
    }

    void setUseFilters(boolean useFilters) {
        dataPanel.setUseFilters(useFilters);
    }

    /**
     * Runs its body only while gui is null, so the listener is registered once per window. The
     * panel's own settings are loaded before the global settings are applied, and then
     * dataPanelSettingsChanged(false) is called. Site geometry is updated and everythingChanged
     * refreshes the view before the listener goes in.
     */
    public Component getGUI() {
        if (gui == null) {

            DebugWindowSettings dbgSettings = DebugWindowSettings.getInstance();

            // build the DataPanel UI
            gui = dataPanel.getGUI();

            dataPanel.loadSettings();
            debugWindowSettingsChanged(dbgSettings);

            dataPanel.dataPanelSettingsChanged(false);

            DebugDockableFactory.updateSiteGeometry(this);

            // and check up our current state
            everythingChanged();

            // install change listeners
            dbgSettings.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {
                    debugWindowSettingsChanged(dbgSettings);
                }
            });
        }

        return gui;
    }

    public ContextMenu getContextMenu() {
        return JDebugger.getInstance().getContextMenu();
    }

    public HelpInfo getHelpInfo() {
        return new HelpInfo(helpId);
    }

    public Controller getController() {
        return dataPanel;
    }

    public Context getContext(EventObject event) {
        return dataPanel.getContext(event);
    }

    /**
     * Returns 1 when JDebugger says debugging windows may show in this layout, and 0 otherwise.
     */
    public int getDefaultVisibility(Layout layout) {
        boolean visible = JDebugger.getInstance().canShowDebuggingWindows(layout);
        int ret;
        if (visible) {
            ret = 1;
        } else {
            ret = 0;
        }
        return ret;
    }

    public String getTabName() {
        return title;
    }

    public String getTitleName() {
        return title;
    }

    public DropTargetListener getTabDropListener() {
        return dataPanel;
    }

    void everythingChanged() {
        dataPanel.everythingChanged();
    }

    void updateData(DebuggingProcess debuggingProcess, DebugVirtualMachine vm, DebugThreadInfo thread,
            DebugStackFrameInfo frame) {
        dataPanel.updateData(debuggingProcess, vm, thread, frame);
    }

    void clearData() {
        dataPanel.clearData();
    }

    void processFinished(DebuggingProcess debuggingProcess) {
        dataPanel.processFinished(debuggingProcess);
    }

    // instance -------------------------------------------------------------------------

    protected String title;

    protected String helpId;
    protected DataPanel dataPanel;
    private Component gui;
}
