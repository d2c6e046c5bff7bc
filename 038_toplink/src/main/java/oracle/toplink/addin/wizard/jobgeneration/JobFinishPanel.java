/*
 * Builds the last page of the job wizard: a tree that lists the class each job will generate.
 * onEntry reads the list of NewJobState objects stored in the traversable context under
 * "jobStates", which is the key JobGenerator.generateJobStates writes. It turns each state into a
 * node that holds the bean class, with one child that holds the rendered source location. It
 * installs that tree, chooses a singular or plural summary message and asks the wizard to focus
 * the tree. loadFromModel builds the same tree from the single state passed to the second
 * constructor. onExit and flushToModel are empty, so this page writes nothing back to the context.
 */
package oracle.toplink.addin.wizard.jobgeneration;

import java.awt.Component;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.ejb.ejbwiz.NewEjbWizard;
import oracle.jdevimpl.ejb.ejbwiz.TreeFinishPanel;
import oracle.jdevimpl.ejb.ejbwiz.WizardPanelListener;

/**
 * Finish panel of the job generation wizard.
 */
public class JobFinishPanel extends TreeFinishPanel
  implements Traversable, WizardPanelListener
{
  /**
   * Set only by the three-argument constructor and read only by loadFromModel, so it is null when
   * the one-argument constructor was used.
   */
  private NewJobState _newJobState;

  //------------------------------------------------------------------------
  public JobFinishPanel(String header_msg )
  //------------------------------------------------------------------------
  {
    // The header text is always read from the resource key "finish.header".
    super( Resources.getResourceBundle().getString("finish.header" ) );
  }
  
  //------------------------------------------------------------------------
  public JobFinishPanel(NewEjbWizard jobWiz, NewJobState newJobState, String header )
  //------------------------------------------------------------------------
  {
    this( header );
    _newJobState = newJobState;
    // This summary text is only a starting value; onEntry replaces it with a message chosen by the
    // number of jobs.
    setSummaryText( EJBArb.getString(203));
  }

  //------------------------------------------------------------------------
  public void loadFromModel()
  //------------------------------------------------------------------------
  {
    buildTree( new NewJobState[] {_newJobState} );
  }

//------------------------------------------------------------------------
// Implementation of Traversable
//------------------------------------------------------------------------

  //------------------------------------------------------------------------
  public void onEntry( TraversableContext tc )
  //------------------------------------------------------------------------
  {
    // The value under "jobStates" must be a non-null List, or size() throws. Every element must be
    // a NewJobState, or toArray throws ArrayStoreException.
    List newJobStates = (List)tc.get( "jobStates" );
    NewJobState[] pjs = new NewJobState[newJobStates.size()];
    newJobStates.toArray( pjs );
    buildTree( pjs );

    String summaryText;
    // Exactly one job selects the singular message; zero jobs, or two or more, select the plural
    // one.
    if( pjs.length == 1 )
    { summaryText = Resources.getResourceBundle().getString("finish.summary.singlejob" ); }
    else
    { summaryText = Resources.getResourceBundle().getString("finish.summary.multiplejobs"); }
    setSummaryText(summaryText);

    WizardCallbacks wizardCallbacks = tc.getWizardCallbacks();
    // Focus is requested through the wizard callbacks here, which is why getInitialFocus can
    // return null.
    wizardCallbacks.wizardSetInitialFocus( summaryTree );
  }
  
  //------------------------------------------------------------------------
  public Component getComponent()
  //------------------------------------------------------------------------
  {
    return this;
  }

  //------------------------------------------------------------------------
  public void onExit( TraversableContext traversableContext )
    throws TraversalException
  //------------------------------------------------------------------------
  {
  }

  //------------------------------------------------------------------------
  public Object getExitTransition()
  //------------------------------------------------------------------------
  {
    return null;
  }

  //------------------------------------------------------------------------
  public String getHelpID()
  //------------------------------------------------------------------------
  {
    return "need F1 help ID";
  }

  //------------------------------------------------------------------------
  private void buildTree( NewJobState[] newJobStates )
  //------------------------------------------------------------------------
  {
    // The root node is never given a user object; each job becomes one child of it, so three job
    // states give three class nodes.
    DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
    for( int pc=0; pc < newJobStates.length; pc++ )
    { addPojoNode( rootNode, newJobStates[pc] ); }
    DefaultTreeModel treeModel = new DefaultTreeModel( rootNode );

    // The model is set before super.enter() so that the inherited enter step works on the tree
    // that was just built.
    setTreeModel( treeModel );
    super.enter();
  }

  //------------------------------------------------------------------------
  private void addPojoNode( DefaultMutableTreeNode rootNode, NewJobState newJobState )
  //------------------------------------------------------------------------
  {
    // The node's user object is the bean class. Allowing children lets the source-location leaf be
    // attached below it.
    DefaultMutableTreeNode classToGenerateNode = new DefaultMutableTreeNode( newJobState.getBeanClass() );
    classToGenerateNode.setAllowsChildren( true );
    String sourcePath = newJobState.getSourceDir();
    // The leaf shows whatever renderClass returns for the bean class and its source directory.
    DefaultMutableTreeNode sourcePathNode = new DefaultMutableTreeNode( newJobState.renderClass( newJobState.getBeanClass(), sourcePath ) );
    classToGenerateNode.add( sourcePathNode );

    rootNode.add( classToGenerateNode );
  }

  //------------------------------------------------------------------------
  public void flushToModel()
  //------------------------------------------------------------------------
  {
  }

  //------------------------------------------------------------------------
  public Component getInitialFocus()
  //------------------------------------------------------------------------
  {
    return null;
  }
}
