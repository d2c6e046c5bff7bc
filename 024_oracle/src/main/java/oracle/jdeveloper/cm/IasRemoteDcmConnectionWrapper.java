/*
 * Tests a remote DCM connection described by a ConnectionDescriptor by running an external Java
 * client process. testPresentation first calls generateMacros, which checks the descriptor and
 * fills a map of placeholder values. It adds one message for each problem it finds. Any message
 * stops the test. Otherwise the values are put into a client command line that lists applications,
 * and a nonzero exit code becomes a CMException with readable text.
 */
package oracle.jdeveloper.cm;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.runner.SimpleProcess;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.deploy.common.CommandLine;

/**
 * Implementation of the ConnectionWrapper interface for a remote DCM
 * Oracle Application Server connection.
 */
public class IasRemoteDcmConnectionWrapper implements ConnectionWrapper
{
    /**
     * Loaded once and shared by all instances; it supplies the status label and every error text
     * used here.
     */
    private final static ResourceBundle bundle =
        ResourceBundle.getBundle("oracle.jdeveloper.cm.ConnectionRtBundle");
    private final ConnectionDescriptor _desc;

    IasRemoteDcmConnectionWrapper(ConnectionDescriptor desc)
    {
        _desc = desc;
    }

    public ConnectionDescriptor getDescriptor()
    {
        return _desc;
    }

    public Object getPresentation(String type)
    {
        return null;
    }

    public boolean containsPresentation(String type)
    {
        // Only the remote DCM type name is reported as contained, although getPresentation returns
        // null for every type.
        return "IAS_via_REMOTE_DCM".equals(type);
    }

    public Iterator getPresentationIterator()
    {
        return Collections.singletonList("IAS_via_REMOTE_DCM").iterator();
    }

    public void closeConnection()
    {
    }

    public void testPresentation(String conType) throws CMException
    {
        ArrayList messageList = new ArrayList();
        // Passing a null project makes generateMacros fall back to the IDE default project.
        Map attrs = IasRemoteDcmConnectionWrapper.generateMacros(null, _desc, messageList);
        // All validation messages are reported together, one per line, before any process starts,
        // so an incomplete descriptor never reaches the command line.
        if(messageList.size() > 0) {
            Iterator iter = messageList.iterator();
            StringBuffer buf = new StringBuffer();
            while (iter.hasNext()) {
                buf.append(iter.next()).append("\n");
            }
            throw new CMException(buf.toString());
        }

        // Each ${...} placeholder matches a key put into the map by generateMacros, for example
        // ${dcm.servlet.url} for the servlet address.
        String cmdStr =
            "${java} -Djava.protocol.handler.pkgs=HTTPClient -jar ${Oc4jDcmClient.jar} " +
            "${dcm.servlet.url} ${username} ${password} listApplications ${remote.oracle.home}";
        CommandLine cmdLine = new CommandLine();
        SimpleProcess sp = cmdLine.createSimpleProcess(
            cmdStr, attrs, bundle.getString("TEST_STATUS_LABEL"), "password");
        // Blocks until the client exits; only exit code 0 counts as success.
        int result = sp.execAndWait();

        if (result != 0)
            throw new CMException(
                MessageFormat.format(bundle.getString("TEST_FAILED"), 
                new Object[] { new Integer(result), getErrorMessage(result) }));
    }

    /**
     * Unlisted codes fall through to the default, so code 7 gives "HTTP return code was 7".
     */
    private static String getErrorMessage(int code)
    {
        switch (code) {
        case -5:
            return "HTTP connection failure: unknown host";
        case -4:
            return "HTTP connection failure: unknown port number or missing HTTP listener";
        case -3:
            return "Invalid URL path";
        case -2:
            return "Invalid Oracle Home directory";
        case 301:
            return "Missing \"/\" at the end of the URL.";
        case 404:
            return "Invalid servlet path";
        case 200:
            return "Authorization failure.  Please, check your username/password.";
        default:
            return "HTTP return code was " + code;
        }
    }

    /**
     * Builds the macros used on the DCM client command line, adding a
     * message to messageList for each missing or invalid setting.
     */
    public static Map generateMacros(Project curProject, 
                           ConnectionDescriptor cd,
                           List messageList)
    {
        // The map is returned even when messages were added, so callers must check messageList
        // before using it.
        HashMap map = new HashMap();
        
        if (curProject == null) 
        {
           curProject = Ide.getDefaultProject();
        }
        
        String jdkPath = null;
        try {
            jdkPath = JProjectLibraries.getInstance(curProject).getJDK().getJavaExecutableNoConsole();
            map.put("java", jdkPath);
        }
        catch (Exception e)
        {
            messageList.add(MessageFormat.format(bundle.getString("ERROR_NO_JDK"), e.getClass().getName()));
            messageList.add(bundle.getString("ERROR_NO_JDK_2"));
            e.printStackTrace();
        }
        
        File ideLibDir = Ide.getLibDirectory();
        // The jar path comes from the IDE lib directory and is not checked for existence.
        map.put("Oc4jDcmClient.jar", new File(ideLibDir, "oc4j_remote_deploy.jar").getAbsolutePath());
        
        String emHost = cd.getHostname();
        if (!ModelUtil.hasLength(emHost)) {
            messageList.add(bundle.getString("ERROR_NO_EM_HOSTNAME"));
        }

        String emPortStr = cd.getPort();
        // emPort stays -1 when the port is blank or not numeric. An entry such as "70000" parses,
        // adds the range message, and keeps its value.
        int emPort = -1;
        if (!ModelUtil.hasLength(emPortStr)) {
            messageList.add(bundle.getString("ERROR_NO_EM_PORT"));
        }
        else try {
            emPort = Integer.parseInt(emPortStr);
            if (emPort <= 0 || emPort > 65535) {
                messageList.add(bundle.getString("ERROR_BAD_EM_PORT_NUMBER"));
            }
        }
        catch (NumberFormatException e)
        {
            messageList.add(bundle.getString("ERROR_BAD_NUMBER"));
        }

        // A non-empty descriptor URL takes precedence over host and port, yet their errors above
        // are still reported.
        map.put("dcm.servlet.url", getDcmServletURL(emHost, emPort, cd.getURL()));


        String remHome = cd.getProperty("remote-oracle-home");
        if (!ModelUtil.hasLength(remHome)) {
            messageList.add(bundle.getString("ERROR_MISSING_HOME"));
        }
        // Stored even when missing, so the value may be null or empty.
        map.put("remote.oracle.home", remHome);


        String username = cd.getUsername();
        if (!ModelUtil.hasLength(username)) {
            messageList.add(bundle.getString("ERROR_MISSING_USERNAME"));
        }
        map.put("username", username);

        String password = cd.getPassword();
        if (!ModelUtil.hasLength(password)) {
            messageList.add(bundle.getString("ERROR_MISSING_PASSWORD"));
        }
        map.put("password", password);

        String oc4jName = cd.getProperty("oc4j-instance-name");
        // Not validated, and the test command line does not reference it.
        map.put("oc4j.instance.name", oc4jName);

        return map;
    }

    private static String getDcmServletURL(String host, int port, String suffix)
    {
        if (ModelUtil.hasLength(suffix)) {
            return suffix;
        }

        return "http://" + host + ":" + port + "/Oc4jDcmServletAPI/";
    }
}
