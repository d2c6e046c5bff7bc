/*
 * Opens a compare of two contributors as an IDE editor and supplies the Compare With menus. show
 * builds the model through CompareUtil and asks before opening when nothing differs. It then wraps
 * the model in a CompareNode keyed by a compare URL and opens a CompareEditor on a context that
 * carries that node and both contributors. The node and editor classes are loaded by name once and
 * cached in static fields shared by all instances. The context menu is created on first request,
 * together with a listener that refreshes three of the addin's actions each time the menu opens.
 */
package oracle.jdevimpl.compare;

import java.net.URL;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.view.View;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.compare.CompareContext;
import oracle.jdeveloper.compare.CompareViewer;
import oracle.jdevimpl.resource.CompareArb;

public class CompareIdeViewer extends CompareViewer
{
  private CompareAddin _compareAddin;

  public CompareIdeViewer(CompareAddin compareAddin)
  {
    _compareAddin = compareAddin;
  }

  /**
   * Both submenus are built lazily on first request, and the same instance is returned after that.
   */
  private JMenu m_mainCompareMenu;
  private JMenu m_contextCompareMenu;
  private MenuListener m_menuListener;

  public JMenu getMainCompareMenu()
  {
    if (m_mainCompareMenu == null)
    {
      m_mainCompareMenu = Ide.getMenubar().createSubMenu(StringUtils.stripMnemonic(CompareArb.getString(CompareArb.COMPARE_WITH_MENU)),
                                                         new Integer(StringUtils.getMnemonicKeyCode(CompareArb.getString(CompareArb.COMPARE_WITH_MENU))));
    }
    return m_mainCompareMenu;
  }

  public JMenu getContextCompareMenu()
  {
    if (m_contextCompareMenu == null)
    {
      m_contextCompareMenu =
         Ide.getMenubar().createSubMenu(StringUtils.stripMnemonic(CompareArb.getString(CompareArb.COMPARE_WITH_MENU)),
                                        new Integer(StringUtils.getMnemonicKeyCode(CompareArb.getString(CompareArb.COMPARE_WITH_MENU))),
                                         0.2f, JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
      m_menuListener = new MenuListener() {
          public void menuCanceled(MenuEvent me) {}
          public void menuDeselected(MenuEvent me) {}
          // Updates the three compare actions against the context of the last active view just
          // before the menu shows, so the items reflect that view's context.
          public void menuSelected(MenuEvent me) {
            View active = Ide.getMainWindow().getLastActiveView();
            Context context = active.getContext(me);
            
            IdeAction.find(_compareAddin.m_eachOtherAction).updateAction(context);
            IdeAction.find(_compareAddin.m_otherFileAction).updateAction(context);
            IdeAction.find(_compareAddin.m_savedFileAction).updateAction(context);
           }
          };
      m_contextCompareMenu.addMenuListener(m_menuListener);
    }
    return m_contextCompareMenu;
  }

  private static Class compareNodeClass;
  private static Class compareEditorClass;

  public void show(CompareContributor left, CompareContributor right)
  {
    CompareModel model = CompareUtil.createCompareModel(left, right);
    if (model == null)
      return; // Compare failed.
    // When the model holds no differences, the editor opens only if the user confirms.
    if (model.getDifferences().length == 0)
    {
      if (!CompareUtil.confirmIdenticalCompare())
        return;
    }

    try
    {
      Context detailedContext = Context.newIdeContext();
      // Starts at 1 and adds one per open CompareEditor, so with two open the new URL's sequence
      // is 3; CompareURLHelper.getFileName later uses this number in the short name.
      int count = 1;

      Iterator i = EditorManager.getEditorManager().getAllEditors().iterator();
      while (i.hasNext())
      {
        Editor editor = (Editor)i.next();
        if (editor instanceof CompareEditor)
          count++;
      }
      URL u = CompareURLHelper.newCompareURL(left, right, count);

      Class c = compareNodeClass;
      if (c == null)
      {
        c = compareNodeClass = loadClass("oracle.jdevimpl.compare.CompareNode");
      }
      // Source, target and model are set on the node after the lookup, replacing any values it
      // already held.
      CompareNode cn = (CompareNode)NodeFactory.findOrCreate(c, u);
      cn.setSource(left);
      cn.setTarget(right);
      cn.setModel(model);

      detailedContext.setNode(cn);
      detailedContext.setElement(cn);

      CompareContext.setContributors(detailedContext, new CompareContributor[]{left, right});

      EditorManager editorManager = EditorManager.getEditorManager();
      c = compareEditorClass;
      if (c == null)
      {
        c = compareEditorClass = loadClass("oracle.jdevimpl.compare.CompareEditor");
      }
      editorManager.openEditorInFrame(c, detailedContext);
    }
    catch (InstantiationException ie)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ie);
    }
    catch (IllegalAccessException ille)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ille);
    }
  }

  /**
   * Turns a missing class into a NoClassDefFoundError, so show fails with an Error rather than a
   * checked exception.
   */
  static private Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // We shouldn't ever get here
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
