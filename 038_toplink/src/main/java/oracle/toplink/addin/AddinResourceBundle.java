/*
 * Supplies the addin's English user-interface strings as a ListResourceBundle. The constructor
 * fills the contents table, and getContents hands that same table to the JDK bundle machinery when
 * a lookup needs it. Keys mostly take the form prefix.title, prefix.message or prefix.description.
 * These match the prefixes that other classes in this package pass to getTitle, getMessage and
 * getDescription.
 */
package oracle.toplink.addin;

import java.util.ListResourceBundle;

/**
 * Resources used by multiple classes of the TopLink addin.
 */
public final class AddinResourceBundle extends ListResourceBundle {

	/** The key/value table of this <code>ListResourceBundle</code>.
	 */
	private Object[][] contents;

	/**
	 * Builds the whole key/value table in one assignment. It must run before the first lookup,
	 * because getContents simply returns this field.
	 */
	void initContents() {

		// In "mwpRemoved.message", handleMWProjectRemoved fills {0} with a newline and {1} with
		// the descriptor URL, so the URL appears after a blank line.
		contents = new Object[][] {
			{"topLinkMappings", "TopLink Mappings"},
			{"extensionMgr.shortLabel", "TopLink"},
			{"extensionMgr.longLabel", "Manage Java objects using relational databases with TopLink."},
			{"loadPlugins.title", "Please Wait"},
			{"loadPlugins.message", "Initializing TopLink Mappings Addin..."},
			{"mappingsEditor", "&Mapping"},
			{"mwProjectDocumentLabel", "TopLink Mappings"},
			{"topLinkTechId.name", "TopLink"},
			{"topLinkTechId.description", "TopLink integrates the object and relational data worlds, allowing applications to easily manage Java objects using relational databases."},
			{"mappingsEditor.toolTipText", "TopLink Mapping Map Editor"},
			{"sessionsEditor.toolTipText", "TopLink Sessions Editor"},
			{"mwProjectCreationError.title", "Error creating TopLink Mappings Descriptor"},
			{"mwProjectCreationError.message", "Unable to create TopLink Mappings Descriptor:"},
			{"mwpRemoved.title", "Missing File"},
			{"mwpRemoved.message", "The following TopLink mappings descriptor has been removed from disk:{0}{0}{1}"},
			{"mwpRemoved.mwpName", "The TopLink Mappings descriptor"},
			{"initializing", "Initializing, please wait..."},
			{"renameDialog.description", "Please enter a new name.  This TopLink Map will be saved as a result of the rename."},
			{"renameDialog.title", "Rename TopLink Map"},
			{"rename.sessions.xml.title", "Rename {0}"},
			{"EXPLORER_NO_STRUCTURE", "No Structure"}
		};
	}

	/** Returns the contents of this <code>ListResourceBundle</code>.<p>
	 * @return	the contents of this <code>ListResourceBundle</code>.
	 */
	public Object[][] getContents() {

		// Returns the table itself, not a copy. It is null if initContents has not run, and
		// ListResourceBundle would then fail while loading its lookup.
		return contents;
	}

	/** Creates a <code>ListResourceBundle</code>.<p>
     */
	public AddinResourceBundle() {

		// The constructor is the only place the table is filled.
		initContents();
	}
}
