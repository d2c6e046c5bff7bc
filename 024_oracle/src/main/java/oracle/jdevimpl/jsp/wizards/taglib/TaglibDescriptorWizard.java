package oracle.jdevimpl.jsp.wizards.taglib;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;

/**
 * Create a Taglib Wizard.
 */
public class TaglibDescriptorWizard extends TaglibWizardInvoker
{
  /**
   * 
   * @return Returns a string representing a Short Label
   */
  public String getShortLabel()
  {
      return GalleryArb.getString(200);
  }

  /**
   * 
   * @return Returns a string representing a Long Label
   */
  public String getLongLabel()
  {
      return GalleryArb.getString(201);
  }

  /**
   * 
   * @param context
   * @return Returns a boolean instance which is true if context is not null and 
   * Project is not null. Returns false otherwise 
   */
  public boolean isAvailable(Context context)
  {
      return context != null && context.getProject() != null;
  }

  private Icon m_Icon;
  
  /**
   * 
   * @return Returns an icon
   */
  public Icon getIcon()
  {
      // The icon is loaded on the first call and reused after that.
      if( m_Icon == null )
          m_Icon = DeployArb.getIcon(DeployArb.TAGLIB_TLD_ICON);
      return m_Icon;
  }

  /**
   * Starts the taglib wizard.
   * @param context
   * @return boolean instance returned by start function
   */
  public boolean invoke(Context context)
  {
      // Runs the inherited start, so this entry shows the same taglib wizard as
      // TaglibWizardInvoker. Only the labels and the icon differ.
      return super.start(context);
  }

}
