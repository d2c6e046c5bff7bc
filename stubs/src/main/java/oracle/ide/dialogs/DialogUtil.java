// Stand-in for the IDE host's dialog helpers: makes a standard dialog owned by a window.
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class DialogUtil
{
  private DialogUtil()
  {
  }

  /** A dialog owned by owner's frame; null when there is no display. */
  public static JEWTDialog createJEWTDialogOwnedBy(Component owner)
  {
    if (GraphicsEnvironment.isHeadless())
      return null;
    Frame frame = owner instanceof Frame ? (Frame) owner
                  : owner != null ? (Frame) SwingUtilities.getAncestorOfClass(Frame.class, owner) : null;
    return new JEWTDialog(frame);
  }

  /** A new chooser of files and directories as URLs. */
  public static oracle.ide.net.URLChooser newURLChooser()
  {
    return new oracle.ide.net.URLChooser();
  }

  private static final java.util.List<oracle.ide.net.URLFilter> urlFilters = new java.util.ArrayList<oracle.ide.net.URLFilter>();
  private static oracle.ide.net.URLFilter workspaceFilter;
  private static oracle.ide.net.URLFilter projectFilter;
  private static oracle.ide.net.URLFilter defaultFilter;

  /** Adds a file type to the IDE's file dialogs. */
  public static synchronized void addURLFilter(oracle.ide.net.URLFilter filter)
  {
    urlFilters.add(filter);
  }

  public static synchronized oracle.ide.net.URLFilter[] getURLFilters()
  {
    return urlFilters.toArray(new oracle.ide.net.URLFilter[urlFilters.size()]);
  }

  public static void setWorkspaceFilter(oracle.ide.net.URLFilter f)
  {
    workspaceFilter = f;
  }

  public static void setProjectFilter(oracle.ide.net.URLFilter f)
  {
    projectFilter = f;
  }

  public static void setDefaultFilter(oracle.ide.net.URLFilter f)
  {
    defaultFilter = f;
  }

  public static oracle.ide.net.URLFilter getProjectFilter()
  {
    return projectFilter;
  }

  /** The nearest dialog holding c (c itself when it is one), or null. */
  public static java.awt.Dialog getAncestorDialog(java.awt.Component c)
  {
    for (java.awt.Component p = c; p != null; p = p.getParent())
      if (p instanceof java.awt.Dialog)
        return (java.awt.Dialog) p;
    return null;
  }

  /** The nearest frame holding c, else the IDE's main window. */
  public static java.awt.Frame getAncestorFrame(java.awt.Component c)
  {
    for (java.awt.Component p = c; p != null; p = p.getParent())
      if (p instanceof java.awt.Frame)
        return (java.awt.Frame) p;
    return oracle.ide.Ide.getMainWindow();
  }

  /** A URL chooser for the context's project (its filters are the IDE's registered ones). */
  /** A new chooser of files and directories as URLs, for the context's project. */
  public static oracle.ide.net.URLChooser newURLChooser(oracle.ide.Context context)
  {
    return newURLChooser();
  }

  /** The chooser's shortcuts to the context's places: here it starts in the directory of the context's project. */
  public static void addShortcutButtons(oracle.ide.net.URLChooser urlChooser, oracle.ide.Context context)
  {
    oracle.ide.model.Project project = context == null ? null : context.getProject();
    java.net.URL url = project == null ? null : project.getURL();
    if (url != null)
      urlChooser.setSelectedURL(oracle.ide.net.URLFileSystem.getParent(url));
  }

  // sets chooser up for the context (as getURLChooserInit's)
  public static void initURLChooser(oracle.ide.net.URLChooser chooser, oracle.ide.Context context)
  {
    getURLChooserInit(context).initURLChooser(chooser);
  }

  /** Sets a chooser up for the context: it starts in the directory of the context's project. */
  public static oracle.ide.net.URLChooserInit getURLChooserInit(final oracle.ide.Context context)
  {
    return new oracle.ide.net.URLChooserInit()
    {
      public void initURLChooser(oracle.ide.net.URLChooser chooser)
      {
        if (context != null && context.getProject() != null && context.getProject().getURL() != null)
          chooser.setSelectedURL(oracle.ide.net.URLFileSystem.getParent(context.getProject().getURL()));
      }
    };
  }

  /** A new chooser for the context's project, started at url. */
  public static oracle.ide.net.URLChooser newURLChooser(oracle.ide.Context context, java.net.URL url)
  {
    return newURLChooser(url);
  }

  /** A new chooser of files and directories as URLs, started at url. */
  public static oracle.ide.net.URLChooser newURLChooser(java.net.URL url)
  {
    oracle.ide.net.URLChooser chooser = newURLChooser();
    chooser.setSelectedURL(url);
    return chooser;
  }
}
