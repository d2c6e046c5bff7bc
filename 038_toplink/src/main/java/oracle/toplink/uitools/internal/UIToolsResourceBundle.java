/*
 * Holds the English labels, titles, messages, keystroke texts and accessibility phrases of the UI
 * tools as one ListResourceBundle. The constructor builds the rows through initContents and hands
 * them to the base class through getContents. Some entries are not complete on their own.
 * ListChooser.selectedItem ends with a space, so appending an item name X reads "the selected item
 * is X". Entries containing {0} expect one argument when formatted.
 */
package oracle.toplink.uitools.internal;

import java.util.ListResourceBundle;

/**
 * This resource bundle contains the key-value mapping of the strings used by the UI Tools.
 *
 */
public final class UIToolsResourceBundle extends ListResourceBundle {
    /** The contents of this resource bundle. */
    private Object[][] contents;

    /**
     * Initialize the contents.
     */
    void initContents() {
        // Each row pairs a key with its text. ListResourceBundle puts the rows in a map, so a
        // repeated key keeps only the later row, and a null in either column throws
        // NullPointerException. Several labels carry an ampersand before one letter, as in &Copy
        // and C&ut. The .accelerator rows use the modifier-plus-key text that
        // KeyStroke.getKeyStroke(String) accepts, such as control C. Padding, such as the spaces
        // around OK and the tabs after < &Back, is stored verbatim. Patterns like
        // newName.rename.description.title follow MessageFormat rules, so with the argument Foo,
        // Rename ''{0}'' becomes Rename 'Foo'.
        this.contents = new Object[][] {
                { "copy", "&Copy" },
                { "copy.accelerator", "control C" },
                { "cut", "C&ut" },
                { "cut.accelerator", "control X" },
                { "delete", "&Delete" },
                { "delete.accelerator", "DELETE" },
                { "redo", "&Redo" },
                { "redo.accelerator", "control Y" },
                { "selectAll", "&Select All" },
                { "selectAll.accelerator", "control A" },
                { "undo", "&Undo" },
                { "undo.accelerator", "control Z" },

                { "browse", "&Browse..." },
                { "value.empty", "The value cannot be empty." },
                { "value.original", "This is the original value, use a different value." },
                { "value.used", "The value is already used." },
                { "value.invalid", "The value is invalid" },
                { "newName.new.description.title", "New Name" },
                { "newName.new.description", "Enter the name and click on OK." },
                { "newName.new.title", "New" },
                { "newName.rename.description.title", "Rename ''{0}''" },
                { "newName.rename.description", "Enter the new name and click on OK." },
                { "newName.rename.title", "Rename" },

                { "<default>", "<default>" },
                { "<none>", "<none>" },
                { "<nothing>", "<Nothing>" },

                /* Core. */
                { "addRemoveButtons", "Add or Remove Buttons" },
                { "anyStringAnyCharacter.message", "(? = any character, * = any string)" },
                { "apply", "A&pply" },
                { "assertion.title", "Assertion" },
                { "back", "< &Back\t\t\t" },
                { "cancel", "&Cancel" },
                { "classChooser.title", "Class Chooser" },
                { "cieName.title", "Oracle" },
                { "file", "File" },
                { "finish", "&Finish" },
                { "help", "  &Help  " },
                { "inPackage", "In &Package:" },
                { "inputText", "&Input Text:" },
                { "invalidInput.message", "''{0}'' does not exist." },
                { "invalidInput.title", "Invalid Input" },
                { "list", "&List:" },
                { "location", "&Location:" },
                { "location2", "Location" },
                { "modified", "Modified" },
                { "name", "&Name:" },
                { "neediness", "Neediness" },
                { "next", "&Next >" },
                { "new", "&New" },
                { "no", "     &No     " },
                { "noMessage.message", "No message was specified" },
                { "noneSelection", "<none selected>" },
                { "notes", "Notes" },
                { "noToAll", "N&o to All" },
                { "ok", "     OK     " },
                { "packages", "&Packages:" },
                { "packageChooser.title", "Package Chooser" },
                { "paste", "&Paste" },
                { "paste.accelerator", "control V" },
                { "previous", "< &Previous" },
                { "refresh", "&Refresh" },
                { "remove", "Remove" },
                { "save", "Save" },
                { "selectClass.title", "Select Class" },
                { "selectedDesiredItem.description.title", "Select Desired Item" },
                { "selectedDesiredItem.title", "Select" },
                { "selectPackage", "&Select Package:" },
                { "selectPackage.title", "Select Package" },
                { "selectTheLocation", "Select Location" },
                { "showProjectClassesOnly", "&Show Project Classes Only" },
                { "showProjectPackagesOnly", "&Show Project Packages Only" },
                { "type", "&Type:" },
                { "types", "T&ypes:" },
                { "view", "&View" },
                { "yes", "     &Yes     " },
                { "yesToAll", "Yes to &All" },

                { "ListChooser.togglePopupText", "Show the combo popup." },
                { "ListChooser.browseChoices", "edit the selection." },
                { "ListChooser.selectedItem", "the selected item is " },
                { "ListChooser.nothingSelected", "There is nothing selected." },

                { "ACCESSIBLE_CHECKLIST_CHECKBOX_CHECKED", "check box checked" },
                { "ACCESSIBLE_CHECKLIST_CHECKBOX_NOT_CHECKED", "check box not checked" },

                { "listChooser.edit", "Edit" },

                /* Shuttle list. */
                { "shuttle.left.description", "Move the selected items from the selected list to the available list" },
                { "shuttle.leftAll.description", "Move all the items from the selected list to the availabled list" },
                { "shuttle.right.description", "Move the selected items from the available list to the selected list" },
                { "shuttle.rightAll.description",
                        "Move all the items from the available list to the selected list" }, };

    }

    /**
     * @return the resource bundle's contents
     * @see ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the array that the constructor built. ListResourceBundle calls this on its first
        // key lookup and then keeps its own map of the pairs. Replacing or editing the array
        // afterwards therefore has no effect on later lookups.
        return this.contents;
    }

    /**
     * Build the content resource bundle.
     */
    public UIToolsResourceBundle() {
        // initContents must run here, before the base class can ask for the contents. If it were
        // skipped, getContents would return null, and the first getString call would fail with
        // NullPointerException instead of MissingResourceException.
        this.initContents();
    }
}
