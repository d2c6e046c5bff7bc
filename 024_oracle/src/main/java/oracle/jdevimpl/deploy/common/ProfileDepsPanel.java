/*
 * Lists, as check-box rows, each deployment-profile node among the children of the workspace's
 * projects that the subclass's isSelectableData accepts, each wrapped in a Candidate holding a
 * ProfileDep of its project and profile URLs. A row starts checked when getProfileDeps already
 * holds an equal ProfileDep, a click inside a row flips its flag, and onExit hands every checked
 * dependency, in list order, to setProfileDeps. Subclasses supply those three hooks and may build
 * isSelectableData from isPlainJar and isSelf.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.jar.TaglibProfile;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * A profile editor's page choosing the profiles (of the workspace's projects) the edited profile
 * depends on: each deployment profile a subclass accepts is listed with a check box, checked when
 * the profile already depends on it.
 */
public abstract class ProfileDepsPanel extends DefaultTraversablePanel
{
  /**
   * Candidates come in workspace-project order, then in each project's child order; only each
   * Candidate's flag matters, not the list selection.
   */
  private final DefaultListModel _model = new DefaultListModel();
  private final JList _list = new JList(_model);

  protected ProfileDepsPanel(String prompt)
  {
    setLayout(new BorderLayout(0, 5));
    JPanel top = new JPanel(new BorderLayout(0, 5));
    top.add(new JLabel(prompt), BorderLayout.NORTH);
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, _list, CommonArb.getString(CommonArb.PROFILE_DEPS_J2EE_MODULES_LABEL));
    top.add(label, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
    _list.setCellRenderer(new CheckRenderer());
    _list.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int index = _list.locationToIndex(e.getPoint());
        // locationToIndex gives the last row for a click below it, so only clicks inside a cell's
        // bounds flip a box.
        if (index >= 0 && _list.getCellBounds(index, index).contains(e.getPoint()))
        {
          Candidate c = (Candidate) _model.get(index);
          // The flag lives in the Candidate, so the model fires no event and the list is repainted
          // by hand.
          c.selected = !c.selected;
          _list.repaint();
        }
      }
    });
  }

  /** Whether the element (a profile node of the workspace) may be chosen as a dependency. */
  protected abstract boolean isSelectableData(TraversableContext tc, Element elem);

  protected abstract ProfileDep[] getProfileDeps(TraversableContext tc);

  protected abstract void setProfileDeps(TraversableContext tc, ProfileDep[] deps);

  public void onEntry(TraversableContext tc)
  {
    // Rows are rebuilt from the saved dependencies on every entry, so unsaved ticks from an
    // earlier visit are dropped.
    _model.clear();
    ProfileDep[] deps = getProfileDeps(tc);
    Node workspace = CommonEditor.getWorkspace(tc);
    for (Iterator projects = children(workspace); projects.hasNext();)
    {
      Object p = projects.next();
      // Children of the workspace that are not projects are skipped.
      if (!(p instanceof Project))
        continue;
      Project project = (Project) p;
      for (Iterator nodes = project.getListOfChildren().iterator(); nodes.hasNext();)
      {
        Object n = nodes.next();
        if (n instanceof Node && Deployment.isDeploymentProfile((Node) n)
            && isSelectableData(tc, (Element) n))
        {
          // Candidates are matched against the saved deps with ProfileDep.equals; a saved dep
          // whose profile gets no row here can't be checked, so it is not passed on in onExit.
          ProfileDep dep = new ProfileDep(project.getURL(), ((Node) n).getURL());
          _model.addElement(new Candidate(dep, contains(deps, dep)));
        }
      }
    }
  }

  public void onExit(TraversableContext tc)
  {
    List chosen = new ArrayList();
    for (int i = 0; i < _model.size(); i++)
    {
      Candidate c = (Candidate) _model.get(i);
      if (c.selected)
        chosen.add(c.dep);
    }
    // Deps are set on every exit, even when unchanged, and as an empty array when nothing is
    // checked.
    setProfileDeps(tc, (ProfileDep[]) chosen.toArray(new ProfileDep[chosen.size()]));
  }

  /** A simple archive (JAR) profile: not a J2EE module's nor a tag library's. */
  protected static boolean isPlainJar(Object data)
  {
    return data instanceof ArchiveProfile && !(data instanceof J2eePackaging)
      && !(data instanceof TaglibProfile);
  }

  /** Whether the element is the profile being edited (the editor's context node). */
  protected static boolean isSelf(TraversableContext tc, Element elem)
  {
    Context context = CommonEditor.getContext(tc);
    Node self = context != null ? context.getNode() : null;
    // Matches the very same element or a node with an equal, non-null URL, so another node object
    // for the edited profile's file also counts as self.
    return self != null && (self == elem || elem instanceof Node
      && self.getURL() != null && self.getURL().equals(((Node) elem).getURL()));
  }

  private static Iterator children(Node workspace)
  {
    Iterator it = workspace instanceof Element ? ((Element) workspace).getChildren() : null;
    // A non-Element workspace, including null, or a null children iterator gives an empty
    // iteration, so onEntry then lists nothing.
    return it != null ? it : new ArrayList().iterator();
  }

  private static boolean contains(ProfileDep[] deps, ProfileDep dep)
  {
    for (int i = 0; deps != null && i < deps.length; i++)
      if (dep.equals(deps[i]))
        return true;
    return false;
  }

  private static final class Candidate
  {
    final ProfileDep dep;
    boolean selected;

    Candidate(ProfileDep dep, boolean selected)
    {
      this.dep = dep;
      this.selected = selected;
    }
  }

  private static final class CheckRenderer extends JCheckBox implements ListCellRenderer
  {
    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus)
    {
      Candidate c = (Candidate) value;
      // Rows show only the path of the profile URL, not the project URL.
      setText(c.dep.getProfileURL().getPath());
      setSelected(c.selected);
      setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      return this;
    }
  }
}
