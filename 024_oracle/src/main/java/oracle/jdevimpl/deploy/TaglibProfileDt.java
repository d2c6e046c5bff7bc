/*
 * Defines the tag-library archive profile type on top of ArchiveProfileDt, giving its XML names,
 * labels, icon, settings editor and default data. Creating a profile also makes sure the project
 * has a tag library descriptor node, adding META-INF/taglib.tld under the first source-path root
 * when none is found. The supplied previewer looks for that fixed entry in the archive and then
 * for the path of each project descriptor node. Class objects are resolved by name once and cached
 * in static fields.
 */
package oracle.jdevimpl.deploy;

import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.resource.GalleryArb;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.jar.TaglibProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.deploy.jar.ArchivePreviewer;
import oracle.jdevimpl.deploy.jar.TaglibProfileEditor;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * Dialog handler for TaglibProfile.
 */
class TaglibProfileDt extends ArchiveProfileDt
{
  public Class getDataClass()
  {
    if (taglibProfileClass == null)
      taglibProfileClass = loadClass("oracle.jdeveloper.deploy.jar.TaglibProfile");
    return taglibProfileClass;
  }

  public String getXMLRootElement()
  {
    return "taglib-deployment";
  }

  public String getXMLNamespaceURI()
  {
    return XMLUtil.toNamespaceURI("deploy/j2ee-taglib");
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.TAGLIB_PROFILE_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(132);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(133);
  }

  protected ModalEditor newDialog(Context context, ArchiveProfile data)
  {
    String title = getSettingsDialogTitle();
    // The title comes from getSettingsDialogTitle, so overriding that method also changes this
    // editor's title.
    return new TaglibProfileEditor(title, data, context);
  }

  protected String getSettingsDialogTitle()
  {
    return JarArb.getString(JarArb.TAGLIB11_PROFILE_TYPE_DIALOG_TITLE);
  }

  protected ArchivePreviewer getArchivePreviewer(Project project,
                                                 ArchiveProfile profile)
  {
    return new ArchivePreviewer(project, profile)
    {
      // Non-taglib profiles return at once. The fixed entry META-INF/taglib.tld is tried first;
      // failing that, each TaglibNode child of the project is mapped to an entry name and the loop
      // stops at the first one the archive contains.
      protected void processProfileSubtype(JarUtil jarUtil)
      {
        // Check that archive contains a TLD file
        if (!(_profile instanceof TaglibProfile))
          return;
        
        String tldName = "META-INF/taglib.tld";
        if (jarUtil.containsEntry(tldName))
          return;

        URLPath srcPath = PathsConfiguration.getInstance(getProject()).getProjectSourcePath();
        URLPath runPath = PathsConfiguration.getInstance(getProject()).getRunClassPath();
        if (taglibNodeClass == null)
          taglibNodeClass = loadClass("oracle.jdeveloper.xml.j2ee.tld.TaglibNode");
        for (Iterator<?> projectIter = getProject().findChildren(taglibNodeClass); projectIter.hasNext();)
        {
          Node tldNode = (Node) projectIter.next();
          URL tldURL = tldNode.getURL();
          // The name is taken relative to the project source path, then to the run class path, and
          // only if both give null is the URL's raw path used as is.
          tldName = srcPath.toRelativePath(tldURL);
          if (tldName == null)
          {
            tldName = runPath.toRelativePath(tldURL);
            if (tldName == null)
              tldName = tldURL.getPath();
          }

          if (jarUtil.containsEntry(tldName))
            break;
        }
      }
    };
  }
  
  protected String[] getTechnologyKeys()
  {
    // This profile type is tied to the "JSP" technology key.
    return new String[] {"JSP"};
  }

  protected String getDisplayName()
  {
    return JarArb.getString(JarArb.TAGLIB11_PROFILE_TYPE_DISPLAY_NAME);
  }

  protected String getDefaultProfileName()
  {
    return JarArb.getString(JarArb.DEFAULT_TAGLIB11_PROFILE_FILE_NAME);
  }

  protected Node newDeploymentProfile(Context cx)
  {
    // Add a TLD to the project if it does not already have one.
    Node node = super.newDeploymentProfile(cx);
    if (node != null)
    {
      try
      {
        Project project = cx.getProject();
        if (taglibNodeClass == null)
          taglibNodeClass = loadClass("oracle.jdeveloper.xml.j2ee.tld.TaglibNode");
        // Only when no existing descriptor node is found in the project is a default one created.
        Node tldNode = (TaglibNode) DescriptorNode.findInElement(project, taglibNodeClass);
        // Create a default TLD; if it is not wanted it can be removed
        // by the user.
        if (tldNode == null)
        {
            // The default goes under the first source-path entry, at the same META-INF/taglib.tld
            // name the previewer tries first, and is added to the project's resources content set.
            URL rootURL = PathsConfiguration.getInstance(project).getSourcePath().getFirstEntry();
            URL tldURL = URLFactory.newURL(rootURL, "META-INF/taglib.tld");
            tldNode = TaglibNode.findOrCreateIn(project, tldURL);
            project.add(tldNode, "oracle.ide.model.ResourcePaths/resourcesContentSet");
        }
      }
      catch (Exception e)
      {
        // Any failure while adding the descriptor is printed and ignored, so the new profile node
        // is still returned.
        e.printStackTrace();
      }
    }
    
    return node;
  }

  protected Object newDataInstance(URL targetURL)
  {
    TaglibProfile profile = TaglibProfile.newDefaultTaglibProfile();
    // The inherited initDataInstance applies targetURL to the new default profile.
    initDataInstance(profile, targetURL);
    
    return profile;
  }

  /** Cached reflected classes. */
  private static Class taglibNodeClass;
  private static Class taglibProfileClass;
  
  // Use to lazily resolve class
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
