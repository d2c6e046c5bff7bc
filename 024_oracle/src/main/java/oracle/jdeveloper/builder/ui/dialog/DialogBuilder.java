package oracle.jdeveloper.builder.ui.dialog;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * The gallery item that creates a new dialog class.
 * See DialogBuilderModel for its template.<P>
 */
public class DialogBuilder extends ClassBuilder
{
  /**
   * Ctor.
   */
  public DialogBuilder()
  {
    // The icon comes from the builder resources rather than the IDE icon set that SqljBuilder
    // uses.
    largeIcon = BuilderArb.getIcon(97);
  }
  /**
   * Get the SDBuilder's short display text.
   *
   * @return the SDBuilder's short display text.
   */
  public String getShortLabel()
  {
    return GalleryArb.getString(152);
  }
  /**
   * Get the SDBuilder's definitive display text.
   *
   * @return the SDBuilder's definitive display text.
   */
  public String getLongLabel()
  {
    return GalleryArb.getString(153);
  }
  /**
   * Create an SDBuilderModel object for this SDBuilder.
   *
   * @return an SDBuilderModel object for this SDBuilder.
   */
  protected ClassBuilderModel _createModel(Context context)
  {
    // Each call returns a new model; it adds the (Frame, String, boolean) constructor that
    // DialogGenerator looks up.
    return new DialogBuilderModel(context);
  }
  /**
   * Get the builder dialog title text.
   *
   * @return the builder dialog title text.
   */
  protected String _getTitleString()
  {
    // This is the title of the builder dialog, not the label shown in the gallery.
    return BuilderArb.getString(73);
  }
  /**
   * Get the builder dialog help ID.
   *
   * @return the builder dialog help ID.
   */
  protected String _getHelpID()
  {
    // Help topic ID string; changing it changes which help topic this builder opens.
    return "f1_guidnewdialog_html";
  }
}
