/*
 * Holds one row of a class picker list: a package, class, interface or "..." placeholder, each
 * with display text and an icon chosen by its type. The factory methods build the display text; a
 * class List in java.util shows as "List (java.util)". compareTo orders entries by type group
 * first and then by display text, so packages come before classes and interfaces, and the
 * placeholder comes last.
 */
package oracle.jdeveloper.controls.classpick;

import javax.swing.Icon;

import oracle.jdeveloper.icons.JavaIcons;

/**
 * Represents a Java class, package or dotdotdot entry.
 */
class Entry implements Comparable
{
  public static final int TYPE_PACKAGE = 0;
  public static final int TYPE_CLASS = 10;
  public static final int TYPE_INTERFACE = 11;
  public static final int TYPE_DOTDOTDOT = 20;

  private int _type;
  private String _packageName;
  private String _className;
  private String _text;

  public Entry(int type, String packageName, String className, String text)
  {
    super();
    _type = type;
    _packageName = packageName;
    _className = className;
    _text = text;
  }

  public int compareTo(Object thatObject)
  {
    // A non-Entry argument leaves -1, so this entry orders before any such object.
    int ret = -1;
    if (thatObject instanceof Entry)
    {
      Entry that = (Entry)thatObject;

      int thisType = getType();
      int thatType = that.getType();
      // Type codes are grouped by tens. Class (10) and interface (11) both give 1, so they
      // interleave alphabetically, while package against class returns 0 - 10 = -10, putting
      // packages first.
      if (thisType / 10 == thatType / 10)
      {
        ret = this.toString().compareTo(that.toString());
      }
      else
      {
        ret = thisType - thatType;
      }
    }
    return ret;
  }

  static Entry createClassEntry(String packageName, String className)
  {
    return new Entry(
                TYPE_CLASS,
                packageName,
                className,
                className + " (" + packageName + ")");
  }

  static Entry createInterface(String packageName, String className)
  {
    return new Entry(
                TYPE_INTERFACE,
                packageName,
                className,
                className + " (" + packageName + ")");
  }

  static Entry createPackageEntry(String packageName)
  {
    return new Entry(TYPE_PACKAGE, packageName, null, packageName);
  }

  public static Entry createDotDotDotEntry()
  {
    return new Entry(TYPE_DOTDOTDOT, null, null, "...");
  }

  /**
   * The placeholder is also built with a null class name, so it counts as a package here as well.
   */
  public boolean isPackage()
  {
    return _className == null;
  }

  /**
   * _packageName must be non-null here; for example, "java.util" and "List" give "java.util.List".
   */
  public String getFqClassName()
  {
    // Special case the default package, so that no leading '.' appears in the fully-qualified name
    if (_packageName.length() != 0)
      return _packageName + "." + _className;
    else
      return _className;
  }
  
  public String getClassName()
  {
    return _className;
  }

  public String getPackageName()
  {
    return _packageName;
  }

  public String getFullName()
  {
    // For the placeholder this returns its null package name.
    if (isPackage())
    {
      return getPackageName();
    }
    else
    {
      return getFqClassName();
    }
  }

  public String toString()
  {
    return _text;
  }

  public Icon getIcon()
  {
    Icon icon;
    // The placeholder type falls to default and gets no icon.
    switch (_type)
    {
      case TYPE_CLASS:
        icon = JavaIcons.getIcon(JavaIcons.CLASS_ICON);
        break;
      case TYPE_INTERFACE:
        icon = JavaIcons.getIcon(JavaIcons.INTERFACE_ICON);
        break;
      case TYPE_PACKAGE:
        icon = JavaIcons.getIcon(JavaIcons.PACKAGE_ICON);
        break;
      default:
        icon = null;
    }
    return icon;
  }

  public int getType()
  {
    return _type;
  }
}
