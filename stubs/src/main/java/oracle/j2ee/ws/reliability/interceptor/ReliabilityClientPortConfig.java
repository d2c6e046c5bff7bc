// Stand-in for the vendor web-service stack's reliable-messaging client config (oracle.j2ee.ws.reliability.interceptor.ReliabilityClientPortConfig).
package oracle.j2ee.ws.reliability.interceptor;

public class ReliabilityClientPortConfig
{
}
