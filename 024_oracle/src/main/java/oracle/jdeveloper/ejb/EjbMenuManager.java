/*
 * Adds EJB-specific entries to the workspace navigator's context menu and handles the default
 * action for EJB container nodes. registerListeners hooks the one shared instance to six node
 * classes, which are loaded by name and cached in static fields. Each menuWillShow sorts the
 * current selection into descriptor nodes, entity, session or message-driven beans. A selection
 * with an unrecognized node, or with a descriptor node among other nodes, gets no additions. Menu
 * items are created once, on the first qualifying popup, and kept in static fields that every
 * later popup reuses, so enabled states set on them carry over between popups.
 */
package oracle.jdeveloper.ejb;

import java.io.IOException;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorConstants;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdevimpl.ejb.editor.EjbModuleEditor;

/**
 * Acts as a single shared listener: the constructor is private and the only instance is
 * _singleInstance.
 */
public final class
   EjbMenuManager
 implements
   EjbConstants,
   ContextMenuListener
{

  /** 
   *  package access
   */
  static final boolean ENABLE_OC4J_EJBS_TO_WEBLOGIC_EXPORT = false;
  
  /**
   * Null until buildEjbMenus first runs; after that, the same item objects are added to every
   * popup that qualifies.
   */
  private static JMenuItem editEjbItem;
  private static JMenuItem gotoBeanClassItem;
  private static JMenuItem editEjbModuleItem;
  private static JMenuItem newSampleJavaClientItem;
  private static JMenuItem newDataTransferObjectItem;
  private static JMenuItem refactorEJBItem;
  private static JMenuItem newEjbJarDepProfileItem;
  
  /**
   * Holds the new session, entity, message-driven and CMP-from-tables items, which buildEjbMenus
   * adds to it in that order.
   */
  private static JMenu newEjbSubMenu;
  private static JMenuItem newSessionItem;
  private static JMenuItem newCmpEntitiesFromTablesItem;
  private static JMenuItem newEntityItem;
  private static JMenuItem newMessageDrivenItem;
  private static JMenuItem editOc4jCmpMappingsItem;
  private static JMenuItem exportOc4jEjbsToWeblogicItem;
  private static JMenuItem exportWeblogicEjbsToOc4jItem;
  private static JMenuItem editSessionFacadeItem;
  
  /**
   * Read and set only inside the synchronized buildEjbMenus, so the items are created once even if
   * popups are shown from more than one thread.
   */
  private static boolean ejbMenusBuilt = false;
  
  /**
   * Created when the class is initialized, so it exists before registerListeners passes it to the
   * navigator manager.
   */
  private static EjbMenuManager _singleInstance = new EjbMenuManager();
  
  /**
   * Registers the same listener six times, once per node class. Each ternary loads a class on
   * first use and stores it in its cache field, so later calls reuse the stored Class.
   * classForName turns a missing class into an error.
   */
  static void
  registerListeners ()
  {
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(
       _singleInstance, ejbJarNodeClass == null
            ? (ejbJarNodeClass = classForName ("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode"))
            : ejbJarNodeClass);
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(
       _singleInstance, weblogicEjbJarNodeClass == null
            ? (weblogicEjbJarNodeClass = classForName ("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode"))
            : weblogicEjbJarNodeClass);
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(
       _singleInstance, entityContainerClass == null
            ? (entityContainerClass = classForName ("oracle.jdeveloper.ejb.EntityContainer"))
            : entityContainerClass);
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(
       _singleInstance, sessionContainerClass == null
            ? (sessionContainerClass = classForName ("oracle.jdeveloper.ejb.SessionContainer"))
            : sessionContainerClass);
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(
       _singleInstance, messageDrivenContainerClass == null
            ? (messageDrivenContainerClass = classForName ("oracle.jdeveloper.ejb.MessageDrivenContainer"))
            : messageDrivenContainerClass);
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(
       _singleInstance, javaSourceNodeClass == null
            ? (javaSourceNodeClass = classForName ("oracle.jdeveloper.model.JavaSourceNode"))
            : javaSourceNodeClass);
  }
  
  /**
   * Lazily filled caches for registerListeners; each stays null until its class is first looked
   * up.
   */
  private static Class javaSourceNodeClass;
  private static Class ejbJarNodeClass;
  private static Class weblogicEjbJarNodeClass;
  private static Class entityContainerClass;
  private static Class sessionContainerClass;
  private static Class messageDrivenContainerClass;
  
  private
  EjbMenuManager ()
  {
  }
  
      
  /**
   * Classifies every selected element first and only then builds and adds items. Any element that
   * fits no category ends the method before buildEjbMenus runs.
   */
  public void
  menuWillShow (
    ContextMenu  popup
    )
  {
    // A null popup gives a null context, and a null context gives a null selection, so
    // hasNonNullElement fails and the method returns.
    Context  context = popup != null ? popup.getContext() : null;
    Element[]  selection = context != null ? context.getSelection() : null;
    
    // Various caveats...
    if (!ModelUtil.hasNonNullElement (selection) ||
        context.getProject() == null)
    {
      return;
    }
    
    // The three descriptor flags can only be set when exactly one node is selected, so at most one
    // of them is true. The bean flags can combine across a multi-selection.
    boolean  entitySelected = false, sessionSelected = false,
      mdbSelected = false, ejbJarSelected = false,
      orionEjbJarSelected = false, weblogicEjbJarSelected = false;

    for (int  i = 0; i < selection.length; i++)
    {
      Element  selectedElement = selection[i];

      if (selectedElement instanceof EjbJarNode)
      {
        // A descriptor node shares the menu with nothing else; in any multi-selection containing
        // one, no EJB items are added.
        if (selection.length != 1)
        {
          return;
        }
        
        ejbJarSelected = true;
      }
      else if(selectedElement instanceof OrionEjbJarNode)
      {
        if(selection.length != 1)
        {
          return;
        }

        orionEjbJarSelected = true;
      }
      else if(selectedElement instanceof WeblogicEjbJarNode)
      {
        if(selection.length != 1)
        {
          return;
        }

        weblogicEjbJarSelected = true;
      }
      else if ((selectedElement instanceof EntityContainer))
      {
        entitySelected = true;
      }
      else if ((selectedElement instanceof SessionContainer))
      {
        sessionSelected = true;
      }
      else if (selectedElement instanceof MessageDrivenContainer)
      {
        mdbSelected = true;
      }
      else
      if (selectedElement instanceof JavaSourceNode)
      {
               
        JavaSourceNode javaSourceNode = (JavaSourceNode) selectedElement;
        // 1: entity, 2 and 3: session, 4: message driven
        switch (EjbUtils.getEjb30Type(javaSourceNode, context.getProject()))
        {
          case 1: entitySelected = true; break;
          case 2:
          case 3: sessionSelected = true; break;
          case 4: mdbSelected = true; break;
          // A Java source that EjbUtils does not report as a bean type makes the whole selection
          // ineligible.
          default :
            return;
        }
      }
      else
        return;
    }
    
    // The popup itself serves as the MenuManager that creates the items, so the first qualifying
    // popup builds them.
    buildEjbMenus (popup);
      
    if (ejbJarSelected)
    {
      // Swaps the navigator's generic New entry for the EJB submenu.
      popup.remove (NavigatorConstants.New);
      popup.add (newEjbSubMenu, 1.0F);
      popup.add (editEjbModuleItem,
         JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);

      if (selection[0] instanceof EjbJarNode)
      {
        String  s = ((EjbJarNode) selection [0]).getDescriptorVersion();
        boolean  ejb2x = EjbUtils.isEjb2x (s);
        boolean  ejb30 = !ejb2x && EjbUtils.isEjb30 (s);
            
        // Example: a version string for which isEjb2x and isEjb30 are both false disables the
        // item. It stays disabled on later popups until a 2.x or 3.0 descriptor is shown again.
        newMessageDrivenItem.setEnabled (ejb2x || ejb30);
        EjbModuleContainer emc = EjbAppManager.findOrCreateEjbModuleContainer(context.getProject());
        // When no container comes back, the CMP item keeps whatever enabled state the previous
        // popup left.
        if (emc != null)
        {
          boolean useXDoclet = emc.getUseXDoclet();
          // CMP entities from tables are not offered when XDoclet is used
          newCmpEntitiesFromTablesItem.setEnabled(!useXDoclet);
        }
      }
    }
    else
    if(orionEjbJarSelected)
    {
      popup.remove (NavigatorConstants.New);
      popup.add (exportOc4jEjbsToWeblogicItem, JDeveloperMenuConstants.SECTION_FILE_IMPORT_EXPORT);
    }
    else
    if(weblogicEjbJarSelected)
    {
      popup.add (exportWeblogicEjbsToOc4jItem, JDeveloperMenuConstants.SECTION_FILE_IMPORT_EXPORT);
    }
    else
    {
      // Bean and Java-source selections use the project's module engine. Its version id decides
      // which items appear below.
      EjbModuleEngine ejbModuleEngine = EjbAppManager.getEjbModuleEngine (context.getProject());
      int  ejbVersionId = ejbModuleEngine.getEjbVersionId();
      
      // For multiple selected Nodes, don't show NonClient and NoRemote atrributes.
      if ((selection.length == 1))
      {
        // Per-bean items need one focused bean; in a multi-selection only the transfer-object and
        // go-to-bean-class items can be added.
        if (!mdbSelected)
        {
          // The engine is resolved from the context's node, not from the selection array.
          EjbEngine ejbEngine = ejbModuleEngine.getEjbEngine(context.getNode());
          _addNonMdbMenuItems(popup, context, entitySelected, ejbEngine);
        }
      
        if (ejbVersionId != 4)
        {
          // Every per-bean item uses the same weight, just below the additional-items section
          // constant, so they are placed together.
          popup.add (refactorEJBItem,
              JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
          popup.add (editEjbItem,
              JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
        }
      }
      
      // Example: an entity selected under version id 2 gets the transfer-object item. A session
      // bean under the same id does not.
      if (!sessionSelected && !mdbSelected &&
          (2 == ejbVersionId || 3 == ejbVersionId))
      {
        popup.add (newDataTransferObjectItem,
            JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
      }
      
      popup.add (gotoBeanClassItem,
         JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
      
      if (ejbVersionId == 4)
      {
        popup.add( newEjbJarDepProfileItem,
            JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
      }
    }
  }

  /**
   * Adds the sample-client, transfer-object, CMP-mapping and session-facade items according to the
   * bean's engine; callers skip it for message-driven beans.
   */
  private void _addNonMdbMenuItems(ContextMenu popup, 
                                   Context context, 
                                   boolean entitySelected,
                                   EjbEngine ejbEngine)
  {
    // A null engine counts as not remote, so no sample-client item is added.
    boolean  enableClient = (ejbEngine != null && ejbEngine.isRemote());
    
    if (enableClient)
    {
      popup.add (newSampleJavaClientItem,
                 JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
    }

    if (entitySelected)
    {
      boolean isOc4jCmp = false;
      // Don't show NonClient, NoRemote and DataTransferObject for EJB3_0;

      if(ejbEngine != null && EjbUtils.isEjb2x(ejbEngine.getEjbVersion()))
      {
        // Descriptor read failures are swallowed. isOc4jCmp stays false, so only the mapping item
        // is left out and the transfer-object item is still added.
        try
        {
          OrionEjbJarNode orionEjbJarNode =
          EjbAppManager.findOrionEjbJarNode(context.getProject());
          // The cast relies on entitySelected, meaning the engine for the focused node is an
          // EntityEngine. The lookup runs only for container-managed persistence.
          if(orionEjbJarNode != null && "Container".equals(((EntityEngine)ejbEngine).getPersistenceType()))
          {
            EntityDeployment entDep;
            entDep = (EntityDeployment)OrionEjbJarHelper.findEjbDeployment(orionEjbJarNode.
               getOrionEjbJar(), ejbEngine.getEjbName());

            if(null != entDep)
            {
              // Any persistence manager name other than "toplink" counts as OC4J CMP. Example:
              // getPmName() returning null gives !"toplink".equals(null), which is true.
              isOc4jCmp = !"toplink".equals(entDep.getPmName());
            }
          }
        }
        catch(DeployException e)
        {}
        catch(IOException e)
        {}
        
        popup.add (newDataTransferObjectItem,
                  JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
      }
           
      if(isOc4jCmp)
      {
        popup.add(editOc4jCmpMappingsItem,
                  JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
      }
    }

    else if (ejbEngine != null && EjbUtils.isEjb30(ejbEngine.getEjbVersion()))  // session selected
    {
      // Reached for a single non-entity selection whose engine reports version 3.0.
      popup.add(editSessionFacadeItem,
                JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU - .01f);
    }
  }
  
  /**
   * Nothing to undo: the items are shared objects, and each popup adds them afresh.
   */
  public void
  menuWillHide (
    ContextMenu  popup
    )
  {
  }
  
  /**
   * Returning true tells the navigator the action was handled. For any node that is not an
   * EjbContainer it returns false and leaves the action to others.
   */
  public boolean
  handleDefaultAction (
    Context  context
    )
  {
    if (context.getNode() instanceof EjbContainer)
    {
      EjbModuleEditor.showDialog(
         Ide.getMainWindow(),
         EjbAppManager.getEjbModuleEngine(context.getProject()), 
         context.getNode());
      
      return true;
    }
    else
      return false;
  }

  /**
   * Synchronized on the singleton, with the flag checked inside the lock. The supplied manager
   * creates every item, and the menu weights set here apply when the items are later added to
   * popups.
   */
  private synchronized void
  buildEjbMenus (
    MenuManager  mgr
    )
  {
    if (!ejbMenusBuilt)
    {
      // Each action comes from EjbController by command id, with a label string and an integer
      // taken from EJBArb.
      IdeAction  action = EjbController.getAction (
           EjbController.GOTO_BEAN_CLASS_CMD_ID,
           EJBArb.getString (372),
           EJBArb.getInteger (373));
      
      gotoBeanClassItem = mgr.createMenuItem (action,
         JDeveloperMenuConstants.WEIGHT_NAVIGATE_GO_TO_CLASS);
  
      action = EjbController.getAction (EjbController.EDIT_EJB_PROPERTIES_CMD_ID,
         EJBArb.getString (368),
         EJBArb.getInteger (369));
      
      editEjbItem = mgr.createMenuItem (action,
         JDeveloperMenuConstants.WEIGHT_EDIT_PROPERTIES);
  
      action = EjbController.getAction (EjbController.EDIT_EJB_MODULE_CMD_ID,
         EJBArb.getString (362),
         EJBArb.getInteger (363));
      
      editEjbModuleItem = mgr.createMenuItem (action,
         JDeveloperMenuConstants.WEIGHT_FILE_OPEN);
      
      action = EjbController.getAction (
           EjbController.NEW_SAMPLE_JAVA_CLIENT_CMD_ID,
           EJBArb.getString (392),
           EJBArb.getInteger (393));
      
      // Items made with weight 1.0f are positioned by the weight passed to popup.add in
      // menuWillShow.
      newSampleJavaClientItem = mgr.createMenuItem (action, 1.0f);
      
      action = EjbController.getAction (
           EjbController.NEW_DATA_TRANSFER_OBJECT_CMD_ID,
           EJBArb.getString (394),
           EJBArb.getInteger (395));
      
      newDataTransferObjectItem = mgr.createMenuItem (action, 1.0f);

      action = EjbController.getAction (
         EjbController.REFACTOR_EJB_CMD_ID,
         EJBArb.getString (400),
         EJBArb.getInteger (401));

      refactorEJBItem = mgr.createMenuItem (action, 1.0f);

      action = EjbController.getAction (
         EjbController.NEW_EJBJAR_DEP_PROFILE_CMD_ID,
         EJBArb.getString (410),
         EJBArb.getInteger (411));
      newEjbJarDepProfileItem = mgr.createMenuItem (action, 1.0f);

      // The submenu is created before its four items so that they can be attached to it at the
      // end.
      newEjbSubMenu = mgr.createSubMenu (EJBArb.getString (360),
         EJBArb.getInteger (361), 1.0f);
      
      action = EjbController.getAction (EjbController.NEW_SESSION_CMD_ID,
         EJBArb.getString (384),
         EJBArb.getInteger (385));
      
      newSessionItem = mgr.createMenuItem (action, 1.0f);
      
      action = EjbController.getAction (
         EjbController.NEW_CMP_ENTITIES_FROM_TABLES_CMD_ID,
         EJBArb.getString (386),
         EJBArb.getInteger (387));
    
      newCmpEntitiesFromTablesItem = mgr.createMenuItem (action, 1.0f);
      
      action = EjbController.getAction (EjbController.NEW_ENTITY_CMD_ID,
         EJBArb.getString (388),
         EJBArb.getInteger (389));
          
      newEntityItem = mgr.createMenuItem (action, 1.0f);
      
      action = EjbController.getAction (EjbController.NEW_MESSAGE_DRIVEN_CMD_ID,
         EJBArb.getString (390),
         EJBArb.getInteger (391));
      
      newMessageDrivenItem = mgr.createMenuItem (action, 1.0f);
      
      action = EjbController.getAction (EjbController.EDIT_OC4J_CMP_MAPPINGS_CMD_ID,
                                        EJBArb.getString(402),
                                        EJBArb.getInteger(403));
      editOc4jCmpMappingsItem = mgr.createMenuItem(action,
         JDeveloperMenuConstants.WEIGHT_EDIT_PROPERTIES);

      action = EjbController.getAction(EjbController.EDIT_SESSION_FACADE_CMD_ID,
                                       EJBArb.getString(404),
                                       EJBArb.getInteger(405));
      editSessionFacadeItem = mgr.createMenuItem(action,
         JDeveloperMenuConstants.WEIGHT_EDIT_PROPERTIES);

      action = EjbController.getAction(EjbController.EXPORT_WEBLOGIC_EJBS_TO_OC4J_CMD_ID,
                                       EJBArb.getString(408),
                                       EJBArb.getInteger(409));
      exportWeblogicEjbsToOc4jItem = mgr.createMenuItem(action,
            1.0f);

      // These four are the only items placed inside the submenu; the others are added to popups
      // one by one.
      mgr.add (newSessionItem, newEjbSubMenu, 1.0f);
      mgr.add (newEntityItem, newEjbSubMenu, 1.0f);
      mgr.add (newMessageDrivenItem, newEjbSubMenu, 1.0f);
      mgr.add (newCmpEntitiesFromTablesItem, newEjbSubMenu, 1.0f);
      
      // Set last, so an exception while creating items leaves the flag false and a later popup
      // tries the whole build again.
      ejbMenusBuilt = true;
    }
  }
  
  /**
   * Converts the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
   * so registerListeners needs no try block. The error then propagates out of registration.
   */
  static Class
  classForName (
    String  className
    )
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException  e)
    {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }

}
