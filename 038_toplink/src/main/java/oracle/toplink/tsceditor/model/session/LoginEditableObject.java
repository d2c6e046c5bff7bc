package oracle.toplink.tsceditor.model.session;

import oracle.toplink.tsceditor.model.AbstractEditableModelObject;

/**
 * Wrap the Login object in an EditableModelObject object.
 */
public class LoginEditableObject extends AbstractEditableModelObject
{
	/**
	 * The same type key is passed to the superclass by both constructors.
	 */
	public static final String TYPE = "Login";

	public LoginEditableObject()
	{
		super(TYPE);
	}

	public LoginEditableObject(Login login)
	{
		super(TYPE, login);
	}

	/**
	 * @see AbstractEditableModelObject#getObject
	 */
	public Login getLogin()
	{
		// The cast assumes the wrapped object is a Login; any other type throws
		// ClassCastException.
		return (Login) getObject();
	}
}
