package oracle.adfdt.controller.diagram.shape;

/**
 * Interface for indicating that a page can provide a Customize dialog.
 */
public interface Customizer
{

    /**
     * Attempts to open the customization for the element.
     */
    public void customize();
}
