package oracle.jdeveloper.webservices.model;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.HashStructure;

public abstract class CoreHashStructureModel
{
    /**
     * Holds the concrete class name so newModel() can rebuild the right subclass from bare
     * storage.
     */
    private static final String S_MODEL_CLASS = "MODEL_CLASS";

    // The root container for all the persistent data in this model
    protected HashStructure m_storage;

    public CoreHashStructureModel()
    {
        this(HashStructure.newInstance());
    }

    protected CoreHashStructureModel(HashStructure storage)
    {
        m_storage = storage;
        // Written on every construction, so wrapping existing storage overwrites any class name
        // already stored there.
        m_storage.putString(S_MODEL_CLASS, getClass().getName());
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof CoreHashStructureModel))
            return false;
        // Equality depends only on stored data; two distinct wrappers with equal storage are
        // equal.
        return m_storage.equals(((CoreHashStructureModel) other).m_storage);
    }

    public int hashCode()
    {
        return m_storage.hashCode();
    }

    public final void validate(String[] properties, boolean exclude)
      throws WebServiceException
    {
        validate(properties, exclude, Collections.EMPTY_MAP);
    }

    /**
     * Invokes the validation mechanism for this model object.  It will use one of
     * two Validators; either it will look in the passed in map for a specific Validator
     * for this class or it will use one of the built in ones if one isn't supplied.
     * @param properties - An array of strings naming the properties to be validated.
     * @param exclude - A flag indicating that all properties not members of array should be validated.
     * @param validators - A Map containing object classes as keys and corresponding Validators as values
     */
    public final void validate(String[] properties,
                               boolean exclude, Map validators)
      throws WebServiceException
    {
        // Looked up by exact runtime class; a validator registered for a superclass is not used.
        Validator validator = (Validator) validators.get(getClass());
        if (validator == null)
            validator = getDefaultValidator();
        List allErrors =
            validator.getValidationErrors(this, properties, exclude, validators);
        // All errors are collected first and thrown together in one exception.
        if (!allErrors.isEmpty())
            throw new WebServiceException((String[]) allErrors.toArray(new
                                                                       String[allErrors.size()]));
    }

    /**
     * Returns a Validator object that can validate this model object.
     */
    protected abstract Validator getDefaultValidator();

    /**
     * Creates a new CoreHashStructureModel object given some storage.  This class
     * will read the S_MODEL_CLASS field of the hash structure and construct an
     * object of that type.
     */
    public static CoreHashStructureModel newModel(HashStructure storage)
    {

        // Returns null when the class key is missing or when any step of reflective construction
        // fails; the exception is swallowed.
        String modelName = storage.getString(S_MODEL_CLASS);
        if (modelName == null)
            return null;
        CoreHashStructureModel model = null;
        try
        {
            Class modelClass = Class.forName(modelName);
            // The model class must declare a constructor taking a single HashStructure.
            Constructor constructor =
              modelClass.getDeclaredConstructor(new Class[]
              { hashStructureClass != null ? hashStructureClass :
                ( hashStructureClass = loadClass("oracle.javatools.data.HashStructure")) });
            model = (CoreHashStructureModel) constructor.newInstance(new
                                                                    Object[]
                                                                    {
                                                                    storage });
        }
        catch (Exception ex)
        {
        }
        return model;
    }

    /**
     * Returns the class specified in the S_MODEL_CLASS field of this hash structure
     */
    public static Class getModelClass(HashStructure storage)
    {
        String modelName = storage.getString(S_MODEL_CLASS);
        if (modelName == null)
            return null;
        try
        {
            return Class.forName(modelName);
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    /* Provide cached reflection type of hash structure */
    private static Class hashStructureClass;


    /**
     * Loads a class by name; a missing class is reported as NoClassDefFoundError.
     */
    static Class loadClass( String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // An unloadable class is turned into an Error so callers need no checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }

    }
}
