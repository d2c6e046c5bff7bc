package oracle.jdevimpl.ejb.ejbwiz;

import java.awt.Component;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.resource.EJBArb;

/**
 * <p> Finish panel for EJB WorkflowWizards.</p>
 *
 */
public class EjbFinishPanel extends TreeFinishPanel
  implements Traversable, WizardPanelListener
{
  //------------------------------ ATTRIBUTES ------------------------------
  private NewEjbState  _newEjbState;
  /**
   * These are wizard-wide flags. addEjbNode ORs each one with the bean's own isRemote/isLocal, so
   * either source adds the matching interface nodes.
   */
  private boolean _isLocal;
  private boolean _isRemote;

  /**
   * This constructor sets no EJB state; only the three-argument constructor assigns _newEjbState.
   */
  public EjbFinishPanel(String headerText)
  {
    super(headerText);
  }

  /**
   * <p> Main Constructor.</p>
   *
   * @param ejbWiz
   * @param newEjbState (single or first from multiple selection)
   * @param headerText
   */
  public EjbFinishPanel(NewEjbWizard ejbWiz, NewEjbState newEjbState, String headerText)
  {
    this(headerText);

    _newEjbState = newEjbState;

    setSummaryText(EJBArb.getString(203));
  }

  //--------------------- CONTRACT: TreeFinishPanel Impl ---------------------
  /**
   * <p> TreeFinishPanel contract.  Build and set the tree model.</p>
   */
  public void loadFromModel()
  {
    // This shows only the single state given to the constructor. onEntry rebuilds the tree from
    // the context's list whenever that list has entries.
    buildTree(new NewEjbState[] { _newEjbState} );
  }

  //------------------ CONTRACT: Traversable Interface Impl ------------------

  public void onEntry(TraversableContext tc)
  {
    // The flags must be read before buildTree, because addEjbNode consults them for every bean.
    _isLocal = CmpProperties.getGenerateLocalInterfaces(tc);
    _isRemote = CmpProperties.getGenerateRemoteInterfaces(tc);
    
    List ejbStates = CmpProperties.getEjbStates(tc);
    // A missing list counts as empty. The tree, summary text and focus then stay as they were.
    int len = (ejbStates == null) ? 0 : ejbStates.size();

    // One state selects header text 603, and two or more select 604.
    if (len > 0)
    {
      NewEjbState[] ejbStatesArray = new NewEjbState[len];
      // The array is sized exactly to the list, so toArray fills it in place with the list's
      // elements in order.
      ejbStates.toArray(ejbStatesArray);

      buildTree(ejbStatesArray);

      // Update Top Label
      String summaryText = (ejbStatesArray.length == 1) ?
        EJBArb.format(36, EJBArb.getString(603)) :
        EJBArb.format(36, EJBArb.getString(604));

      // Set the summary text.
      setSummaryText(summaryText);

      // Reset the initial focus.
      tc.getWizardCallbacks().wizardSetInitialFocus(summaryTree);
    }
  }

  public Component getComponent()
  {
    return this;
  }

  /**
   * Nothing is stored on exit because this panel only displays a summary.
   */
  public void onExit(TraversableContext tc) throws TraversalException
  {
  }

  public Object getExitTransition()
  {
    return null;
  }

  public String getHelpID()
  {
    return "f1_ejb_ejbwiz_finish_html";
  }

  //-------------------------------------------------------------------------
  private void buildTree(NewEjbState ejbStates[])
  {
    // Create the Root Node.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();

    // Add the EJB summary to the tree
    for(int i = 0; i < ejbStates.length; i++)
      addEjbNode(root, ejbStates[i]);

    // Create a tree model that we pass to the summary tree.
    setTreeModel(new DefaultTreeModel(root));

    // Lastly, populate the tree model
    super.enter();
  }

  //---------------------------------------------------------------------------
  private void addEjbNode(DefaultMutableTreeNode root, NewEjbState newEjbState)
  {
    DefaultMutableTreeNode node2, ejbNode, pkNode=null;

    // Add the Top-Level Node.
    ejbNode = new DefaultMutableTreeNode(newEjbState.getEjbName());
    ejbNode.setAllowsChildren(true);

    // Add Bean value Node.
    int ejbType = newEjbState.getEjbType();
    // The version id drives both the label prefix and which file nodes appear. For id 4, the home,
    // local-home and primary key nodes are left out.
    int ejbVersionId = EjbUtils.getEjbVersionId(newEjbState.getEjbVersion());

    // The label is the version text, a space, then the bean kind, with the SessionSynchronization
    // suffix added for stateful beans that report isSessSync.
    StringBuffer strBuf = new StringBuffer();
    
    strBuf
      .append(formatEjbVersion(ejbVersionId))
      .append(" ");
    
    // ejbType 1 = session, 2 = entity, otherwise message driven
    if (ejbType == 1) 
    {
      // Any session type other than exactly "Stateless", including null, gets the stateful label
      // 300.
      if ("Stateless".equals(newEjbState.getSessionType()))
      {
        strBuf
          .append(EJBArb.getString(301));
      }
      else
      {
        strBuf        
          .append(EJBArb.getString(300));
        
        if (newEjbState.isSessSync())
        {
          strBuf
            .append(" ")
            .append(EJBArb.getString(355))
            .append(" ")
            .append("SessionSynchronization");
        }        
      }
    } 
    else if(ejbType == 2) 
    {
      // version id 4 = EJB 3.0
      if (ejbVersionId == 4)
      {
        // For 3.0 entities the persistence type is never consulted.
        strBuf
          .append(EJBArb.getString(114));
      }
      else if ("Container".equals(newEjbState.getEntityPersistenceType()))
      {
        strBuf
          .append(EJBArb.getString(113));
      }
      else 
      {
        strBuf
          .append(EJBArb.getString(112));
      }
    }    
    else 
    {
      strBuf
        .append(EJBArb.getString(216));
    }
    
    node2 = new DefaultMutableTreeNode(strBuf.toString());
    ejbNode.add(node2);    

    // Sub nodes for each specified file.
    String sep = ":  ";
    String sourceDir = newEjbState.getSourceDir();
    
    // Bean class
    node2 = new DefaultMutableTreeNode(EJBArb.getString(13) + sep + newEjbState.getBeanClass());
    // Each file node gets one child holding renderClass of that class name against the bean's
    // source directory.
    node2.add(new DefaultMutableTreeNode(newEjbState.renderClass(newEjbState.getBeanClass(), sourceDir)));
    ejbNode.add(node2);

    if (_isRemote || newEjbState.isRemote())
    {
      if (ejbVersionId != 4)
      {
        // Home interface
        node2 = new DefaultMutableTreeNode(EJBArb.getString(599) + sep + newEjbState.getHomeInterface());
        node2.add(new DefaultMutableTreeNode(newEjbState.renderClass(newEjbState.getHomeInterface(), sourceDir)));
        ejbNode.add(node2);
      }

      // Remote interface
      node2 = new DefaultMutableTreeNode(EJBArb.getString(598) + sep + newEjbState.getRemoteInterface());
      node2.add(new DefaultMutableTreeNode(newEjbState.renderClass(newEjbState.getRemoteInterface(), sourceDir)));
      ejbNode.add(node2);
    }
    
    if (_isLocal || newEjbState.isLocal())
    {
      if (ejbVersionId != 4)
      {
        // Local Home interface
        node2 = new DefaultMutableTreeNode(EJBArb.getString(601) + sep + newEjbState.getLocalHomeInterface());
        node2.add(new DefaultMutableTreeNode(newEjbState.renderClass(newEjbState.getLocalHomeInterface(), sourceDir)));
        ejbNode.add(node2);
      }
      
      // Local interface
      node2 = new DefaultMutableTreeNode(EJBArb.getString(600) + sep + newEjbState.getLocalInterface());
      node2.add(new DefaultMutableTreeNode(newEjbState.renderClass(newEjbState.getLocalInterface(), sourceDir)));
      ejbNode.add(node2);
    }
    
    if (newEjbState.isWebService())
    {
      // WebService interface
      node2 = new DefaultMutableTreeNode(EJBArb.getString(602) + sep + newEjbState.getWebServiceInterface());
      node2.add(new DefaultMutableTreeNode(newEjbState.renderClass(newEjbState.getWebServiceInterface(), sourceDir)));
      ejbNode.add(node2);
    }

    // primary key
    if (newEjbState.getEjbType() == 2 &&
        ejbVersionId != 4)
    {
      // The basic-key flag decides which class name appears under label 274. Either way, exactly
      // one primary key node is added; only a key class of the bean's own has a source file.
      if (newEjbState.getUseBasicPrimaryKey()) 
      {
        node2 = new DefaultMutableTreeNode(EJBArb.getString(274) + sep + newEjbState.getBasicPrimaryKey());
      }
      else 
      {
        node2 = new DefaultMutableTreeNode(EJBArb.getString(274) + sep + newEjbState.getCustomPrimaryKey());
        node2.add(new DefaultMutableTreeNode(newEjbState.renderClass(newEjbState.getCustomPrimaryKey(), sourceDir)));
      }
      ejbNode.add(node2);
    }

    // Add the EJB Node to parent Tree node.
    root.add(ejbNode);
  }

  //------------- CONTRACT: WizardPanelListener Interface Impl -------------
  /**
   * <p> WizardPanelListener contract.  Nothing is written back.</p>
   */
  public void flushToModel()
  {
  }

  /* No initial focus component. */
  public Component getInitialFocus()
  {
    return null;
  }
  
  /**
   * Ids 1 to 3 map to their own labels. Any other id, including 4 and unknown values, falls
   * through to 519.
   */
  private static String formatEjbVersion(int version)
  {
    switch (version)
    {
    case 1: 
      return EJBArb.getString(516);
    case 2: 
      return EJBArb.getString(517);
    case 3:
      return EJBArb.getString(518);
    default:             
      return EJBArb.getString(519);
    }
  }
}
