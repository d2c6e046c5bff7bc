package oracle.toplink.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.KeyStroke;

import oracle.toplink.uitools.ListChooser;

/**
 * Acts like a proxy to a properties table.  Resource bundles exists in a hierarchical order.  If something
 * is not found in the current level then the parent resource bundle is checked.
 *
 * A resource bundle stores the strings using key-value pairs.  The following are special
 * key postfixes (all of the following postfixes start with a dot ( . )):
 *		.accelerator
 *		.description
 *		.description.title
 *		.message
 *		.mnemonic
 *		.toolTipText
 *		.longToolTipText
 *		.title
 *
 * If a postfix is appended to the key then the value associated with the generated key is returned.
 *
 * An ampersand ( & ) inside a value marks the character that follows it as the mnemonic
 * and specifies the location of the mnemonic.  An ampersand preceded by a backslash is not
 * treated as a mnemonic marker.
 *
 * Multiple resource bundles of this type can tie together to get relevant information
 */
public class ResourceBundle {
	private String className;
	private Properties contents;
	private ResourceBundle parent;

	public final static String ACCELERATOR = ".accelerator";
	public final static String DESCRIPTION = ".description";
	public final static String DESCRIPTION_TITLE = ".description.title";
	public final static String MESSAGE = ".message";
	public final static String MNEMONIC = ".mnemonic";
	public final static String TITLE = ".title";
	public final static String TOOLTIP_TEXT = ".toolTipText";
	public final static String LONG_TOOLTIP_TEXT = ".longToolTipText";

public ResourceBundle() {
	this(new Properties());
	// This uses the runtime class, so a subclass records its own name for reloadContents().
	className = this.getClass().getName();
}
public ResourceBundle(InputStream contents) throws IOException {
	this();
	getContentsTable().load(contents);
}
public ResourceBundle(InputStream contents, ResourceBundle parent) throws IOException {
	this(contents);
	setParent(parent);
}
public ResourceBundle(java.util.ResourceBundle oldResourceBundle) {
	//It is important to get the contents from the source by
	//calling the getContents() if it is available
	this();

	// This replaces the name set by this(), so reloadContents() looks up the wrapped bundle's
	// class instead.
	className = oldResourceBundle.getClass().getName();

		try {
			java.util.ListResourceBundle newResourceBundle = (java.util.ListResourceBundle)oldResourceBundle;
			// getMethod finds only public methods. ListResourceBundle declares getContents()
			// protected, so this succeeds only where a subclass has made it public. Otherwise the
			// exception leads to the key enumeration below.
			java.lang.reflect.Method method = newResourceBundle.getClass().getMethod("getContents", null);
			Object[][] contents = (Object[][]) method.invoke(newResourceBundle, null);
			loadContents(contents);
			// Returning here keeps the enumeration from copying the same entries again.
			return;
		} catch (Exception exception2) {
			;//too bad - try again using a different source
		}

	//Load up the properties using the table
	java.util.Enumeration keys = oldResourceBundle.getKeys();
	Map table = getContentsTable();
	String key;

	while (keys.hasMoreElements()) {
		key  = (String)keys.nextElement();
		// getKeys() and getObject() also cover the old bundle's parents, so inherited entries are
		// copied flat into this one table.
		table.put(key, oldResourceBundle.getObject(key));
	}
}
public ResourceBundle(Object[][] contents) {
	this();
	loadContents(contents);
}
public ResourceBundle(Object[][] contents, String className) {
	this();
	loadContents(contents);
	this.className = className;
}
public ResourceBundle(Properties contents) {
	// This constructor does not call this(), so className stays null and reloadContents() does
	// nothing. The given table is used as-is, not copied.
	setContents(contents);
}
public ResourceBundle(Properties contents, ResourceBundle parent) {
	this(contents);
	setParent(parent);
}
/**
 * Returns the index of the first unescaped ampersand that is followed by a character, or -1.
 */
public static int findMnemonicIndex(String item) {
	// An ampersand at index 0 has no preceding character, so it is never treated as escaped.
	// Example: "a\&b&c" skips the escaped marker at 2 and returns 4.
	int index = item.indexOf('&');

	while ((index > 0) && ((index + 1) < (item.length())) && (item.charAt(index - 1) == '\\')) {
		index = item.indexOf('&', index + 1);
	}

	// A trailing ampersand marks no character, so it is reported as absent. Example: "Save&" finds
	// 4, which equals length - 1, so the result is -1.
	if ((index + 1) == item.length()) {
		index = -1;
	}

	return index;
}
/**
 * ResourceBundle utility
 * <p>
 * @param	item	The string to modify
 *
 * @return	Array[0] is the String [String], Array[1] is the mnemonic (Integer), Array[2] is the mnemonic location (Integer)
 */
public static Object[] getStringMnemonicWithLocation(String item) {
	Object[] array = new Object[3];
	StringBuffer buffer;

	int index = findMnemonicIndex(item);

	if ((index != -1) && (index + 1) != item.length()) {
		buffer = new StringBuffer(item);
		// Only the ampersand is deleted, so the index now points at the mnemonic character in the
		// returned text. Example: "&Open" gives {"Open", 79 ('O'), 0}. The character keeps its
		// written case.
		buffer.delete(index, index + 1);
		array[0] = buffer.toString();//A string, minus the &
		array[1] = (new Integer(item.charAt(index + 1)));//Key, character after the &
		array[2] = (new Integer(index));//The index
	} else {//do nothing
		array[0] = item;
		// Callers treat 0 as "no mnemonic" and test the location with > -1.
		array[1] = new Integer(0);
		array[2] = new Integer(-1);
	}

	return array;
}
/**
 * ResourceBundle utility.
 * <p>
 * @param	item	The string to modify
 * @param	insert	The argument to insert into the string that uses a formatting style indexing pattern ({where number is the index})
 *
 * @return	Array[0] is the String [String], Array[1] is the mnemonic (Integer), Array[2] is the mnemonic location (Integer)
 */
public static Object[] getStringMnemonicWithLocation(String item, Object insert) {
	return getStringMnemonicWithLocation(item, new Object[]{insert});
}
/**
 * ResourceBundle utility.
 * <p>
 * @param	item	The string to modify
 * @param	arguments	The arguments to insert into the string that uses a formatting style indexing pattern ({where number is the index})
 *
 * @return	Array[0] is the String [String], Array[1] is the mnemonic (Integer), Array[2] is the mnemonic location (Integer)
 */
public static Object[] getStringMnemonicWithLocation(String item, Object[] arguments) {
	Object[] array = getStringMnemonicWithLocation(item);
	String temp;

	if (arguments != null && arguments.length > 0) {
		temp = array[0].toString();
		int index = ((Integer) array[2]).intValue();
		// Formatting runs after the marker is removed, so array[2] is moved by formatting the text
		// before it. An ampersand supplied by an argument is never read as a marker.
		if (index > -1) {
			array[2] = new Integer(java.text.MessageFormat.format(temp.substring(0, index), arguments).length());
		}
		temp = java.text.MessageFormat.format(temp, arguments);
		array[0] = temp;
	}

	return array;
}
/**
 * Return true if the resource bundle or its parent resource bundles contain the key
 */
public boolean containsKey(Object key) {
	boolean found = getContentsTable().containsKey(key);

	if ((!found) && (parent != null)) {
		found = parent.containsKey(key);
	}

	return found;
}
/**
 * Return true if the resource bundle or its parent resource bundles contain the value
 */
public boolean containsValue(Object value) {
	boolean found = getContentsTable().containsValue(value);

	if ((!found) && (parent != null)) {
		found = parent.containsValue(value);
	}

	return found;
}
/**
 * Accelerators are recognized when the postfix is added to the key
 *	- myButton.accelerator = Ctrl + Shift + Alt + A
 *
 * @return	A KeyStroke associated with key
 */
public KeyStroke getAccelerator(String key) {
	Object accelerator = getObject(key + ACCELERATOR);

	if (accelerator instanceof KeyStroke) {
		return (KeyStroke) accelerator;
	}

	// The value is either a ready KeyStroke or a string in KeyStroke.getKeyStroke(String) syntax.
	// Any other type fails the cast.
	return KeyStroke.getKeyStroke((String) accelerator);
}
public String getClassName() {
    return className;
}
/**
 * Subclasses supply their key-value pairs here.
 */
public Object[][] getContents() {
	// Subclasses that supply their pairs this way must override this; loadContents() calls it.
	throw new IllegalArgumentException("This method must be overridden");
}
protected Properties getContentsTable() {
    return contents;
}
/**
 * Automatically extract the description associated with the key.  The description is in
 * the format: key + .description
 *
 * @return	A string associated with key.description
 */
public String getDescription(String key) {
	return getString(key + DESCRIPTION);
}
public String getDescription(String key, Object insert) {
	return getDescription(key, new Object[]{insert});
}
public String getDescription(String key, Object[] arguments) {
	return java.text.MessageFormat.format(getDescription(key),
										  arguments);
}
/**
 * Automatically extract the description title associated with the key.  The description title is in
 * the format: key + .description.title
 *
 * @return	A string associated with key.description.title
 */
public String getDescriptionTitle(String key) {
	return getString(key + DESCRIPTION_TITLE);
}
public String getDescriptionTitle(String key, Object insert) {
	return getDescriptionTitle(key, new Object[]{insert});
}
public String getDescriptionTitle(String key, Object[] arguments) {
	return java.text.MessageFormat.format(getDescriptionTitle(key),
										  arguments);
}
/**
 * Automatically extract the long tool tip text associated with the key.  The tooltiptext is in
 * the format: key + .longToolTipText
 *
 * @return	A string associated with key.longToolTipText
 */
public String getLongToolTipText(String key) {
	return getString(key + LONG_TOOLTIP_TEXT);
}
public String getLongToolTipText(String key, Object insert) {
	return getLongToolTipText(key, new Object[]{insert});
}
public String getLongToolTipText(String key, Object[] arguments) {
	return java.text.MessageFormat.format(getLongToolTipText(key),
										  arguments);
}
/**
 * Automatically extract the message associated with the key.  The message is in
 * the format: key + .message
 *
 * @return	A string associated with key.message
 */
public String getMessage(String key) {
	return getString(key + MESSAGE);
}
public String getMessage(String key, Object insert) {
	return getMessage(key, new Object[]{insert});
}
public String getMessage(String key, Object[] arguments) {
	return java.text.MessageFormat.format(getMessage(key),
										  arguments);
}
/**
 * Automatically extract the mnemonic associated with the key.  The mnemonic is in
 * the format: key + .mnemonic
 *
 * @return	A int associated with this key.  Will return the character in uppercase.
 */
public int getMnemonic(String key) {
	int mnemonic = 0;
	String s;

	// The explicit key is checked in this bundle and its parents before the ampersand marker in
	// the text.
	if (containsKey(key + MNEMONIC)) { //check for the specified mnemonic
		s = (String) getObject(key + MNEMONIC);//the mnemonic is stored as a string

		if (s.length() > 0) {//don't take the 0th index to prevent an exception
			mnemonic = s.charAt(0);
		}
	} else {
		//check for an ampersand marker in the value of the key itself
		s = (String) getObject(key);

		if (s == null) {
			return mnemonic;
		}

		Object[] array = getStringMnemonicWithLocation(s);
		mnemonic = ((Integer) array[1]).intValue();
	}

	//Make uppercase
	if ((mnemonic >= 'a') && (mnemonic <= 'z')) {
		// Only ASCII letters are shifted. Example: 'o' (111) becomes 'O' (79).
		mnemonic = mnemonic - 32;
	}

	return mnemonic;
}
/**
 * Automatically extract the mnemonic associated with the key.  The mnemonic is in
 * the format: key + .mnemonic
 *
 * @return	A int associated with this key.  Will return the character in uppercase.
 */
public Integer getMnemonicAsInteger(String key) {
	return new Integer(getMnemonic(key));
}
/**
 * Returns the value associated with the key, looking in the parent resource bundles if needed.
 */
public Object getObject(String key) {
	Object object = null;

	object = getContentsTable().get(key);

	// A Hashtable never stores null values, so null means absent. The nearest bundle in the chain
	// wins.
	if ((object == null) && (parent != null)) {
		object = parent.getObject(key);
	}

	if (object == null) {
		Assertion.ASSERT("The value associated with the key: " + key + " could not be found.");
	}

	return object;
}
public ResourceBundle getParent() {
	return parent;
}
public String getString(String key) {
	return getString(key, new Object[0]);
}
public String getString(String key, Object insert) {
	return getString(key, new Object[]{insert});
}
/**
 * Returns the string associated with the key without its mnemonic marker, formatted with the arguments.
 */
public String getString(String key, Object[] arguments) {
	Object object = getObject(key);

	String string;

	if (object == null) {
		return null;
	}

	// The value must be a String. The marker is stripped even when no formatting follows.
	Object[] array = getStringMnemonicWithLocation((String) object);
	string = (String) array[0];

	// Without arguments the text is returned unformatted, so quotes and braces stay literal. With
	// arguments, MessageFormat treats them as pattern syntax.
	return (arguments.length == 0) ? string : java.text.MessageFormat.format(string, arguments);
}
public String[] getStringArray(String key) {
	return (String[]) getObject(key);
}
/**
 * Automatically extract the title associated with the key.  The title is in
 * the format: key + .title
 *
 * @return	A string associated with key.title
 */
public String getTitle(String key) {
	return getString(key + TITLE);
}
/**
 * Automatically extract the title associated with the key.  The title is in
 * the format: key + .title
 *
 * @return	A string associated with key.title
 */
public String getTitle(String key, Object insert) {
	return getTitle(key, new Object[]{insert});
}
/**
 * Automatically extract the title associated with the key.  The title is in
 * the format: key + .title
 *
 * @return	A string associated with key.title
 */
public String getTitle(String key, Object[] arguments) {
	return java.text.MessageFormat.format(getTitle(key),
										  arguments);
}
/**
 * Automatically extract the tool tip text associated with the key.  The tooltiptext is in
 * the format: key + .toolTipText
 *
 * @return	A string associated with key.toolTipText
 */
public String getToolTipText(String key) {
	return getString(key + TOOLTIP_TEXT);
}
public String getToolTipText(String key, Object insert) {
	return getToolTipText(key, new Object[]{insert});
}
public String getToolTipText(String key, Object[] arguments) {
	return java.text.MessageFormat.format(getToolTipText(key),
										  arguments);
}
protected void loadContents() {
	loadContents(getContents());
}
private void loadContents(Object[][] array) {
	// Properties.putAll walks the array from last to first, and a null value removes the key. With
	// a duplicate key, the earliest row wins.
	getContentsTable().putAll(array);
}
/**
 * Replaces the contents with a freshly loaded copy of the bundle named by the class name.
 */
public void reloadContents() {
	if (className == null) {
		return;
	}

	ResourceBundle newResourceBundle = ResourceBundleManager.getManager().loadOnly(className);
	// Only the table is replaced; the parent chain and className are kept.
	setContents(newResourceBundle.getContentsTable());
}
protected void setContents(Properties contents) {
	this.contents = contents;
}
/**
 * Pushes the resourceBundle to the bottom of the resourceBundle hierarchy
 */
public void setParent(ResourceBundle resourceBundle) {
	// This appends to the end of the chain. Example: A.setParent(B) then A.setParent(C) gives
	// A→B→C. It also changes B's parent for every other bundle that shares B.
	if (parent != null) {
		parent.setParent(resourceBundle);
	} else {
		parent = resourceBundle;
	}
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes)
 */
public void updateTextAndMnemonic(AbstractAction object, String key) {
	updateTextAndMnemonic(object, key, new Object[0]);
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes) and formats it
 */
public void updateTextAndMnemonic(AbstractAction object, String key, Object insert) {
	updateTextAndMnemonic(object, key, new Object[]{insert});
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes) and formats it
 */
public void updateTextAndMnemonic(AbstractAction object, String key, Object[] arguments) {
	Object[] values;
	String s = (String) getObject(key);

	if (s == null) {
		return;
	}

	values = getStringMnemonicWithLocation(s, arguments);

	String text = (String) values[0];
	Integer mnemonic = (Integer) values[1];
	Integer mnemonicIndex = (Integer) values[2];

	// An explicit .mnemonic entry is used only when the text carries no ampersand marker.
	if ((mnemonic.intValue() == 0) && containsKey(key + MNEMONIC)) {
		// This path returns an uppercased value, while a marker mnemonic is stored with the case
		// it was written in.
		mnemonic = getMnemonicAsInteger(key);//assume integer
	}

	object.putValue("text", text);
	object.putValue("mnemonic", mnemonic);

	if (mnemonicIndex.intValue() > -1) {
		object.putValue("mnemonicIndex", mnemonicIndex);
	}
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes)
 */
public void updateTextAndMnemonic(AbstractButton object, String key) {
	updateTextAndMnemonic(object, key, new Object[0]);
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes) and formats it
 */
public void updateTextAndMnemonic(AbstractButton object, String key, Object insert) {
	updateTextAndMnemonic(object, key, new Object[]{insert});
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes) and formats it
 */
public void updateTextAndMnemonic(AbstractButton object, String key, Object[] arguments) {
	Object[] values;
	String s = (String) getObject(key);

	if (s == null) {
		return;
	}

	values = getStringMnemonicWithLocation(s, arguments);

	String text = (String) values[0];
	int mnemonic = ((Integer) values[1]).intValue();
	int mnemonicIndex = ((Integer) values[2]).intValue();

	if ((mnemonic == 0) && containsKey(key + MNEMONIC)) {
		mnemonic = getMnemonic(key);
	}

	//Make uppercase
	if ((mnemonic >= 'a') && (mnemonic <= 'z')) {
		mnemonic = mnemonic - 32;
	}

	object.setText(text);
	object.setMnemonic(mnemonic);

	if (mnemonicIndex > -1) {
		// The index counts positions in the formatted text.
		object.setDisplayedMnemonicIndex(mnemonicIndex);
	}
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes)
 */
public void updateTextAndMnemonic(JLabel object, String key) {
	updateTextAndMnemonic(object, key, new Object[0]);
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes) and formats it
 */
public void updateTextAndMnemonic(JLabel object, String key, Object insert) {
	updateTextAndMnemonic(object, key, new Object[]{insert});
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes) and formats it
 */
public void updateTextAndMnemonic(JLabel object, String key, Object[] arguments) {
	Object[] values;
	String s = (String) getObject(key);

	if (s == null) {
		return;
	}

	values = getStringMnemonicWithLocation(s, arguments);

	String text = (String) values[0];
	int mnemonic = ((Integer) values[1]).intValue();
	int mnemonicIndex = ((Integer) values[2]).intValue();

	if ((mnemonic == 0) && containsKey(key + MNEMONIC)) {
		mnemonic = getMnemonic(key);
	}

	//Make uppercase
	if ((mnemonic >= 'a') && (mnemonic <= 'z')) {
		mnemonic = mnemonic - 32;
	}

	object.setText(text);
	// A label's mnemonic is also a key code, hence the uppercasing above.
	object.setDisplayedMnemonic(mnemonic);

	if (mnemonicIndex > -1) {
		object.setDisplayedMnemonicIndex(mnemonicIndex);
	}
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes)
 */
public void updateTextAndMnemonic(ListChooser object, String key) {
	updateTextAndMnemonic(object, key, new Object[0]);
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes) and formats it
 */
public void updateTextAndMnemonic(ListChooser object, String key, Object insert) {
	updateTextAndMnemonic(object, key, new Object[]{insert});
}
/**
 * Extracts the text tied to the key (automatically accounting for prefixes, postfixes) and formats it
 */
public void updateTextAndMnemonic(ListChooser object, String key, Object[] arguments) {
	Object[] values;
	// The raw value still carries its marker, so the pass below finds it. Example: "&Open" yields
	// text "Open" with mnemonic 'O'.
	String s = (String) getObject(key);

	if (s == null) {
		return;
	}

	values = getStringMnemonicWithLocation(s, arguments);

	String text = (String) values[0];
	int mnemonic = ((Integer) values[1]).intValue();

	//Make uppercase
	if ((mnemonic >= 'a') && (mnemonic <= 'z')) {
		mnemonic = mnemonic - 32;
	}

	// getMnemonic() uppercases on its own, so the fallback needs no second conversion.
	if ((mnemonic == 0) && containsKey(key + MNEMONIC)) {
		mnemonic = getMnemonic(key);
	}

	object.setLabelText(text);
	object.setLabelMnemonic(mnemonic);
}
}
