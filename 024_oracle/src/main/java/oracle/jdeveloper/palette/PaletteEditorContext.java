package oracle.jdeveloper.palette;

import java.awt.Component;
import java.net.URL;

import javax.swing.JFileChooser;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;

/**
 * What a palette item's editor panel works in: the IDE context of the page being edited, and the
 * file choosers the panels open from it.
 */
public class PaletteEditorContext
{
  private Context _context;

  public void setContext(Context context)
  {
    _context = context;
  }

  public Context getContext()
  {
    return _context;
  }

  /** Lets the user choose a style sheet (.css); null when none was chosen. */
  public URL showCssDialog(Context context)
  {
    return showDialog(context, new DefaultURLFilter("Cascading Style Sheets", ".css"), Ide.getMainWindow());
  }

  /** Lets the user choose a file accepted by filter (any file when null); null when none was chosen. */
  public URL showDialog(Context context, DefaultURLFilter filter, Component parent)
  {
    URLChooser chooser = DialogUtil.newURLChooser(context);
    if (filter != null)
      chooser.setURLFilter(filter);
    chooser.setSelectionScope(URLChooser.SINGLE_FILE_SCOPE);
    if (chooser.showOpenDialog(parent, null) != JFileChooser.APPROVE_OPTION)
      return null;
    return chooser.getSelectedURL();
  }
}
