// Stand-in for the IDE's child filter of a deployed application's node in the connection navigator (registered by the application-server add-in; it limits nothing here).
package oracle.jdevimpl.cm.dt.browser.j2ee;

import oracle.ide.explorer.ChildFilter;

public class ApplicationFilter implements ChildFilter
{
}
