// Stand-in for the IDE host's message page: a page of the log window that messages are written to.
package oracle.ide.log;

public class MessagePage
{
}
