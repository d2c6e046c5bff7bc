/*
 * Gallery entry for the view wizard: its labels come from GalleryArb resource indices, its object
 * type is "VIEW", and its icon is loaded on first request.
 */
package oracle.jdevimpl.cm.dt.wizards.view;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.DBWizard;

public class ViewWizard extends DBWizard
{
    private Icon _icon;

    public String getShortLabel()
    {
      return GalleryArb.getString(180);
    }

    public String getLongLabel()
    {
      return GalleryArb.getString(181);
    }

    public String getDBObjectType()
    {
      return "VIEW";
    }

   public Icon getIcon()
   {
     if(_icon == null)
     {
       // Loaded once; later calls return the cached icon.
       _icon = ConnectionArb.getIcon(ConnectionArb.VIEW_GIF);
     }
     return _icon;
   }
}
