/*
 * Central static registry and entry point for deployment profiles in the IDE. Profile types
 * register a design-time handler and a wizard keyed by their data class; this work is wrapped in a
 * DeployAddin that is queued until processLoad runs, after which new addins start at once. A
 * lazily created Dt object listens to workspace navigator context menus, acts as action controller
 * and, when node infos are loaded, triggers processLoad. Each of its handlers finds the design
 * time from the class of the context element's data and delegates to it. The class also resolves
 * the deploy output directory from IDE settings and supplies a shared log page, which is null when
 * headless.
 */
package oracle.jdeveloper.deploy.dt;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.gallery.ElementInfo;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.log.LogPage;
import oracle.ide.log.LogPrintStream;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.wizard.Wizard;
import oracle.ide.xml.NodeInfoLoader;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.deploy.DeployAddin;
import oracle.jdevimpl.deploy.DeployerWrapperFactory;
import oracle.jdevimpl.deploy.res.DtArb;

final public class Deployment
{
  public static final String DEPLOY_PROFILE_EXT = ".deploy";
  public static final String BCDEPLOY_PROFILE_EXT = ".bcdeploy";

  /**
   * Suffixes that mark a file as a deployment profile, shared by both isDeploymentProfile
   * overloads and the URL filter.
   */
  private static final String[] _profileSuffixes = {DEPLOY_PROFILE_EXT, BCDEPLOY_PROFILE_EXT};

  /**
   * Created on first getDT call; creation has side effects on the navigator and XML recognizer.
   */
  private static Dt DT_INSTANCE;
  private static DeployLogPage logPage;  
  /**
   * Maps a profile data class to its DeployDesignTime; lookups use the exact runtime class of the
   * element data.
   */
  private static final HashMap _dtRegistry = new HashMap(23);
  private static final HashMap _wizRegistry = new HashMap(23);
  /**
   * Holds class names and DeployAddin instances waiting for processLoad; while non-null, loading
   * is deferred, and processLoad sets it to null for good.
   */
  private static ArrayList _scheduled = new ArrayList(10);

  /**
   * Maps an id to a synchronized list of factories in registration order; the same factory added
   * twice appears twice.
   */
  private static Map _depWrapperRegistry =
    Collections.synchronizedMap(new HashMap(4));

  private Deployment() {}

  /**
   * Needs the suffix and either an existing file or a node already known to NodeFactory, so a
   * profile not yet saved to disk still counts.
   */
  public static boolean isDeploymentProfile(URL url)
  { if (URLFileSystem.hasSuffix(url, _profileSuffixes) &&
        (URLFileSystem.exists(url) || NodeFactory.find(url) != null) )
      return true;
    else
      return false;
  }

  /**
   * Unlike the URL overload, only the suffix is checked, not existence.
   */
  public static boolean isDeploymentProfile(Node node)
  { if (node != null)
      return URLFileSystem.hasSuffix(node.getURL(), _profileSuffixes);
    else
      return false;
  }

  public static boolean isDeploymentContainerProfile(Element elem)
  { return
      elem instanceof Node &&
      isDeploymentProfile((Node)elem) &&
      elem instanceof Folder;
  }

  public static URLFilter getDeploymentProfileURLFilter()
  { return new DefaultURLFilter(null, _profileSuffixes); }

  public static IdeAction createIdeAction(String key, String displayName)
  { return createIdeAction(key, displayName, getDT()); }

  public static IdeAction createIdeAction(String key, String displayName,
                                          Controller controller)
  {
    // The mnemonic marker is removed from the visible text and its key code is passed separately.
    final String text = StringUtils.stripMnemonic(displayName);
    final Integer mnemonic =
      new Integer(StringUtils.getMnemonicKeyCode(displayName));
    final IdeAction action =
      IdeAction.get(Ide.findOrCreateCmdID(key), key, text, (String)null,
                    mnemonic, null, null, true);
    action.addController(controller);
    return action;
  }

  public static void deploy(Context context)
  { deploy(context, null); }

  /**
   * If the context's data class has no registered design time, getIdeAction yields null and
   * nothing happens.
   */
  public static void deploy(Context context, String command)
  { final Dt dt = getDT();
    final IdeAction action = dt.getIdeAction(command, context);
    if (action != null)
      dt.handleEvent(action, context);
  }

  /**
   * processLoad runs first so deferred registrations are in the wizard registry; only a
   * DeployWizard returns the created node, other wizards return null.
   */
  public static Node invokeNewDeploymentProfileWizard(Class dataClass,
                                                      Context context)
  { processLoad();
    final Wizard wiz = (Wizard)_wizRegistry.get(dataClass);
    if (wiz instanceof DeployWizard)
      return((DeployWizard)wiz).invokeImpl(context);
    else if (wiz != null)
      wiz.invoke(context);
    return null;
  }

  public static Node newDeploymentProfile(Class dataClass, URL url)
  { final Context context = Context.newIdeContext((Node)null);
    return newDeploymentProfile(dataClass, url, context);
  }

  public static Node newDeploymentProfile(Class dataClass, URL url, Context context)
  { processLoad();
    // A missing entry makes dpdt null, and the resulting exception is caught here, so the caller
    // gets null rather than an error; a registered design time that is not a DeployProfileDt ends
    // the same way.
    try
    { final DeployProfileDt dpdt = (DeployProfileDt)_dtRegistry.get(dataClass);
      return dpdt.newDeploymentProfile(context, url);
    }
    catch (Exception e)
    { e.printStackTrace();
      return null;
    }
  }

  public static void registerDeployDesignTime(Class dataClass,
                                              DeployDesignTime ddt)
  { if (dataClass != null && ddt != null)
      _dtRegistry.put(dataClass, ddt);
  }

  public static void registerProfileType(DeployProfileDt dpdt)
  {
    registerProfileType(dpdt, null);
  }

  /**
   * The registration work is put into an anonymous addin so it follows the same
   * defer-until-processLoad rule as named addins; without a wizard, a DeployWizard for the profile
   * is used.
   */
  public static void registerProfileType(final DeployProfileDt dpdt,
                                         final Wizard wiz)
  { DeployAddin deployAddin = new DeployAddin()
    { public void startup()
      { try
        { final Class dataClass = dpdt.getDataClass();
          registerDeployDesignTime(dataClass, dpdt);
          XMLRecognizer.registerNodeInfo(dpdt);            
          final Wizard wizard = (wiz != null) ? wiz : new DeployWizard(dpdt);
          _wizRegistry.put(dataClass, wizard);
          final ElementInfo eInfo =
              new ElementInfo("General", DtArb.getString(DtArb.GALLERY_DEPLOYMENT_PROFILE), wizard,
                                   null, null, null, null, false);
          eInfo.setTechnologyKeys(dpdt.getTechnologyKeys());
          GalleryManager.getGalleryManager().registerGalleryElement(eInfo);
       }
       catch (Exception e)
       { if (dpdt != null) {}
         e.printStackTrace();
       }
      }
    };
    loadDeployAddin(deployAddin);
  }

  public static void registerDeployerWrapperFactory(String id,
                                                    DeployerWrapperFactory factory)
  { synchronized (_depWrapperRegistry)
    { List factoryList = null;
      if (!_depWrapperRegistry.containsKey(id))
      { factoryList = Collections.synchronizedList(new ArrayList(2));
        _depWrapperRegistry.put(id, factoryList);
      }
      else
        factoryList = (List)_depWrapperRegistry.get(id);
      factoryList.add(factory);
    }
  }

  /**
   * Returns null when no factory was registered for the id; otherwise the stored list itself.
   */
  public static List getDeployerWrapperFactories(String id)
  { return (List)_depWrapperRegistry.get(id); }

  public static DeploymentOptions getDeploymentOptions()
  { final IdeSettings settings = Ide.getSettings();
    return (DeploymentOptions)settings.getData("deployment-options");
  }
    
  /**
   * Precedence is the absolute output URL from the options, then the configured folder, then
   * "deploy", both resolved against the project file's directory. Example: project at
   * .../app/proj.jpr with no options gives .../app/deploy.
   */
  public static URL getDeployOutputDir(URL projectURL)
  { final IdeSettings settings = Ide.getSettings();
    DeploymentOptions opts =
      (DeploymentOptions)settings.getData("deployment-options");
    String deployDir = null;
    if (opts != null)
    { URL absoluteURL = opts.getDeployOutputURL();
      if (absoluteURL != null) return absoluteURL;
      deployDir = opts.getDeployOutputFolder();
    }
    if (deployDir == null) deployDir = "deploy";
    URL projectDir = URLFileSystem.getParent(projectURL);
    return URLFactory.newDirURL(projectDir, deployDir);
  }

  /**
   * With no main window, null is returned and no log page is created, so the print writer and
   * stream wrap null.
   */
  public static LogPage getLogPage()
  { if (Ide.getMainWindow() != null)
    { maybeInitLogPage();
      return logPage;
    }
    else // headless
      return null;
  }

  public static LogPrintWriter getLogPrintWriter()
  { return new LogPrintWriter(getLogPage() ); }

  public static LogPrintStream getLogPrintStream()
  { return new LogPrintStream(getLogPage() ); }

  public static URL convertSuffix(URL deployProfileURL, String newSuffix)
  { return URLFileSystem.convertSuffix(deployProfileURL, 
                                       Deployment.DEPLOY_PROFILE_EXT,
                                       newSuffix);
  }

  /**
   * Null or empty names are ignored; failures are printed and reported, never thrown to the
   * caller.
   */
  public static synchronized void loadDeployAddin(String className)
  { if (className == null || className.length() <= 0) return;
    // before processLoad() has run, loading is only scheduled
    if (_scheduled != null)
      _scheduled.add(className);
    else
    { try
      { loadDeployAddinImpl(className); }
      catch (Exception e)
      { e.printStackTrace();
        loadFailureError(className, e.getMessage());
      }
    }
  }

  public static synchronized void processLoad()
  { if (_scheduled != null)
    { final Iterator iter = _scheduled.iterator();
      _scheduled = null;
      while (iter.hasNext())
      { final Object next = iter.next();
        try
        { if (next instanceof DeployAddin)
            ((DeployAddin)next).startup();
          else
          { final String className = next.toString();
            loadDeployAddinImpl(className);
          }
        }
        catch (Exception e)
        { e.printStackTrace();
          // For anonymous addins the reported name is the generated class name, not the profile
          // type.
          final String failedName = (next instanceof DeployAddin)
            ? next.getClass().getName() : next.toString();
          loadFailureError(failedName, e.getMessage());
        }
      }
    }
  }

  public static void init()
  { getDT(); }

  /*****************************************************************/
  /************************ private stuff **************************/
  /*****************************************************************/

  static Dt getDT()
  { if (DT_INSTANCE == null)
      DT_INSTANCE = new Dt();
    return DT_INSTANCE;
  }

  /**
   * Same queue-or-run rule as the String overload, for the addins built by registerProfileType.
   */
  private static synchronized void loadDeployAddin(DeployAddin deployAddin)
  { if (deployAddin == null) return;
    if (_scheduled != null)
      _scheduled.add(deployAddin);
    else
    { try
      { deployAddin.startup(); }
      catch (Exception e)
      { e.printStackTrace();
        loadFailureError(deployAddin.getClass().getName(), e.getMessage());
      }
    }
  }

  private static void loadDeployAddinImpl(String className) throws Exception
  { Class cls = Class.forName(className);
    loadDeployAddinImpl(cls);
  }

  /**
   * The class needs a no-argument constructor and must be a DeployAddin, else the cast fails and
   * the caller reports the error.
   */
  private static void loadDeployAddinImpl(Class cls) throws Exception
  { if (cls == null) return;
    DeployAddin deployAddin = (DeployAddin)cls.newInstance();
    deployAddin.startup();
  }

  private static void loadFailureError(String className, String reason)
  { System.err.println(DtArb.format(DtArb.LOAD_FAILED, className, reason)); }

  /**
   * Returns null at the first missing link (context, element, data); processLoad runs before the
   * lookup so deferred profile types are found.
   */
  private static DeployDesignTime getDeployDesignTime(Context context)
  { if (context == null) return null;
    Element element = context.getElement();
    if (element == null) return null;
    Object data = element.getData();
    if (data == null) return null;
    Class dataClass = data.getClass();
    processLoad();
    return (DeployDesignTime)_dtRegistry.get(dataClass);
  }

  private static void maybeInitLogPage()
  { if (logPage == null) logPage = new DeployLogPage(); }

  /**
   * Single IDE-facing object that turns navigator and action events into calls on the matching
   * design time.
   */
  private static class Dt implements NodeInfoLoader,
                                     ContextMenuListener,
                                     Controller
  { Dt()
    { final NavigatorManager navMan =
        NavigatorManager.getWorkspaceNavigatorManager();
      if (navMan != null)
        navMan.addContextMenuListener(this, null);
      // Only the .deploy extension is registered as XML here, with this object as its node info
      // loader.
      XMLRecognizer.treatExtensionAsXML(Deployment.DEPLOY_PROFILE_EXT, this);
    }

    private IdeAction getIdeAction(String command, Context context)
    { final DeployDesignTime ddt = getDeployDesignTime(context);
      return(ddt != null) ? ddt.findOrCreateIdeAction(command) : null;
    }

    public boolean handleEvent(IdeAction action, Context context)
    { final DeployDesignTime ddt = getDeployDesignTime(context);
      return(ddt != null) ? ddt.handleEvent(action, context) : false;
    }

    public boolean update(IdeAction action, Context context)
    { final DeployDesignTime ddt = getDeployDesignTime(context);
      return(ddt != null) ? ddt.update(action, context) : false;
    }

    public void menuWillShow(ContextMenu popup)
    { if (DeployDesignTime.isInSupportedNavigator(popup))
      { final Context context = popup.getContext();
        final DeployDesignTime ddt = getDeployDesignTime(context);
        if (ddt != null)
          ddt.menuWillShow(popup);
      }
    }

    /**
     * Nothing needs undoing when the menu closes.
     */
    public void menuWillHide(ContextMenu popup)
    {}

    /**
     * Outside the supported navigators the default action is declined.
     */
    public boolean handleDefaultAction(Context context)
    { if (DeployDesignTime.isInSupportedNavigator(context))
      { final DeployDesignTime ddt = getDeployDesignTime(context);
        return(ddt != null) ? ddt.handleDefaultAction(context) : false;
      }
      else
        return false; // no default action
    }

    /**
     * The IDE calls this before reading profile node infos, which forces the deferred addins, and
     * so all profile registrations, to run.
     */
    public void loadNodeInfos()
    { // to set up the deploy addins
      Deployment.processLoad();
    }
  }
}
