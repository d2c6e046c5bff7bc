/*
 * Drives the IDE actions on a stored-procedure deployment profile node: adding PL/SQL methods and
 * packages, previewing their SQL, and deploying. The add actions show a dialog, check the result
 * against the node's existing children, add the new element when the node is a Folder, and fire a
 * child-added update. The preview actions build SQL through OracleDeployer and show it in a
 * scrolling text dialog. Deployment calls getPreviewPacket to collect jar contents and publish
 * statements, writes a temporary jar, and passes jar, loadjava options and statements to
 * OracleDeployer, logging to a PrintWriter. Every member is static and the class keeps no fields.
 */
package oracle.jdevimpl.deploy;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.nulls.NullPrintWriter;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.db.ora.BaseOracleDatabase;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.res.DeployMessages;
import oracle.jdeveloper.deploy.sp.MethodSignature;
import oracle.jdeveloper.deploy.sp.PlsqlMethod;
import oracle.jdeveloper.deploy.sp.PlsqlPackage;
import oracle.jdeveloper.deploy.sp.PlsqlPackagedFunction;
import oracle.jdeveloper.deploy.sp.PlsqlPackagedProcedure;
import oracle.jdeveloper.deploy.sp.PlsqlTopLevelFunction;
import oracle.jdeveloper.deploy.sp.PlsqlTopLevelProcedure;
import oracle.jdeveloper.deploy.sp.StoredProcProfile;
import oracle.jdeveloper.deploy.tools.LoadjavaOptions;
import oracle.jdevimpl.deploy.common.JScrollingTextArea;
import oracle.jdevimpl.deploy.res.SpArb;
import oracle.jdevimpl.deploy.sp.MethodSelectionPanel;
import oracle.jdevimpl.deploy.sp.StoredProcPreviewPanel;

/**
 * Actions on stored procedure profiles: adding PL/SQL methods and packages,
 * previewing the generated SQL and deploying.
 */
final class StoredProcHandler
{
  /**
   * Asks for a top-level method, then renames it when its PL/SQL name clashes with an existing
   * child of exactly the same runtime class.
   */
  public static void doAddTopLevelStoredProcedure(Project project, 
                                                  Node storedProcProfileNode)
  {
    PlsqlMethod selectedMethod = askForNewStoredProcedure(project, false);
                                                                         
    // Null means the selection dialog was not accepted or produced no signature, so nothing is
    // added.
    if (selectedMethod == null)
    {
      return;
    }

    Iterator iter = storedProcProfileNode.getChildren();
    Class selectedMethodClass = selectedMethod.getClass();
    HashSet plsqlMethodNames = new HashSet();
    while (iter.hasNext())
    {
      Object child = iter.next();
      // Only children of the exact same class count, so an existing function does not block a new
      // procedure of the same name.
      if (child != null && child.getClass() == selectedMethodClass)
      {
        PlsqlMethod topLevelMethod = (PlsqlMethod) child;
        plsqlMethodNames.add(
          topLevelMethod.getMethodSignature().getPlsqlMethodName());
      }
    }

    MethodSignature selectedMethodSignature = 
      selectedMethod.getMethodSignature();
    
    String methodName = selectedMethodSignature.getPlsqlMethodName();
    String newMethodName = methodName;
    // Suffixing trace: with existing names FOO and FOO1, the loop tests FOO (taken), then FOO1
    // (taken), then FOO2, which is free and is used. The test is exact, case-sensitive string
    // equality.
    for (int i = 0; plsqlMethodNames.contains(newMethodName); i++)
    {
      newMethodName = new StringBuffer().append(methodName).append(i+1).toString();
    }
    selectedMethodSignature.setPlsqlMethodName(newMethodName);
    
    // When the node is not a Folder the method is not attached, but the child-added event below is
    // still fired.
    if (storedProcProfileNode instanceof Folder)
    {
      ((Folder) storedProcProfileNode).add(selectedMethod);
    }
    UpdateMessage.fireChildAdded(storedProcProfileNode, selectedMethod);
  }

  /**
   * Uses the IDE main window as the dialog parent.
   */
  public static void doAddPlsqlPackage(Node storedProcProfileNode)
  {
    doAddPlsqlPackage(Ide.getMainWindow(), storedProcProfileNode);
  }

  /**
   * Prompts for a package name, validates it when the dialog closes, and adds a new PlsqlPackage
   * unless one with the same internal name is already a child of the node.
   */
  public static void doAddPlsqlPackage(Component parent,
                                       Node storedProcProfileNode)
  {
    JPanel panel = new JPanel();
    JLabel lblPlsqlPackage = new JLabel();
    final JTextField tfPlsqlPackage = new JTextField();
    ResourceUtils.resLabel(lblPlsqlPackage, tfPlsqlPackage, SpArb.getString(SpArb.ADD_PLSQL_PACKAGE_PROMPT));

    panel.setLayout(new BorderLayout());
    panel.add(lblPlsqlPackage, BorderLayout.NORTH);
    panel.add(tfPlsqlPackage,  BorderLayout.CENTER);
    HelpUtils.setHelpID(panel, "f1_depaddplsqlpkg_html");
    Frame frame = IdeUtil.findFrame(parent);

    final JEWTDialog dialog = new JEWTDialog(frame,
                                             SpArb.getString(SpArb.ADD_PLSQL_PACKAGE_TITLE),
                                             7);

    // Keeps the OK button in step with the field: it is enabled exactly when the text is
    // non-empty, and this is checked again after every insert, remove or attribute change.
    tfPlsqlPackage.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        enableOK();
      }

      public void removeUpdate(DocumentEvent e)
      {
        enableOK();
      }

      public void changedUpdate(DocumentEvent e)
      {
        enableOK();
      }

      private void enableOK()
      {
        dialog.setOKButtonEnabled(
          ModelUtil.hasLength(tfPlsqlPackage.getText()));
      }
    });

    // On initial view, disable the OK button if the field is empty
    dialog.setOKButtonEnabled(ModelUtil.hasLength(tfPlsqlPackage.getText()));

    dialog.setContent(panel);
    // Throwing PropertyVetoException on a closing event keeps the dialog open, so an empty or
    // invalid name shows an error while the typed text stays in place for correction.
    dialog.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent e)
          throws PropertyVetoException
        {
          if (JEWTDialog.isDialogClosingEvent(e))
          {
            // Trimmed so that surrounding spaces neither fail validation nor become part of the
            // stored name.
            String name = tfPlsqlPackage.getText().trim();
            if (!ModelUtil.hasLength(name) || !isValidName(name))
            {
              MessageDialog.error(dialog, 
                SpArb.format(SpArb.MSG_PLSQL_PACKAGE_INVALID_NAME, name),
                SpArb.getString(SpArb.TITLE_PLSQL_INVALID_NAME), null);
              throw new PropertyVetoException("no", e);
            }
          }
        }
      });

    // A false result means the dialog was not accepted, and the profile is left unchanged.
    boolean ok = WizardLauncher.runDialog(dialog);
    if (!ok)
    {
      return;
    }

    // Duplicate detection uses the converted name, so "emp_pkg" and "EMP_PKG" both become EMP_PKG
    // and clash, while "\"emp_pkg\"" keeps its quotes and does not clash with them.
    String packageName = convertToInternalName(tfPlsqlPackage.getText().trim());

    // check to see if the profile already has this package
    Iterator iter = storedProcProfileNode.getChildren();
    while (iter.hasNext())
    {
      Object child = iter.next();
      if (child instanceof PlsqlPackage)
      {
        String childPackageName =
          ((PlsqlPackage) child).getPlsqlPackageName();

        // Existing package names are compared as stored, so this equality only matches names
        // stored in the same internal form.
        if (packageName.equals(childPackageName))
        {
          MessageDialog.information(dialog, SpArb.getString(SpArb.MSG_PLSQL_PACKAGE_ALREADY_EXISTS), 
                                    SpArb.getString(SpArb.PLSQL_PACKAGE_ALREADY_EXISTS_TITLE), null);
          return;
        }
      }
    }

    PlsqlPackage plsqlPackage = new PlsqlPackage();
    plsqlPackage.setPlsqlPackageName(packageName);
    if (storedProcProfileNode instanceof Folder)
    {
      ((Folder) storedProcProfileNode).add(plsqlPackage);
    }
    UpdateMessage.fireChildAdded(storedProcProfileNode, plsqlPackage);
  }

  /**
   * Delegates to the Oracle identifier rules of BaseOracleDatabase, trimming again, so the result
   * does not depend on the caller having trimmed.
   */
  private static boolean isValidName(String name)
  {
    return BaseOracleDatabase.isValidOracleIdentifier(name.trim());
  }

  /**
   * Returns the "internal name" of a PL/SQL object: unquoted names are
   * upper-cased, double-quoted names are kept as they are.
   * 
   * @param name the name to convert
   * @return the name to use for comparing against other package names.
   */
  private static String convertToInternalName(String name)
  {
    // double-quoted names are kept unchanged
    if (name.startsWith("\""))
    {
      // Quoted names keep their exact case and their quote characters.
      return name;
    }
    else
    {
      return name.toUpperCase();
    }
  }
  
  /**
   * Deploys with the connection last stored on the profile. When the profile has none, two notes
   * are written to the log and nothing is deployed.
   */
  public static void doDeployToMostRecent(StoredProcProfile profile, 
                                          Context context)
  {
    PrintWriter printWriter = Deployment.getLogPrintWriter();
    String connectionName = profile.getDefaultConnection();
    if (ModelUtil.hasLength(connectionName))
    {
      doDeploy(context, connectionName, printWriter);
    }
    else
    {
      printWriter.println(SpArb.getString(SpArb.NOTE_PROFILE_DOES_NOT_SPECIFY_CONNECTION));
      printWriter.println(SpArb.getString(SpArb.NOTE_DEPLOY_USING_CONTEXT_MENU));
    }
  }

  /**
   * Opens the deployment log, deploys, and always closes the writer afterwards; any exception from
   * close is discarded.
   */
  public static void doDeploy(Context context, String connectionName)
  {
    PrintWriter printWriter = Deployment.getLogPrintWriter();
    try
    {
      doDeploy(context, connectionName, printWriter);
    }
    finally
    {
      try
      {
        printWriter.close();
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Does nothing unless the context node's data is a StoredProcProfile. Then it picks a temporary
   * jar location and continues with the Project overload.
   */
  public static void doDeploy(Context context, String connectionName,
                              PrintWriter printWriter)
  {
    Node node = context.getNode();
    Object data = node.getData();
    if (!(data instanceof StoredProcProfile))
    {
      return;
    }
    StoredProcProfile profile = (StoredProcProfile) data;

    URL profileURL = node.getURL();
    LoadjavaOptions opts = profile.getLoadjavaOptions();

    /*
     * Get the jar file URL. If the loadjava options already name a
     * temporary jar, reuse it; otherwise create one.
     */
    URL tmpJarURL;
    // The assignment inside the condition runs only when opts is non-null, so a temp jar URL
    // already named in the loadjava options is reused and no new file is made.
    if (opts == null ||
      (tmpJarURL = opts.getTempJarURL()) == null)
    {
      // Attempt #1: temp file named after the profile
      try
      {
        // The profile's file name is used as the temp file prefix.
        tmpJarURL = URLFileSystem.createTempFile(URLFileSystem.getName(
                         profileURL), ".jar", null);
      }
      catch (IOException ex)
      {
        // Attempt #2: temp file named "storedproctmp"
        try
        {
          // Used when the profile-named temp file cannot be created.
          tmpJarURL = URLFileSystem.createTempFile("storedproctmp", ".jar",
                                                   null);
        }
        catch (IOException ex1)
        {
          // Attempt #3: <deploy output folder>/ProfileName.tmp.jar
          URL deployDir = Deployment.getDeployOutputDir(profileURL);
          // Last fallback, taken only if both temp-file attempts fail: a URL in the deploy output
          // folder made of the profile file name followed by ".tmp.jar". No IOException is thrown
          // here.
          tmpJarURL = URLFactory.newURL(deployDir, URLFileSystem.getName(
                          profileURL)
                                                               + ".tmp.jar");
        }
      }
    }

    Project project = context.getProject();
    doDeploy(profile, connectionName, project, tmpJarURL, printWriter);
  }
  
  /**
   * Same as the PrintWriter overload but owns its log writer, closing it afterwards and ignoring
   * close failures.
   */
  public static void doDeploy(StoredProcProfile profile,
                              String connectionName,
                              Project project,
                              URL tmpJarURL)
  {
    PrintWriter printWriter = Deployment.getLogPrintWriter();
    try
    {
      doDeploy(profile, connectionName, project, tmpJarURL, printWriter);
    }
    finally
    {
      try
      {
        printWriter.close();
      }
      catch (Exception e)
      {
      }
    }
  }
  
  public static void doDeploy(StoredProcProfile profile, final String connectionName, 
                              Project project, URL tmpJarURL,
                              PrintWriter printWriter)
  {
    if (printWriter == null)
    {
      // A null writer is replaced by one that discards output, so the logging calls below never
      // need null checks.
      printWriter = new NullPrintWriter();
    }

    // The connection is stored before deploying, even if deployment then fails;
    // doDeployToMostRecent reads it back later.
    profile.setDefaultConnection(connectionName);
    try
    {
      // The same packet the preview dialog shows, so what is deployed matches what was previewed.
      StoredProcPreviewPacket previewPacket = getPreviewPacket(profile, project);

      JarUtil jarUtil = ProfileDeployer.createJarUtil(false);
      jarUtil.addContents(previewPacket.cdaPackets);
      // The jar must be written to tmpJarURL before the deploy below reads it.
      jarUtil.writeJarFile(tmpJarURL, printWriter);

      // Loads the jar with the profile's loadjava options and runs the publish SQL on the named
      // connection.
      OracleDeployer.deploy(tmpJarURL, 
                            profile.getLoadjavaOptions(),
                            previewPacket.publishStatements,
                            connectionName, printWriter);
      // The finished message is written only when the jar had no missing entries; otherwise no
      // closing message is added here.
      if (jarUtil.getMissingEntryNames().size() == 0)
      {
        printWriter.println(DeployMessages.deploymentFinished());
      }
    }
    catch (DeployException e)
    {
      // Deployment errors log their cause only. Any other exception logs a stack trace, an
      // incomplete notice, and a note naming the compiler target read from the IDE's active
      // project.
      e.printCause(printWriter);
    }
    catch (Exception ex)
    {
      ex.printStackTrace(printWriter);
      printWriter.println(DeployMessages.deploymentIncomplete());
      OjcConfiguration ojcConfig =
        OjcConfiguration.getInstance(Ide.getActiveProject());
      String msg = SpArb.format(SpArb.MSG_POSSIBLE_JDK_ISSUE_WITH_TARGET_DB, ojcConfig.getTarget());
      printWriter.println("*** Note ***");
      printWriter.println(msg);
      printWriter.println("************");
    }
  }

  public static void doPreview(StoredProcProfile profile, Project project)
  {
    doPreview(Ide.getMainWindow(), profile, project);
  }

  public static void doPreview(Component parent, StoredProcProfile profile, Project project)
  {
    // Builds the packet without writing any jar or touching the database.
    StoredProcPreviewPacket previewPacket = getPreviewPacket(profile, project);

    StoredProcPreviewPanel.showDialog(parent, previewPacket);
  }

  public static void doPreviewPlsqlMethod(PlsqlMethod plsqlMethod)
  {
    doPreviewPlsqlMethod(Ide.getMainWindow(), plsqlMethod);
  }
  
  /**
   * Chooses the SQL emitter by the method's runtime type. Any other PlsqlMethod type throws
   * IllegalArgumentException before a dialog is shown.
   */
  public static void doPreviewPlsqlMethod(Component parent, 
                                          PlsqlMethod plsqlMethod)
  {
    String sql;
        
    if (plsqlMethod instanceof PlsqlTopLevelProcedure)
    {
      sql = OracleDeployer.emitCreateProcedure((PlsqlTopLevelProcedure) plsqlMethod);
    }
    else if (plsqlMethod instanceof PlsqlTopLevelFunction)
    {
      sql = OracleDeployer.emitCreateFunction((PlsqlTopLevelFunction) plsqlMethod);
    }
    else if (plsqlMethod instanceof PlsqlPackagedProcedure)
    {
      sql = OracleDeployer.emitPackagedProcedure( (PlsqlPackagedProcedure) plsqlMethod);
    }
    else if (plsqlMethod instanceof PlsqlPackagedFunction)
    {
      sql = OracleDeployer.emitPackagedFunction((PlsqlPackagedFunction) plsqlMethod);
    }
    else
    {
      throw new IllegalArgumentException();
    }
    
    JScrollingTextArea tf = new JScrollingTextArea(sql);
    tf.setPreferredSize(new Dimension(350, 150));
    // A modal dialog with no custom options; it returns once the user closes it.
    JOptionPane.showOptionDialog(
      parent,
      tf,
      SpArb.getString(SpArb.PREVIEW_SQL_STATEMENT_DIALOG_TITLE),
      JOptionPane.DEFAULT_OPTION,
      JOptionPane.PLAIN_MESSAGE,
      null, null, null);
  }

  /**
   * Adds the chosen method to the package as a packaged procedure or function, with no name
   * deduplication, unlike the top-level path.
   */
  public static void doAddProcedureToPackage(Project project, PlsqlPackage plsqlPackage)
  {
    PlsqlMethod plsqlMethod = askForNewStoredProcedure(project, true);

    if (plsqlMethod != null)
    {
      plsqlPackage.add(plsqlMethod);
      UpdateMessage.fireChildAdded(plsqlPackage, plsqlMethod);
    }
  }

  public static void doPreviewPlsqlPackage(PlsqlPackage plsqlPackage)
  {
    doPreviewPlsqlPackage(Ide.getMainWindow(), plsqlPackage);
  }

  public static void doPreviewPlsqlPackage(Component parent, PlsqlPackage plsqlPackage)
  {
    // The package spec comes first, then a blank line, then the body, the same order
    // getPreviewPacket publishes them in.
    StringBuffer sql = new StringBuffer(512);
    sql.append(OracleDeployer.emitCreatePackage(plsqlPackage));
    sql.append("\n\n");
    sql.append(OracleDeployer.emitCreatePackageBody(plsqlPackage));
    JScrollingTextArea tf = new JScrollingTextArea(sql.toString());
    tf.setPreferredSize(new Dimension(450, 250));
    JOptionPane.showOptionDialog(
      parent,
      tf,
      SpArb.getString(SpArb.PREVIEW_SQL_STATEMENTS_DIALOG_TITLE),
      JOptionPane.DEFAULT_OPTION,
      JOptionPane.PLAIN_MESSAGE,
      null, null, null);
  }

  public static PlsqlMethod askForNewStoredProcedure(Project project, 
                                                     boolean packaged)
  {
    return askForNewStoredProcedure(Ide.getMainWindow(), project, packaged);
  }
  
  /**
   * Shows the method selection panel with the project stored in a Namespace, then reads the chosen
   * signature back from that Namespace under "result". Any dialog result other than 0 returns
   * null.
   */
  public static PlsqlMethod askForNewStoredProcedure(Component parent, 
                                                     Project project, 
                                                     boolean packaged)
  {
    MethodSelectionPanel msp = new MethodSelectionPanel(false);
    Namespace mspContext = new Namespace();
    mspContext.put("ide.context.project", project);
    TraversableContext tc =
      new TraversableContext(mspContext, 1);
    int result = msp.showDialog(parent, tc, SpArb.getString(SpArb.METHOD_SELECTION_DIALOG_TITLE), "f1_depstpradd_html");
    if (result != 0)
    {
      return null;
    }

    // onExit must run before the lookup below, because the panel's selection is read from
    // mspContext afterwards.
    msp.onExit(tc);
    
    MethodSignature methodSignature =
      (MethodSignature) mspContext.get("result");
    
    if (methodSignature == null)
    {
      return null;
    }
        
    PlsqlMethod plsqlMethod;
    String returnType = methodSignature.getJavaReturnType();
    // A non-null Java return type gives a function, a null one gives a procedure; packaged picks
    // the packaged or top-level class. Example: packaged false with return type int gives
    // PlsqlTopLevelFunction.
    if (returnType != null)
    {
      if (packaged)
      {
        plsqlMethod = new PlsqlPackagedFunction();
      }
      else
      {
        plsqlMethod = new PlsqlTopLevelFunction();
      }
    }
    else
    {
      if (packaged)
      {
        plsqlMethod = new PlsqlPackagedProcedure();
      }
      else
      {
        plsqlMethod = new PlsqlTopLevelProcedure();
      }
    }    
    plsqlMethod.setMethodSignature(methodSignature);
    return plsqlMethod;
  }

  /**
   * Runs the profile's file groups through a ProfileDeployer into a JarUtil that is not written
   * out, keeping the collected CdaPackets. It then emits publish SQL in child order, ignoring
   * children of any other type.
   */
  public static StoredProcPreviewPacket getPreviewPacket(StoredProcProfile profile, Project project)
  {
    JarUtil jarUtil = JarUtil.create(false, false);

    ProfileDeployer previewer = new ProfileDeployer(project);
    previewer.processFileGroups(new DeployShell(), profile.getFileGroups(), jarUtil);

    CdaPacket[] cdaPackets = jarUtil.getCdaPackets();

    List children = profile.getListOfChildren();
    // Each child yields at most two statements (a package's spec and body), so twice the child
    // count is the most the list can need.
    ArrayList publishList = new ArrayList(children.size() * 2);
    Iterator iter = children.iterator();
    while (iter.hasNext())
    {
      Element element = (Element) iter.next();
      if (element instanceof PlsqlTopLevelProcedure)
      {
        PlsqlTopLevelProcedure p = (PlsqlTopLevelProcedure) element;
        publishList.add(OracleDeployer.emitCreateProcedure(p));
      }
      else if (element instanceof PlsqlTopLevelFunction)
      {
        PlsqlTopLevelFunction f = (PlsqlTopLevelFunction) element;
        publishList.add(OracleDeployer.emitCreateFunction(f));
      }
      else if (element instanceof PlsqlPackage)
      {
        PlsqlPackage p = (PlsqlPackage) element;
        publishList.add(OracleDeployer.emitCreatePackage(p));
        publishList.add(OracleDeployer.emitCreatePackageBody(p));
      }
    }

    String[] publishStatements = toStringArray(publishList);
    return new StoredProcPreviewPacket(cdaPackets, publishStatements, profile.getLoadjavaOptions());
  }

  /**
   * Converts each element with toString. Trace for [a, null, b]: n is 3, the null raises
   * NullPointerException before i moves, the outer loop resumes with b, i ends at 2, and [a, b] is
   * returned.
   */
  public static String[] toStringArray(List list)
  {
    Iterator iter = list.iterator();
    int n = list.size();
    String[] strs = new String[n];
    int i = 0;
    // null elements are skipped; the array is trimmed afterwards
    while (iter.hasNext())
    {
      try
      {
        while (iter.hasNext())
        {
          String str = iter.next().toString();
          strs[i++] = str;
        }
      }
      catch (NullPointerException e)
      {
        // The stack trace of each null element goes to standard error, not to the deployment log.
        e.printStackTrace();
      }
    }
    // Copies into a shorter array only when some elements were skipped; otherwise the full array
    // is returned as is.
    if (i != n)
    {
      String strs2[] = new String[i];
      System.arraycopy(strs, 0, strs2, 0, i);
      return strs2;
    }
    else
    {
      return strs;
    }
  }
}
