/*
 * Gallery builder for applets. It reuses the ClassBuilder flow but supplies its own icon, labels,
 * help topic and title, plus an AppletBuilderModel as its model.
 */
package oracle.jdeveloper.builder.applet;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class AppletBuilder extends ClassBuilder
{
  public AppletBuilder()
  {
    largeIcon = BuilderArb.getIcon(102);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(146);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(147);
  }


  protected String _getHelpID()
  {
    return "f1_appnewapplet_html";
  }


  protected ClassBuilderModel _createModel(Context context)
  {
    return new AppletBuilderModel(context);
  }


  /**
   * AbstractBuilder's constructor stores this string as wizName, which becomes the dialog title.
   */
  protected String _getTitleString()
  {
    return BuilderArb.getString(88);
  }
}
