/*
 * Japanese counterpart of the orphan-canvas bundle, with the same index constants and static
 * delegating helpers. Its static initializer loads the shared bundle through the Res class, not
 * through this class.
 */
package oracle.jdevimpl.uieditor.orphancanvas;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res_ja extends ArrayResourceBundle {
	private static final ArrayResourceBundle resources;
	/**
	 * These indices must match the positions in contents and the constants in Res, so the same
	 * index names the same message in both classes.
	 */
	public static final int OrphanModelName = 0;
	public static final int FileNotSource = 1;
	public static final int Scanning = 2;
	public static final int Designing = 3;
	public static final int NON_VISUAL_ICON = 4;
	/**
	 * Entries follow the same order and keep the {0} placeholders for format, and the icon path is
	 * unchanged.
	 */
	private static final Object contents[] = { "その他", "ファイル{0}にJavaソースがありません。", "{0}をスキャン中...",
			"{0}を設計中...", "image/nonvisual.png" };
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
		// The class resolved here is Res, so the bundle name and class loader passed to
		// BundleLoader are Res's, and the static helpers of this class read through that bundle.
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
		// The result is cast to ArrayResourceBundle, so a loader returning another bundle type
		// fails during class initialization.
		resources = (ArrayResourceBundle) BundleLoader.getBundle(name, resClass.getClassLoader());
	}
}
