package oracle.jdeveloper.webservices.model;

import java.util.List;

import oracle.ide.model.Project;

/**
 * HandlerContainer interface defines methods for handling JAX-RPC HandlerChains.
 */
public interface HandlerContainer {

    /**
     * Adds the specified handler to this handler container.
     *  @param newHandler the new handler to be added to the handler container
     */
    public void addHandler(Handler newHandler);

    /**
     * Adds the specified handlers to this handler container.
     * @param newHandlers the new handlers to be added to the handler container
     */
    public void addHandlers(Handler[] newHandlers);

    /**
     * Returns a List of the handlers in this handler container.
     * @return the List of the handlers in this handler container
     */
    public List getHandlers();

    /**
     * Removes the specified handler from this handler container.
     * @param handler the handler to be removed from this handler container
     */
    public void removeHandler(Handler handler);

    /**
     * Removes all handlers from this handler container.
     */
    public void removeAllHandlers();

    /**
     * Returns the project this container is tied to; implementations decide where it comes from.
     */
    public Project getTargetProject();
}
