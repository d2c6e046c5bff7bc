/*
 * Supplies the constraints window's text, mnemonic, accelerator and icon path from a fixed
 * six-entry table, through static accessors that all read one shared bundle. The bundle is fetched
 * once, during class initialization, by passing this class's name and class loader to
 * BundleLoader. Callers then pass one of the index constants, which are positions in the contents
 * array.
 */
package oracle.jdevimpl.uieditor.constraints;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ConstraintsArb
  extends ArrayResourceBundle
{
  private static Class constraintsArbClass;

  /**
   * The class is loaded reflectively and cached in constraintsArbClass, so the second ternary
   * reuses the first result. A missing class surfaces as NoClassDefFoundError from loadClass.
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

    /**
     * Each constant is a position in contents: for example getString(TITLE) asks the bundle for
     * index 1, which here holds "Constraints".
     */
    public static final int NO_CONSTRAINTS = 0;
    public static final int TITLE          = 1;
    public static final int CONSTRAINTS    = 2;
    public static final int MNEMONIC       = 3;
    public static final int ACCELERATOR    = 4;
    public static final int ICON           = 5;

    private static final Object[] contents = {
        "No Constraints",
        "Constraints",
        "Constraints",
        "C",
        "control shift C",
        "images/constraints.png"
    };

    public ConstraintsArb() {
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

    /**
     * The bundle reads entries by index from this array, so its order must match the constants
     * above.
     */
    protected Object[] getContents() {
      return contents;
    }
}
