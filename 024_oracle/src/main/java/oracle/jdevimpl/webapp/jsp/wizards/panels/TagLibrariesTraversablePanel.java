/*
 * Lists the tag libraries the project and the IDE know, so the user can pick the ones a new page
 * declares; picks are kept as URI arrays in the wizard namespace. onEntry rebuilds the list,
 * keeping one entry per URI with the project's libraries first, and preselects the URIs under both
 * keys. onExit writes the selection only to TAG_LIBRARIES_KEY; this class only reads
 * REQUIRED_TAG_LIBRARIES_KEY. The static getJspLibraries turns the namespace's URIs back into
 * library objects. The project comes from the namespace's "Context" entry; without one, only the
 * IDE's libraries are used.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;

/**
 * The tag libraries the new page declares: the URIs chosen here (TAG_LIBRARIES_KEY) and those the
 * wizard requires (REQUIRED_TAG_LIBRARIES_KEY), from the libraries the IDE and the project know.
 */
public class TagLibrariesTraversablePanel extends DefaultTraversablePanel
{
  public static final String TAG_LIBRARIES_KEY = "TagLibrariesTraversablePanel.TAG_LIBRARIES_KEY";
  /**
   * Read, never written, by this class. A required URI is preselected but can be deselected;
   * getJspLibraries includes it regardless.
   */
  public static final String REQUIRED_TAG_LIBRARIES_KEY = "TagLibrariesTraversablePanel.REQUIRED_TAG_LIBRARIES_KEY";

  /**
   * Holds JspLibrary objects with distinct URIs; the list shows them and onExit casts its
   * selection back to JspLibrary.
   */
  private final DefaultListModel m_Libraries = new DefaultListModel();
  private final JList m_LibrariesList = new JList(m_Libraries);

  public TagLibrariesTraversablePanel()
  {
    setLayout(new GridBagLayout());
    JTextArea description = new JTextArea(JspArb.getString(JspArb.JSP_PANEL2_HEADER));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    JLabel listLabel = new JLabel();
    ResourceUtils.resLabel(listLabel, m_LibrariesList, JspArb.getString(JspArb.JSP_PANEL2_ADD_LIBRARIES_LABEL));
    m_LibrariesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    Insets insets = new Insets(0, 0, 5, 0);
    add(description, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(listLabel, gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(new JScrollPane(m_LibrariesList), gbc(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets));
  }

  /** Lists the libraries known, the ones of the namespace selected. */
  public void onEntry(TraversableContext context)
  {
    // Cleared first because onEntry runs on every entry and would otherwise append duplicates.
    m_Libraries.clear();
    Set uris = new LinkedHashSet();
    for (Iterator i = _getKnownLibraries(_getProject(context)).iterator(); i.hasNext();)
    {
      JspLibrary library = (JspLibrary) i.next();
      // Project libraries come first in _getKnownLibraries, so when both the project and the IDE
      // know a URI, the project's entry is listed. For example, project {X} and IDE {X, Y} list
      // project X, then IDE Y.
      if (uris.add(library.getURI()))
        m_Libraries.addElement(library);
    }
    // A URI in the namespace that is not in the list is not selected, and the next onExit drops it
    // from TAG_LIBRARIES_KEY.
    List selected = Arrays.asList(_getURIs(context, TAG_LIBRARIES_KEY));
    List required = Arrays.asList(_getURIs(context, REQUIRED_TAG_LIBRARIES_KEY));
    List indices = new ArrayList();
    for (int i = 0; i < m_Libraries.size(); i++)
    {
      String uri = ((JspLibrary) m_Libraries.get(i)).getURI();
      if (selected.contains(uri) || required.contains(uri))
        indices.add(Integer.valueOf(i));
    }
    // The boxed indices are copied into the int array setSelectedIndices takes; for example,
    // matches at 0 and 2 give {0, 2}.
    int[] selection = new int[indices.size()];
    for (int i = 0; i < selection.length; i++)
      selection[i] = ((Integer) indices.get(i)).intValue();
    m_LibrariesList.setSelectedIndices(selection);
  }

  /** Keeps the URIs of the libraries selected. */
  public void onExit(TraversableContext context)
  {
    // Returned in index order, so the stored URIs follow the list's order rather than the order
    // the user clicked.
    List selected = m_LibrariesList.getSelectedValuesList();
    String[] uris = new String[selected.size()];
    for (int i = 0; i < uris.length; i++)
      uris[i] = ((JspLibrary) selected.get(i)).getURI();
    // Nothing selected stores an empty array rather than null, so after the page is left
    // getJspLibraries returns an empty array, not null.
    context.put(TAG_LIBRARIES_KEY, uris);
  }

  /**
   * The libraries the page declares: the required ones, then the ones chosen, each once, as the
   * project (else the IDE) knows them; a URI known to neither is left out. Null when the namespace
   * names none.
   */
  public static JspLibrary[] getJspLibraries(Namespace namespace)
  {
    // Null only when both keys are absent; an empty array under either key gives an empty result
    // instead.
    if (namespace.get(TAG_LIBRARIES_KEY) == null && namespace.get(REQUIRED_TAG_LIBRARIES_KEY) == null)
      return null;
    // The LinkedHashSet puts required URIs first and drops repeats while keeping order; for
    // example, required {A} with chosen {B, A} gives A, B.
    Set uris = new LinkedHashSet(Arrays.asList(_getURIs(namespace, REQUIRED_TAG_LIBRARIES_KEY)));
    uris.addAll(Arrays.asList(_getURIs(namespace, TAG_LIBRARIES_KEY)));
    Project project = _getProject(namespace);
    List libraries = new ArrayList();
    for (Iterator i = uris.iterator(); i.hasNext();)
    {
      String uri = (String) i.next();
      // With no project the project manager is skipped, and only the IDE's library for the URI is
      // looked up.
      JspLibrary library = project == null ? null : LocalJspLibraryManager.getManager(project).getLibraryFromURI(uri);
      if (library == null)
        library = JspLibraryManager.getInstance().getLibraryFromURI(uri);
      // A URI neither manager resolves is skipped without error, so the result can be shorter than
      // the URI set.
      if (library != null)
        libraries.add(library);
    }
    return (JspLibrary[]) libraries.toArray(new JspLibrary[libraries.size()]);
  }

  /**
   * Duplicates are kept here; onEntry removes them by URI, keeping the first.
   */
  private static List _getKnownLibraries(Project project)
  {
    List libraries = new ArrayList();
    if (project != null)
      libraries.addAll(LocalJspLibraryManager.getManager(project).getAllLibraries());
    // The IDE contributes only its latest version of each library, while the project contributes
    // all of its own.
    libraries.addAll(JspLibraryManager.getInstance().getLatestLibraryVersions());
    return libraries;
  }

  private static String[] _getURIs(Namespace namespace, String key)
  {
    String[] uris = (String[]) namespace.get(key);
    // A missing key reads as an empty array, so callers need no null check.
    return uris == null ? new String[0] : uris;
  }

  private static Project _getProject(Namespace namespace)
  {
    // The IDE context is looked up under the literal key "Context"; no context, or a context
    // without a project, yields null.
    Context context = (Context) namespace.get("Context");
    return context == null ? null : context.getProject();
  }
}
