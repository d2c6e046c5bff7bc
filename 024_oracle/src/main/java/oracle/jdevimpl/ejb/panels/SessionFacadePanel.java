/*
 * A dialog page that lets the user pick entities for a session facade from a checkbox tree, and
 * generates the facade when OK is pressed. On its first entry, onEntry builds the tree from the
 * builder's entity tree model. Later entries swap in whatever model the builder now returns, while
 * update forces a brand-new model. invoke shows the dialog and, on OK, passes the session engine
 * and namespace to the builder's generateFacade.
 */
package oracle.jdevimpl.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JScrollPane;

import oracle.ide.Ide;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.audit.swing.CheckBoxTree;
import oracle.jdevimpl.audit.swing.CheckBoxTreeModel;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeHelper;

/**
 * Dialog for showing session facade  wizard
 *
 */
public class SessionFacadePanel extends DefaultTraversablePanel implements EjbConstants
{
  private CheckBoxTree          tree;
  private boolean _initialized;

  public static String HELP_ID = "f1_ejb_sessionfacadeoptions_html";


  public SessionFacadePanel()
  {
    setLayout(new GridBagLayout());
    setHelpID(getHelpId());
  }

  protected String getHelpId()
  {
    return HELP_ID;
  }


  public void onEntry(TraversableContext tc)
  {
    // The tree and scroll pane are created only once. Later entries reuse the same tree, so the
    // components are not added a second time.
    if (!_initialized)
    {
      SessionFacadeBuilder builder = SessionFacadeHelper.getSessionFacadeBuilder(tc);
      CheckBoxTreeModel checkBoxTreeModel = builder.getEntityTreeModel(tc);

      tree = new CheckBoxTree(checkBoxTreeModel);
      JScrollPane scrollPane = new JScrollPane(tree);

      add(scrollPane, gbc(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,new Insets(0,0,0,0)));

      _initialized = true;
    }
    else // update tree
    {
      SessionFacadeBuilder builder = SessionFacadeHelper.getSessionFacadeBuilder(tc);
      // This comparison is by reference, so setModel runs only when the builder returns a
      // different model object.
      CheckBoxTreeModel updatedModel = builder.getEntityTreeModel(tc);

      // if the model has changed
      if ( tree.getModel() != updatedModel)
        tree.setModel(updatedModel);
    }
  }

  public void update(TraversableContext tc)
  {
    SessionFacadeBuilder builder = SessionFacadeHelper.getSessionFacadeBuilder(tc);
    // Unlike onEntry, this asks for a new model. The tree must already exist, so onEntry has to
    // have run before this is called.
    CheckBoxTreeModel updatedModel = builder.newEntityTreeModel(tc);

    tree.setModel(updatedModel);
  }

  public void onExit(TraversableContext tc)
  {
    // no need to intercept
  }



  public void invoke(Namespace namespace)
  {
    TDialogLauncher     launcher;

    launcher = new TDialogLauncher(Ide.getMainWindow(),
                                   getDialogTitle(), this, namespace);

    launcher.setPackDialog(true);

    // The facade is generated only when the dialog closes with OK. Cancel leaves everything
    // unchanged.
    if (launcher.showDialog())
    {
      SessionFacadeBuilder sessionFacadeBuilder = SessionFacadeHelper.getSessionFacadeBuilder(namespace);
      SessionEngine sessionEngine = SessionFacadeHelper.getSessionEngine(namespace);

      sessionFacadeBuilder.generateFacade(sessionEngine,namespace);
    }
  }

  private String getDialogTitle()
  {
    return EJBArb.getString(835);
  }



}
