/*
 * Hands out a new style helper on each call from one shared manager. The font, color and link
 * helpers get their value through setHelperData as they are made, while the align helper gets its
 * value through its constructor.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import java.awt.Color;

/**
 * Hands out the style helpers of the page editor's toolbar, each set to the value it applies or
 * matches (null: any value).
 */
public class TransformationManager
{
  /**
   * Made when the class loads; the private constructor leaves getTransformationManager as the only
   * way to reach it.
   */
  private static final TransformationManager INSTANCE = new TransformationManager();

  private TransformationManager()
  {
  }

  public static TransformationManager getTransformationManager()
  {
    return INSTANCE;
  }

  public StyleTransformationHelper getBoldHelper()
  {
    return new BoldHelper();
  }

  public StyleTransformationHelper getItalicHelper()
  {
    return new ItalicHelper();
  }

  public StyleTransformationHelper getUnderlineHelper()
  {
    return new UnderlineHelper();
  }

  /**
   * The helper sets the font element's "face" attribute; a null font makes it match any face.
   */
  public StyleTransformationHelper getFontFaceHelper(String font)
  {
    return withData(new FontHelper("face"), font);
  }

  public StyleTransformationHelper getFontSizeHelper(String size)
  {
    return withData(new FontHelper("size"), size);
  }

  public StyleTransformationHelper getFgColorHelper(Color color)
  {
    return withData(new ForeColorHelper(), color);
  }

  public StyleTransformationHelper getBgColorHelper(Color color)
  {
    return withData(new BackColorHelper(), color);
  }

  public StyleTransformationHelper getLinkHelper(String url)
  {
    return withData(new LinkHelper(), url);
  }

  public StyleTransformationHelper getAlignHelper(String align)
  {
    return new AlignHelper(align);
  }

  /**
   * Returns the helper it was given, so each factory method can set the data and return the helper
   * in one expression.
   */
  private static StyleTransformationHelper withData(StyleTransformationHelper helper, Object data)
  {
    helper.setHelperData(data);
    return helper;
  }
}
