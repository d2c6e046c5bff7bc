/*
 * Exposes per-run-configuration debugger options as typed getters and setters over a
 * HashStructure. The options are tracing include and exclude package lists, the remote debugging
 * protocol and its per-protocol parameters, a prompt flag, and JVM argument templates for OJVM,
 * classic JPDA and JPDA. getInstance wraps the structure stored under this class's name inside a
 * RunConfiguration, first resolving one from any other PropertyStorage. Getters fall back to
 * defaults when a key is absent, and most setters turn null into the default. Template getters
 * that take a port substitute the "<port>" token and split the result into an argument array.
 */
package oracle.jdevimpl.runner.debug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.util.IdeUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdevimpl.debugger.shared.DebugShared;

public class DebugConfiguration extends HashStructureAdapter {
    /**
     * The fully qualified class name serves as the key of this object's sub-structure inside the
     * run configuration.
     */
    private static final String DATA_KEY = DebugConfiguration.class.getName();

    private RunConfiguration runConfiguration;

    private static final String TRACING_INCLUDE = "tracingInclude";
    private static final String TRACING_EXCLUDE = "tracingExclude";

    private static final String REMOTE_PROTOCOL = "remoteProtocol";
    static final String PROTOCOL_OJVM = "ojvm";
    static final String PROTOCOL_JPDA = "jpda";
    static final String PROTOCOL_JPDA_LISTEN = "jpdaListen";
    static final String PROTOCOL_PROBE = "probe";
    /**
     * Prefix for per-protocol parameter keys; for example, protocol "jpda" and name "host" give
     * "remoteParameter:jpda:host".
     */
    private static final String REMOTE_PARAMETERS = "remoteParameter:";
    private static final String PROMPT_FOR_REMOTE_DEBUGGING = "promptForRemoteDebugging";
    private static final String OJVM_DEBUG_ARGUMENTS = "OJVMDebugArguments";
    private static final String OJVM_DEBUG_ARGUMENTS_DEFAULT = "-XXdebug,quiet,port<port>";
    private static final String JPDA_CLASSIC_DEBUG_ARGUMENTS = "JPDAClassicDebugArguments";
    private static final String JPDA_CLASSIC_DEBUG_ARGUMENTS_DEFAULT =
            "-Xdebug -Xnoagent -Djava.compiler=NONE " + "-Xrunjdwp:transport=dt_socket,server=y,address=<port>";
    private static final String JPDA_DEBUG_ARGUMENTS = "JPDADebugArguments";
    private static final String JPDA_DEBUG_ARGUMENTS_DEFAULT =
            "-Xdebug -Xrunjdwp:transport=dt_socket,server=y,address=<port>";

    private DebugConfiguration(HashStructure hash, RunConfiguration runConfiguration) {
        super(hash);

        this.runConfiguration = runConfiguration;
    }

    /**
     * A RunConfiguration is wrapped directly. Any other storage is first resolved to its
     * RunConfiguration and the method recurses with that. A new adapter is made on each call, so
     * all state lives in the hash rather than in the adapter.
     */
    static DebugConfiguration getInstance(PropertyStorage propertyStorage) {
        if (propertyStorage instanceof RunConfiguration) {
            return new DebugConfiguration(findOrCreate(propertyStorage, DATA_KEY),
                    (RunConfiguration) propertyStorage);
        } else {
            RunConfiguration runConfiguration = RunConfiguration.getInstance(propertyStorage);
            return getInstance(runConfiguration);
        }
    }

    RunConfiguration getRunConfiguration() {
        return runConfiguration;
    }

    /**
     * Reports false when no run configuration is attached; otherwise it defers to that
     * configuration.
     */
    boolean isCustom() {
        if (runConfiguration != null) {
            return runConfiguration.isCustom();
        } else {
            return false;
        }
    }

    /**
     * With no stored value, the include list is empty.
     */
    String getTracingInclude() {
        return _hash.getString(TRACING_INCLUDE, "");
    }

    void setTracingInclude(String tracingInclude) {
        if (tracingInclude == null) {
            tracingInclude = "";
        }
        _hash.putString(TRACING_INCLUDE, tracingInclude);
    }

    /**
     * Builds a fresh list on each call by parsing the stored string with IdeUtil.string2List, so
     * changing the list does not change the stored setting.
     */
    List getTracingIncludeList() {
        List list = new ArrayList();
        IdeUtil.string2List(getTracingInclude(), list);
        return list;
    }

    void setTracingIncludeList(List tracingInclude) {
        setTracingInclude(IdeUtil.list2String(tracingInclude));
    }

    /**
     * With no stored value, the built-in exclude list is returned. setTracingExclude(null) stores
     * "", which clears every exclusion instead of restoring these defaults.
     */
    String getTracingExclude() {
        return _hash.getString(TRACING_EXCLUDE, getDefaultTracingExclude());
    }

    void setTracingExclude(String tracingExclude) {
        if (tracingExclude == null) {
            tracingExclude = "";
        }
        _hash.putString(TRACING_EXCLUDE, tracingExclude);
    }

    List getTracingExcludeList() {
        List list = new ArrayList();
        IdeUtil.string2List(getTracingExclude(), list);
        return list;
    }

    void setTracingExcludeList(List tracingExclude) {
        setTracingExclude(IdeUtil.list2String(tracingExclude));
    }

    /**
     * Joins the fixed package names with IdeUtil.list2String, so they use the same string format
     * as values saved through setTracingExcludeList.
     */
    private static String getDefaultTracingExclude() {
        String[] array =
        { "java", "javax", "sun", "sunw", "com.sun", "apple", "com.apple", "com.evermind", "com.oracle",
            "com.orionserver", "EDU.oswego", "oracle.as", "oracle.core", "oracle.dms", "oracle.hooks", "oracle.ide",
            "oracle.ias", "oracle.j2ee", "oracle.jdbc", "oracle.jdevimpl", "oracle.jsp", "oracle.oc4j", "oracle.ojc",
            "oracle.security", "oracle.sql", "oracle.webservices", "oracle.xml", "org.apache", "org.omg", "org.w3c",
            "org.xml" };
        List list = Arrays.asList(array);
        return IdeUtil.list2String(list);
    }

    /**
     * Maps a protocol name to a debugger factory index: ojvm gives 0, jpda 1, jpdaListen 2 and
     * probe 3. Any other name, including null, falls back to 0, because equals is called on the
     * constants.
     */
    static int getDebuggerFactory(String protocol) {
        if (PROTOCOL_OJVM.equals(protocol))
            return 0;
        else if (PROTOCOL_JPDA.equals(protocol))
            return 1;
        else if (PROTOCOL_JPDA_LISTEN.equals(protocol))
            return 2;
        else if (PROTOCOL_PROBE.equals(protocol))
            return 3;
        else
            return 0;
    }

    String getRemoteProtocol() {
        return _hash.getString(REMOTE_PROTOCOL, PROTOCOL_OJVM);
    }

    void setRemoteProtocol(String remoteProtocol) {
        if (remoteProtocol == null) {
            remoteProtocol = PROTOCOL_OJVM;
        }
        _hash.putString(REMOTE_PROTOCOL, remoteProtocol);
    }

    private String getRemoteParameterKey(String protocol, String name) {
        return REMOTE_PARAMETERS + protocol + ":" + name;
    }

    /**
     * The default comes from DebugShared for the protocol's factory index. An unknown protocol
     * therefore gets factory 0's defaults, while its key still uses the given protocol name.
     */
    String getRemoteParameterValue(String protocol, String name) {
        int factory = getDebuggerFactory(protocol);
        String defaultValue = DebugShared.getDefaultConnectArgValue(factory, name);
        return _hash.getString(getRemoteParameterKey(protocol, name), defaultValue);
    }

    /**
     * Unlike the other setters, this stores value as given, with no substitution for null.
     */
    void putRemoteParameterValue(String protocol, String name, String value) {
        _hash.putString(getRemoteParameterKey(protocol, name), value);
    }

    /**
     * With no stored value, the user is prompted; the default is true.
     */
    boolean isPromptForRemoteDebugging() {
        return _hash.getBoolean(PROMPT_FOR_REMOTE_DEBUGGING, true);
    }

    void setPromptForRemoteDebugging(boolean promptForRemoteDebugging) {
        _hash.putBoolean(PROMPT_FOR_REMOTE_DEBUGGING, promptForRemoteDebugging);
    }

    String getOJVMDebugArguments() {
        return _hash.getString(OJVM_DEBUG_ARGUMENTS, OJVM_DEBUG_ARGUMENTS_DEFAULT);
    }

    void setOJVMDebugArguments(String ojvmDebugArguments) {
        if (ojvmDebugArguments == null) {
            ojvmDebugArguments = OJVM_DEBUG_ARGUMENTS_DEFAULT;
        }
        _hash.putString(OJVM_DEBUG_ARGUMENTS, ojvmDebugArguments);
    }

    /**
     * Returns null when the saved template lacks "<port>", so callers must handle a null array.
     */
    String[] getOJVMDebugArguments(String port) {
        return insertPort(getOJVMDebugArguments(), port);
    }

    String getJPDAClassicDebugArguments() {
        return _hash.getString(JPDA_CLASSIC_DEBUG_ARGUMENTS, JPDA_CLASSIC_DEBUG_ARGUMENTS_DEFAULT);
    }

    void setJPDAClassicDebugArguments(String jpdaClassicDebugArguments) {
        if (jpdaClassicDebugArguments == null) {
            jpdaClassicDebugArguments = JPDA_CLASSIC_DEBUG_ARGUMENTS_DEFAULT;
        }
        _hash.putString(JPDA_CLASSIC_DEBUG_ARGUMENTS, jpdaClassicDebugArguments);
    }

    String[] getJPDAClassicDebugArguments(String port) {
        return insertPort(getJPDAClassicDebugArguments(), port);
    }

    String getJPDADebugArguments() {
        return _hash.getString(JPDA_DEBUG_ARGUMENTS, JPDA_DEBUG_ARGUMENTS_DEFAULT);
    }

    void setJPDADebugArguments(String jpdaDebugArguments) {
        if (jpdaDebugArguments == null) {
            jpdaDebugArguments = JPDA_DEBUG_ARGUMENTS_DEFAULT;
        }
        _hash.putString(JPDA_DEBUG_ARGUMENTS, jpdaDebugArguments);
    }

    String[] getJPDADebugArguments(String port) {
        return insertPort(getJPDADebugArguments(), port);
    }

    // replaces the "<port>" token with the given port; null if the token is absent
    private static String[] insertPort(String args, String port) {
        // 6 is the length of "<port>", and only the first occurrence is replaced. For example,
        // "-XXdebug,quiet,port<port>" with port "4000" gives "-XXdebug,quiet,port4000"; the token
        // ends the string, so the first branch appends nothing after the port.
        int i = args.indexOf("<port>");
        if (i < 0)
            return null;
        if ((i + 6) == args.length()) {
            args = args.substring(0, i) + port;
        } else {
            args = args.substring(0, i) + port + args.substring(i + 6);
        }
        // The substituted string is turned into the returned argument array by
        // IdeUtil.convertStringToStringArray.
        return IdeUtil.convertStringToStringArray(args);
    }
}
