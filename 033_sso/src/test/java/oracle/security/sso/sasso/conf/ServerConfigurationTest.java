/*
 * Writes a one-attribute sasso_config.xml into a temporary directory and loads it through
 * ServerConfiguration's non-public constructor, to check how the active mode maps to its parameter
 * value.
 */
package oracle.security.sso.sasso.conf;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reading sasso_config.xml. */
class ServerConfigurationTest
{
    @TempDir
    Path dir;

    private ServerConfiguration load(String activeMode) throws Exception
    {
        Path file = dir.resolve("sasso_config.xml");
        Files.writeString(file, "<AuthnConfiguration ACTIVE_AUTHN_MODE=\"" + activeMode + "\"/>");
        // The constructor taking the file path is not public, so it is opened by reflection; each
        // load overwrites the same file.
        Constructor<ServerConfiguration> constructor = ServerConfiguration.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(file.toString());
    }

    @Test
    void theActiveModeGivesItsModeParameterValue() throws Exception
    {
        ServerConfiguration sp = load("sp_authn_mode");
        assertEquals("sp_authn_mode", sp.getDefaultMode());
        assertEquals("sp", sp.getDefaultModeParamValue());
        // Only sp_authn_mode gives sp; both other modes tried give idp.
        assertEquals("idp", load("oisso_authn_mode").getDefaultModeParamValue());
        assertEquals("idp", load("sasso_authn_mode").getDefaultModeParamValue());
    }
}
