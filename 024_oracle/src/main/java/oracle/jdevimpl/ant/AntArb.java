package oracle.jdevimpl.ant;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Text bundle of the Ant support. Keys are positions in the contents array; only the entries
 * the built Ant classes read are filled.
 */
public final class AntArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(AntArb.class.getName(),
                                                AntArb.class.getClassLoader());

  /** Icon of the Ant process and log page (a blank placeholder). */
  public static final int ANT_ICON = 0;
  /** First comment of a build file generated from a project. */
  public static final int GENERATED_HEADER = 17;
  /** Second comment of a generated build file: when it was generated ({0}). */
  public static final int GENERATED_DATE = 18;
  /** Label of an Ant build process and its log page. */
  public static final int ANT_PROCESS_LABEL = 71;
  /** Title of the dialog in which a build asks the user for input. */
  public static final int INPUT_DIALOG_TITLE = 98;

  private static final Object[] contents = new Object[223];

  static
  {
    contents[ANT_ICON] = "";
    contents[GENERATED_HEADER] = "Ant build file generated from the project";
    contents[GENERATED_DATE] = "Generated on {0}";
    contents[ANT_PROCESS_LABEL] = "Apache Ant";
    contents[INPUT_DIALOG_TITLE] = "Ant Input Request";
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static String format(int key, Object param)
  {
    return resources.formatImpl(key, param);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  static
  {
    contents[1] = "Ant Buildfile";
    contents[5] = ".xml";
    contents[6] = "Ant Buildfile";
    contents[7] = "build";
  }

  static
  {
    contents[8] = "Ant";
    contents[26] = "";
    contents[35] = "Run Ant...";
    contents[36] = Integer.valueOf('A');
    contents[38] = "Run Target {0}";
    contents[39] = Integer.valueOf('T');
    contents[140] = "Run Ant on Project";
    contents[141] = Integer.valueOf('P');
    contents[142] = "Run Ant on {0}";
    contents[213] = "Go to Import";
    contents[214] = Integer.valueOf('I');
    contents[215] = "Ant Settings...";
    contents[216] = Integer.valueOf('S');
    contents[221] = "Targets";
    contents[222] = Integer.valueOf('T');
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }
}
