package oracle.toplink.uitools;

import java.awt.image.MemoryImageSource;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import oracle.toplink.utility.Properties;
import oracle.toplink.workbench.ui.IconRepository;

/**
 * Singleton class that clients can use to retrieve an icon representation of
 * specific Strings used as the key. The icons will have this published API as
 * the specified Strings, but hide the actual Resource the icon is taken from.
 */
public class IconLibrary implements IconRepository {

	/**
	 * Use one global instance of IconLibrary. Created lazily by
	 * getIconLibrary().
	 */
	private static IconLibrary INSTANCE;

	/**
	 * Store unloaded Strings that maps to Icons. If any new Icon is registered,
	 * they will be added to this table.
	 */
	private Properties iconKeys;

	/**
	 * Use an instance of an object to call createImage() for in-memory images.
	 * @see ArrayIcon
	 */
	private static final JComponent imageCreater = new JComponent(){};

	/**
	 * Store loaded Icons so that resources do not get opened more times than needed.
	 */
	private Properties loadedIcons;

	/** Provide a default large icon. */
	public static final ImageIcon LARGE_ICON = getIconLibrary().emptyIcon(32, 32);

	/** Provide a default medium icon. */
	public static final ImageIcon MEDIUM_ICON = getIconLibrary().emptyIcon(24, 24);

	/** Provide a default icon that is the heigth of a single line. */
	public static final ImageIcon SMALL_ICON = getIconLibrary().emptyIcon(16, 16);

	/** Provide a default tile-sized icon. */
	public static final ImageIcon TILE_ICON = getIconLibrary().emptyIcon(48, 48);
	
	
	/** 
	 * Prefix of the resource path of each registered icon.
	 */
	public static final String JDEVELOPER_RESOURCE_PATH = "oracle/toplink/resource/mappings/images/";
	
	
	/**
	 * Construct a default instance.
	 */
	private IconLibrary() {
		super();
		this.initialize();
	}
	
	
	/**
	 * Create an Icon that is filled only with transparent pixels. The image
	 * only exists in memory.
	 */
	private static ImageIcon createEmptyIcon(int width, int height) {
		// Transparent pixels
		int[] pixels = new int[width * height];
		// The scanline width equals the image width because the pixels are packed with no padding
		// and start at offset 0.
		MemoryImageSource preImage = new MemoryImageSource(width, height,
			pixels, 0, width);
		// imageCreater is declared above the icon constants. Static fields initialize in textual
		// order, so it already exists when those constants build their images through this method.
		return new ImageIcon(imageCreater.createImage(preImage));
	}

	/**
	 * Return an icon that generic to the TopLink user interface; it is used when
	 * there is no icon that is suitable.
	 */
	public ImageIcon emptyIcon(int size) {
		switch (size) {
			case 16 : return SMALL_ICON;
			case 24 : return MEDIUM_ICON;
			case 32 : return LARGE_ICON;
			case 48 : return TILE_ICON;

			default :
				// The four standard sizes reuse the shared constants. Any other size is cached
				// under the key "size,size".
				return this.emptyIcon(size, size);
		}
	}

	/**
	 * Return an icon that generic to the TopLink user interface; it is used when
	 * there is no icon that is suitable.
	 */
	public ImageIcon emptyIcon(int width, int height) {
		// The cache key is "width,height". For example, 16 by 16 becomes "16,16", and that is the
		// entry SMALL_ICON itself was stored under during class initialization.
		StringBuffer key = new StringBuffer();
		key.append(Integer.toString(width));
		key.append(",");
		key.append(Integer.toString(height));
		
		ImageIcon icon = (ImageIcon) this.loadedIcons.get(key.toString());
		
		if (icon == null) {
			icon = createEmptyIcon(width, height);
			// Cached icons share loadedIcons with the keyed icons, so a key put through
			// put(String, Icon) is found here only if it has the same "width,height" form.
			this.loadedIcons.put(key.toString(), icon);
		}

		return icon;
	}

	/**
	 * Return the Icon that is associated with the given key. The Icon is
	 * retrieved from file and cached in memory indefinitely. If the associated
	 * Icon cannot be located, null is returned.
	 * @see #getIconPath(String)
	 */
	public Icon getIcon(String key) {
		if (SwingUtility.isEmptyString(key)) {
			return null;
		}
		
		// Cached Icon
		Icon icon = this.loadedIcons.getIcon(key);
		if (icon != null) {
			return icon;
		}
		
		// Find the resource
		URL location = this.getIconPath(key);
		// A failed lookup is not cached, so asking again for an unknown key repeats the class
		// loader search.
		if (location == null) {
			return null;
		}

		// Create, load, and cache the icon.
		LazyImageIcon lazyIcon = new LazyImageIcon(location);
		// The icon is cached before it is returned, so later calls for the same key get the same
		// instance.
		this.loadedIcons.put(key, lazyIcon);
		return lazyIcon;
	}

	/**
	 * Return the unique instance of IconLibrary.
	 */
	public static IconLibrary getIconLibrary() {
		// The LARGE_ICON initializer calls this method, so the instance is normally created during
		// class initialization, before any outside caller gets here.
		if (INSTANCE == null) {
			INSTANCE = new IconLibrary();
		}

		return INSTANCE;
	}

	/**
	 * Return the location of the Icon that is associated with the given key. If
	 * no Icon is registered with the key, null is returned.
	 */
	public URL getIconPath(String key) {
		// Tentative relative path (based on current class loader)
		String relativePath = this.iconKeys.getString(key);
		if (SwingUtility.isEmptyString(relativePath)) {
			// No icon exists with the given key.
			return null;
		}

		// Resource is relative to the resource path prefix
		relativePath = new StringBuffer().append(JDEVELOPER_RESOURCE_PATH).append(relativePath).toString();
		
		// The name has no leading slash, as ClassLoader.getResource expects. For example, "table"
		// resolves to "oracle/toplink/resource/mappings/images/basic/database/table.png".
		return getClass().getClassLoader().getResource(relativePath);
	}

	/** @see #getNeedyIcon(Icon) */
	public ArrayIcon getNeedyIcon() {
		// The cast picks the Icon overload. A bare null would be ambiguous between the Icon and
		// String versions.
		return getNeedyIcon((Icon) null);
	}

	/**
	 * Return an icon marked with a 'needed' icon designator.
	 * @see #getIcon(String)
	 * @see #getNeedyIcon()
	 */
	public ArrayIcon getNeedyIcon(Icon icon) {
		// Get the Needy icon
		Icon needySmallIcon = this.getIcon("needy.small");

		// Attach it to the given icon.
		ArrayIcon needyIcon = new ArrayIcon(new Icon[] { needySmallIcon, icon });
		// The warning icon comes first in the array and the given icon second, which may be null
		// when there is no base icon.
		needyIcon.setGap(-7);
		needyIcon.setPaintOrder(0);
		needyIcon.setAlignment(3);

		return needyIcon;
	}
	
	
	/** @see #getNeedyIcon(Icon) */
	public ArrayIcon getNeedyIcon(String key) {
		Icon icon = key != null ? this.getIcon(key) : null;
		return this.getNeedyIcon(icon);
	}


	/** Initialize the handlers. */
	private void initialize() {
		// Both tables must exist before registerIcons runs. The emptyIcon calls made during class
		// initialization also rely on loadedIcons.
		this.loadedIcons = new Properties();
		this.iconKeys    = new Properties();

		this.registerIcons();
	}
	
	
	/**
	 * Cache the icon so that it can be associated with the given key.
	 */
	public synchronized void put(String iconKey, Icon icon) {
		this.loadedIcons.put(iconKey, icon);
	}
	
	
	/**
	 * Map the given image key to the given resource path, relative to the
	 * resource path prefix.
	 */
	public synchronized void put(String key, String relativePath) {
		this.iconKeys.put(key, relativePath);
	}


	/**
	 * Map multiple image keys to the given set of resources. Each path is
	 * considered relative to the resource path prefix.
	 * 
	 * @param iconKeys The 2-dimensional array of String objects that represents
	 * a table. Each key will be associated with its path in the IconLibrary's
	 * Properties container.
	 * 
	 * @see #put(String, String)
	 */
	public synchronized void putAll(String[][] iconKeys) {
		this.iconKeys.putAll(iconKeys);
	}


	/**
	 * Register global Icons that will be accessible to the UI and clients of
	 * the user interface.
	 */
	private void registerIcons() {
		String[][] resources = {
			// Data Connection
			{ "toplink.dc", 				"basic/dc/bindingcontext.png" },
			{ "loginInfo", 					"basic/database/key.png" },

			// Database
			{ "table", 						"basic/database/table.png" },
			{ "table.cell", 				"basic/database/tableCell.png" },
			{ "table.large", 				"basic/database/Table.large.gif" },

			// Ejb
			{ "bean.small", 				"basic/ejb/Bean.small.gif" },

			// Edit
			{ "copy", 						"basic/edit/copy.png" },
			{ "cut", 						"basic/edit/cut.png" },
			{ "delete", 					"basic/edit/delete.png" },
			{ "paste", 						"basic/edit/paste.png" },
			{ "redo", 						"basic/edit/redo.png" },
			{ "undo", 						"basic/edit/undo.png" },

			// File
			{ "folder", 					"basic/file/folder.png" },

			// Meta
			{ "class", 						"basic/meta/class.png" },
			{ "class.public",   			"basic/meta/class.png" },
			{ "method.parameter", 			"basic/meta/method.parameter.png" },
			{ "package", 					"basic/meta/package.png" },
			{ "package.public",  			"basic/meta/package.png" },
			{ "inherited", 					"basic/meta/Inherited.gif" },

			// Misc
			{ "add", 						"basic/misc/add.png" },
			{ "file.xml", 					"basic/misc/xml.png" },
			{ "checked", 					"basic/misc/Check.gif" },
			{ "logging", 					"basic/misc/script.png" },
			{ "tree.collapseAll", 			"basic/misc/Tree.collapseAll.gif" },
			{ "tree.expandAll", 			"basic/misc/Tree.expandAll.gif" },
			{ "tree.smartExpand", 			"basic/misc/audit-assist.png" },
			{ "error", 						"basic/misc/error.png" },
			{ "needy.small", 				"basic/misc/Warning.small.gif" },
			{ "rename", 					"basic/misc/Rename.gif" },
			{ "rename.large", 				"basic/misc/Rename.large.gif" },
			{ "scratchPad", 				"basic/misc/messages.png" },
			{ "shuttle.left", 				"basic/misc/shuttleLeft.png" },
			{ "shuttle.left.disabled", 		"basic/misc/Shuttle.left.disabled.gif" },
			{ "shuttle.leftAll", 			"basic/misc/shuttleLeftAll.png" },
			{ "shuttle.leftAll.disabled", 	"basic/misc/Shuttle.leftAll.disabled.gif" },
			{ "shuttle.right", 				"basic/misc/shuttleRight.png" },
			{ "shuttle.right.disabled", 	"basic/misc/Shuttle.right.disabled.gif" },
			{ "shuttle.rightAll", 			"basic/misc/shuttleRightAll.png" },
			{ "shuttle.rightAll.disabled", 	"basic/misc/Shuttle.rightAll.disabled.gif" },

			// Wizard
			{ "class.large", 				"basic/wizard/java_header.png" },

			// Descriptor
			{ "aggregate-descriptor", 		"mw/descriptor/descriptor.aggregate.png" },
			{ "class-descriptor", 			"mw/descriptor/descriptor.class.png" },
		
			{ "descriptor", 				"mw/descriptor/Descriptor.gif" },
			{ "descriptor.aggregate", 		"mw/descriptor/descriptor.aggregate.png" },
			{ "descriptor.bean",			"mw/descriptor/Descriptor.bean.gif" },
			{ "descriptor.class",			"mw/descriptor/descriptor.class.png" },
			{ "descriptor.interface",		"mw/descriptor/descriptor.interface.png" },
			{ "descriptor.new", 			"mw/descriptor/Descriptor.new.gif" },
			{ "descriptor.advancedProperties", "mw/descriptor/descriptor.advancedProperties.png" },

			// Mapping
			{ "mapping.aggregate", 			"mw/mapping/mapping.aggregate.png" },
			{ "mapping.directCollection", 	"mw/mapping/mapping.directCollection.png" },
			{ "mapping.directToField", 		"mw/mapping/mapping.directToField.png" },
			{ "mapping.manyToMany", 		"mw/mapping/mapping.manyToMany.png" },
			{ "mapping.objectType", 		"mw/mapping/mapping.objectType.png" },
			{ "mapping.oneToMany", 			"mw/mapping/mapping.oneToMany.png" },
			{ "mapping.oneToOne", 			"mw/mapping/mapping.oneToOne.png" },
			{ "mapping.serialized", 		"mw/mapping/mapping.serialized.png" },
			{ "mapping.transformation", 	"mw/mapping/mapping.transformation.png" },
			{ "mapping.typeConversion", 	"mw/mapping/mapping.typeConversion.png" },
			{ "mapping.unmapped", 			"mw/mapping/mapping.unmapped.png" },
			{ "mapping.variableOneToOne", 	"mw/mapping/mapping.variableOneToOne.png" },

			// Miscellaneous
			{ "automap", 					"mw/misc/automap.png" },
			{ "generateJava", 				"mw/misc/javanode.png" },

			// Project
			{ "project", 					"mw/project/project.png" },
			{ "project.relational", 		"mw/project/project.relational.png" },

			// Server Console
			{ "cacheSynchronizationManager","sc/clustering.png" },
			{ "connectionPool", 			"sc/connection.pool.png" },
			{ "connectionPool.read", 		"sc/connection.pool.png" },
			{ "connectionPool.add", 		"basic/misc/add.png" },
			{ "connectionPool.add.large", 	"sc/connection_header.png" },
			{ "session", 					"basic/database/database.png" },
			{ "session.database", 			"basic/database/database.png" },
			{ "session.server", 			"sc/session.server.database.png" },
			{ "sessionBroker", 				"sc/sessionBroker.png" },
			{ "topLinkConfiguration", 		"sc/session.png" },

			// Wizard
			{ "automap.logo", 				"wizard/automap/Automap_Wizard.gif" },
		};
		
		// Each row pairs a key with a path relative to JDEVELOPER_RESOURCE_PATH. Several keys
		// share one path on purpose, such as "session" and "session.database".
		this.putAll(resources);
	}
}
