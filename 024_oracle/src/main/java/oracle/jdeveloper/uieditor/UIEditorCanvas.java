// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): a canvas of the designer, showing one model.
package oracle.jdeveloper.uieditor;

import java.awt.Component;

import oracle.ide.controller.Controller;
import oracle.ide.controls.Toolbar;
import oracle.jdeveloper.cmt.CmtModel;

public interface UIEditorCanvas
{
  /** The canvas is shown (0) or hidden (1). */
  int ENTERED = 0;
  int EXITED = 1;

  Component getGUI();

  Toolbar getToolbar();

  Controller getController();

  CmtModel getModel();

  void setModel(CmtModel model);

  void stateChanged(int state);

  Component getDefaultFocusComponent();

  void activate();

  void deactivate();

  void close();
}
