package oracle.toplink.workbench.ui.wizard.automap;

import oracle.toplink.utility.ResourceBundle;

/**
 * The automap wizard page that uses a <code>MapAsView</code> to choose
 * how the mappings are mapped.
 */
public class MapAsPage extends AbstractAutomapPage {

    /**
     * Loaded by the first page that initializes and reused by later instances.
     */
    private static Class mapAsViewClass;

    /** The unique id for this page. */
    public static final String PAGE_ID = "mapAs";

    /**
     * Creates a new <code>MapAsPage</code>.
     */
    public MapAsPage() {
        super();
    }

    protected void initialize() {
        super.initialize();

        ResourceBundle resources = Resources.getResourceBundle();

        setDescription(resources.getMessage("mapAsPage"));
        setDescriptionTitle(resources.getTitle("mapAsPage"));
        setPageId(PAGE_ID);
        setTopicID("wizard.automap.mappingType");

        Class viewClass = mapAsViewClass;
        if (viewClass == null) {
            // The view is passed by class to setViewFactory rather than built here.
            viewClass = loadClass("oracle.toplink.workbench.ui.wizard.automap.MapAsView");
            mapAsViewClass = viewClass;
        }
        setViewFactory(viewClass);
    }

    /**
     * A missing view class surfaces as NoClassDefFoundError instead of a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
