package oracle.jdevimpl.deploy.ejb.dd;

/** A bean's message destination references: the J2EE page (its list is the one scattered for the bean). */
public class MessageDestinationRefPanel extends oracle.jdevimpl.xml.j2ee.MessageDestinationRefPanel
{
}
