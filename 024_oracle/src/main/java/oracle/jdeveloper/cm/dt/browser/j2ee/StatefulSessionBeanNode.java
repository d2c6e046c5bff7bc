package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * Node for a deployed stateful session bean.
 */
public class StatefulSessionBeanNode extends SessionBeanNode
{
}
