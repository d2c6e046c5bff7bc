// Stand-in for the vendor web-service stack's message security config (oracle.security.wss.config.SecurityConfigType).
package oracle.security.wss.config;

public class SecurityConfigType
{
}
