/*
 * Parses the command-line options, loads the add-ins and picks the named profile. It then builds a
 * workspace holding one project with an opened text node for each Java file to audit. An auditor
 * runs the profile over those files, or over the whole project when no file is named, feeding a
 * DefaultAuditModel from which the XML report is written. With -fix, each violation that has a
 * default transform is applied and changed nodes are saved. The report goes to out unless -output
 * names a file; errors, saves and the summary go to err.
 */
package oracle.jdevimpl.audit.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.report.XMLAuditReporter;
import oracle.jdevimpl.audit.util.FormatBundle;

/**
 * The command-line auditor (usage in AuditMainBundle): audits Java source files, or a project
 * (a .jpr file: the Java files under its directory), with a profile and writes the XML report (its
 * violations and measurements) to standard output or the -output file; -fix applies the default
 * fixes and saves the files.
 */
public class AuditMain
{
  public static void main(String[] args) throws Exception
  {
    System.exit(run(args, System.out, System.err));
  }

  /** Runs the command; returns its exit status (0 when it ran, 1 on a usage or input error). */
  public static int run(String[] args, PrintStream out, PrintStream err) throws Exception
  {
    // An option that takes a value consumes the next argument only when one follows; a trailing
    // "-profile" falls through to the unknown-option branch and prints the usage.
    String profileName = null, output = null, title = null, projectFile = null, sourcePath = null;
    String encoding = "UTF-8";
    boolean fix = false, untitled = false;
    List files = new ArrayList();
    // -quiet and -verbose are accepted and ignored, any other argument starting with '-' is a
    // usage error, and the rest are kept in order as file names.
    for (int i = 0; i < args.length; i++)
    {
      String arg = args[i];
      if (arg.equals("-help") || arg.equals("-h"))
      {
        out.println(BUNDLE.get("audit.usage.message"));
        return 0;
      }
      else if ((arg.equals("-profile") || arg.equals("-p")) && i + 1 < args.length)
        profileName = args[++i];
      else if ((arg.equals("-output") || arg.equals("-o")) && i + 1 < args.length)
        output = args[++i];
      else if (arg.equals("-title") && i + 1 < args.length)
        title = args[++i];
      else if (arg.equals("-untitled"))
        untitled = true;
      else if (arg.equals("-project") && i + 1 < args.length)
        projectFile = args[++i];
      else if (arg.equals("-sourcepath") && i + 1 < args.length)
        sourcePath = args[++i];
      else if (arg.equals("-encoding") && i + 1 < args.length)
        encoding = args[++i];
      else if (arg.equals("-fix") || arg.equals("-f"))
        fix = true;
      else if (arg.equals("-quiet") || arg.equals("-q") || arg.equals("-verbose") || arg.equals("-v"))
        continue;
      else if (arg.startsWith("-"))
      {
        err.println(BUNDLE.get("audit.usage.message"));
        return 1;
      }
      else
        files.add(arg);
    }
    if (profileName == null)
    {
      err.println(BUNDLE.get("profile-option-required"));
      return 1;
    }
    if (!Charset.isSupported(encoding))
    {
      err.println(BUNDLE.get("encoding-not-supported", encoding));
      return 1;
    }

    new AddinLoader().loadAddins(AuditMain.class.getClassLoader());
    // The cast needs the installed manager to be a DefaultAuditManager; another kind fails with
    // ClassCastException.
    DefaultAuditManager manager = (DefaultAuditManager)AuditManager.getAuditManager();
    Profile profile = findProfile(manager.getProfiles(), profileName);
    if (profile == null)
    {
      // The error lists the names of every available profile.
      List names = new ArrayList();
      for (Iterator p = manager.getProfiles().iterator(); p.hasNext(); )
        names.add(((Profile)p.next()).getName());
      err.println(BUNDLE.get("profile-not-found", profileName, names));
      return 1;
    }

    // the project: the -project file, a .jpr parameter, or a project over the source path
    Workspace workspace = new Workspace();
    Project project = null;
    List nodes = new ArrayList();
    // A .jpr among the parameters becomes the project and is removed from the files; a second one,
    // or one given with -project, is an error.
    for (Iterator f = files.iterator(); f.hasNext(); )
    {
      String name = (String)f.next();
      if (name.endsWith(".jpr"))
      {
        if (projectFile != null)
        {
          err.println(BUNDLE.get("project-option-parameter-conflict", name));
          return 1;
        }
        projectFile = name;
        f.remove();
      }
    }
    // With only -sourcepath, sourcepath.jpr in that directory is the project file, and it need not
    // exist.
    if (projectFile == null && sourcePath != null)
      projectFile = new File(sourcePath, "sourcepath.jpr").getPath();
    if (projectFile == null)
    {
      err.println(BUNDLE.get("node-requires-project", files.isEmpty() ? "" : files.get(0)));
      return 1;
    }
    File projectPath = new File(projectFile).getAbsoluteFile();
    // A missing project file is accepted only with -sourcepath.
    if (sourcePath == null && !projectPath.exists())
    {
      err.println(BUNDLE.get("project-not-found", projectFile));
      return 1;
    }
    project = (Project)NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(projectPath));
    // An absent or empty file has length 0 and is not opened.
    if (projectPath.length() > 0) // its settings (the source path) read, as the IDE opens a project
      project.open();
    workspace.add(project);
    List javaFiles = new ArrayList();
    // With no file parameters every .java file under the project file's directory, at any depth,
    // is audited; otherwise only the named files, each of which must be an existing regular file.
    if (files.isEmpty())
      collectJavaFiles(projectPath.getParentFile(), javaFiles);
    for (Iterator f = files.iterator(); f.hasNext(); )
    {
      File file = new File((String)f.next()).getAbsoluteFile();
      if (!file.isFile())
      {
        err.println(BUNDLE.get("node-not-found", file.getPath()));
        return 1;
      }
      javaFiles.add(file);
    }
    // Each file is opened as a text node and added to the project; nodes keeps them for counting
    // and for saving after fixes.
    for (Iterator f = javaFiles.iterator(); f.hasNext(); )
    {
      TextNode node = (TextNode)NodeFactory.findOrCreate(TextNode.class,
                                                         URLFactory.newFileURL((File)f.next()));
      node.open();
      project.add(node);
      nodes.add(node);
    }

    long start = System.currentTimeMillis();
    Auditor auditor = manager.createAuditor(manager.createDefaultModelTypeFactory());
    DefaultAuditModel model = new DefaultAuditModel(manager.createDefaultModelTypeFactory(), profile);
    int documents = 0;
    ModelFactory models = manager.createDefaultModelTypeFactory().createModelFactory(null);
    for (Iterator n = nodes.iterator(); n.hasNext(); )
    {
      URL url = ((Node)n.next()).getURL();
      // In project mode a file counts as a document when the model factory has an adapter for it,
      // though only the project itself is added to the auditor; with named files each is added and
      // counted when the auditor accepts it.
      if (files.isEmpty() ? models.getModelAdapter(url, project, workspace) != null
          : auditor.addConstruct(null, url, project, workspace))
        documents++;
    }
    if (files.isEmpty()) // the project audited whole, as the IDE audits it: its packages and itself measured too
      auditor.addConstruct(null, project.getURL(), project, workspace);
    auditor.setProfile(profile);
    auditor.addAuditListener(model);
    // run is synchronous here, so on return the model holds every violation and measurement.
    auditor.run();
    List violations = model.getViolations();

    // -untitled overrides -title; with neither, the title is built from the project's short label.
    if (untitled)
      title = null;
    else if (title == null)
      title = BUNDLE.get("audit.default-title", project.getShortLabel());
    // Both the file and standard output use the -encoding charset, checked above.
    Writer writer = output != null
      ? new OutputStreamWriter(new FileOutputStream(output), encoding)
      : new OutputStreamWriter(out, encoding);
    // A failed report returns 1 before any fix is applied; the writer is still flushed, and closed
    // only when it writes a file, leaving out open.
    try
    {
      new XMLAuditReporter(title, profile.getName()).write(violations, model.getMeasurements(), writer);
    }
    catch (Exception e)
    {
      err.println(BUNDLE.get("report-not-written", output, e.getMessage()));
      return 1;
    }
    finally
    {
      writer.flush();
      if (output != null)
        writer.close();
    }

    int fixed = 0;
    int exceptions = 0;
    if (fix)
    {
      // Violations without a default transform are skipped.
      for (Iterator v = violations.iterator(); v.hasNext(); )
      {
        Violation violation = (Violation)v.next();
        if (violation.getDefaultTransform() == null)
          continue;
        // Each violation gets its own transformer, so a failing fix is counted and reported
        // without stopping the others.
        Transformer transformer = manager.createTransformer(model);
        transformer.setTransforms(new Object[] { violation });
        try
        {
          transformer.apply(BUNDLE.get("audit.fix.label"), null, null);
          fixed++;
        }
        catch (Exception e)
        {
          exceptions++;
          err.println(BUNDLE.get("audit.fix.exception.message", violation.getDefaultTransform().label(),
                                 violation.getLocation().getModel().getShortLabel(),
                                 violation.getLocation(), e));
        }
      }
      // Only nodes the fixes changed are saved, each save named on err.
      for (Iterator n = nodes.iterator(); n.hasNext(); )
      {
        Node node = (Node)n.next();
        if (node.isDirty())
        {
          node.save();
          err.println(BUNDLE.get("audit.save.message", node.getURL().getPath()));
        }
      }
    }
    auditor.clear();

    // Elapsed time is rounded up to whole seconds: 1001 ms gives 2, 0 ms gives 0.
    long seconds = (System.currentTimeMillis() - start + 999) / 1000;
    // The completed message is picked by the fix count (0, 1 or more); each count is phrased by
    // count().
    err.println(BUNDLE.get(fixed == 0 ? "audit.completed-0.message"
                           : fixed == 1 ? "audit.completed-1.message" : "audit.completed-n.message",
                           count("documents", documents), count("violations", violations.size()),
                           count("exceptions", exceptions), count("seconds", (int)seconds),
                           Integer.valueOf(fixed)));
    return 0;
  }

  /** The profile named name, ignoring case and whitespace; null if none is. */
  private static Profile findProfile(List profiles, String name)
  {
    // Whitespace is removed and case lowered on both sides, so "Audit Rules" matches "auditrules";
    // the first match in list order wins.
    String wanted = name.replaceAll("\\s", "").toLowerCase();
    for (Iterator p = profiles.iterator(); p.hasNext(); )
    {
      Profile profile = (Profile)p.next();
      if (profile.getName().replaceAll("\\s", "").toLowerCase().equals(wanted))
        return profile;
    }
    return null;
  }

  private static void collectJavaFiles(File directory, List files)
  {
    // listFiles returns null for an unreadable directory, which then adds nothing.
    File[] children = directory.listFiles();
    for (int i = 0; children != null && i < children.length; i++)
    {
      if (children[i].isDirectory())
        collectJavaFiles(children[i], files);
      else if (children[i].getName().endsWith(".java"))
        files.add(children[i]);
    }
  }

  /** The count message of kind (documents, violations, ...) in its zero, one or many form. */
  private static String count(String kind, int n)
  {
    // Kind "violations" with n 3 uses the key "violations-n"; with n 0, "violations-0".
    return BUNDLE.get(kind + (n == 0 ? "-0" : n == 1 ? "-1" : "-n"), Integer.valueOf(n));
  }

  private static final FormatBundle BUNDLE = new FormatBundle(AuditMainBundle.class);
}
