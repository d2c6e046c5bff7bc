package oracle.jdevimpl.java.browse;

import java.net.URL;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.EditorManager;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.JavaArb;

import oracle.bali.share.nls.StringUtils;

/**
 * The Go to Java Class dialog (a class name is asked for, and its source opened) and the message shown when
 * a browse finds nothing.
 */
final class BrowseSymbolDialog
{
  private BrowseSymbolDialog()
  {
  }

  /** Asks for a class name and opens the class's source in the editor. */
  static void showDialog(Context context)
  {
    String title = StringUtils.stripMnemonic(JavaArb.getString(0));
    String name = JOptionPane.showInputDialog(Ide.getMainWindow(), title, title, JOptionPane.QUESTION_MESSAGE);
    if (name == null || name.trim().length() == 0)
      return;
    name = name.trim();
    JavaManager manager = context.getProject() == null ? null : JavaManager.getJavaManager(context.getProject());
    JavaClass javaClass = manager == null ? null : manager.getClass(name);
    // a simple name: the class of that name the project sees, one of its sources first
    if (javaClass == null && manager != null && name.indexOf('.') < 0)
      for (Object found : manager.getClassLocator().getClassesByName(name, true))
        if (javaClass == null || javaClass.getSourceElement() == null)
          javaClass = manager.getClass(found.toString());
    SourceElement source = javaClass == null ? null : javaClass.getSourceElement();
    URL url = source != null ? source.getOwningSourceFile().getURL() : null;
    if (url == null)
      showErrorDialog(JavaArb.format(18, name));
    else
      EditorManager.getEditorManager().openDefaultEditorInFrame(url);
  }

  static void showErrorDialog(String message)
  {
    MessageDialog.error(Ide.getMainWindow(), message, Ide.getProgramName(), null);
  }
}
