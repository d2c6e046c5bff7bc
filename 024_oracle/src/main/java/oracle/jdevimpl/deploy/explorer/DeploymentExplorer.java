package oracle.jdevimpl.deploy.explorer;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.deploy.res.J2eeArb;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * The structure of a deployment profile as the structure window shows it: one line for the
 * profile's type and one for each archive it writes, under the profile's icon. Subclasses show
 * the profile types they know (buildTreeImpl).
 */
public class DeploymentExplorer
{
  private final DefaultMutableTreeNode _root = new DefaultMutableTreeNode();
  private Icon _icon;

  public DeploymentExplorer()
  {
  }

  /** The lines describing profile, under a root standing for it. */
  public TreeNode buildTree(Object profile)
  {
    _root.removeAllChildren();
    _icon = null;
    buildTreeImpl(profile);
    if (_root.getChildCount() == 0)
    {
      addTreeNode(J2eeArb.getString(J2eeArb.DEPLOYMENT_EXPLORER_UNKNOWN_TYPE));
    }
    return _root;
  }

  /** The icon of the profile shown (null until a tree is built for a known type). */
  public Icon getIcon()
  {
    return _icon;
  }

  void buildTreeImpl(Object ipo)
  {
    if (ipo instanceof ArchiveProfile)
    {
      ArchiveProfile ap = (ArchiveProfile) ipo;
      emitType(JarArb.getString(JarArb.ARCHIVE_PROFILE_DISPLAY_NAME));
      emitJarOutput(ap.getJarURL());
      setIcon(DeployArb.getIcon(DeployArb.JAR_PROFILE_ICON));
    }
  }

  protected void emitType(String type)
  {
    addTreeNode(J2eeArb.format(J2eeArb.DEPLOYMENT_EXPLORER_TYPE, type));
  }

  protected void emitJarOutput(URL url)
  {
    emitURL(117, url);
  }

  /** A line of the message id with the archive's path (nothing when there is no archive). */
  protected void emitURL(int messageId, URL url)
  {
    if (url != null)
    {
      addTreeNode(J2eeArb.format(messageId, URLFileSystem.getPlatformPathName(url)));
    }
  }

  protected void addTreeNode(String text)
  {
    _root.add(new DefaultMutableTreeNode(text, false));
  }

  protected void setIcon(Icon icon)
  {
    _icon = icon;
  }
}
