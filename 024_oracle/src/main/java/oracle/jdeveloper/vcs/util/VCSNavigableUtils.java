package oracle.jdeveloper.vcs.util;

import oracle.ide.config.IdeSettings;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.resource.VCSArb;

/**
 * Implements optional, reusable toolkit classes for the optimized assembly of
 * navigables.
 */
public class VCSNavigableUtils
{
    private static Navigable _versioningNavigable;
    /**
     * Loaded lazily on the first call to createVersioningNavigable and reused afterwards; access
     * is not synchronized.
     */
    private static Class versioningTraversableClass;

    private VCSNavigableUtils()
    {
    }

    /**
     * Creates the default navigable for the VCS purpose, using the standard
     * versioning traversable class, which is loaded by name.
     * 
     * @return non-null Navigable for standard, versioning purposes.
     * 
     * @see Navigable
     * 
     * @see oracle.jdeveloper.vcs.spi.VCSVersioningTraversable
     */
    public static final Navigable createVersioningNavigable()
    {
        // Both versioning factories use this same label; createGeneralNavigable uses a different
        // string.
        String label = VCSArb.getString(2);
        // The class is loaded by name, so a missing class surfaces as NoClassDefFoundError at the
        // first call rather than at link time.
        final Class type = (versioningTraversableClass == null)
                                ? (versioningTraversableClass =
                                    loadClass("oracle.jdeveloper.vcs.spi.VCSVersioningTraversable"))
                                : versioningTraversableClass;
        return new Navigable(label, type);
    }

    /**
     * Creates a versioning navigable for the VCS purpose using the supplied
     * traversable class.
     * 
     * @param navType a valid traversable class extending
     *        <code>oracle.ide.panels.Traversable</code>.
     * 
     * @return non-null Navigable for standard, versioning purposes.
     * 
     * @pre (navType!=null)
     * 
     * @post $none
     * 
     * @see Navigable
     * 
     * @see oracle.ide.panels.Traversable
     */
    public static final Navigable createVersioningNavigable(Class navType)
    {
        String label = VCSArb.getString(2);
        return new Navigable(label, navType);
    }

    /**
     * Creates a general navigable for the VCS purpose.
     * 
     * @param navType a valid traversable class extending
     *        <code>oracle.ide.panels.Traversable</code>.
     * 
     * @return non-null Navigable for general purposes.
     * 
     * @pre (navType!=null)
     * 
     * @post $none
     * 
     * @see Navigable
     * 
     * @see oracle.ide.panels.Traversable
     */
    public static final Navigable createGeneralNavigable(Class navType)
    {
        String label = VCSArb.getString(3);
        return new Navigable(label, navType);
    }

    /**
     * Returns a singleton VCS navigable instance, registering it with the
     * IDE settings on first use.
     * 
     * @return non-null Navigable.
     * 
     * @pre $none
     * 
     * @post $none
     * 
     * @see Navigable
     */
    public static final synchronized Navigable getVersioningNavigable()
    {
        // The method is synchronized, so the navigable is created and registered with IdeSettings
        // exactly once, however many threads call it.
        if (_versioningNavigable == null)
        {
            _versioningNavigable = createVersioningNavigable();
            IdeSettings.registerUI(_versioningNavigable);
        }
        
        return _versioningNavigable;
    }

    /**
     * A missing class becomes an unchecked NoClassDefFoundError.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
