package oracle.toplink.workbench.rules;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * The rules that apply to one kind of model object (the user object). The
 * suite of a model class is named after the class without its "MW" prefix
 * ("MWClassDescriptor" -> ClassDescriptorRules); a class with no suite of its
 * own takes the suite of its nearest superclass or interface that has one,
 * and a class with none at all gets an empty suite. A suite's parent holds
 * the rules of a more general kind for the same user object; its rules
 * apply too.
 */
public class RuleSuite
{
	private Object userObject;
	private RuleSuite parent;
	private final List rules = new ArrayList();

	private static final String RULES_PACKAGE = "oracle.toplink.workbench.rules.";

	public RuleSuite()
	{
		super();
	}

	/**
	 * Answer the initialized suite of rules for the model object.
	 */
	public static RuleSuite getRulesFor(Object userObject)
	{
		return buildSuite(suiteClassFor(userObject.getClass()), userObject);
	}

	/**
	 * Answer the suite for the model class, applied to this suite's user
	 * object (the parent of a more specific suite).
	 */
	public RuleSuite getRulesFor(Class modelClass)
	{
		return buildSuite(suiteClassFor(modelClass), this.userObject);
	}

	private static RuleSuite buildSuite(Class suiteClass, Object userObject)
	{
		RuleSuite suite;
		try {
			suite = (RuleSuite) suiteClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
		} catch (Exception ex) {
			throw new IllegalStateException(suiteClass.getName() + ": " + ex);
		}
		suite.setUserObject(userObject);
		suite.initialize();
		return suite;
	}

	/**
	 * The suite class of the model class, its superclasses or their
	 * interfaces, nearest first; RuleSuite itself when none has one.
	 */
	static Class suiteClassFor(Class modelClass)
	{
		for (Class c = modelClass; c != null; c = c.getSuperclass()) {
			Class suiteClass = suiteClassNamedFor(c);
			if (suiteClass != null) {
				return suiteClass;
			}
			Class[] interfaces = c.getInterfaces();
			for (int i = 0; i < interfaces.length; i++) {
				suiteClass = suiteClassNamedFor(interfaces[i]);
				if (suiteClass != null) {
					return suiteClass;
				}
			}
		}
		return RuleSuite.class;
	}

	private static Class suiteClassNamedFor(Class modelClass)
	{
		String name = modelClass.getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		if ( ! name.startsWith("MW")) {
			return null;
		}
		try {
			Class suiteClass = Class.forName(RULES_PACKAGE + name.substring(2) + "Rules");
			return RuleSuite.class.isAssignableFrom(suiteClass) ? suiteClass : null;
		} catch (ClassNotFoundException ex) {
			return null;
		}
	}

	/**
	 * Subclasses add their rules (and set their parent) here; they must call
	 * super.initialize() first.
	 */
	public void initialize()
	{
		// the base suite has no rules
	}

	public Object getUserObject()
	{
		return this.userObject;
	}

	public void setUserObject(Object userObject)
	{
		this.userObject = userObject;
	}

	public RuleSuite getParent()
	{
		return this.parent;
	}

	public void setParent(RuleSuite parent)
	{
		this.parent = parent;
	}

	public void addRule(Rule rule)
	{
		this.rules.add(rule);
	}

	/**
	 * The rules of this suite, then those of its parents.
	 */
	public Iterator rules()
	{
		Collection all = new ArrayList(this.rules);
		if (this.parent != null) {
			for (Iterator stream = this.parent.rules(); stream.hasNext(); ) {
				all.add(stream.next());
			}
		}
		return all.iterator();
	}

	/**
	 * Answer the public, argument-less method of this suite with the name; the
	 * rules call it on the suite.
	 */
	public Method getMethodNamed(String methodName)
	{
		try {
			return this.getClass().getMethod(methodName, new Class[0]);
		} catch (NoSuchMethodException ex) {
			ResourceBundle bundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.rules.RulesBundle");
			throw new IllegalArgumentException(bundle.getString("bldrRuleSuite.getMethodNamed", methodName));
		}
	}

	/**
	 * The error rules that the user object breaks, this suite's first.
	 */
	public Iterator getErrors()
	{
		Collection errors = new ArrayList();
		for (Iterator stream = this.rules(); stream.hasNext(); ) {
			Rule rule = (Rule) stream.next();
			if (rule.isError() && rule.isEnabled() && rule.isApplicable()) {
				errors.add(rule);
			}
		}
		return errors.iterator();
	}

	/**
	 * The first error rule the user object breaks, or null.
	 */
	public Rule firstError()
	{
		Iterator errors = this.getErrors();
		return errors.hasNext() ? (Rule) errors.next() : null;
	}

	/**
	 * Whether the user object breaks the error rule with the id.
	 */
	public boolean hasErrorNamed(String ruleId)
	{
		for (Iterator stream = this.getErrors(); stream.hasNext(); ) {
			if (((Rule) stream.next()).getId().equals(ruleId)) {
				return true;
			}
		}
		return false;
	}
}
