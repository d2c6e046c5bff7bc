// Stand-in for the IDE's builder (gallery) string and icon bundle: icons by number (blank placeholders here).
package oracle.jdeveloper.builder.resource;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class BuilderArb
{
  private BuilderArb()
  {
  }

  /**
   * The id is ignored, and each call makes a new, fully transparent 16×16 icon, where the IDE's
   * bundle gives the icon stored under that number.
   */
  public static Icon getIcon(int id)
  {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  private static final java.util.Map<Integer, String> strings = new java.util.HashMap<Integer, String>();

  static
  {
    String[][] table = {
      { "0", "Create {0}" }, { "1", "Enter the details of the new file." },
      { "2", "Enter the details of your new class." },
      { "3", "&Name:" }, { "4", "&Package:" }, { "6", "&Extends:" },
      { "8", "B&rowse..." }, { "9", "Br&owse..." },
      { "19", "Invalid File" }, { "25", "Invalid Class Name" }, { "26", "Invalid Package Name" },
      { "27", "{0} is not a valid {1}." }, { "28", "class name" }, { "29", "package name" },
      { "32", "Invalid Base Class" }, { "33", "{0} can't be extended." },
      { "36", "Class Exists" }, { "37", "The class {0} already exists." },
      { "40", "Class" }, { "41", "Java Class" },
      { "43", "Bean" }, { "44", "Bean" }, { "45", "BeanInfo" },
      { "50", "Customizer" }, { "51", "Customizer" },
      { "56", "Frame" }, { "57", "Frame" },
      { "59", "File" }, { "60", "Exit" }, { "61", "Help" }, { "62", "About" }, { "65", "OK" },
      { "71", "{0}_AboutBox" }, { "72", "{0}_AboutBoxPanel" },
      { "73", "Dialog" }, { "74", "Dialog" }, { "75", "parent" }, { "76", "title" }, { "77", "modal" },
      { "78", "SQLJ Class" }, { "79", "SQLJClass" }, { "80", "Application" },
      { "88", "Applet" }, { "89", "Applet" },
      { "90", "&Standalone" }, { "91", "Standard &methods" },
      { "103", "{0}..." }, { "104", "{0}...{1}" }, { "105", "The file {0} can't be created." },
    };
    for (String[] entry : table)
      strings.put(Integer.valueOf(entry[0]), entry[1]);
  }

  public static String getString(int id)
  {
    String s = strings.get(id);
    return s == null ? "" : s;
  }

  public static String format(int id, Object... args)
  {
    return java.text.MessageFormat.format(getString(id), args);
  }
}
