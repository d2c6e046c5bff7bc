/*
 * Holds the Japanese-locale table for the same six entries as ConstraintsArb, with the first three
 * text entries written as Unicode escapes and the mnemonic, accelerator and icon path unchanged.
 * Its static accessors do not read this class's table directly: resources is requested from
 * BundleLoader under ConstraintsArb's name and class loader, the same as in the base class.
 */
package oracle.jdevimpl.uieditor.constraints;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ConstraintsArb_ja
  extends ArrayResourceBundle
{
  private static Class constraintsArbClass;

  /**
   * Both ternaries name ConstraintsArb rather than this class, so the bundle lookup is keyed
   * exactly as in the base class.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(
      (constraintsArbClass ==
       null ? (constraintsArbClass =
               loadClass("oracle.jdevimpl.uieditor.constraints.ConstraintsArb")) :
       constraintsArbClass).
        getName(),
      (constraintsArbClass ==
       null ? (constraintsArbClass =
               loadClass("oracle.jdevimpl.uieditor.constraints.ConstraintsArb")) :
       constraintsArbClass).
        getClassLoader());

    public static final ArrayResourceBundle getInstance() {
      return resources;
    }

    public static String getString(int index) {
      return resources.getStringImpl(index);
    }

    public static char getChar(int index) {
      return resources.getCharImpl(index);
    }

    public static Integer getInteger(int index) {
      return resources.getIntegerImpl(index);
    }

    static Class loadClass(String name) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    public static final int NO_CONSTRAINTS = 0;
    public static final int TITLE          = 1;
    public static final int CONSTRAINTS    = 2;
    public static final int MNEMONIC       = 3;
    public static final int ACCELERATOR    = 4;
    public static final int ICON           = 5;

    /**
     * Positions follow the same constants as the base table. Entries 3 to 5 keep the base values,
     * so the mnemonic, accelerator and icon do not change with the locale.
     */
    private static final Object[] contents = {
        "\u5236\u7d04\u306a\u3057",
        "\u5236\u7d04",
        "\u5236\u7d04",
        "C",
        "control shift C",
        "images/constraints.png"
    };

    public ConstraintsArb_ja() {
    }

    public static Icon getIcon(int index) {
      return resources.getIconImpl(index);
    }

    public static Image getImage(int index) {
      return resources.getImageImpl(index);
    }

    public static KeyStroke getAccelerator(int index) {
      return resources.getAcceleratorImpl(index);
    }

    public static char getMnemonic(int index) {
      return resources.getMnemonicImpl(index);
    }

    protected Object[] getContents() {
      return contents;
    }
}
