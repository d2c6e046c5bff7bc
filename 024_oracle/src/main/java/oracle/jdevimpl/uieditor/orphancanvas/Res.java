/*
 * Array-backed resource bundle for the orphan canvas. Each int constant is an index into contents.
 * The static helpers delegate to one shared bundle that the static initializer loads using this
 * class's name and class loader.
 */
package oracle.jdevimpl.uieditor.orphancanvas;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle {
	private static final ArrayResourceBundle resources;
	/**
	 * Each constant is a position in contents, so reordering the array changes which entry a
	 * constant returns.
	 */
	public static final int OrphanModelName = 0;
	public static final int FileNotSource = 1;
	public static final int Scanning = 2;
	public static final int Designing = 3;
	public static final int NON_VISUAL_ICON = 4;
	/**
	 * The {0} entries are patterns filled in by format, and the last entry is an image path read
	 * through getIcon or getImage.
	 */
	private static final Object contents[] = { "Other", "File {0} does not contain Java source",
			"Scanning {0}...", "Designing {0}...", "image/nonvisual.png" };
	private static Class resClassCache;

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

	protected Object[] getContents() {
		return contents;
	}

	public static String format(int index, Object args[]) {
		return resources.formatImpl(index, args);
	}

	public static String format(int index, Object arg1) {
		return resources.formatImpl(index, arg1);
	}

	public static String format(int index, Object arg1, Object arg2) {
		return resources.formatImpl(index, arg1, arg2);
	}

	public static String format(int index, Object arg1, Object arg2, Object arg3) {
		return resources.formatImpl(index, arg1, arg2, arg3);
	}

	public static Icon getIcon(int index) {
		return resources.getIconImpl(index);
	}

	public static Image getImage(int index) {
		return resources.getImageImpl(index);
	}

	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static {
		// Resolves the class, takes its name, then loads the bundle through BundleLoader with that
		// class's loader. The second cache check finds the field already set.
		Class resClass = resClassCache;
		String name;
		if (resClass == null) {
			resClass = (resClassCache = classForName("oracle.jdevimpl.uieditor.orphancanvas.Res"));
		}
		name = resClass.getName();
		resClass = resClassCache;
		if (resClass == null) {
			resClass = (resClassCache = classForName("oracle.jdevimpl.uieditor.orphancanvas.Res"));
		}
		// The loaded bundle is stored once and then shared by every static accessor.
		resources = (ArrayResourceBundle) BundleLoader.getBundle(name, resClass.getClassLoader());
	}
}
