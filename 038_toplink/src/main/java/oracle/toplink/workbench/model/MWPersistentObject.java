package oracle.toplink.workbench.model;

import java.io.PrintWriter;
import java.io.Serializable;
import java.text.Collator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.rules.Rule;
import oracle.toplink.workbench.rules.RuleSuite;
import oracle.toplink.workbench.tools.ClassTools;
import oracle.toplink.workbench.tools.Displayable;

/**
 * an abstract superclass for named, comparable model objects
 */

public abstract class MWPersistentObject extends MWModelObject
	implements Comparable, Serializable
{
	private String name;
	private boolean needy;
	private String needinessMessage;
	private ResourceBundle resourceBundle;

	/**
	 * Built lazily by getDatabaseTypes() and shared by every instance, so changes made to it are
	 * seen everywhere.
	 */
	protected static SortedSet databaseTypes;

	/**
	 * Builds the set on the first call and caches it; later calls return the same set instance,
	 * not a copy.
	 */
	public static SortedSet getDatabaseTypes() {
		if (MWPersistentObject.databaseTypes == null) {
			MWPersistentObject.databaseTypes = MWPersistentObject.buildDatabaseTypes();
		}
		return MWPersistentObject.databaseTypes;
	}
	/**
	 * The comparator fixes the order, so the order of the add() calls below does not matter. Each
	 * class is looked up by name once and kept in its own static field.
	 */
	private static SortedSet buildDatabaseTypes() {
		SortedSet result = new TreeSet(MWPersistentObject.buildDatabaseTypesComparator());

		Class booleanType = MWPersistentObject.booleanClass;
		if (booleanType == null) {
			booleanType = MWPersistentObject.loadClass("java.lang.Boolean");
			MWPersistentObject.booleanClass = booleanType;
		}
		result.add(booleanType);

		Class byteType = MWPersistentObject.byteClass;
		if (byteType == null) {
			byteType = MWPersistentObject.loadClass("java.lang.Byte");
			MWPersistentObject.byteClass = byteType;
		}
		result.add(byteType);

		Class characterType = MWPersistentObject.characterClass;
		if (characterType == null) {
			characterType = MWPersistentObject.loadClass("java.lang.Character");
			MWPersistentObject.characterClass = characterType;
		}
		result.add(characterType);

		Class doubleType = MWPersistentObject.doubleClass;
		if (doubleType == null) {
			doubleType = MWPersistentObject.loadClass("java.lang.Double");
			MWPersistentObject.doubleClass = doubleType;
		}
		result.add(doubleType);

		Class floatType = MWPersistentObject.floatClass;
		if (floatType == null) {
			floatType = MWPersistentObject.loadClass("java.lang.Float");
			MWPersistentObject.floatClass = floatType;
		}
		result.add(floatType);

		Class integerType = MWPersistentObject.integerClass;
		if (integerType == null) {
			integerType = MWPersistentObject.loadClass("java.lang.Integer");
			MWPersistentObject.integerClass = integerType;
		}
		result.add(integerType);

		Class longType = MWPersistentObject.longClass;
		if (longType == null) {
			longType = MWPersistentObject.loadClass("java.lang.Long");
			MWPersistentObject.longClass = longType;
		}
		result.add(longType);

		Class shortType = MWPersistentObject.shortClass;
		if (shortType == null) {
			shortType = MWPersistentObject.loadClass("java.lang.Short");
			MWPersistentObject.shortClass = shortType;
		}
		result.add(shortType);

		Class stringType = MWPersistentObject.stringClass;
		if (stringType == null) {
			stringType = MWPersistentObject.loadClass("java.lang.String");
			MWPersistentObject.stringClass = stringType;
		}
		result.add(stringType);

		Class bigDecimalType = MWPersistentObject.bigDecimalClass;
		if (bigDecimalType == null) {
			bigDecimalType = MWPersistentObject.loadClass("java.math.BigDecimal");
			MWPersistentObject.bigDecimalClass = bigDecimalType;
		}
		result.add(bigDecimalType);

		Class bigIntegerType = MWPersistentObject.bigIntegerClass;
		if (bigIntegerType == null) {
			bigIntegerType = MWPersistentObject.loadClass("java.math.BigInteger");
			MWPersistentObject.bigIntegerClass = bigIntegerType;
		}
		result.add(bigIntegerType);

		Class blobType = MWPersistentObject.blobClass;
		if (blobType == null) {
			blobType = MWPersistentObject.loadClass("java.sql.Blob");
			MWPersistentObject.blobClass = blobType;
		}
		result.add(blobType);

		Class clobType = MWPersistentObject.clobClass;
		if (clobType == null) {
			clobType = MWPersistentObject.loadClass("java.sql.Clob");
			MWPersistentObject.clobClass = clobType;
		}
		result.add(clobType);

		Class sqlDateType = MWPersistentObject.sqlDateClass;
		if (sqlDateType == null) {
			sqlDateType = MWPersistentObject.loadClass("java.sql.Date");
			MWPersistentObject.sqlDateClass = sqlDateType;
		}
		result.add(sqlDateType);

		Class timeType = MWPersistentObject.timeClass;
		if (timeType == null) {
			timeType = MWPersistentObject.loadClass("java.sql.Time");
			MWPersistentObject.timeClass = timeType;
		}
		result.add(timeType);

		Class timestampType = MWPersistentObject.timestampClass;
		if (timestampType == null) {
			timestampType = MWPersistentObject.loadClass("java.sql.Timestamp");
			MWPersistentObject.timestampClass = timestampType;
		}
		result.add(timestampType);

		Class calendarType = MWPersistentObject.calendarClass;
		if (calendarType == null) {
			calendarType = MWPersistentObject.loadClass("java.util.Calendar");
			MWPersistentObject.calendarClass = calendarType;
		}
		result.add(calendarType);

		Class utilDateType = MWPersistentObject.utilDateClass;
		if (utilDateType == null) {
			utilDateType = MWPersistentObject.loadClass("java.util.Date");
			MWPersistentObject.utilDateClass = utilDateType;
		}
		result.add(utilDateType);

		return result;
	}
	/**
	 * Orders by short class name using the default-locale Collator. Only on a tie does it fall
	 * back to the full name.
	 */
	private static Displayable.Comparator buildDatabaseTypesComparator() {
		return new Displayable.Comparator() {
			public int compare(Object o1, Object o2) {
				Class c1 = (Class) o1;
				Class c2 = (Class) o2;
				int result = Collator.getInstance().compare(
					ClassTools.shortNameFor(c1),
					ClassTools.shortNameFor(c2)
				);
				// java.sql.Date and java.util.Date share the short name "Date", so they are
				// ordered by full name: "java.sql.Date" before "java.util.Date". Without this
				// fallback the TreeSet would treat them as equal and keep only the first one
				// added.
				if (result == 0) {
					//if the short type names are the same, sort based on the fully-qualified,
					//hopefully that will be unique enough for the sort...
					return Collator.getInstance().compare(c1.getName(), c2.getName());
				}
				return result;
			}
		};
	}

	// ********** constants **********

	public static final String ID_NAME = "name";
	public static final String ID_NEEDY = "needy";
	public static final String ID_NEEDINESS_MESSAGE = "needinessMessage";

	// ********** constructors **********

	protected MWPersistentObject() {
		super();
	}

	private MWPersistentObject(MWModelObject parent) {
		super(parent);
	}

	protected MWPersistentObject(MWModelObject parent, String name) {
		this(parent);
		this.initialize(name);
	}

	/**
	 * A new object starts out not needy, with an empty message rather than null.
	 */
	protected void initialize() {
		super.initialize();
		this.needy = false;
		this.needinessMessage = "";
	}

	protected void initialize(String name) {
		this.name = name;
	}

	// ********** initialization **********

	/**
	 * Initialize the receiver's default resource bundle.
	 */
	protected void initializeResourceBundle() {
		super.initializeResourceBundle();
		this.resourceBundle =
			ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.ModelBundle");
	}


	// ********** behavior **********

	/**
	 * Return a new instance that is identical to the receiver
	 * except it has a different name.
	 */
	public MWPersistentObject cloneNamed(String name) {
		// The field is assigned directly, so the clone fires no name property change.
		MWPersistentObject clone = (MWPersistentObject) this.clone();
		clone.name = name;
		return clone;
	}

	/**
	 * Implement the Comparable interface.
	 * Calling compareTo() of the delegate objects - i.e. instances of
	 * @see #getComparableDelegate() - to:<ul>
	 * <li>eliminate the need for casting the parm
	 * <li>optionally allow case-insensitive sorting (@see #isCaseSensitive())
	 * </ul>
	 * Correspondingly, this implementation will allow specifying what,
	 * if any, Object should be used to determine the comparison result
	 * of 2 Persistent Objects.
	 * 
	 *  compareTo(Object)				returns (assuming intance is "a")
	 *	a.compareTo(a) 					0
	 *	a.compareTo(b)  					>0
	 *	a.compareTo(null delegate)		>0
	 *	b.compareTo(a)  					<0
	 *	null delegate .compareTo(a)		<0
	 *
	 */
	public int compareTo(Object object) {
		// A null argument passes this cast and then fails at other.getComparableDelegate(). Any
		// non-MWPersistentObject argument is reported as a RuntimeException carrying the bundle
		// message.
		MWPersistentObject other = null;
		try {
			other = (MWPersistentObject) object;
		}
		catch (ClassCastException cce) {
			throw new RuntimeException(
				this.resourceBundle.getString(
					"compareTo()_parm_is_incompatible", object
				)
			);
		}

		Comparable thisDelegate  = this.getComparableDelegate();
		Comparable otherDelegate = other.getComparableDelegate();

		// Objects with a null delegate sort before all others, and two null delegates compare
		// equal.
		if (thisDelegate == null) {
			if (otherDelegate == null) {
				return 0;
			}
			return -1;
		}
		else if (otherDelegate == null) {  //thisDelegate isn't null
			return 1;
		}

		return compareDelegates(thisDelegate, otherDelegate);
	}
	/**
	 * answer the Object that will be used in the 
	 * #compareTo(Object object) message to compare
	 * the PersistentObjects.  The default is to answer
	 * the name, but subclasses can override to provide
	 * something else to use.
	 *
	 * Note: The delegate could be null...this is being done to
	 *	allow other PersistentObjects to be sorted prior to getting
	 *	a name, database type, etc. instead of throwing
	 *	NullPointerExceptions.
	 */
	protected Comparable getComparableDelegate() {
		return this.getName();
	}

	/**
	 * Only this object's delegate is type-checked: a String delegate takes the case-insensitive
	 * path.
	 */
	protected int compareDelegates(Comparable thisDelegate, Comparable otherDelegate) {
		if (thisDelegate instanceof String) {
			return this.compareStringDelegates(thisDelegate, otherDelegate);
		}
		return thisDelegate.compareTo(otherDelegate);
	}

	/**
	 * For example, "abc" and "ABC" tie case-insensitively. With isCaseSensitive() false they stay
	 * equal, so a sorted set keeps only one of them. When it is true, the tie is broken by
	 * String.compareTo, which puts "ABC" first.
	 */
	protected int compareStringDelegates(Comparable thisDelegate, Comparable otherDelegate) {
		int result = ((java.util.Comparator) String.CASE_INSENSITIVE_ORDER).compare(thisDelegate, otherDelegate);

		if (result == 0) {
			if (this.isCaseSensitive()) {
				result = thisDelegate.compareTo(otherDelegate);
			}
		}
		return result;
	}

	/**
	 * Subclasses override this to order names that differ only in case.
	 */
	protected boolean isCaseSensitive() {
		return false;
	}


	// ********** accessor methods **********

	/**
	 * Return the receiver's name.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Set the receiver's name
	 */
	public void setName(String name) {
		Object old = this.name;
		this.name = name;
		this.firePropertyChange(ID_NAME, old, name);
		// displayString() returns the name, so a rename also changes the display string.
		this.firePropertyChange("display string", old, name);
	}

	/**
	 * Return the message that describes why the receiver is
	 * needy.
	 */
	public String getNeedinessMessage() {
		return this.needinessMessage;
	}

	/**
	 * Set the message that describes why the receiver is needy.
	 */
	protected void setNeedinessMessage(String needinessMessage) {
		Object old = this.needinessMessage;
		this.needinessMessage = needinessMessage;
		this.firePropertyChange(ID_NEEDINESS_MESSAGE, old, needinessMessage);
	}

	public boolean isNeedy() {
		return this.needy;
	}

	public void setNeedy(boolean isNeedy) {
		boolean old = this.needy;
		this.needy = isNeedy;
		this.firePropertyChange(ID_NEEDY, old, isNeedy);
	}

	public boolean hasErrorNamed(String errorName) {
		return RuleSuite.getRulesFor(this).hasErrorNamed(errorName);
	}

	/**
	 * Re-calculate the receiver's neediness and return the result.
	 * A receiver is needy if it has any broken rules.
	 */
	public synchronized boolean recalculateNeediness() {
		// Only the first broken rule supplies the message. When there are no errors the message is
		// reset to "", so an old message is not left behind.
		Rule firstError = this.rules().firstError();
		this.setNeedy(firstError != null);
		if (firstError != null) {
			this.setNeedinessMessage(firstError.message());
		}
		else {
			this.setNeedinessMessage("");
		}
		return this.isNeedy();
	}

	public RuleSuite rules() {
		return RuleSuite.getRulesFor(this);
	}

	public Iterator allErrors() {
		return this.rules().getErrors();
	}


	// ********** display **********

	/**
	 * @see oracle.toplink.workbench.tools.Displayable#displayString()
	 */
	public String displayString() {
		return this.getName();
	}

	protected void toString(PrintWriter pw) {
		pw.print(this.getName());
	}

	// ********** class methods **********

	private static Class booleanClass;
	private static Class byteClass;
	private static Class characterClass;
	private static Class doubleClass;
	private static Class floatClass;
	private static Class integerClass;
	private static Class longClass;
	private static Class shortClass;
	private static Class stringClass;
	private static Class bigDecimalClass;
	private static Class bigIntegerClass;
	private static Class blobClass;
	private static Class clobClass;
	private static Class sqlDateClass;
	private static Class timeClass;
	private static Class timestampClass;
	private static Class calendarClass;
	private static Class utilDateClass;
	/**
	 * Wraps the checked ClassNotFoundException in an Error, so callers need no catch block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
