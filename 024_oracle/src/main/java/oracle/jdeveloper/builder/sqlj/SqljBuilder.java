package oracle.jdeveloper.builder.sqlj;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeIcons;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * The gallery item that creates a new SQLJ file.
 * See SqljBuilderModel for its template. <P>
 */
public class SqljBuilder extends ClassBuilder
{
  /**
   * Ctor.
   */
  public SqljBuilder()
  {
    // Sets the inherited large icon that the gallery shows for this item.
    largeIcon = IdeIcons.getIcon(24);
  }

  /**
   * Get the SDBuilder's short display text.
   *
   * @return the SDBuilder's short display text.
   */
  public String getShortLabel()
  {
    return GalleryArb.getString(170);
  }

  /**
   * Get the SDBuilder's definitive display text.
   *
   * @return the SDBuilder's definitive display text.
   */
  public String getLongLabel()
  {
    return GalleryArb.getString(171);
  }

  /**
   * Create an SDBuilderModel object for this SDBuilder.
   *
   * @param context context
   *
   * @return an SDBuilderModel object for this SDBuilder.
   */
  protected ClassBuilderModel _createModel(Context context)
  {
    // Each call returns a new model bound to the given context; that model supplies the .sqlj
    // extension, the SQLJ imports and the project libraries.
    return new SqljBuilderModel(context);
  }

  /**
   * Return the model help ID.
   *
   * @return the model help ID.
   */
  protected String _getHelpID()
  {
    // Help topic ID string; changing it changes which help topic this builder opens.
    return "f1_sqljfiled_html";
  }

  /**
   * Get the builder dialog title text.
   *
   * @return the builder dialog title text.
   */
  protected String _getTitleString()
  {
    return BuilderArb.getString(78);
  }
}
