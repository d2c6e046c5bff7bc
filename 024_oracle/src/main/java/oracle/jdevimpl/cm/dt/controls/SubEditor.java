package oracle.jdevimpl.cm.dt.controls;

import java.awt.Component;

import javax.swing.Icon;

import oracle.ide.Context;

/**
 * One tab of a SubEditorTabbedPane: its label, icon, description and view; opened with the pane's
 * context on its first selection, activated and deactivated as tabs change, closed with the pane.
 */
public interface SubEditor
{
  String getTabLabel();

  Icon getTabIcon();

  Component getGUI();

  String getTabDescription();

  void setContext(Context context);

  void open();

  void activate();

  void deactivate();

  void close();
}
