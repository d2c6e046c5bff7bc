package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The UI designer framework's texts. Only the entry its callers read has text: the size shown
 * while a component is resized (width, height).
 */
public final class UIEditorArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle("oracle.jdeveloper.resource.UIEditorArb", UIEditorArb.class.getClassLoader());

  public UIEditorArb()
  {
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static String format(int key, Object[] args)
  {
    return resources.formatImpl(key, args);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  /** The size of a component being resized: {0} its width, {1} its height. */
  public static final int RESIZE_SIZE = 8;

  private static final Object[] contents =
  {
    /* 0 */ "",
    /* 1 */ "",
    /* 2 */ "",
    /* 3 */ "",
    /* 4 */ "",
    /* 5 */ "",
    /* 6 */ "",
    /* 7 */ "",
    /* 8 */ "{0} x {1}",
  };
}
