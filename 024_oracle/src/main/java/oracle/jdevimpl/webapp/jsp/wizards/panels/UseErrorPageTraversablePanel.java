package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.ArrayList;
import java.util.TimerTask;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.util.NamedTimer;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.JspArb;

/**
 * Chooses the error page that handles the uncaught exceptions of the new page: the project's JSPs
 * (under its HTML root) whose page directive says isErrorPage="true". The project is scanned once,
 * in the background (UseErrorPageTraversablePanel$1), the first time the page is entered; the
 * chosen page's path, relative to the HTML root, goes into the namespace under ERROR_PAGE_KEY.
 */
public class UseErrorPageTraversablePanel extends DefaultTraversablePanel
{
  public static final String ERROR_PAGE_KEY = "UseErrorPageTraversablePanel.ERROR_PAGE_KEY";

  private final DefaultListModel m_ErrorPages = new DefaultListModel();
  /** The pages of m_ErrorPages in the same order, sorted as the scan inserts them. */
  private final ArrayList m_ErrorPagesAlias = new ArrayList();
  private final JList m_ErrorPagesList = new JList(m_ErrorPages);
  private final JProgressBar m_ScanningProjectProgressBar = new JProgressBar();
  private Context m_Context;
  private TimerTask m_TimerTask;
  private boolean m_ProjectScanned;

  public UseErrorPageTraversablePanel()
  {
    setLayout(new GridBagLayout());
    JTextArea description = new JTextArea(JspArb.getString(JspArb.USE_ERROR_PAGE_PANEL_DESCRIPTION_TEXT));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    JLabel listLabel = new JLabel();
    ResourceUtils.resLabel(listLabel, m_ErrorPagesList, JspArb.getString(JspArb.USE_ERROR_PAGE_PANEL_AVAILABLE_ERROR_PAGES_LABEL));
    m_ErrorPagesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_ErrorPagesList.setEnabled(false);
    m_ScanningProjectProgressBar.setVisible(false);

    Insets insets = new Insets(0, 0, 5, 0);
    add(description, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(listLabel, gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(new JScrollPane(m_ErrorPagesList), gbc(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets));
    add(m_ScanningProjectProgressBar, gbc(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
  }

  /** Starts the scan of the wizard's project the first time. */
  public void onEntry(TraversableContext context)
  {
    m_Context = (Context) context.get("Context");
    synchronized (this)
    {
      if (m_ProjectScanned || m_TimerTask != null || m_Context == null || m_Context.getProject() == null)
        return;
      m_TimerTask = new UseErrorPageTraversablePanel$1(this, m_ErrorPagesAlias, m_ErrorPages);
    }
    m_ScanningProjectProgressBar.setIndeterminate(true);
    m_ScanningProjectProgressBar.setVisible(true);
    NamedTimer.getSharedLowPriorityTimer().schedule(m_TimerTask, 0);
  }

  /** An error page must be chosen; its path relative to the project's HTML root is kept. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked
    if (context.getDirection() == 2)
      return;
    JspSourceNode page = (JspSourceNode) m_ErrorPagesList.getSelectedValue();
    if (page == null)
      throw new TraversalException(JspArb.getString(JspArb.USE_ERROR_PAGE_PANEL_NO_ERROR_PAGE_SELECTED_ERROR), JspArb.getString(JspArb.USE_ERROR_PAGE_PANEL_TITLE));
    context.put(ERROR_PAGE_KEY, getErrorPagePath(m_Context.getProject(), page.getURL()));
  }

  /** The path of an error page for a page directive: from the project's HTML root, with a leading '/'. */
  static String getErrorPagePath(Project project, URL page)
  {
    URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    String relative = htmlRoot == null ? null : URLFileSystem.toRelativeSpec(page, htmlRoot, true);
    return "/" + (relative != null ? relative : URLFileSystem.getFileName(page));
  }

  // the scan's access to the panel (UseErrorPageTraversablePanel$1 and its runnables)

  static Context getContext(UseErrorPageTraversablePanel panel)
  {
    return panel.m_Context;
  }

  static JProgressBar getScanningProjectProgressBar(UseErrorPageTraversablePanel panel)
  {
    return panel.m_ScanningProjectProgressBar;
  }

  static JList getErrorPagesList(UseErrorPageTraversablePanel panel)
  {
    return panel.m_ErrorPagesList;
  }

  static void setTimerTask(UseErrorPageTraversablePanel panel, TimerTask task)
  {
    panel.m_TimerTask = task;
  }

  static void setProjectScanned(UseErrorPageTraversablePanel panel, boolean scanned)
  {
    panel.m_ProjectScanned = scanned;
  }
}
