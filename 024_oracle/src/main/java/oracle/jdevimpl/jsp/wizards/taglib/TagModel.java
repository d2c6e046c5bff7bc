package oracle.jdevimpl.jsp.wizards.taglib;

import oracle.jdeveloper.xml.j2ee.tld.Variable;

/**
 *          This Class Represents a Model for a set of Tag Actions.
 */
public final class TagModel
{

 	private String 		_displayName;
 	private String 		_smallIcon;
 	private String 		_largeIcon;
 	private String 		_example;
 	private Variable 	_variable;

 	/**
 	 * Both flags start as false through init(), not through field initializers.
 	 */
 	private boolean 	_useTryCatchFinally;
 	private boolean 	_hasBody;
 	private String 		_interface;
	private String 		_tagName;

	/**
	 * These fields are public and also have setters, so callers may assign them directly or
	 * through the setters; both write the same field.
	 */
	public String 		_tagClassName;
	public String 		_teiClassName;
	public String 		_packageName;
	public String 		_description;
	private String 		_superClass;
	public String 		_bodyContent;

	/**
	 * Resets the generation options to their defaults: no try/catch/finally wrapper, no body and
	 * no interface. The constructor calls this, so every new model starts in that state.
	 */
	void init()
	{
		_useTryCatchFinally = false;
		_hasBody = false;
		_interface = null;
	}

	/**
	 * Sets the has body property
	 * @param hasBody if true builds the code for a body
	 */
	public void setHasBody(boolean hasBody)
	{
		_hasBody = hasBody;
	}

	/**
	 * Gets the has body property
	 * @return true if this action has a body
	 */
	public boolean getHasBody()
	{
		return _hasBody;
	}

	/**
	 * Sets the use try catch finally property
	 * @param useTryCatchFinally if true, creates code around the body for try catch finally
	 */
	public void setUseTryCatchFinally(boolean useTryCatchFinally)
	{
		_useTryCatchFinally = useTryCatchFinally;
	}

	/**
	 * Gets the use try catch property
	 * @return true if try catch finally code is used
	 */
	public boolean getUseTryCatchFinally()
	{
		return _useTryCatchFinally;
	}

	/**
	 * Sets the tag name
	 * @param tagName sets the tag or action name
	 */
	public void setTagName(String tagName)
	{
		_tagName = tagName;
	}

	/**
	 * Gets the tag name
	 * @return the tag name
	 */
	public String getTagName()
	{
		return _tagName;
	}

	/**
	 * Sets the tag class name
	 * @param tagClassName sets the tag class name
	 */
	public void setTagClassName(String tagClassName)
	{
		_tagClassName = tagClassName;
	}

	/**
	 * Gets the tag class name
	 * @return the tag class name
	 */
	public String getTagClassName()
	{
		return _tagClassName;
	}

	/**
	 * Sets the tei class name
	 * @param teiClassName is the class name of the tei
	 */
	public void setTeiClassName(String teiClassName)
	{
		_teiClassName = teiClassName;
	}

	/**
	 * Gets the tei class name
	 * @return a String which is the name of the tei class
	 */
	public String getTeiClassName()
	{
		return _teiClassName;
	}

	/**
	 * Sets the package name
	 * @param packageName the name of the package for this tag
	 */
	public void setPackageName(String packageName)
	{
		_packageName = packageName;
	}

	/**
	 * Gets the package name
	 * @return the name of the package
	 */
	public String getPackageName()
	{
		return _packageName;
	}

	/**
	 * Sets the description
	 * @param description for the tag
	 */
	public void setDescription(String description)
	{
		_description = description;
	}

	/**
	 * Gets the description
	 * @return the description for this tag
	 */
	public String getDescription()
	{
		return _description;
	}


	/**
	 * Sets the super class
	 * @param superClass sets the super class
	 */
	public void setSuperClass(String superClass)
	{
		_superClass = superClass;
	}

	/**
	 * Gets the super class
	 * @return the name of the super class
	 */
	public String getSuperClass()
	{
		return _superClass;
	}

	/**
	 * Sets the name of the interface
	 * @param interfaceName the name of the interface
	 */
	public void setInterface(String interfaceName)
	{
		// Null means no interface is set, which is also the value init() gives it.
		_interface = interfaceName;
	}

	/**
	 * Gets the name of the interface
	 * @return the name of the interface
	 */
	public String getInterface()
	{
		return _interface;
	}

	/**
	 * Sets the body content for the tag library
	 * @param bodyContent for the tag library
	 */
	public void setBodyContent(String bodyContent)
	{
		_bodyContent = bodyContent;
	}

	/**
	 * Gets the body content
	 * @return the body content of the tag
	 */
	public String getBodyContent()
	{
		return _bodyContent;
	}

	/**
	 * Set the Display Name for the TagLib
	 * @param displayName for the tag library
	 */
	public void setDisplayName(String displayName)
	{
		_displayName = displayName;
	}

	/**
	 * Gets the display name
	 * @return the display name of the tag
	 */
	public String getDisplayName()
	{
		return _displayName;
	}

	/**
	 * Sets the small icon for the tag library
	 * @param smallIcon for the tag library
	 */
	public void setSmallIcon(String smallIcon)
	{
		 _smallIcon = smallIcon;
	}


	/**
	 * Gets the small icon
	 * @return the small icon of the tag
	 */
	public String getSmallIcon()
	{
		return _smallIcon;
	}

	/**
	 * Sets the large icon for the tag library
	 * @param largeIcon for the tag library
	 */
	public void setLargeIcon(String largeIcon)
	{
		_largeIcon = largeIcon;
	}

	/**
	 * Gets the large icon
	 * @return the large icon of the tag
	 */
	public String getLargeIcon()
	{
		return _largeIcon;
	}

	/**
	 * Sets the example for the tag library
	 * @param example for the tag library
	 */
	public void setExample(String example)
	{
		_example = example;
	}

	/**
	 * Gets the example
	 * @return the example of the tag
	 */
	public String getExample()
	{
		return _example;
	}

	/**
	 * Constructs the tag model and initializes the default properties
	 */
	public TagModel()
	{
		// Only the two flags and the interface get defaults here. Names, icons, description and
		// example stay null until set.
		init();
	}
}
