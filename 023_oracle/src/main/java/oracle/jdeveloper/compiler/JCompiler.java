/*
 * Acts as the IDE's compiler entry point: a lazily created singleton that takes build, clean,
 * lock, translator and single-file Java translation requests and hands them to the one
 * UnifiedBuildSystem instance. Requests that would start work are checked with isBusy, so no
 * second build starts while one runs or the context is locked. initialize must run before
 * registerNavigable, because it creates the properties navigable, hooks the shared project change
 * listener onto four configuration keys and adds itself as a shutdown hook. Project property
 * changes fill cachedProjects, which forceRebuildOnProject reads and clears one project at a time.
 * Start and end messages of each build go to output and error log pages that are chosen lazily
 * from the command-line arguments and the product.
 */
package oracle.jdeveloper.compiler;

import java.io.OutputStream;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.SaveAllCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.compiler.BuildSystemVetoException;
import oracle.ide.compiler.CopyListener;
import oracle.ide.compiler.PostBuilder;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.panels.Navigable;
import oracle.ide.util.IdeUtil;
import oracle.ideri.util.Product;
import oracle.javatools.data.ChangeInfo;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.config.JProjectPaths;
import oracle.ojc.interfaces.Storage;

/**
 * The Compiler class controls compilation. <br><br>
 * The main entry point into the compilation system is the singleton method
 * getInstance(). The sources to compile are identified by a Context.
 * <br><br>
 * compile(Context,boolean,boolean) compiles the sources identified in the
 * Context, optionally waiting for the build to complete. To compile on a new
 * thread call compile(Context,boolean,PostBuilder,boolean); the PostBuilder,
 * if any, is called with the result once the build is complete. To be told
 * about every build, use addBuildSystemListener(BuildSystemListener).
 */
public final class JCompiler
  extends oracle.ide.compiler.Compiler
  implements ShutdownHook, Addin
{
  /**
   * Prefix joined with a simple class name in initialize to load the configuration panel class by
   * name.
   */
  private static final String pkgName ="oracle.jdeveloper.compiler.";
  public static final String DISABLE_FILE_NOT_IN_PROJECT_WARNING = 
                               "disableFileNotInProjectWarning";
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int MAKE_SELECTED_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.MAKE_SELECTED_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String MAKE_SELECTED_CMD =
  "oracle.jdeveloper.compiler.MakeSelectedCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int BUILD_SELECTED_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.BUILD_SELECTED_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String BUILD_SELECTED_CMD =
  "oracle.jdeveloper.compiler.BuildSelectedCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int MAKE_WORKINGSET_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.MAKE_WORKINGSET_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String MAKE_WORKINGSET_CMD =
  "oracle.jdeveloper.compiler.MakeWorkingSetCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int BUILD_WORKINGSET_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.BUILD_WORKINGSET_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String BUILD_WORKINGSET_CMD =
  "oracle.jdeveloper.compiler.BuildWorkingSetCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int MAKE_PROJECT_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.MAKE_PROJECT_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String MAKE_PROJECT_CMD =
  "oracle.jdeveloper.compiler.MakeProjectCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int BUILD_PROJECT_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.BUILD_PROJECT_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String BUILD_PROJECT_CMD =
  "oracle.jdeveloper.compiler.BuildProjectCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int MAKE_WORKSPACE_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.MAKE_WORKSPACE_CMD_ID");
  /**
   * Allows one to reference this static from the outside.
   */  
  public static final String MAKE_WORKSPACE_CMD =
  "oracle.jdeveloper.compiler.MakeWorkspaceCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int BUILD_WORKSPACE_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.BUILD_WORKSPACE_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String BUILD_WORKSPACE_CMD =
  "oracle.jdeveloper.compiler.BuildWorkspaceCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int MAKE_FOLDER_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.MAKE_FOLDER_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String MAKE_FOLDER_CMD =
  "oracle.jdeveloper.compiler.MakeFolderCommand";
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int CANCEL_BUILD_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.CANCEL_BUILD_CMD_ID");
  
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String CANCEL_BUILD_CMD =
  "oracle.jdeveloper.compiler.CancelBuildCommand";
  /**
   * Allows one to reference this static from the outside.
   */
  public static final int CLEANALL_CMD_ID = Ide.findOrCreateCmdID(
  "JCompiler.CLEANALL_CMD_ID");
  /**
   * Allows one to reference this static from the outside.
   */
  public static final String CLEANALL_CMD =
  "oracle.jdeveloper.compiler.CleanAllCommand";

  /**
   * Resolved once when the class is initialised; logOutStartBuild uses msgStart, and
   * _logOutEndBuild picks one of the other four per build outcome.
   */
  static private final String msgStart = CompArb.getString(CompArb.COMPILE_STARTING);
  static private final String cleanCompleted = CompArb.getString(CompArb.CLEAN_COMPLETED);
  static private final String cleanCancelled = CompArb.getString(CompArb.CLEAN_CANCELLED);
  static private final String msgSuccess = CompArb.getString(CompArb.COMPILE_SUCCESSFUL);
  static private final String msgNothingToBuild = CompArb.getString(CompArb.COMPILE_NOTHINGTOBUILD);

  /**
   * Called by the constructor right after super(), so every collection is non-null before
   * initialize registers projectChangeListener; the single listener forwards to
   * projectPropertiesChangedImpl, so all four watched data keys share one handler.
   */
  void initFields()
  {
    buildListeners = new ArrayList();
    cachedProjects = new HashMap();
    copyListeners = new ArrayList();
    disableProjectUpdates = false;
    projectChangeListener = 
      new ProjectChangeListener() {
      public void projectPropertiesChanged(ProjectChangeEvent e) {
        projectPropertiesChangedImpl(e);
      }
    };
  }

  static private JCompiler instance = null;
  /**
   * Creates the instance on the first call; because the constructor also stores itself in
   * instance, both paths leave the same object behind.
   */
  static public JCompiler getInstance()
  {
    if (instance == null)
      instance = new JCompiler();
    return instance;
  }
  
  JCompiler()
  {
    super();
    initFields();
    // Constructing a JCompiler directly therefore replaces the object later returned by
    // getInstance.
    instance = this;
  }
  /**
   * Both logs are filled lazily by getOutputLog and getErrorLog unless the stream-based compile
   * overload assigns them first; once set they are reused by every later build.
   */
  private LogPage outputLog;
  private LogPage errorLog;
  private Navigable compilerNavigable;
  /**
   * Holds BuildSystemListener entries, unique by identity; changed only under the instance lock
   * and copied into an array before callbacks run.
   */
  private ArrayList buildListeners;
  /**
   * Maps a Project to Boolean.TRUE; only the presence of a key matters, and forceRebuildOnProject
   * removes it when read.
   */
  private HashMap cachedProjects;
  ArrayList copyListeners;
  /**
   * True only while saveAll is saving, so change events handled meanwhile leave cachedProjects
   * untouched.
   */
  private boolean disableProjectUpdates;
  private ProjectChangeListener projectChangeListener;
  /**
   * Makes sure the close listener that prunes cachedProjects is registered just once for the whole
   * session.
   */
  private boolean nodeListenerAdded;
  
  // utility used in several places
  static void invokeAsap(Runnable r)
  {
    // With a UI and off the event thread the work is queued for the event thread and this returns
    // at once; headless, or already on the event thread, it runs inline before returning.
    if (Ide.getIdeArgs().getCreateUI() && 
      !SwingUtilities.isEventDispatchThread())
      SwingUtilities.invokeLater(r);
    else
      r.run();
  }
  
  
   // When a project's properties change and the project is dirty, remember
   // it so that the next build rebuilds it; otherwise forget it.
   private void projectPropertiesChangedImpl(ProjectChangeEvent e)
   {
    // A null detail array means nothing to inspect, so the cache is left as it is.
    ChangeInfo []changes = e.getChangeDetails();
      if (changes == null)
        return;
      boolean propsChanged = false;
   // Only change types 0 and 1 count; the loop stops at the first such entry, and an event holding
   // only other types is ignored.
   for (int i = 0; i < changes.length; i++) {
   if (changes[i].getChangeType() == 0 || 
     changes[i].getChangeType() == 1) {
          propsChanged = true;
          break;
        }
      }
      if (!propsChanged)
        return;

      Project prj = e.getProject();
      // Events raised while saveAll runs, or without a project, never reach the cache.
      if (prj == null || disableProjectUpdates)
        return;

      // A dirty project is marked for a forced rebuild, while a change on a clean project drops
      // any earlier mark, so only unsaved configuration changes survive to the next build.
      if (prj.isDirty()) {
        cachedProjects.put(prj, Boolean.TRUE);
        // To get rid of the garbage, listen on the project being closed.
        Class projectType = projectClass;
          // The Project class is resolved by name on first use and kept in the static field for
          // later events.
          if( projectType == null ) {
          projectType = classForName("oracle.ide.model.Project");
            projectClass = projectType;
        }
        // Registered on the first dirty change only; without the flag each event would add another
        // close listener.
        if (!nodeListenerAdded) {
          nodeListenerAdded = true;
        Project.addNodeListenerForType( projectType, new NodeListener() {
          public void nodeClosed(NodeEvent e)
          {
               // Closed projects are dropped so the map does not keep references to them after
               // they close.
               cachedProjects.remove(e.getNode());
          }
        });
        }
      } else
        cachedProjects.remove(prj);
   }
  /**
    * Returns true and removes the passed-in project from the cache, if
    * it has been marked dirty since the cache was established.
   */
  public boolean forceRebuildOnProject(
  oracle.ide.model.Project prj)
   {
    // Returns true at most once per mark: a project marked dirty gives true on the first call, and
    // a second call gives false until another dirty change marks it again.
    Boolean dirty = (Boolean)(cachedProjects.get(prj));
      if (dirty == null)
        return false;
      cachedProjects.remove(prj);
   return true;
   }

  public void initialize()
  {
    // Hands this instance to the base class's setCompiler before anything else is registered.
    setCompiler(this);
    /* register key stroke contexts */
    KeyStrokeContextRegistry keyStrokeContextRegistry =
      Ide.getKeyStrokeContextRegistry();
    // Keyboard accelerators for the compiler commands are read from this resource through this
    // class's own class loader.
    keyStrokeContextRegistry.addAcceleratorDefinitionFile(getClass().getClassLoader(), 
                                                          "oracle/jdeveloper/compiler/accelerators.xml");
    String title = CompArb.getString(CompArb.COMPILER_PAGE_NAME);

    // The panel class is loaded by name once and cached in a static field, so a later call to
    // initialize reuses it.
    Class panelClass = ojcConfigurationPanelClass;
    if( panelClass == null )
    {
      panelClass = classForName( pkgName+"OjcConfigurationPanel" );
      ojcConfigurationPanelClass = panelClass   ;
    }
    // The navigable created here is the parent that registerNavigable later adds child pages to.
    compilerNavigable = new Navigable(title, panelClass );
    ProjectPropertiesDialog.addPanel(compilerNavigable);
    // The same listener is attached for the compiler, libraries, project paths and paths
    // configuration keys, so a change to any of them goes through projectPropertiesChangedImpl.
    Project.addProjectChangeListener(OjcConfiguration.DATA_KEY, 
                                     projectChangeListener);
      Project.addProjectChangeListener("oracle.jdevimpl.config.JProjectLibraries", 
                                   projectChangeListener);
    Project.addProjectChangeListener(JProjectPaths.DATA_KEY, 
                                     projectChangeListener);
    Project.addProjectChangeListener(PathsConfiguration.DATA_KEY, 
                                     projectChangeListener);
    // Registering as a shutdown hook makes the exit command consult canShutdown before the IDE
    // closes.
    ExitCommand.addShutdownHook(this);
  }

   /**
    * Nothing is released here; a running build is handled in canShutdown instead.
    */
   public void shutdown() {
   }

   public boolean canShutdown()
   {
    // When no build is running or locked, exit proceeds without a dialog.
    if (!isBusy(null))
      return true;
      String msg    = CompArb.getString(CompArb.TERMINATE_COMPILATION);
      String title  = CompArb.getString(CompArb.BUILD_SYSTEM_TITLE);
      int choice = JOptionPane.showConfirmDialog(Ide.getMainWindow()
     , msg
     , title
     , JOptionPane.YES_NO_OPTION
     , JOptionPane.QUESTION_MESSAGE
     );
    // Yes stops the running build and allows exit; No or closing the dialog returns false and
    // keeps the IDE open.
    if (choice == JOptionPane.YES_OPTION)
    {
      stopBuild(null);
      return true;
    }
    return false;
  }

  ////////////////////////////////////////////////////////////////////////////
  // oracle.ide.compiler.Compiler
  public boolean isBusy(Context ctx)
  {
    // Busy means either the build system is still running or the given context is locked.
    return UnifiedBuildSystem.getInstance().isAlive() || 
           UnifiedBuildSystem.getInstance().isLocked(ctx);
  }

  public void stopBuild(Context ctx)
  {
    // The context is ignored; whatever build is running is stopped.
    UnifiedBuildSystem.getInstance().stopBuildSystem();
  }

  void cleanAll(Context ctx)
  {
    // When busy the request is dropped without any message or queueing.
    if (!isBusy(ctx)) UnifiedBuildSystem.getInstance().initCleanAll(ctx);
  }

  private void saveAll(boolean bUse)
  {
    // bUse forces a save even when the environment option to save before compiling is off.
    if (bUse || Ide.getEnvironOptions().getSaveBeforeCompile())
    {
      IdeUtil.runNow(new Runnable()
      {
        public void run()
        {
          // The previous flag is kept and restored in finally, so a nested call does not clear it
          // early and a failing save does not leave updates disabled.
          boolean oldValue  = disableProjectUpdates;
          disableProjectUpdates = true;
          try
          {
            SaveAllCommand.saveAll();
          }
          catch (Exception e)
          {
            // Save failures are ignored.
          }
          finally
          {
           disableProjectUpdates =oldValue;
          }
        }
      });
    }
  }

  public boolean compile( Context ctx, boolean rebuild, boolean wait)
  {
    // Uses bUse false, so whether files are saved first depends only on the environment option.
    return compile( ctx, rebuild, wait, false/*bUse*/);
  }

  public boolean compile(
                        Context ctx, 
                        boolean rebuild, 
                        boolean wait, 
                        boolean bUse
                        )
  {
    UnifiedBuildSystem ubs = UnifiedBuildSystem.getInstance();
    boolean result = true;
    try
    {
      // When busy, no new build starts and nothing is saved, but the call still waits if asked and
      // reports on the running build's error count.
      if (!isBusy(ctx))
      {
        saveAll(bUse);
                // A waiting caller on the event thread builds through buildOnUIThread; every other
                // caller starts the build with init.
                if (wait && SwingUtilities.isEventDispatchThread())
          result = ubs.buildOnUIThread(ctx, rebuild);
        else
          result = ubs.init(ctx, rebuild);
       }
      // join(0L) is called only when the caller asked to wait and the start reported success.
      if (wait && result)
        ubs.join(0L);
      // The result is true only when the last build left zero errors; for example init returns
      // true but the build records 3 errors, giving false. Warnings do not affect it.
      if (result)
        result = UnifiedBuildSystem.getInstance().getLastErrorCount() == 0;
    }
    catch (InterruptedException ie)
    {
    }
    // Also runs after an interrupted wait, so the error count still decides the answer then.
    if (result)
      result = ubs.getLastErrorCount() == 0;
    return result;
  }

  public void compile(
                      Context ctx, 
                      boolean rebuild, final PostBuilder postBuild, boolean bUse
                                          )
  {
    // Each call starts a new thread, which blocks in the waiting compile so the caller's thread is
    // never held up.
    Thread t = new Thread()
    {
      public void run()
      {
        boolean result = compile(ctx, rebuild, true, bUse);
        // The PostBuilder receives the same success flag that the waiting compile returns, and is
        // skipped when null.
        if (postBuild != null)
          postBuild.postBuild(result);
      }
    }; // end thread
    t.start();
  } // end compile

  public boolean compile(
                          Context ctx, 
                          boolean rebuild, 
                          boolean wait, 
                          OutputStream out, 
                          OutputStream err
                         )
  {
    // The stream logs are assigned before the build starts, so its messages go to these streams
    // and keep going there for later builds.
    errorLog  = new OutputStreamLogPage(err);
    outputLog = new OutputStreamLogPage(out);
    // Builds with waiting and with the environment's save-before-compile setting.
    return compile(ctx, rebuild, true);
  }

  /////////////////////////////////////////////////////////////////////////
  // JAVA TRANSLATOR
  public boolean internalJavaCompile(final Context ctx, final ArrayList messages) throws Exception
  {
      // Refuses to run beside an active or locked build by throwing IllegalStateException before
      // any state changes.
      if (isBusy(ctx))
        throw new IllegalStateException();
      
      // A one-element array lets the anonymous log below record errors into a local the method can
      // read afterwards.
      final boolean[] areThereErrors = new boolean[] { false };
      boolean savedValue    = UnifiedBuildSystem.showCompileProgress;

      // Progress messages are turned off for this translation and restored in finally, even when
      // an exception leaves the method.
      UnifiedBuildSystem.showCompileProgress =false;
      try
      {
        Element[] files = ctx.getSelection();
          ArrayList sources =new ArrayList(); 
     
        for (int i = 0; i < files.length; i++)
        {
          Element file = files[i];
          // Every selected element must have a label ending in .java; one that does not aborts the
          // call before anything is translated.
          if (!file.getLongLabel().endsWith(".java"))
            throw new IllegalArgumentException();
            sources.add(new IdeStorage((Node)file));
        }

        // To get a Java Translator (compiler)
        Translator javaTranslator = UnifiedBuildSystem.getInstance().getJavaTranslator();

          // No registered Java translator is reported as ClassNotFoundException.
          if (javaTranslator == null)
          throw new ClassNotFoundException();
      
            // Creates a log
            Translator.Log log =new Translator.Log()
            {
                int errCnt = 0;
                int warningCnt = 0;

                public void error(Storage source, int line, int col, int errNumber, String errMsg)
                {
                    areThereErrors[0] = true;
                    // Each entry has the form path(line,col):number:message, for example
                    // /src/A.java(12,5):3:message text; warnings use the same form.
                    messages.add(source.getPath()+'('+line+','+col+"):"+errNumber+':'+errMsg);
                    errCnt++;
                }
                public void warning(Storage source, int line, int col, int errNumber, String errMsg)
                {
                    messages.add(source.getPath()+'('+line+','+col+"):"+errNumber+':'+errMsg);
                    warningCnt++;
                }
                public void clear(Storage source)
                {
                }
                public int  nerrors()
                {
                    return  errCnt;
                }
                public int  nwarnings()
                {
                    return warningCnt;
                }
            };

            Project prj =ctx.getProject();

           // Falls back to the active project when the context carries none.
           if (prj ==null)
             prj =Ide.getActiveProject();
    
            // To set a log for the compiler
            javaTranslator.setLog(log);

            // Translates Java sources
            javaTranslator.translate(prj, true, sources, new ArrayList());
        }
        catch (IllegalStateException ise)
        {
            throw ise;
        }
        catch (ClassNotFoundException e)
        {
            throw e;
        }
        catch (IllegalArgumentException e)
        {
            throw e;
        }
        finally
        {
            UnifiedBuildSystem.showCompileProgress =savedValue;
        }

        // True when no error was logged; warnings alone leave the result true.
        return !areThereErrors[0];
    }
    // end JAVA TRANSLATOR

  public int compileInThread(
                               Thread currentThread, 
                               Project prjCtx, 
                               ArrayList files, 
                               boolean bRebuild
                             )
  {
   UnifiedBuildSystem ubs = UnifiedBuildSystem.getInstance();
   // Delegates directly, with no busy check, so the caller coordinates with other builds.
   return ubs.compileInThread(currentThread, prjCtx, files, bRebuild);
  }

  public URL getURLFromClassName( Context ctx, String className)
  {
    URL result = null;
    // Returns null while a build is running or the context is locked, as well as when the lookup
    // finds nothing.
    if (!isBusy(ctx))
      result = UnifiedBuildSystem.getInstance().getURLFromClassName(ctx, 
        className);
    return result;
  } // end getURLFromClassName

  ////////////////////////////////////////////////////////////////////////////
  // Copying of resources
  private static OjcConfiguration getOjcConfig(Project project)
  {
    return OjcConfiguration.getInstance(project);
  }

  static boolean getReverseCopyRes(Project project)
  {
  // No compiler configuration for the project means no reverse copy.
  OjcConfiguration oc = getOjcConfig(project);
  if (oc != null)
    return oc.getReverseCopyRes();
  return false;
  }

  static String[] getCopyRes(Project project)
  {
    String[] copyResSpec = null;
    // Null when the project has no compiler configuration, which isCopyable treats as no pattern
    // matching.
    OjcConfiguration oc = getOjcConfig(project);
    if (oc != null)
      copyResSpec = oc.getCopyRes();
    return copyResSpec;
  }

  static boolean isCopyable(
                             String sPathName, 
                             String[] copyResSpec, 
                             boolean bReverseCopyRes
                           )
  {
    // With no path or no patterns the answer is just the reverse flag: null patterns and false
    // give false.
    if (sPathName == null || copyResSpec == null)
      return bReverseCopyRes;
    // Patterns are plain suffixes: with patterns .gif and .properties, /a/b.gif matches and gives
    // true, or false when the reverse flag is set; /a/B.java matches neither and gives the reverse
    // flag.
    for (int i = 0; i < copyResSpec.length; i++)
    if (sPathName.endsWith(copyResSpec[i]))
        return !bReverseCopyRes;
    return bReverseCopyRes;
  }

  static boolean isCopyable(
                             Element element
                          , String [] copyResSpec
                          , boolean bReverseCopyRes
                           )
  {
    // A null element is never copyable, whatever the reverse flag says.
    if (element != null)
    {
      String sPathName = null;
      // A node with a URL is matched on the URL path; other elements, or nodes without a URL, on
      // their short label.
      if (element instanceof Node)
      {
        URL url = ((Node)element).getURL();
        if (url != null)
          sPathName = url.getPath();
        else
          sPathName = element.getShortLabel();
      } else
        sPathName = element.getShortLabel();
      return isCopyable(sPathName, copyResSpec, bReverseCopyRes);
    }
    return false;
  } // end isCopyable

  static boolean isCopyable(Element element, Project project)
  {
    // Reads the project's copy patterns and reverse flag on every call.
    String[] copyResSpec = getCopyRes(project);
    boolean bReverseCopyRes = getReverseCopyRes(project);
    return isCopyable(element, copyResSpec, bReverseCopyRes);
  } // end isCopyable

  public synchronized boolean addCopyListener(CopyListener cl)
  {
    // Duplicates are found by identity, so adding the same listener twice returns false the second
    // time.
    for (int i = 0; i < copyListeners.size(); i++)
    if ( (CopyListener)copyListeners.get(i) == cl)
        return false;
    copyListeners.add(cl);
    return true;
  }

  public synchronized boolean removeCopyListener(CopyListener cl)
  {
    // Removes only the first entry that is the same object, and returns false if it was never
    // added.
    for (int i = 0; i < copyListeners.size(); i++)
    if ( (CopyListener)copyListeners.get(i) == cl)
    {
      copyListeners.remove(i);
      return true;
    }
      return false;
  }

  ////////////////////////////////////////////////////////////////////////////
  // oracle.ide.compiler.BuildSystemListener
  public synchronized boolean addBuildSystemListener(
  BuildSystemListener bsl)
  {
    // Same identity rule as copy listeners: a second add of one object returns false.
    for (int i = 0; i < buildListeners.size(); i++)
    if ( (BuildSystemListener)buildListeners.get(i) == bsl)
        return false;
      buildListeners.add(bsl);
      return true;
  }

  public synchronized boolean removeBuildSystemListener(
  BuildSystemListener bsl)
  {
    for (int i = 0; i < buildListeners.size(); i++)
    if ( (BuildSystemListener)buildListeners.get(i) == bsl)
    {
        buildListeners.remove(i);
      return true;
    }
    return false;
  }

  void invokeListenersBegin(Context ctx)
  throws BuildSystemVetoException
  {
    // A null array means no listeners, so nothing is called.
    BuildSystemListener[] listeners = getBuildSystemListenersArray();
    if (listeners == null)
      return;
    // A listener that throws BuildSystemVetoException stops the rest from being told and passes
    // the veto to the caller.
    for (int i = 0; i < listeners.length; i++)
      listeners[i].buildWillStart(ctx);
  }

  void invokeListenersFinish(IdeLog l)
  throws BuildSystemVetoException
  {
    BuildSystemListener[] listeners = getBuildSystemListenersArray();
    if (listeners == null)
      return;
    for (int i = 0; i < listeners.length; i++)
      listeners[i].buildFinished(l.nerrors(), l.nwarnings(), 0);
  }

  /**
   * Copies the list under the instance lock, so listeners can add or remove themselves during a
   * callback without disturbing the loop that is calling them.
   */
  private synchronized BuildSystemListener[] getBuildSystemListenersArray()
  {
    if (buildListeners == null || buildListeners.size() == 0)
      return null;
    BuildSystemListener[] listeners = 
            new BuildSystemListener[buildListeners.size()];
    int i = 0;
    Iterator iter = buildListeners.iterator();
    while (iter.hasNext())
      listeners[i++] = (BuildSystemListener)iter.next();
    return listeners;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Locking
  public boolean lock(Context ctx, boolean useWait)
  {
    // With useWait false a busy build system refuses the lock at once; otherwise the call waits
    // for the running build before locking.
    if (isBusy(ctx))
    {
      if (useWait == false)
        return false;
      try
      {
        UnifiedBuildSystem.getInstance().join(0L);
      } catch (InterruptedException ns) /* ignore */ {}
    }
    return UnifiedBuildSystem.getInstance().lock(ctx);
  }

  public boolean unlock(Context ctx)
  {
    // The context is ignored; the build system's one lock is released.
    return UnifiedBuildSystem.getInstance().unlock();
  }

  ////////////////////////////////////////////////////////////////////////////
  // Logs
  public LogPage getOutputLog()
  {
    if (outputLog == null)
    {
      IdeArgs args = Ide.getIdeArgs();
      // Headless runs and runs with -make or -rebuild print to standard output; interactive runs
      // use the log manager's message page.
      if (!args.getCreateUI() || args.hasArg("-make") || args.hasArg("-rebuild"))
        outputLog = new OutputStreamLogPage(System.out);
      else
        outputLog = LogManager.getLogManager().getMsgPage();
    }
    return outputLog;
  }

  public void logOutMsg(final String msg)
  {
    // Any failure while posting or logging is swallowed, so logging never breaks a build.
    try
    {
      invokeAsap(new Runnable()
      {
        public void run()
        {
          getOutputLog().log(msg);
        }
      });
    }
    catch (Throwable t)
    {
    }
  }

  void logOutStartBuild()
  {
    invokeAsap(new Runnable()
    {
      // The compilation trace is started in the output tab if progress is shown.
      public void run()
      {
      // The start line reaches the output tab only when progress is shown, but the status bar is
      // always updated.
      if (UnifiedBuildSystem.showCompileProgress)
        logOutMsg(msgStart + "\n");
        // The status bar text is set too, however.
        setStatusBarText(msgStart);
        // But now, the error log is also "open" for the compilation build.
        LogPage log = getErrorLog();
        // The error page is registered with the shared build log for this build; _logOutEndBuild
        // unregisters it when the build ends with errors, warnings or success.
        UnifiedBuildSystem.ideLog.registerAsynchronousLogPage(log);
      // Clearing depends on the environment option and happens after registration.
      if (Ide.getEnvironOptions().getClearCompilerLogBeforeCompile())
        log.clearAll();
    }
  });
 }

   private void _logOutEndBuild(int filesBuilt, int cleanUp)
   {
      IdeLog ideLog  =UnifiedBuildSystem.ideLog;
  
      // Without a shared build log there is nothing to report, so no message is produced.
      if (ideLog == null)
         return;
   
      DateFormat timeFormatter = DateFormat.getTimeInstance(DateFormat.MEDIUM);
      String timeMsg           = "["+timeFormatter.format(new Date())+"] ";

      // cleanUp 1 reports a completed clean and any larger value a cancelled one; 0 falls through
      // to the build outcome.
      if (cleanUp > 0)
      {
         // The trace message goes into the output tab and the status bar.
         String msg = timeMsg + ((cleanUp==1) ? cleanCompleted : cleanCancelled);

         if (UnifiedBuildSystem.showCompileProgress)
            logOutMsg(msg + "\n");

         setStatusBarText(msg);
      } // end if
      else if (ideLog.nerrors() + ideLog.nwarnings() > 0)
      {
         // The failure message goes into the output tab and the status bar.
         String msgFailure = timeMsg + CompArb.format(CompArb.COMPILE_FINISH, Integer.toString(ideLog.nerrors()), Integer.toString(ideLog.nwarnings()));

         if (UnifiedBuildSystem.showCompileProgress)
            logOutMsg(msgFailure + "\n");

         setStatusBarText(msgFailure);
         // Remove the LogPage from the Compiler Log
         ideLog.unregisterAsynchronousLogPage(getErrorLog());
      } // end if
      else
      {
         // No errors or warnings and filesBuilt 0 report that nothing needed building; any other
         // count reports success.
         String msg = timeMsg + ((filesBuilt == 0) ? msgNothingToBuild : msgSuccess);

         if (UnifiedBuildSystem.showCompileProgress)
            logOutMsg(msg + "\n");

         setStatusBarText(msg);
         // Remove the LogPage from the Compiler Log
         ideLog.unregisterAsynchronousLogPage(getErrorLog());
      } // end else

   } // end _logOutEndBuild

  private void setStatusBarText(String message)
  {
    // In certain command-line modes, the status bar component isn't initialized.
    if (Ide.getIdeArgs().getCreateUI())
      Ide.getStatusBar().setText(message);
  }

  void logOutEndBuild(int filesBuilt, int cleanUp)
  {
  // Moves the end-of-build report onto the event thread when a UI exists, as logOutStartBuild
  // does.
  invokeAsap(new Runnable()
  {
  public void run()
  {
  _logOutEndBuild(filesBuilt, cleanUp);
  }
  });
  }

  public LogPage getErrorLog()
  {
    if (errorLog == null)
    {
      IdeArgs args = Ide.getIdeArgs();
      // -make and -rebuild send errors to standard error; otherwise the product decides the page,
      // and any other product leaves it null so the choice is tried again on the next call.
      if (args.hasArg("-make") || args.hasArg("-rebuild"))
        errorLog = new OutputStreamLogPage(System.err);
      else if (Product.isJDeveloper())
        errorLog = new CompilerPage();
      else if (Product.isRaptor())
        errorLog = new NullLogPage();
    }
    return errorLog;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Translation
  public void registerTranslator(Translator translator)
  {
    // Translators are kept by the build system, not by this class.
    UnifiedBuildSystem.getInstance().registerTranslator(translator);
  }

  public void unregisterTranslator(Translator translator)
  {
    UnifiedBuildSystem.getInstance().unregisterTranslator(translator);
  }

  public void registerNavigable(Navigable navigable)
  {
    // Needs initialize to have run first, since compilerNavigable is created there.
    compilerNavigable.addChildNavigable(navigable);
  }


  ////////////////////////////////////////////////////////////////////////////
  // Implementation
  static private Class ojcConfigurationPanelClass;
  static private Class projectClass;
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers such as
   * initialize need no catch while a missing class still fails loudly.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName( className );
    } catch( ClassNotFoundException e ) {
    throw new NoClassDefFoundError(e.getMessage());
  }
  }
}
