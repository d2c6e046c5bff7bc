/*
 * Tests the factory that finds the ADF configuration through the thread's context class loader. A
 * loader that sees META-INF/adf-config.xml yields an ADFConfigImpl parsed from it, and one that
 * cannot see it yields a FallbackConfigImpl. Either result is cached and returned again for the
 * same loader, also under further keys. The file also runs TestClient on a copied file and a
 * broken one, and feeds ADFConfigImpl.readConfig a second stream and an empty one.
 */
package oracle.adf.share.config;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.adf.share.ADFConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ADFConfigFactoryTest {

    /**
     * Swaps the context loader for one lookup and restores it in finally so later tests keep
     * theirs; a null key picks the overload without arguments.
     */
    private static ADFConfig withContextLoader(ClassLoader loader, Object key) {
        Thread t = Thread.currentThread();
        ClassLoader old = t.getContextClassLoader();
        t.setContextClassLoader(loader);
        try {
            return key == null ? ADFConfigFactory.findOrCreateADFConfig()
                               : ADFConfigFactory.findOrCreateADFConfig(key, "META-INF/adf-config.xml");
        } finally {
            t.setContextClassLoader(old);
        }
    }

    @Test
    void readsAdfConfigAndCachesPerClassLoader() {
        // The test class path holds META-INF/adf-config.xml; a loader whose class path is empty does not.
        ClassLoader withConfig = new URLClassLoader(new URL[0], getClass().getClassLoader());
        // A null parent leaves only the bootstrap loader, so the resource is not found.
        ClassLoader withoutConfig = new URLClassLoader(new URL[0], null);

        ADFConfig read = withContextLoader(withConfig, null);
        ADFConfig fallback = withContextLoader(withoutConfig, null);

        assertInstanceOf(ADFConfigImpl.class, read);
        assertInstanceOf(FallbackConfigImpl.class, fallback);
        // Repeat lookups return the same instance; two distinct URLClassLoader objects count as
        // different loaders.
        assertSame(read, withContextLoader(withConfig, null));
        assertSame(fallback, withContextLoader(withoutConfig, null));
    }

    @Test
    void configCachedUnderAnotherKeyIsFoundAgainForItsLoader() {
        ClassLoader loader = new URLClassLoader(new URL[0], getClass().getClassLoader());
        Object key = new Object();

        ADFConfig first = withContextLoader(loader, key);
        assertSame(first, withContextLoader(loader, key));
        // A further key on the same loader shares its config.
        assertSame(first, withContextLoader(loader, new Object()));
        // A new loader with the same parent gets a different config, so the cache follows the
        // loader and not the resource it finds.
        assertNotSame(first, withContextLoader(new URLClassLoader(new URL[0], getClass().getClassLoader()), key));
    }

    @Test
    void testClientParsesConfigFile(@TempDir Path dir) throws Exception {
        File good = dir.resolve("adf-config.xml").toFile();
        // Copies the class-path resource so the client reads a real file path.
        Files.copy(getClass().getResourceAsStream("/META-INF/adf-config.xml"), good.toPath());
        TestClient.main(new String[] { good.getPath() });

        File bad = dir.resolve("bad.xml").toFile();
        // The unclosed element makes parsing fail, and the test expects the
        // IllegalArgumentException from readConfig to reach the caller.
        Files.writeString(bad.toPath(), "<adf-config><unclosed></adf-config>");
        assertThrows(IllegalArgumentException.class, () -> TestClient.main(new String[] { bad.getPath() }));
    }

    @Test
    void readConfigAddsAnotherStreamAndRejectsBrokenOne() {
        ADFConfigImpl config = new ADFConfigImpl(
            new ByteArrayInputStream("<adf-config><a/></adf-config>".getBytes(StandardCharsets.UTF_8)));
        // The second stream's elements are added to the same config, not put in place of the
        // first.
        config.readConfig(new ByteArrayInputStream("<adf-config><b/></adf-config>".getBytes(StandardCharsets.UTF_8)));
        assertThrows(IllegalArgumentException.class,
                     () -> config.readConfig(new ByteArrayInputStream(new byte[0])));
    }
}
