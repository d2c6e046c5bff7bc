/*
 * Looks up a user's password in the principals file named by the global application configuration,
 * resolving that file's path against the directory holding the global config. If the user is
 * unknown or any step throws, it prints a message to the log and returns a fixed default password
 * instead of failing.
 */
package oracle.jdevimpl.runner.oc4j;

import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdeveloper.xml.oc4j.principals.Principals;
import oracle.jdeveloper.xml.oc4j.principals.PrincipalsIO;
import oracle.jdeveloper.xml.oc4j.principals.User;

final class PrincipalsFacade
{
    PrincipalsFacade(Oc4jConfigAdmin admin, PrintWriter log)
    {
        _admin = admin;
        _log   = log;
    }

    String getPassword(String username)
    {
        try
        {
            URL      globalAppURL  = _admin.getGlobalAppConfURL();
            String   principalsPath = _admin.getGlobalAppConf().getPrincipals().getPath();
            // The principals path is relative to the directory of the global application config,
            // so the parent of that config's URL serves as the base.
            URL      principalsURL  = Oc4jConfigAdmin.convertToURL(URLFileSystem.getParent(globalAppURL), principalsPath);
            PrincipalsIO io             = new PrincipalsIO();

            io.load(principalsURL);

            Principals  principals = io.getPrincipals();
            User        user       = principals.findUser(username);

            if (user != null)
                return user.getPassword();
        }
        catch (Exception e)
        {
            e.printStackTrace(_log);
        }

        // Reached when the user was not found or loading threw; in the latter case the stack trace
        // has already been printed to the same log.
        _log.println(RunMgrArb.getString(RunMgrArb.UNABLE_TO_OBTAIN_PASSWORD_FROM_PRINCIPALS_XML));
        return _DEFAULT_PASSWORD;
    }

    private final Oc4jConfigAdmin _admin;
    private final PrintWriter     _log;

    static private final String _DEFAULT_PASSWORD = "welcome";
}
