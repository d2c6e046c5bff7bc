package oracle.jdevimpl.deploy;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * Base of the deployers that work on a project's deployment profile: makes the archive writer
 * for a profile and fills it with the files of the profile's file groups.
 */
public class ProfileDeployer implements Deployer
{
  private final Project _project;

  protected ProfileDeployer(Project project)
  {
    _project = project;
  }

  protected Project getProject()
  {
    return _project;
  }

  /**
   * A JarUtil set up from the profile's archive options (manifest, compression).
   */
  protected JarUtil createJarUtil(DeployShell dsh, ArchiveProfile profile)
  {
    JarUtil jarUtil = JarUtil.create(profile.getArchiveOptions().getHasManifest(), false);
    jarUtil.setCompressed(profile.getArchiveOptions().getCompressed());
    return jarUtil;
  }

  /**
   * Adds the files of each packaging group that its filters include to jarUtil, under the group's
   * target directory. The group's contributors are resolved in this deployer's project. A group of a type not known
   * here is logged and skipped.
   */
  protected void processFileGroups(DeployShell dsh, FileGroups fileGroups, JarUtil jarUtil)
  {
    if (fileGroups == null || fileGroups.getGroups() == null)
    {
      return;
    }
    FileGroup[] groups = fileGroups.getGroups();
    for (int i = 0; i < groups.length; i++)
    {
      FileGroup group = groups[i];
      if (group instanceof PackagingFileGroup)
      {
        PackagingFileGroup pfg = (PackagingFileGroup) group;
        URLPath contribPath = FileGroupsEditor.getContribPath(pfg, getProject());
        java.net.URL[] dirs = contribPath.getEntries();
        for (int j = 0; dirs != null && j < dirs.length; j++)
        {
          // only the files the group's filters include (its Files and Patterns tabs)
          CdaPacketFactory cpf = new CdaPacketFactory();
          cpf.recurseInDirectory(dirs[j]);
          List packets = new java.util.ArrayList();
          for (java.util.Iterator it = cpf.getPackets().iterator(); it.hasNext(); )
          {
            CdaPacket packet = (CdaPacket) it.next();
            if (pfg.getFilters().isIncluded(packet.entryName))
              packets.add(packet);
          }
          jarUtil.addContents(packets, pfg.getTargetDirectory());
        }
      }
      else if (group != null)
      {
        dsh.getLog().println(CommonArb.getString(CommonArb.FILE_GROUP_TYPE_NOT_RECOGNIZED) + group.getDisplayName());
      }
    }
  }

  /**
   * Looks up the project and the profile node a dependency names among the open nodes. Returns
   * false when either is not open.
   */
  public static boolean profileDepExists(ProfileDep dep, Project[] projectOut, Node[] profileOut) // the web descriptors call it on the class
  {
    Node project = NodeFactory.find(dep.getProjectURL());
    Node profile = NodeFactory.find(dep.getProfileURL());
    if (!(project instanceof Project) || profile == null)
    {
      return false;
    }
    projectOut[0] = (Project) project;
    profileOut[0] = profile;
    return true;
  }

  /** A JarUtil with or without a manifest, compressed. */
  public static JarUtil createJarUtil(boolean includeManifest)
  {
    return JarUtil.create(includeManifest, false);
  }

  /**
   * Adds to jarDeps the archive files of the project's libraries that are deployed with it by
   * default, and returns jarDeps.
   */
  protected List getJarDeps(Project project, ArchiveProfile profile, List jarDeps)
  {
    oracle.jdeveloper.library.JLibrary[] libs =
      oracle.jdeveloper.model.JProjectLibraries.getInstance(project).getLibraries();
    for (int i = 0; libs != null && i < libs.length; i++)
    {
      if (!Boolean.TRUE.equals(libs[i].getDeployedByDefault()) || libs[i].getClassPath() == null)
        continue;
      java.net.URL[] entries = libs[i].getClassPath().getEntries();
      for (int j = 0; j < entries.length; j++)
      {
        java.net.URL jar = oracle.ide.net.JarUtil.getJarFileURL(entries[j]);
        if (oracle.ide.net.JarUtil.isJarURL(jar) && !jarDeps.contains(jar))
          jarDeps.add(jar);
      }
    }
    return jarDeps;
  }

  // the connection a deployment goes to (the other vendor's EJB compiler reads it)
  /** The shell's connection when it names one, else the profile's default connection. */
  protected String getConnectionName(DeployShell dsh, oracle.jdeveloper.deploy.common.ConnectionDefault profile)
  {
    String name = dsh.getConnectionName();
    return name != null && name.length() > 0 ? name : profile == null ? null : profile.getDefaultConnection();
  }

  /** A plain profile deployer packs nothing (the stored-procedure preview uses its file-group packing); its subclasses deploy their profile. */
  public void deploy(DeployShell dsh) throws oracle.jdeveloper.deploy.DeployException
  {
  }
}
