/*
 * Routes EJB menu commands in the IDE to the dialogs, wizards, exporters and engine calls that
 * carry them out, all through one shared controller instance. Command ids are created by name when
 * the class loads. getAction builds actions bound to this controller, and registerListeners hooks
 * the same instance onto four built-in IDE commands. handleEvent picks a branch by command id,
 * usually resolving the project's EjbModuleEngine and then the EjbEngine for the selected node.
 * update enables only the built-in commands, and only when the selection is an EJB or ejb-jar
 * node.
 */
package oracle.jdeveloper.ejb;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.navigator.ProjectNavigatorWindow;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.ejb.cmp.Oc4jToWeblogicEjbExporter;
import oracle.jdeveloper.ejb.cmp.WeblogicToOc4jEjbExporter;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.resource.EJBAddinArb;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbJarEditor;
import oracle.jdevimpl.ejb.cmpwiz.CmpWizard;
import oracle.jdevimpl.ejb.editor.EjbModuleEditor;
import oracle.jdevimpl.ejb.ejbwiz.NewEjbWizard;
import oracle.jdevimpl.ejb.explorer.FieldExplorerElement;
import oracle.jdevimpl.ejb.explorer.MethodExplorerElement;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeHelper;
import oracle.jdevimpl.ejb.panels.EjbClientPanel;

public final class EjbController implements Controller {

  /**
   * The one controller that every action and built-in command is attached to; the private
   * constructor keeps it the only instance, so handleEvent and update always run on this object.
   */
  private static EjbController _singleInstance = new EjbController();

  private EjbController() {
  }

  // Also listen to the IDE's built-in commands 51 (refresh), 14 and 20/47.
  static void registerListeners() {
    // Must run before these built-in commands can reach this controller; without it, the branches
    // below that test ids 51, 14, 20 and 47 are never entered from those commands.
    IdeAction.addController(51, _singleInstance);
    IdeAction.addController(14, _singleInstance);
    IdeAction.addController(20, _singleInstance);
    IdeAction.addController(47, _singleInstance);
  }

  /**
   * Looks up or creates the action for cmdId, using the command class the AddinManager has for
   * that id and passing argResString through. It then sets the mnemonic and attaches the shared
   * controller, so the action's events land in handleEvent and update.
   */
  public static IdeAction getAction(int cmdId, String argResString,
                                    Integer mnenmonicKey) {
    IdeAction action = IdeAction.get(cmdId,
                                     AddinManager.getAddinManager().getCommand(
                                       cmdId, null), argResString);

    action.putValue(IdeAction.MNEMONIC_KEY, mnenmonicKey);
    action.addController(_singleInstance);
    return action;
  }

  /**
   * Each id is looked up or created from a unique string name during class initialization, so
   * handleEvent and update can compare ids with plain ==.
   */
  public static final int EDIT_FIELDS_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.EDIT_FIELDS_CMD_ID");

  public static final int EDIT_METHODS_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.EDIT_METHODS_CMD_ID");

  public static final int EDIT_EJB_PROPERTIES_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.EDIT_EJB_PROPERTIES_CMD_ID");
  public static final int GOTO_BEAN_CLASS_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.GOTO_BEAN_CLASS_CMD_ID");
  public static final int EDIT_EJB_MODULE_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.EDIT_EJB_MODULE_CMD_ID");

  public static final int NEW_SAMPLE_JAVA_CLIENT_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.NEW_SAMPLE_JAVA_CLIENT_CMD_ID");
  public static final int NEW_DATA_TRANSFER_OBJECT_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.NEW_DATA_TRANSFER_OBJECT_CMD_ID");

  public static final int REFACTOR_EJB_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.REFACTOR_EJB_CMD_ID");

  public static final int NEW_EJB_DEPLOYMENT_PROFILE_ID =
    Ide.findOrCreateCmdID("EjbController.NEW_EJB_DEPLOYMENT_PROFILE_ID");

  public static final int NEW_SESSION_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.NEW_SESSION_CMD_ID");

  public static final int NEW_ENTITY_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.NEW_ENTITY_CMD_ID");

  public static final int NEW_CMP_ENTITIES_FROM_TABLES_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.NEW_CMP_ENTITIES_FROM_TABLES_CMD_ID");

  public static final int NEW_MESSAGE_DRIVEN_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.NEW_MESSAGE_DRIVEN_CMD_ID");

  public static final int VALIDATE_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.VALIDATE_CMD_ID");

  public static final int EDIT_OC4J_CMP_MAPPINGS_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.EDIT_OC4J_CMP_MAPPINGS_CMD_ID");

  public static final int EDIT_SESSION_FACADE_CMD_ID  =
    Ide.findOrCreateCmdID("EjbController.EDIT_SESSION_FACADE_CMD_ID");

  public static final int EXPORT_OC4J_EJBS_TO_WEBLOGIC_CMD_ID  =
    Ide.findOrCreateCmdID("EjbController.EXPORT_OC4J_EJBS_TO_WEBLOGIC_CMD_ID");
  public static final int EXPORT_WEBLOGIC_EJBS_TO_OC4J_CMD_ID  =
    Ide.findOrCreateCmdID("EjbController.EXPORT_WEBLOGIC_EJBS_TO_OC4J_CMD_ID");

  public static final int GO_TO_SOURCE_CMD_ID =
  Ide.findOrCreateCmdID("EjbController.GO_TO_SOURCE_CMD_ID");

  public static final int PROPERTIES_CMD_ID =
  Ide.findOrCreateCmdID("EjbController.PROPERTIES_CMD_ID");

  public static final int NEW_EJBJAR_DEP_PROFILE_CMD_ID =
    Ide.findOrCreateCmdID("EjbController.NEW_EJBJAR_DEP_PROFILE_CMD_ID");

  public static final int NEW_BUSINESS_METHOD_CMD_ID = Ide.findOrCreateCmdID(
    "EjbController.NEW_BUSINESS_METHOD_CMD_ID");

  public static final int NEW_CREATE_METHOD_CMD_ID = Ide.findOrCreateCmdID(
    "EjbController.NEW_CREATE_METHOD_CMD_ID");

  public static final int NEW_FINDER_METHOD_CMD_ID = Ide.findOrCreateCmdID(
    "EjbController.NEW_FINDER_METHOD_CMD_ID");

  public static final int NEW_HOME_METHOD_CMD_ID = Ide.findOrCreateCmdID(
    "EjbController.NEW_HOME_METHOD_CMD_ID");

  public static final int NEW_SELECT_METHOD_CMD_ID = Ide.findOrCreateCmdID(
    "EjbController.NEW_SELECT_METHOD_CMD_ID");
  
  public static final int NEW_ORDINARY_METHOD_CMD_ID = Ide.findOrCreateCmdID(
    "EjbController.NEW_ORDINARY_METHOD_CMD_ID");
  
  public static final int NEW_METHOD_CMD_ID = Ide.findOrCreateCmdID(
    "EjbController.NEW_METHOD_CMD_ID");
  

  /**
   * Handle one of the EJB commands.
   * @param ideAction the action that was invoked
   * @param context the current context
   * @return true if the command was handled
   */
  public boolean handleEvent(final IdeAction ideAction, Context context) {
    // A null context is reported as unhandled before any branch runs, because every branch reads
    // the element, project, node or selection from it.
    if (context == null) {
      return false;
    }
    int cmdId = ideAction.getCommandId();

    // The focused element decides most branches. Every branch that does not return early ends at
    // the final return true, so a command counts as handled even when its type check fails and
    // nothing is done.
    Element element = context.getElement();
    if (cmdId == EDIT_FIELDS_CMD_ID || cmdId == EDIT_METHODS_CMD_ID) {
      // Resolves the project's module engine, then the EJB for the current node; a node that maps
      // to no EJB leaves the event unhandled.
      EjbModuleEngine ejbModuleEngine =
        EjbAppManager.getEjbModuleEngine(context.getProject());
      EjbEngine ejbEngine = ejbModuleEngine.getEjbEngine(context.getNode());

      if (ejbEngine == null)
        return false;

      // Both commands open the same module editor for that EJB; only the resource string passed
      // last differs, chosen by which command was invoked.
      EjbModuleEditor.showDialog(Ide.getMainWindow(),
                                 ejbModuleEngine,
                                 ejbEngine.getEjbName(),
                                 (cmdId == EDIT_FIELDS_CMD_ID ?
                                  EJBArb.getString(669) :
                                  EJBArb.getString(668)));
    }
    else if (cmdId == EDIT_EJB_PROPERTIES_CMD_ID ||
          cmdId == EDIT_EJB_MODULE_CMD_ID) {
      // Properties and module editing share one dialog, opened on the current node without first
      // checking that it maps to an EJB.
      EjbModuleEngine ejbModuleEngine =
            EjbAppManager.getEjbModuleEngine(context.getProject());
    EjbModuleEditor.showDialog(Ide.getMainWindow(), ejbModuleEngine, context.getNode());
    } else if (cmdId == GOTO_BEAN_CLASS_CMD_ID) {
      // Each selected Node that maps to an EJB has its bean class source opened, so selecting
      // three beans opens three editors; non-Node entries and nodes with no EJB are skipped.
      Element [] selection = context.getSelection();
      if(ModelUtil.hasNonNullElement(selection)) {
        EjbModuleEngine ejbModuleEngine =
              EjbAppManager.getEjbModuleEngine(context.getProject());
        for(int x = 0; x < selection.length; x++) {
          if(selection[x] instanceof Node) {
            EjbEngine ejbEngine = ejbModuleEngine.getEjbEngine((Node)selection[x]);
            if(ejbEngine != null)
              EjbUtils.openJavaSourceNodeInCodeEditor(ejbEngine.getBeanEngine().getJavaSourceNode());
          }
        }
      }
    } else if (cmdId == GO_TO_SOURCE_CMD_ID) {
      // Acts only for a method explorer element; for any other element the command still reports
      // handled.
      if(element instanceof MethodExplorerElement)
        ((MethodExplorerElement)element).goToSource();
    } else if (cmdId == PROPERTIES_CMD_ID) {
      // Fields and methods each open their own edit view; any other element is ignored.
      if(element instanceof FieldExplorerElement)
        ((FieldExplorerElement)element).edit();
      else if(element instanceof MethodExplorerElement)
        ((MethodExplorerElement)element).edit();
    } else if(cmdId == NEW_SAMPLE_JAVA_CLIENT_CMD_ID) {
      // Builds a sample client panel for the EJB under the current node and invokes it; when no
      // EJB is found nothing opens.
      EjbModuleEngine ejbModuleEngine =
            EjbAppManager.getEjbModuleEngine(context.getProject());
      EjbEngine ejbEngine = ejbModuleEngine.getEjbEngine(context.getNode());
      if(ejbEngine != null) {
        EjbClientPanel ejbClientPanel = new EjbClientPanel(context, ejbEngine);
        ejbClientPanel.invoke();
      }
    } else if(cmdId == NEW_DATA_TRANSFER_OBJECT_CMD_ID) {
      // The single-selection flag is computed from the whole selection length, which includes
      // nulls and non-Node entries. So selecting one bean plus one other element passes false to
      // that bean.
      Element [] selection = context.getSelection();
      if(ModelUtil.hasNonNullElement(selection)) {
        EjbModuleEngine ejbModuleEngine =
              EjbAppManager.getEjbModuleEngine(context.getProject());
        for(int x = 0; x < selection.length; x++) {
          if(selection[x] instanceof Node) {
            EjbEngine ejbEngine = ejbModuleEngine.getEjbEngine((Node)selection[x]);
            if(ejbEngine != null) {
              // Tell the engine whether only a single EJB is selected.
              ejbEngine.generateDataTransferObject(selection.length == 1);
            }
          }
        }
      }
    } else if (cmdId == REFACTOR_EJB_CMD_ID || cmdId == 14) {
      // Refactoring, whether from this command or built-in id 14, applies only to an EjbContainer;
      // any other element makes the event unhandled.
      if(!(element instanceof EjbContainer))
        return false;
      EjbAppManager.refactorEjb(context);
    } else if (cmdId == NEW_SESSION_CMD_ID) {
      if (element instanceof EjbJarNode) {
        // The legacy params name the bean kind to create and ask for the result to be opened in an
        // editor; they are stored on the context before invoke so the wizard can read them there.
        String [] params = {"Session", NewEjbWizard.OPENINEDITOR };
        Wizard.setLegacyParams(context, params);
        new NewEjbWizard().invoke(context);
      }
    } else if (cmdId == NEW_ENTITY_CMD_ID) {
      if (element instanceof EjbJarNode) {
        String [] params = {"Entity", NewEjbWizard.OPENINEDITOR };
        Wizard.setLegacyParams(context, params);
        new NewEjbWizard().invoke(context);
      }
    } else if (cmdId == NEW_MESSAGE_DRIVEN_CMD_ID) {
      if (element instanceof EjbJarNode) {
        String [] params = {"MessageDriven", NewEjbWizard.OPENINEDITOR };
        Wizard.setLegacyParams(context, params);
        new NewEjbWizard().invoke(context);
      }
    } else if (cmdId == NEW_CMP_ENTITIES_FROM_TABLES_CMD_ID) {
      // The CMP wizard runs only from an ejb-jar node, like the three bean wizards above.
      if (element instanceof EjbJarNode)
        new CmpWizard().invoke(context);
    } else if (cmdId == 51) {
      // Chooses the jar-level or the container-level refresh by element type; any other element
      // returns false.
      if (element instanceof EjbJarNode)
        EjbAppManager.refreshEjbJarNode(context, (EjbJarNode)element);
      else if (element instanceof EjbContainer)
        EjbAppManager.refreshEjbContainer(context, (EjbContainer)element);
      else
        return false;
    }     else if ((cmdId == 47 || cmdId == 20)) {
      // Gives up unless the element is an EjbContainer shown in the project navigator, or an
      // EjbJarNode in any view. For example, a container selected in another view returns false.
      if (!(element instanceof EjbContainer
        && context.getView() instanceof ProjectNavigatorWindow)
        && !(element instanceof EjbJarNode))
      return false;
      Element [] selection = context.getSelection();
      if(ModelUtil.hasNonNullElement(selection)) {
      // The remove command is created by its class name and run through the command processor.
      // Success returns true at once. A failure is swallowed and, like an all-null selection,
      // falls through to the final return true.
      Command command = CommandProcessor.createCommand("oracle.jdeveloper.ejb.EjbRemoveFromDiskCommand", context);
      try {
          CommandProcessor.getInstance().invoke(command);
          return true;
      } catch (Exception e) {
      }
      }

    }
    else if (cmdId == EDIT_OC4J_CMP_MAPPINGS_CMD_ID) {
      if(element instanceof EntityContainer) {
        // Hands the editor a one-entry property map holding the bean's EJB name under the
        // _editOc4jCmpMappings key.
        Map props = new HashMap(1);
        props.put("_editOc4jCmpMappings", ((EntityContainer)element).getEjbName());
        try {
          OrionEjbJarNode orionEjbJarNode = EjbAppManager.findOrionEjbJarNode(context.getProject());
          // Without an OC4J ejb-jar node in the project there is nothing to edit, so the event is
          // unhandled.
          if(orionEjbJarNode == null)
            return false;
          // Rollback runs before the editor is built and again when the dialog is cancelled, so
          // only an accepted dialog commits changes to the node.
          orionEjbJarNode.rollback();
          Oc4jEjbJarEditor oc4jEjbJarEditor = new Oc4jEjbJarEditor(orionEjbJarNode.getOrionEjbJar(), orionEjbJarNode, context, props);
          if(oc4jEjbJarEditor.showDialog())
            orionEjbJarNode.commit();
          else
            orionEjbJarNode.rollback();
        }
        catch(DeployException dex){
          // Deployment and I/O failures are shown as error dialogs instead of being propagated,
          // and the event still counts as handled.
          MessageDialog.error(Ide.getMainWindow(), dex.getMessage(), "", null);
        }
        catch(IOException ioex) {
          MessageDialog.error(Ide.getMainWindow(), ioex.getMessage(), "", null);
        }
      }
    }

    else if (cmdId == EDIT_SESSION_FACADE_CMD_ID) {
      if(element instanceof JavaSourceNode) {
        // The facade editor receives its inputs through this namespace: the project, the session
        // engine of the resolved EJB, the default facade type and a builder made by that type's
        // factory.
        Namespace contextVariables = new Namespace();
        Project project = context.getProject();
        EjbModuleEngine ejbModuleEngine =
              EjbAppManager.getEjbModuleEngine(project);
        EjbEngine ejbEngine = ejbModuleEngine.getEjbEngine(context.getNode());
        if (ejbEngine == null)
          return false;
        CmpProperties.setProject(contextVariables, project);
        SessionFacadeHelper.setSessionEngine(contextVariables, ejbEngine.getSessionEngine());
        String type = EjbAppManager.getDefaultSessionFacadeType(project);
        // If the project has no default facade type, or no factory exists for it, no editor opens,
        // yet the command still reports handled.
        if(type != null) {
          SessionFacadeHelper.setSessionFacadeType(contextVariables, type);
          SessionFacadeFactory factory = EjbAppManager.getSessionFacadeFactory(type);
          if(factory != null) {
            SessionFacadeBuilder builder = factory.newSessionFacadeBuilder(project);
            SessionFacadeHelper.setSessionFacadeBuilder(contextVariables, builder);
            factory.openEditor(contextVariables);
          }
        }
      }
    }
    else if(cmdId == EXPORT_OC4J_EJBS_TO_WEBLOGIC_CMD_ID) {
      if(element instanceof OrionEjbJarNode) {
        Project project = context.getProject();
        // When a WebLogic ejb-jar node already exists, the user must confirm first; declining
        // returns true without exporting.
        if(WeblogicEjbJarNode.findInElement(project) != null) {
          if(!MessageDialog.confirm(Ide.getMainWindow(), "", "", ""))
            return true;
        }
        Oc4jToWeblogicEjbExporter exporter = new Oc4jToWeblogicEjbExporter(false);
        exporter.exportToWeblogic(project);
      }
    } else if(cmdId == EXPORT_WEBLOGIC_EJBS_TO_OC4J_CMD_ID) {
      if(element instanceof WeblogicEjbJarNode) {
        Project project = context.getProject();
        // Same overwrite check as the opposite export, here with resource-string text and a help
        // topic for the dialog.
        if(EjbAppManager.findOrionEjbJarNode(project) != null) {
          if(!MessageDialog.confirm(Ide.getMainWindow(),
                                    EJBAddinArb.getString(EJBAddinArb.WEBLOGIC_TO_OC4J_EXPORTER_OVERWRITE_ALERT),
                                    EJBAddinArb.getString(EJBAddinArb.WEBLOGIC_TO_OC4J_EXPORTER_OVERWRITE_ALERT_TITLE),
                                    "f1_ejb_wl2oc4j_exporter_dlg_html"))
            return true;
        }
        WeblogicToOc4jEjbExporter exporter = new WeblogicToOc4jEjbExporter(project, false);
        exporter.exportToOc4j();
      }
    }
    else if((cmdId == NEW_BUSINESS_METHOD_CMD_ID) ||
            (cmdId == NEW_CREATE_METHOD_CMD_ID) ||
            (cmdId == NEW_FINDER_METHOD_CMD_ID) ||
            (cmdId == NEW_HOME_METHOD_CMD_ID) ||
            (cmdId == NEW_SELECT_METHOD_CMD_ID) ||
            (cmdId == NEW_ORDINARY_METHOD_CMD_ID) ||
            (cmdId == NEW_METHOD_CMD_ID)) {

      EjbModuleEngine ejbModuleEngine =
            EjbAppManager.getEjbModuleEngine(context.getProject());
      EjbEngine ejbEngine = ejbModuleEngine.getEjbEngine(context.getNode());
      if(ejbEngine != null) {
        // The masks are OR-ed together, so a bean that is both remote and local ends with 6 | 0x18
        // = 0x1E, and a web service bean adds 0x20 for 0x3E.
        EjbMethodInfo emi = new EjbMethodInfo();
        // Mark which interfaces (remote, local, web service) get the method.
        if(ejbEngine.isRemote())
          emi._classMask |= 6;
        if(ejbEngine.isLocal())
          emi._classMask |= 0x18;
        if (ejbEngine.isWebService()) {
          emi._classMask |= 0x20;
        }
        // Business and generic new-method commands share type 1; the ordinary-method command is
        // the only one left for the final else and gets type 7.
        if((cmdId == NEW_BUSINESS_METHOD_CMD_ID)||(cmdId == NEW_METHOD_CMD_ID)) {
          emi.setEjbMethodType(1);
        }
        else if(cmdId == NEW_CREATE_METHOD_CMD_ID) {
          emi.setEjbMethodType(2);
        }
        else if(cmdId == NEW_FINDER_METHOD_CMD_ID) {
          emi.setEjbMethodType(3);
        }
        else if(cmdId == NEW_HOME_METHOD_CMD_ID) {
          emi.setEjbMethodType(4);
        }
        else if(cmdId == NEW_SELECT_METHOD_CMD_ID) {
          emi.setEjbMethodType(5);
        }
        else {
          emi.setEjbMethodType(7);
        }
        // The new method opens through edit(true) with the prepared info, while the properties
        // branch above calls edit() with no argument on an existing method element.
        MethodExplorerElement methodExplElem = new MethodExplorerElement(ejbEngine, emi);
        methodExplElem.edit(true);
      }
    }
    else if(cmdId == NEW_EJBJAR_DEP_PROFILE_CMD_ID) {
        // The profile class is loaded by name on the first request and cached in ejbProfileClass;
        // a missing class surfaces as NoClassDefFoundError from classForName.
        if (null == ejbProfileClass) {
             ejbProfileClass = classForName("oracle.jdeveloper.deploy.ejb.EjbProfile");
        }
        Deployment.invokeNewDeploymentProfileWizard(ejbProfileClass, context);
    } else {
    return false;
    }
    return true;
  }

  /**
   * Enable the IDE commands this controller listens to when the
   * context selects an EJB or an ejb-jar node.
   * @param ideAction the action to update
   * @param context the current context
   * @return true if we handled it
   */
  public boolean update(IdeAction ideAction, Context context) {
    // Only the four built-in ids can be enabled here. The EJB command ids fall through to return
    // false, as do built-in ids whose element check fails, and no path disables an action.
    int cmdId = ideAction.getCommandId();
    
    Element element = context.getElement();

    switch (cmdId) {
    // Enabled only for an EjbContainer, the same element the refactor branch in handleEvent
    // accepts.
    case 14:
        if (element instanceof EjbContainer) {
          ideAction.setEnabled(true);
          return true;
        }
        break;
    case 20:
    case 47:
        if (element instanceof EjbContainer || element instanceof EjbJarNode) {
          ideAction.setEnabled(true);
          return true;
        }
        break;
 
    case 51:
        // Refresh needs exactly one selected item and tests the context node rather than the
        // element, so two selected jars leave it unhandled here.
        if (context.getSelection().length == 1 && (context.getNode() instanceof EjbJarNode || context.getNode() instanceof EjbContainer)) {
          ideAction.setEnabled(true);
          return true;
        }
      break;
    }
    return false;
  }

  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError so callers need no checked-exception
   * handling; the message is kept but the cause is not attached.
   */
  static Class classForName(String className) {
    try {
        return Class.forName(className);
    }
    catch ( ClassNotFoundException e ) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Cached result of classForName for the EJB deployment profile; it stays null until the first
   * deployment-profile command runs.
   */
  private static Class ejbProfileClass;
}
