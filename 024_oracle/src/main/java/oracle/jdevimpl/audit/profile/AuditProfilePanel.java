package oracle.jdevimpl.audit.profile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.swing.DialogFactory;

/**
 * Edits the profile selected in a ProfileModel: the tree of its rules, each enabled or not. It is
 * also the Profiles page of the audit preferences.
 */
public class AuditProfilePanel extends DefaultTraversablePanel
{
  private final ProfileModel model;
  private final ProfileTree tree;

  public AuditProfilePanel(ProfileModel model)
  {
    setLayout(new BorderLayout());
    this.model = model;
    this.tree = new ProfileTree(new ProfileTreeModel((Profile)model.getSelectedItem()));
    JScrollPane scroller = new JScrollPane(tree);
    scroller.setPreferredSize(new Dimension(400, 300));
    add(scroller, BorderLayout.CENTER);
  }

  public ProfileTree getTree()
  {
    return tree;
  }

  /** Shows the panel in a dialog over window. */
  public void show(Window window)
  {
    Profile profile = (Profile)model.getSelectedItem();
    DialogFactory dialog = new DialogFactory();
    dialog.setOwner(window);
    dialog.setTitle(profile != null ? String.valueOf(profile.getLabel() != null ? profile.getLabel() : profile.getName()) : "");
    dialog.setContent(this);
    dialog.setDefaultButton(dialog.addOkButton(null));
    dialog.show();
  }
}
