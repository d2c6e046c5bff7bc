/*
 * Writes the XML of an Ant buildfile into the model of an AntNode, all within one model
 * transaction. With a project it produces header comments, a project element, a property-file
 * reference, global properties, optional OJC compiler settings, and init, all and clean targets,
 * then lets each registered extension generator add to the file. Without a project it writes only
 * a skeleton whose default is an init target. The document and project fields are set during
 * generate and read by every helper, so the helpers only work when called from generate. After the
 * commit, the project's Ant configuration can be pointed at the new file and its described
 * targets.
 */
package oracle.jdevimpl.ant.wizard;

import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.Target;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.compiler.ant.AntConfiguration;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.AntBuildfileImpl;
import oracle.jdevimpl.ant.AntManagerImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class AntGenerator {

  /**
   * Used for a buildfile that has no project. generate then takes the empty-project path, and
   * setProjectBuildfile never runs because useProjectBuildfile is false.
   */
  public AntGenerator(URL buildfile) {
    this(null, false, false, buildfile, null);
  }


  public AntGenerator(Project jproject, boolean useOJC,
                      boolean useProjectBuildfile,
                      URL buildfile, URL propertyFile) {
    this.jproject = jproject;
    this.useOJC = useOJC;
    this.useProjectBuildfile = useProjectBuildfile;
    this.buildfile = buildfile;
    this.propertyFile = propertyFile;
  }


  /**
   * All generation runs in one model transaction. The commit is always attempted in the finally
   * block, even when an IOException is on its way out. A failed commit is rolled back and
   * reported as an IOException, and the node is flushed in either case.
   */
  public void generate(AntNode node) throws IOException {
    // The model is fetched for jproject, which is null on the empty path. The XML declaration
    // (version 1.0, IDE encoding) is set before the transaction starts.
    XmlModel model = node.getModel(jproject);
    model.getDomModel().setXmlDeclarationInfo(
                           new XmlDeclarationInfo
                                     (XmlDeclarationInfo.VERSION_1_0,
                                      IdeUtil.getIdeIanaEncoding(),
                                      null));

    try {
      model.startTransaction("Generate Ant buildfile");

      // Every create helper builds its nodes from this document field, so it has to be set before
      // either generation path runs.
      document = model.getDocument();
      if (jproject != null)
        generateFromJProject();
      else
        generateEmptyProject();

      // Declare the Ant namespace on the root element
      model.getDomModel().setUnspecifiedAttribute
                                   (document.getDocumentElement(),
                                    XMLNS_NAMESPACE,
                                    XMLNS, ANT_NAMESPACE);
    }
    // explicitly flush all transformers and rewrite file
    finally {
      try {
        model.commitTransaction();
      }
      catch (XmlCommitException xce) {
        // If the buildfile cannot be committed, roll back the transaction.
        model.rollbackTransaction();
        CommandProcessor.getInstance().flush(node);
        IOException ioe = new IOException(xce.getMessage());
        // Only the message is copied into the IOException. The commit failure is kept as the
        // cause, so callers that catch IOException still reach the original exception.
        ioe.initCause(xce);
        throw ioe;
      }
      CommandProcessor.getInstance().flush(node);
    }

    // ProjectBuildfile is set, and targets are read from the buildfile.
    // This is done after commitTransaction(), so the committed buildfile
    // is used.
    if (useProjectBuildfile)
      setProjectBuildfile(node);
  }


  /**
   * The project element defaults to init, and init gets only a tstamp because createDir is false.
   * This path never defines output.dir, so a mkdir referring to it would point at an undefined
   * property.
   */
  private void generateEmptyProject() throws IOException {
    project = document.createElementNS(ANT_NAMESPACE, TAG_PROJECT);
    project.setAttributeNS(null, ATTR_DEFAULT, INIT_TARGET);
    document.appendChild(project);

    AntBuildfile antFile = new AntBuildfileImpl(buildfile, document);
    createInitTarget(antFile, false);
  }


  /**
   * The order of calls matters. Header comments go in before the root element, the root must exist
   * before properties and targets are added to it, and output.dir must be defined before the
   * targets refer to it. The properties are saved last, after the extension generators have had
   * the buildfile.
   */
  private void generateFromJProject() throws IOException {
    AntBuildfileImpl antFile = new AntBuildfileImpl(buildfile, document);

    // The comments are appended to the document before createProject appends the root, so they sit
    // above the project element.
    createHeader(antFile);
    createProject(antFile);
    createPropertyFile(antFile);

    // Create some default global properties - similar to project properties.
    //  oracle.home - path to this Oracle Home directory
    //  output.dir - path to the output directory, relative to the buildfile
    createOracleHome(antFile);
    // Both the init mkdir and the clean fileset refer to ${output.dir}, which is defined here.
    createOutputDir(antFile);

    if (useOJC)
      createOJCProperties(antFile);

    createTargets(antFile);
    runGenerators(antFile);

    antFile.saveProperties(propertyFile);
  }


  /**
   * Each generator that AntManagerImpl registered gets the same project and buildfile, in the
   * list's order. The cast fails with ClassCastException if the manager is any other
   * implementation.
   */
  private void runGenerators(AntBuildfile buildfile) {
    // Run the generator for each extension.
    Iterator iterator = 
      ((AntManagerImpl)AntManager.getAntManager()).getGenerators().iterator();

    while(iterator.hasNext()) {
      oracle.jdeveloper.ant.AntGenerator generator =
        (oracle.jdeveloper.ant.AntGenerator)iterator.next();
      generator.generate(jproject, buildfile);
    }
  }


  private void createHeader(AntBuildfile buildfile) {
    createComment(document, AntArb.getString(AntArb.GENERATED_HEADER));

    // getDateTimeInstance uses the default locale and style, so the stamp's text differs between
    // machines.
    String date = DateFormat.getDateTimeInstance().format(new Date());
    createComment(document, AntArb.format(AntArb.GENERATED_DATE, date));
  }


  /**
   * The default target is all. basedir is the project's directory written relative to the
   * buildfile, and the base field keeps that directory as a URL.
   */
  private void createProject(AntBuildfile buildfile) {
    String name = URLFileSystem.getName(jproject.getURL());
    project = document.createElementNS(ANT_NAMESPACE, TAG_PROJECT);
    project.setAttributeNS(null, ATTR_NAME, name);
    project.setAttributeNS(null, ATTR_DEFAULT, ALL_TARGET);

    // The base is the project's directory, relative to the generated file
    base = URLFileSystem.getParent(jproject.getURL());
    String basedir = buildfile.getRelativePath(base);
    project.setAttributeNS(null, ATTR_BASEDIR, basedir);

    document.appendChild(project);
  }


  /**
   * Writes a top-level property element whose file attribute is the property file's path relative
   * to the buildfile. It is placed ahead of the targets.
   */
  private void createPropertyFile(AntBuildfile buildfile) {
    Element property = document.createElementNS(ANT_NAMESPACE, TAG_PROPERTY);
    property.setAttributeNS(null, ATTR_FILE, 
                            buildfile.getRelativePath(propertyFile));
    buildfile.appendBeforeTargets(property);
  }


  private void createOracleHome(AntBuildfile buildfile) {
    // Make the ORACLE_HOME directory relative to the location of the
    // buildfile; if no relative path results, use the platform path.
    URL oracleHomeDir = URLFactory.newDirURL(Ide.getOracleHomeDirectory());
    // This reads the URL field this.buildfile, not the AntBuildfile parameter of the same name, so
    // the base is the buildfile's own folder.
    URL basedir = URLFileSystem.getParent(this.buildfile);
    String path = URLFileSystem.toRelativeSpec(oracleHomeDir, basedir, false);
    // An unchanged path from toRelativeSpec means no relative form was found. In that case the
    // platform path name of the Oracle home is written instead.
    if (path.equals(oracleHomeDir.getPath()))
      path = URLFileSystem.getPlatformPathName(oracleHomeDir);

    buildfile.addGlobalProperty(ORACLE_HOME_PROPERTY, path);
  }


  /**
   * The project's output directory is written relative to the buildfile, and init and clean refer
   * to it.
   */
  private void createOutputDir(AntBuildfile buildfile) {
    String output = 
      buildfile.getRelativePath(JavaProject.getInstance(jproject).
                                                  getOutputDirectory());
    buildfile.addGlobalProperty(OUTPUT_DIR_PROPERTY, output);
  }


  /**
   * build.compiler names the compiler adapter class that Ant's javac task loads. The class is
   * looked up once and cached in a static field shared by all instances.
   */
  private void createOJCProperties(AntBuildfile buildfile) {
    Class adapterClass = ojcAdapterClass;
    if(adapterClass == null) {
      adapterClass = loadClass("oracle.ojc.ant.taskdefs.OjcAdapter");
      ojcAdapterClass = adapterClass;
    }

    buildfile.addGlobalProperty(BUILD_COMPILER_PROPERTY,
                                adapterClass.getName());

    OjcConfiguration configuration = OjcConfiguration.getInstance(jproject);

    // Each OJC flag is added only when it is enabled. When a flag is off, its property is left out
    // of the file rather than set to false.
    if (configuration.isShowUnusedImportWarnings())
      buildfile.addGlobalProperty(SHOW_UNUSED_IMPORT_WARNINGS_PROPERTY,
                                  "true");

    if (configuration.isShowPartialImportWarnings())
      buildfile.addGlobalProperty(SHOW_PART_IMPORT_WARNINGS_PROPERTY,
                                  "true");

    // ojc.quiet is true exactly when the IDE option to show compile progress is off.
    if (!Ide.getEnvironOptions().getShowCompileProgress())
      buildfile.addGlobalProperty(OJC_QUIET_PROPERTY, "true");

    // Only the first excluded class is passed on.
    String[] excludedClasses = configuration.getExcludedClasses();
    // A null or empty exclusion list adds no property.
    if (excludedClasses != null && excludedClasses.length > 0)
      buildfile.addGlobalProperty(OJC_EXCLUDE_CLASS_PROPERTY, 
                                  excludedClasses[0]);
  }


  /**
   * init is created without a description string, while all and clean get one. setProjectBuildfile
   * lists only targets whose description is not null.
   */
  private void createTargets(AntBuildfile buildfile) {
    createInitTarget(buildfile, true);
    buildfile.createTarget(ALL_TARGET, "Build the project");
    createCleanTarget(buildfile);
  }


  /**
   * createDir is true only when called from createTargets, since only that path defines
   * output.dir.
   */
  private void createInitTarget(AntBuildfile buildfile, boolean createDir) {
    // the init target (with tstamp and mkdir tasks for a compile)
    Element target = buildfile.createTarget(INIT_TARGET);

    Element tstamp = document.createElementNS(ANT_NAMESPACE, TAG_TSTAMP);
    target.appendChild(tstamp);

    if (createDir) {
      Element mkdir = document.createElementNS(ANT_NAMESPACE, TAG_MKDIR);
      mkdir.setAttributeNS(null, ATTR_DIR,
                           buildfile.createPropertyReference
                                                (OUTPUT_DIR_PROPERTY));
      target.appendChild(mkdir);
    }
  }


  /**
   * Deletes everything under ${output.dir}, empty directories included. quiet keeps Ant from
   * failing when the directory does not exist.
   */
  private void createCleanTarget(AntBuildfile buildfile) {
    // the clean target
    Element target = buildfile.createTarget(CLEAN_TARGET, "Clean the project");
    Element delete = document.createElementNS(ANT_NAMESPACE, TAG_DELETE);
    delete.setAttributeNS(null, ATTR_INCLUDE_EMPTY_DIRS, "true");
    delete.setAttributeNS(null, ATTR_QUIET, "true");

    Element fileset = document.createElementNS(ANT_NAMESPACE, TAG_FILESET);
    fileset.setAttributeNS(null, ATTR_DIR,
                           buildfile.createPropertyReference(OUTPUT_DIR_PROPERTY));
    fileset.setAttributeNS(null, ATTR_INCLUDES, "**/*");
    delete.appendChild(fileset);

    target.appendChild(delete);
  }


  private void createComment(Node parent, String comment) {
    parent.appendChild(document.createComment(comment));
  }


  // Sets the AntConfiguration values of the project: the buildfile, the make
  // target and the list of targets with a description, read from the file.
  private void setProjectBuildfile(oracle.ide.model.Node node) {
    // When the project has no AntConfiguration, nothing is recorded and the project is not marked
    // dirty.
    AntConfiguration config = AntConfiguration.getAntConfiguration(jproject);
    if (config != null) {
      config.setProjectBuildfile(node.getURL());
      config.setMakeTarget(AntGenerator.ALL_TARGET);

      ArrayList mainTargets = new ArrayList();
      // Now that documents are committed, get all targets
      AntContext context = AntManager.getAntManager().
                                  getAntContext(node.getURL(), jproject);
      // A null context still leads to an empty target list being stored.
      if (context != null) {
        Iterator targets = context.getTargets().iterator();
        while (targets.hasNext()) {
          Target target = (Target)targets.next();
          if (target.getDescription() != null)
            mainTargets.add(target.getName());
        }
      }
      mainTargets.trimToSize();
      // Target names are sorted as strings. For example, clean, all and compile would be stored as
      // all, clean, compile.
      Collections.sort(mainTargets);
      config.setTargetList(mainTargets);
      // Marks the project dirty so that the changed Ant configuration is saved with it.
      jproject.markDirty(true);
    }
  }


  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing OJC adapter
   * fails with an error and not an IOException.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }


  private URL buildfile;
  private oracle.ide.model.Project jproject;
  /**
   * document and project are replaced on each generate. Of the helpers, only createProject sets
   * base.
   */
  private Document document;
  private Element project;
  private URL base;
  private URL propertyFile; // possibly null
  private boolean useOJC;
  private boolean useProjectBuildfile;

  private static Class ojcAdapterClass;

  /**
   * Every element is created in this namespace, and generate also declares it as the default xmlns
   * on the root element.
   */
  private static final String ANT_NAMESPACE = "antlib:org.apache.tools.ant";
  private static final String XMLNS_NAMESPACE =
    "http://www.w3.org/2000/xmlns/";
  private static final String XMLNS = "xmlns";

  private static final String BUILD_COMPILER_PROPERTY = "build.compiler";

  private static final String SHOW_UNUSED_IMPORT_WARNINGS_PROPERTY = 
    "ojc.unused.import.warnings";

  private static final String SHOW_PART_IMPORT_WARNINGS_PROPERTY = 
    "ojc.partially.used.import.warnings";

  private static final String OJC_QUIET_PROPERTY = "ojc.quiet";
  private static final String OJC_EXCLUDE_CLASS_PROPERTY =
    "ojc.exclude.class";

  // general Ant
  private static final String TAG_PROPERTY = "property";
    private static final String ATTR_FILE = "file";

  // project element and attributes
  private static final String TAG_PROJECT = "project";

  private static final String ATTR_NAME = "name";
  private static final String ATTR_DEFAULT = "default";
  private static final String ATTR_BASEDIR = "basedir";

  private static final String INIT_TARGET = "init";
  private static final String ALL_TARGET = "all";
  private static final String CLEAN_TARGET = "clean";

  private static final String TAG_TSTAMP = "tstamp";
  private static final String TAG_MKDIR = "mkdir";
    private static final String ATTR_DIR = "dir";
  private static final String TAG_DELETE = "delete";
    private static final String ATTR_INCLUDE_EMPTY_DIRS = "includeemptydirs";
    private static final String ATTR_QUIET = "quiet";
  private static final String TAG_FILESET = "fileset";
    private static final String ATTR_INCLUDES = "includes";

  static final String ORACLE_HOME_PROPERTY = "oracle.home";
  static final String OUTPUT_DIR_PROPERTY = "output.dir";
}
