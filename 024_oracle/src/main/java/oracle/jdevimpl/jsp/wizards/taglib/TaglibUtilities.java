package oracle.jdevimpl.jsp.wizards.taglib;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.jar.TaglibProfile;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * This utility class defines static methods for creating TaglibProfiles.
 */
public final class TaglibUtilities
{
  private static Class taglibProfileClass;
  
  /**
   * Creates a TaglibProfile within a specified Context.
   * @param context the context in which to create the profile.
   * @param taglibName ignored; the base name "taglib" is always used
   * for the jar and the deployment list.
   * @return the created profile.
   * @throws Exception 
   */
  public static TaglibProfile createDeploymentProfile(Context context, String taglibName) throws Exception 
  {
    Context _context = context;
    Project _project = _context.getProject();

    Node node = null;
    
    // the profile always uses the default base name
    taglibName = "taglib";
    
    // Get the first entry in the user source path
    URL userSourcePath = PathsConfiguration.getInstance(_project).
      getSourcePath().getFirstEntry();
    // The profile file goes under the first source path entry as taglib.deploy, whatever
    // taglibName was passed in.
    URL _taglibFileURL = URLFactory.newURL(userSourcePath,taglibName+".deploy");
    
    // The jar target is the project base directory plus "/deploy/taglib.jar". It is set on both
    // new and reused profiles.
    URL _jarFileTarget = URLFactory.newURL(_project.getBaseDirectory() + "/deploy/" + taglibName + ".jar");

    // Does the deployment profile exist?
    if (URLFileSystem.exists(_taglibFileURL))
    {
      // An existing profile file is reused and added to the resources content set rather than
      // being created again.
      node = NodeFactory.findOrCreate(_taglibFileURL);
      
      if (node != null)
      {
        // Its not part of the content set, so put it there..
        _project.add(node, "oracle.ide.model.ResourcePaths/resourcesContentSet");
      }
    }
    
    // Process any project property changes and saves w/o prompting the user
    Deployment.processLoad();

    // A new profile is created and put in the Java content set only when no existing profile file
    // was found.
    if (node == null)
    {
      // Create a new profile
      Class c = taglibProfileClass;
      if( c == null )
      {

          // The profile class is looked up by name once and cached in the static field.
          c = loadClass("oracle.jdeveloper.deploy.jar.TaglibProfile");
          
        taglibProfileClass = c;
      }
      node = Deployment.newDeploymentProfile(c, _taglibFileURL, _context);

      // Put it into the java content set
      _project.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);
    }
            
    TaglibProfile tagProfileNode = (TaglibProfile)node.getData();    
    tagProfileNode.setJarURL(_jarFileTarget);
    
    // Saving writes the jar target into the profile file.
    node.save();
    
    return tagProfileNode;
  }

  
  /**
   * Creates a new instance of TaglibUtilities
   */
  private TaglibUtilities() 
  {
  }
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The checked exception becomes an Error, so it passes through catch (Exception) blocks,
      // including the one in TaglibWizard.finish.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
