/*
 * Shows a profile's rules as a two-level tree for CheckBoxTree: the profile is the root and a flat
 * list of every analyzer's rules are its children. setProfile rebuilds that list and tells
 * listeners the structure changed. Check state is read from and written to the Rule objects
 * directly, so the model keeps nothing besides the rule list.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.swing.CheckBoxTree;

/**
 * The rules of a profile as a tree: the profile, then its rules; a rule is checked when it is
 * enabled, the profile when all its rules are.
 */
public class ProfileTreeModel implements CheckBoxTree.Model
{
  private Profile profile;
  private final List rules = new ArrayList();
  private final List listeners = new ArrayList();

  public ProfileTreeModel()
  {
  }

  public ProfileTreeModel(Profile profile)
  {
    setProfile(profile);
  }

  public void setProfile(Profile profile)
  {
    this.profile = profile;
    // Cleared before refilling so switching profiles never mixes rules; a null profile leaves a
    // null root with no children.
    rules.clear();
    if (profile != null)
    {
      for (Iterator a = profile.analyzers(); a.hasNext(); )
      {
        Rule[] defined = ((Analyzer)a.next()).getRules();
        // An analyzer whose rule array is null adds nothing.
        for (int i = 0; defined != null && i < defined.length; i++)
        {
          rules.add(defined[i]);
        }
      }
    }
    TreeModelEvent event = new TreeModelEvent(this, new Object[] { profile });
    // The listeners are iterated over a copy, so a listener that adds or removes itself during the
    // event does not disturb the loop.
    for (Iterator l = new ArrayList(listeners).iterator(); l.hasNext(); )
    {
      ((TreeModelListener)l.next()).treeStructureChanged(event);
    }
  }

  public Profile getProfile()
  {
    return profile;
  }

  public Object getRoot()
  {
    return profile;
  }

  public Object getChild(Object parent, int index)
  {
    // Only the profile has children; any other parent yields null, 0 or -1.
    return parent == profile ? rules.get(index) : null;
  }

  public int getChildCount(Object parent)
  {
    return parent == profile ? rules.size() : 0;
  }

  public boolean isLeaf(Object node)
  {
    return node instanceof Rule;
  }

  public void valueForPathChanged(TreePath path, Object newValue)
  {
  }

  public int getIndexOfChild(Object parent, Object child)
  {
    return parent == profile ? rules.indexOf(child) : -1;
  }

  public void addTreeModelListener(TreeModelListener l)
  {
    listeners.add(l);
  }

  public void removeTreeModelListener(TreeModelListener l)
  {
    listeners.remove(l);
  }

  public boolean isChecked(Object node)
  {
    if (node instanceof Rule)
    {
      return ((Rule)node).isEnabled();
    }
    for (Iterator r = rules.iterator(); r.hasNext(); )
    {
      if (!((Rule)r.next()).isEnabled())
      {
        return false;
      }
    }
    // A profile with no rules shows unchecked, since the loop alone would report true.
    return !rules.isEmpty();
  }

  /** Enables or disables a rule, or (for the profile) all of its rules. */
  public void setChecked(Object node, boolean checked)
  {
    if (node instanceof Rule)
    {
      ((Rule)node).setEnabled(checked);
      return;
    }
    // Any node that is not a Rule, including the root, sets every rule; no listener is told, and
    // CheckBoxTree.toggle repaints afterwards.
    for (Iterator r = rules.iterator(); r.hasNext(); )
    {
      ((Rule)r.next()).setEnabled(checked);
    }
  }
}
