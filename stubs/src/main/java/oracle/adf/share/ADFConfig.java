// Stand-in for the model layer's application configuration interface (oracle.adf.share.ADFConfig).
package oracle.adf.share;

/**
 * The application configuration shared by the model-layer components.
 */
public interface ADFConfig
{
}
