package oracle.jdevimpl.xml;

import java.net.URL;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.wizard.Wizard;

/**
 * Extended wizard class that provides some extra methods to help in
 * creating XML descriptor files. XML descriptor wizards apply to a whole
 * project rather than to elements in a Navigator.
 *
 * The wizard is available if the descriptor file denoted by its
 * <code>getRelativePath()</code> method does not already exist somewhere
 * in the project "content sets" -- i.e., relative to the project's
 * source or non-source directories.
 */
public abstract class DescriptorWizard extends Wizard
{
  /**
   * Implementation of the invoke method in class "Wizard";
   * subclasses implement the <code>invokeImpl</code> method.
   *
   * @see #invokeImpl
   * @return true, or false if <code>invokeImpl</code> fails
   */
  @Override
  public boolean invoke(Context context)
  {
    try
    {
      // Legacy parameters go to the two-argument invokeImpl. Any exception is logged and
      // reported as false.
      String[] args = getLegacyParams(context);
      invokeImpl(context.getProject(), args);
      return true;
    }
    catch (Exception e)
    {
      Logger.getLogger(DescriptorWizard.class.getName()).log(Level.SEVERE,
        "Descriptor wizard failed", e);
      return false;
    }
  }

  /**
   * Conditionally returns true if the descriptor directory is "free" --
   * i.e., no descriptor of this type already exists somewhere in the
   * project's "content sets".
   *
   * @see #getRelativePath()
   * @return true if the descriptor directory is free
   */
  @Override
  public final boolean isAvailable(Context context)
  {
    // Returns false with no context or project. It returns true only when the relative path
    // resolves under none of the project's content sets.
    if ((context != null) && (context.getProject() != null))
    {
      Project project = context.getProject();
      ContentSet cset = ProjectContent.getInstance(project).getAllContents();
      String relPath = getRelativePath();
      // A null URL means the file was not found under any content-set root.
      URL url = cset.toQualifiedURL(relPath);
      if (url == null)
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the XML icon.  Subclasses may override to provide better
   * descriptor-specific icons.
   */
  @Override
  public Icon getIcon()
  {
    return DescriptorNode.getXMLIcon();
  }

  /**
   * Returns null; subclasses may override to provide a short label for
   * the descriptor file associated with this wizard.
   */
  @Override
  public String getShortLabel()
  {
    return null;
  }

  /**
   * Always returns false.
   */
  protected final boolean isInstanceOfOutputNode(Object object)
  {
    return false;
  }

  /**
   * Subclasses should implement. Expected to return something like
   * "packagename/directoryname/file.xml".
   *
   * @see #isAvailable
   */
  protected abstract String getRelativePath();

  /**
   * Subclasses should implement. A convenience method that accepts a
   * Project object, which by default is the
   * <code>oracle.ide.Context</code> Project object passed in to this
   * wizard's <code>invoke</code> method.
   */
  protected abstract void invokeImpl(Project project) throws Exception;

  /**
   * Subclasses may override. By default, calls
   * <code>invokeImpl(Project)</code>.
   */
  protected void invokeImpl(Project project, String[] parameters)
    throws Exception
  {
    invokeImpl(project);
  }
}
