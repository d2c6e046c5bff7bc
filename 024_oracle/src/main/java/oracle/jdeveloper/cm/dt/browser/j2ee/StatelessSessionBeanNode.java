package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * Node for a deployed stateless session bean.
 */
public class StatelessSessionBeanNode extends SessionBeanNode
{
}
