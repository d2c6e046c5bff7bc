package oracle.jdevimpl.webapp.editor;

import javax.swing.JComponent;

import oracle.ide.controller.MenuManager;

/**
 * @hidden DesignMenuProvider consolidates access to the design-menu.
 */
public interface DesignMenuProvider
{
  /**
   * Build the design-menu for this editor.
   */
  public JComponent[] buildMenu(MenuManager menuManager);
  
  /**
   * Release the design-menu for this editor.
   */
  public void disposeDesignMenu();
}
