package oracle.jdevimpl.deploy.common;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.common.SelectedArchives;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Access to often stored data in the object model of an editor.
 * Use these methods to get/set objects in the model without needing
 * to remember key names or the type of data stored (e.g. String?
 * Object?)
 */
public final class CommonEditor
{
  /**
   * The {@link oracle.ide.model.Project} containing the profile being edited.
   */
  private static final String PROJECT_KEY = "project";

  /**
   * The {@link oracle.jdeveloper.deploy.common.SelectedArchives} list of in-scope
   * archives with dependencies.
   * @see oracle.jdeveloper.deploy.common.SelectedArchives
   * @see oracle.jdeveloper.deploy.common.SelectedArchives.Archive
   */
  public static final String SELECTED_ARCHIVES_KEY = "selected-archives";

  /**
   * The context {@link oracle.ide.model.Workspace} containing the profile's
   * containing {@link oracle.ide.model.Project} being edited.
   */
  private static final String WORKSPACE_KEY = "workspace";

  /**
   * Key for the IDE Context. Like the other keys, it is written with findAndReplace and read with
   * find.
   */
  private static final String CONTEXT_KEY = "ide-context";

  /**
   * During editing of a descriptor, the descriptor object (or any data
   * simple type) may be stored under this key..
   */
  public static final String DESCRIPTOR_OBJECT_KEY = "descriptor-object";

  /**
   * Returns null instead of throwing on any failure. That includes a missing project, or a value
   * that is not a Project.
   */
  public static URLPath getClassPath(Namespace data)
  {
    try
    {
      // putProject stores any Node, but this cast needs a Project. A plain Node ends in the null
      // return.
      Project project = (Project)data.find(PROJECT_KEY);
      return PathsConfiguration.getInstance(project).getClassPath();
    }
    catch (Exception ex)
    {
      return null;
    }
  }

  /**
   * Unlike getClassPath, a value of the wrong type throws ClassCastException here.
   */
  public static Node getProject(Namespace data)
  {
    return (Node)data.find(PROJECT_KEY);
  }

  public static void putProject(Node project, Namespace data)
  {
    data.findAndReplace(PROJECT_KEY, project);
  }

  public static SelectedArchives getSelectedArchives(Namespace data)
  {
    return (SelectedArchives)data.find(SELECTED_ARCHIVES_KEY);
  }

  public static void putSelectedArchives(SelectedArchives sa, Namespace data)
  {
    // A null list is replaced by an empty SelectedArchives, so after this call the key never holds
    // null.
    data.findAndReplace(SELECTED_ARCHIVES_KEY,
                        sa != null ? sa : new SelectedArchives());
  }

  public static Node getWorkspace(Namespace data)
  {
    return (Node)data.find(WORKSPACE_KEY);
  }

  public static void putWorkspace(Node workspace, Namespace data)
  {
    data.findAndReplace(WORKSPACE_KEY, workspace);
  }

  public static Context getContext(Namespace data)
  {
    return (Context)data.find(CONTEXT_KEY);
  }

  public static void putContext(Context context, Namespace data)
  {
    data.findAndReplace(CONTEXT_KEY, context);
  }

  /**
   * Get the descriptor object (or any data simple type) under the
   * key given by {@link CommonEditor#DESCRIPTOR_OBJECT_KEY}.
   */
  public static Object getDescriptor(Namespace data)
  {
    return data.find(DESCRIPTOR_OBJECT_KEY);
  }

  /**
   * Set the descriptor object (or any data simple type) under the
   * key given by {@link CommonEditor#DESCRIPTOR_OBJECT_KEY}.
   */
  public static void setDescriptor(Object descriptor, Namespace data)
  {
    data.findAndReplace(DESCRIPTOR_OBJECT_KEY, descriptor);
  }
}
