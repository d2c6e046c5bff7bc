/*
 * Supplies the English texts for mapping-project, Java-object, offline-database, EJB-generation
 * and debugging progress messages as a ListResourceBundle. Keys are grouped by dotted prefixes
 * such as "pojo.", "ejb." and "debug.". The constructor fills the key/value table through
 * initContents, and getContents hands that table to the ListResourceBundle lookup machinery.
 * Several texts contain {0} or {1} placeholders that callers fill with arguments. For example,
 * "ejb.oneToOneMappingNotGenerated" takes the foreign-key table and the primary-key table.
 */
package oracle.toplink.addin.mappingcreation;

import java.util.ListResourceBundle;

/* An enumeration of String resources for Wizard pages */
public final class WizardResourceBundle extends ListResourceBundle {
    /**
     * Each row is a key/value pair. The field stays null until initContents runs.
     */
    private Object contents[][];

    void initContents() {
        // Every key here is a distinct string. The "debug." entries reuse wording from non-debug
        // keys but are looked up separately.
        contents =
            new Object[][] {

                // mapping creation mwProject actions
        { "mwProject.creationStart", "Creating TopLink Mappings project..." },
            { "mwProject.creationFinish", "TopLink Mappings project creation complete..." },
            { "mwProject.found", "Retrieved existing TopLink mappings project..." },
            { "mwProject.settingDb", "Assigning active database connection to TopLink Mappings project." },

            // java object generation actions
        { "pojo.generationStart", "Starting Java object generation..." },
            { "pojo.generationFinish", "Java object generation complete." },
            { "pojo.descriptorGenStart", "Generating mapped descriptors..." },
            { "pojo.descriptorGenFinish", "Descriptor generation complete..." },
            { "pojo.sourceGenStart", "Generating source for descriptors..." },
            { "pojo.sourceGenFinish", "Source generation complete..." },
            { "pojo.addUIElementsStart", "Adding Java objects to current project..." },
            { "pojo.addUIElementsFinish", "Finished adding Java objects..." },

            { "progressBar.title", "EJB Generation - Progress" },


            { "pojo.generationAbort", "Aborted Java object generation." },
            { "pojo.tableNotFound", 
              "A problem was encountered creating offline database objects: {0} was not found." },
            { "pojo.descriptorExists", 
              "A problem was encountered generating the descriptor {0}:  descriptor already exists." },
            { "pojo.createOfflineDBAbort", "Offline database import was cancelled.  Aborting Java Object generation." },

            { "ejb.oneToOneMappingNotGenerated","Unable to generate TopLink mappings to existing EJBs.  1:1 mappings {0}<->{1} not generated.  Please map these fields manually before deploying." },      
            { "ejb.createOfflineDBAbort", "Offline database import was cancelled.  Aborting CMP generation." },

            // offline db generation actions
        { "pojo.createOfflineDBStart", "Creating offline database objects..." },
            { "pojo.createOfflineDBFinish", "Finished creating offline database objects..." },
            { "pojo.createOfflineDBProblem", "A problem was encountered creating offline database objects." },

            // ejb generation actions
        { "ejb.generationStart", "Starting EJB descriptor generation..." },
            { "ejb.generationFinish", "EJB descriptor generation complete." },
            { "ejb.mappingStart", "Mapping EJBs descriptors..." },
            { "ejb.mappingFinish", "Descriptor mapping complete." },


            { "refinery.addJavadocTags.problem", "A problem was encountered generating mapping Javadoc"
                                                 + " tags for {0}." },


            // debugging
        { "debug.pojo.generationStart", "Starting TopLink Java object generation..." },
            { "debug.pojo.generationFinish", "TopLink Java object generation complete." },
            { "debug.pojo.offlineDbStart", "TopLink is invoking Offline DB synchronization..." },
            { "debug.pojo.offlineDbFinish", "Offline DB synchronization for TopLink complete." },
            { "debug.mwProject.creationStart", "Creating TopLink Mappings project..." },
            { "debug.mwProject.creationFinish", "TopLink Mappings project creation complete." }

            

        };
    }

    /**
     * Returns the same array rather than a copy. ListResourceBundle reads it when the first lookup
     * happens.
     */
    public Object[][] getContents() {
        return contents;
    }

    public WizardResourceBundle() {
        super();
        // This must run in the constructor: otherwise getContents returns null and the first key
        // lookup fails.
        initContents();
    }
}
