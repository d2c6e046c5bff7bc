/*
 * Points the IDE's XML migration at the object preferences file by reusing the file name,
 * namespace and root tag that ObjectPreferences saves under. It declares one category, 0,
 * described by a resource string.
 */
package oracle.jdevimpl.runner.debug;

import oracle.ide.migration.XMLMigrator;

public final class ObjectPreferencesMigrator
    extends XMLMigrator
{
    private static final int OBJECT_PREFERENCES = 0;

    public ObjectPreferencesMigrator()
    {
        super(new int[]{ OBJECT_PREFERENCES });
    }

    @Override
    protected String getFileName()
    {
        return ObjectPreferences.FILENAME;
    }

    @Override
    protected String getNamespaceURI()
    {
        return ObjectPreferences.NAMESPACE_URI;
    }

    @Override
    protected String getRootTag()
    {
        return ObjectPreferences.ROOT_TAG;
    }

    @Override
    public String getDescription(int category)
    {
        String name = null;
        switch(category)
        {
        case OBJECT_PREFERENCES:
            name = DbgArb.getString(851);
            break;
        }
        // Any category other than 0 falls through and yields null.
        return name;
    }
}
