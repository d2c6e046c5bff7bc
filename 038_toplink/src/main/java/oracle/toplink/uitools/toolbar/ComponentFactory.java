package oracle.toplink.uitools.toolbar;

/**
 * <b>ComponentFactory</b> specifies the implementation required for a ToolBar
 * Component factory. Essentially, this just manufactures special components
 * when requested.
 *
 */
public interface ComponentFactory {
    /**
     * Create a new component
     *
     * @param identifier The identifier for the component
     *
     * @return the component created for the identifier
     */
    public Object create(String identifier);
}
