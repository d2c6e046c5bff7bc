package oracle.jbo.client.remote;

/**
 * A listener the client side of a remote application module keeps for its transaction's posts
 * (see ApplicationModuleImpl.addClientPostListener).
 */
public interface ClientPostListener
{
}
