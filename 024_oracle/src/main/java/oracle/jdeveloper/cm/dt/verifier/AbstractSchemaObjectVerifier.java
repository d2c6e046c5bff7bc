package oracle.jdeveloper.cm.dt.verifier;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.ValidationException;

/**
 * Base of the verifiers the database object wizards and dialogs consult: it holds the provider
 * (the database the object lives in), the original object (null while creating) and the copy the
 * pages modify, says which attributes may change and checks the copy before the pages move on.
 */
public abstract class AbstractSchemaObjectVerifier implements Verifier {
    private DBObjectProvider _provider;
    private DBObject _original;
    private DBObject _modified;

    protected AbstractSchemaObjectVerifier() {
    }

    /**
     * Gives the verifier the provider, the object as it is (null for a new one) and the copy
     * being edited.
     */
    public void initializeVerifier(DBObjectProvider provider, SchemaObject original, SchemaObject modified) {
        _provider = provider;
        _original = original;
        _modified = modified;
    }

    protected DBObjectProvider getProvider() {
        return _provider;
    }

    protected DBObject getOriginalObject() {
        return _original;
    }

    protected DBObject getModifiedObject() {
        return _modified;
    }

    /**
     * Attributes may be changed only where there is a provider to apply the change to.
     */
    protected boolean isEditable() {
        return _provider != null;
    }

    /** The title of the verifier's errors; none unless the subclass gives one. */
    protected String getErrorTitle() {
        return null;
    }

    /** The message for an invalid name; none unless the subclass gives one. */
    protected String getInvalidNameMessage(String name) {
        return null;
    }

    /**
     * A legal identifier: a letter followed by letters, digits, '_', '$' or '#', or any text in
     * double quotes.
     */
    protected boolean isValidName(String name) {
        return ModelUtil.hasLength(name) &&
               (name.matches("[\\p{L}][\\p{L}\\p{N}_$#]*") ||
                (name.length() > 2 && name.startsWith("\"") && name.endsWith("\"")));
    }

    public void verifyName(String name) throws TraversalException {
        if (!isValidName(name))
            throw new TraversalException(getInvalidNameMessage(name), getErrorTitle());
    }

    /**
     * The name, then the whole object as the provider would take it.
     */
    public void verifySchemaObject() throws TraversalException {
        verifyName(getModifiedObject().getName());
        DBObjectProvider pro = getProvider();
        if (pro != null) {
            try {
                pro.validateObject(getOriginalObject(), getModifiedObject());
            } catch (ValidationException ve) {
                processValidationException(ve);
            }
        }
    }

    public void verifyObject() throws TraversalException {
        verifySchemaObject();
    }

    /**
     * The provider's refusal as the pages report it: its own title, else this verifier's.
     */
    protected void processValidationException(ValidationException ve) throws TraversalException {
        String title = ve.getTitle();
        throw new TraversalException(ve.getMessage(), title != null ? title : getErrorTitle());
    }
}
