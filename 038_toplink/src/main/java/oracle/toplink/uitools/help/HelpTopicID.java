package oracle.toplink.uitools.help;

/**
 * Interface that needs to be implemented by the classes that must be registered in the help system.
 *
 */
public interface HelpTopicID {
    /**
     * @return the help system id that represents this component.
     */
    public String getTopicID();
}
