package oracle.toplink.addin.mappingcreation;

import java.io.Writer;

/**
 * A factory to create a MappingCreator.
 */
public class MappingCreatorFactory {
    /**
     * Return a new instance of a MappingCreator.
     * @return a new instance of a MappingCreator
     */
    public static MappingCreator getMappingCreator() {
        // Every call returns a new, separate instance.
        return new MappingCreatorImpl();
    }

    /**
     * Return a new instance of a MappingCreator.  The specified Writer is ignored.
     * 
     * @param writer
     * @return a new instance of a MappingCreator
     */
    public static MappingCreator getMappingCreator(Writer writer) {
        // The writer is ignored; the result is the same as calling the no-argument version.
        return getMappingCreator();
    }
}
