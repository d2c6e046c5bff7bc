package oracle.jdeveloper.jsp;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.model.JspSourceNode;

/**
 * Extension of the new file panel of the JSP wizards. The class of an implementation is registered
 * through {@link JspWizardManager#registerJspWizardNewFilePanelExtension(Class)}.
 */
public abstract class JspWizardNewFilePanelExtension
{

  /**
   * Test whether the JspWizardNewFilePanelExtension should be used by the JSP wizard
   * with the given wizard ID.
   *
   * @param wizardID
   *   JSP wizard ID
   *
   * @return true
   *   If the current JspWizardNewFilePanelExtension is to be used.
   */
  public abstract boolean supportsWizardID(String wizardID);

  /**
   * Sets the {@link oracle.jdeveloper.jsp.JspWizardNewFilePanelMediator JspWizardNewFilePanelMediator}
   * of the JSP wizard panel. The default implementation does nothing.
   *
   * @param jspWizardNewFilePanelMediator
   *   The mediator of the JSP wizard panel.
   */
  public void setMediator(
    JspWizardNewFilePanelMediator jspWizardNewFilePanelMediator)
  {
  }

  /**
   * Return the GUI component of this extension.
   *
   * @see oracle.jdeveloper.jsp.JspWizardNewFilePanelMediator
   */
  public abstract JComponent getGUI();

  /**
   * Called when the panel is entered. The default implementation does nothing.
   *
   * @param traversableContext
   *   The traversable context of the wizard.
   */
  public void onEntry(TraversableContext traversableContext)
  {
  }

  /**
   * Called when the panel is exited. The default implementation does nothing.
   *
   * @throws TraversalException
   *   If the panel may not be exited.
   */
  public void onExit(TraversableContext traversableContext)
                throws TraversalException
  {
  }

  /**
   * Called after the JSP has been created by the wizard.
   *
   *   @param context
   *     The context used during the creation of the node
   *
   *   @param sourceNode
   *     The newly created JspSourceNode.
   */
  public abstract void postJSPCreationHook(
                         Context context,
                         JspSourceNode sourceNode);

}
