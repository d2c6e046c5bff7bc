/*
 * Builds an EAR file for a J2EE packaging profile. deploy first requires an output EAR URL, then
 * gets a JarUtil and, for an EAR profile, adds its file groups. collectModules then fills two
 * parallel lists, module profiles and their projects. Each module's archive becomes an entry named
 * by its file name and is registered in a new Application model by packaging type. A generated
 * application.xml is added only when no entry already holds that path, and the jar is then
 * written. The temporary descriptor file is deleted whether or not writing succeeds.
 */
package oracle.jdevimpl.deploy;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.ear.Application;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationIO;
import oracle.jdevimpl.deploy.res.EarArb;
import oracle.jdevimpl.deploy.res.LogArb;

/**
 * Assembles the EAR of a J2EE profile: an EAR profile's modules (the profiles it depends on,
 * packed before by the packaging sequence), or a module profile's own archive, with an
 * application.xml listing them (unless the EAR profile's files bring their own).
 */
class ApplicationAssembler extends ProfileDeployer
{
  private static final String APPLICATION_XML = "META-INF/application.xml";

  private final J2eePackaging _profile;

  ApplicationAssembler(Project project, J2eePackaging profile)
  {
    super(project);
    _profile = profile;
  }

  public void deploy(DeployShell dsh) throws DeployException
  {
    PrintWriter log = dsh.getLog();
    log.println(EarArb.getString(EarArb.BEGINNING_EAR_DEPLYOMENT));
    URL earURL = _profile.getEarURL();
    if (earURL == null)
    {
      log.println(LogArb.getString(LogArb.ERROR_NO_OUTPUT_EAR_SPECIFIED));
      throw new DeployException();
    }

    // An ArchiveProfile gets a JarUtil built from its own settings; any other profile gets
    // createJarUtil(true).
    JarUtil jarUtil = _profile instanceof ArchiveProfile
      ? createJarUtil(dsh, (ArchiveProfile) _profile) : createJarUtil(true);
    // File groups go in before the application.xml check below, so a file group that supplies
    // META-INF/application.xml keeps its own and no descriptor is generated.
    if (_profile instanceof EarProfile)
      processFileGroups(dsh, ((EarProfile) _profile).getFileGroups(), jarUtil);

    ApplicationIO io = new ApplicationIO();
    Application application;
    try
    {
      application = (Application) io.create();
    }
    catch (IOException e)
    {
      throw new DeployException(e);
    }
    application.setDisplayName(J2eeUtil.getOrDefaultAppName(_profile));
    List modules = new ArrayList();
    List projects = new ArrayList();
    // Index i of modules matches index i of projects; the web-module case below reads
    // projects.get(i) for the context root.
    collectModules(modules, projects, log);
    for (int i = 0; i < modules.size(); i++)
    {
      J2eePackaging module = (J2eePackaging) modules.get(i);
      URL archive = ((ArchiveProfile) module).getJarURL();
      // A module without an output URL is only warned about and skipped, but one whose archive
      // file is absent aborts the whole deployment.
      if (archive == null)
      {
        log.println(LogArb.getString(LogArb.WARNING_PROFILE_HAS_NULL_OUTPUT_URL));
        continue;
      }
      if (!URLFileSystem.exists(archive))
      {
        log.println(EarArb.getString(module instanceof WarProfile ? 17 : 16));
        throw new DeployException(URLFileSystem.getPlatformPathName(archive));
      }
      // The module sits at the EAR root under its archive's file name. For example, a jar URL
      // ending in "/deploy/app.war" gives the entry and module URI "app.war".
      String uri = URLFileSystem.getFileName(archive);
      jarUtil.addContents(new CdaPacket(uri, archive));
      // Types 2 to 5 register EJB, web, Java and connector modules; any other packaging type
      // throws.
      switch (module.getPackagingType())
      {
        case 2:
          application.addEjbModule(uri);
          break;
        case 3:
          application.addWebModule(uri, getContextRoot((WarProfile) module, (Project) projects.get(i)));
          break;
        case 4:
          application.addJavaModule(uri);
          break;
        case 5:
          application.addConnectorModule(uri);
          break;
        default:
          throw new DeployException(EarArb.getString(EarArb.ASSERTION_UNRECOGNIZED_JAR_TYPE));
      }
    }

    File descriptor = null;
    try
    {
      if (!jarUtil.containsEntry(APPLICATION_XML))
      {
        // The descriptor is saved to a temporary file because CdaPacket takes its content from a
        // URL; the finally block removes the file.
        descriptor = File.createTempFile("application", ".xml");
        URL descriptorURL = URLFactory.newFileURL(descriptor);
        io.save(descriptorURL);
        jarUtil.addContents(new CdaPacket(APPLICATION_XML, descriptorURL));
      }
      String path = URLFileSystem.getPlatformPathName(earURL);
      // writeJarFile returning false is logged as the EAR already being up to date.
      if (jarUtil.writeJarFile(earURL, log))
        log.println(EarArb.format(EarArb.WROTE_EAR_FILE_TO_PATH, path));
      else
        log.println(EarArb.format(EarArb.EAR_FILE_ALREADY_UP_TO_DATE, path));
    }
    catch (DeployException e)
    {
      // DeployExceptions pass through as they are; only other exceptions are wrapped by the next
      // catch.
      throw e;
    }
    catch (Exception e)
    {
      throw new DeployException(e);
    }
    finally
    {
      if (descriptor != null)
        descriptor.delete();
    }
  }

  /**
   * The module profiles of the EAR and the projects they belong to: an EAR profile's dependencies
   * that are J2EE modules, or the module profile itself.
   */
  private void collectModules(List modules, List projects, PrintWriter log)
  {
    // A module profile deployed on its own is its EAR's only module, paired with this deployer's
    // project.
    if (!(_profile instanceof EarProfile))
    {
      modules.add(_profile);
      projects.add(getProject());
      return;
    }
    ProfileDep[] deps = ((EarProfile) _profile).getProfileDeps();
    // A null dependency array yields no modules; the EAR is still written, with an application.xml
    // listing none.
    for (int i = 0; deps != null && i < deps.length; i++)
    {
      if (deps[i] == null)
      {
        log.println(LogArb.getString(LogArb.WARNING_NULL_PROFILE_DEPENDENCY));
        continue;
      }
      // One-element arrays serve as out parameters that profileDepExists fills in.
      Project[] project = new Project[1];
      Node[] profileNode = new Node[1];
      // Dependencies that don't resolve, aren't J2EE packaging, or are themselves EAR profiles are
      // skipped without a log line, so EARs never nest.
      if (profileDepExists(deps[i], project, profileNode)
          && profileNode[0].getData() instanceof J2eePackaging
          && !(profileNode[0].getData() instanceof EarProfile))
      {
        modules.add(profileNode[0].getData());
        projects.add(project[0]);
      }
    }
  }

  /** The WAR profile's context root, else its project's J2EE web context root. */
  private static String getContextRoot(WarProfile profile, Project project)
  {
    String root = profile.getContextRoot();
    // An empty context root counts as unset and falls back to the project's J2EE settings.
    return root != null && root.length() > 0 ? root
      : J2eeSettings.getInstance(project).getJ2eeWebContextRoot();
  }
}
