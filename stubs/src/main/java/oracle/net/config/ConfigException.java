// Stands in for the network configuration library's ConfigException.
package oracle.net.config;

public class ConfigException extends Exception
{
}
