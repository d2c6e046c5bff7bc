/*
 * Collects the profile files under META-INF/vcs from each class-path root the loader reports,
 * parses each into a ProfileInfo, and keeps them by profile id in read order. load has to run
 * before bind and the lookups, since a new instance starts with no profiles. bind then publishes
 * the loaded instance through JNDI.
 */
package oracle.jdevimpl.vcs.generic;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Ide;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.generic.VCSProfiles;
import oracle.jdevimpl.vcs.generic.esax.VCSHookHandler;
import oracle.jdevimpl.vcs.generic.profile.ProfileInfo;

/**
 * The version-control profiles found on the class path (every META-INF/vcs/*.xml), read with the
 * profile hook handler and bound under "jdeveloper/vcsprofiles". The active profile is the one the
 * setting "vcs.profile" names, else the first one read.
 */
public final class GenericVCSProfiles extends VCSProfiles
{
    static final String PROFILE_FOLDER = "META-INF/vcs";

    /**
     * LinkedHashMap keeps the order the profiles were read in, and that order decides the fallback
     * active profile. A later profile with an id already present replaces the earlier one but
     * keeps its position.
     */
    private final Map _profiles = new LinkedHashMap();

    /** Reads every profile file under META-INF/vcs that loader sees. */
    public static GenericVCSProfiles load( ClassLoader loader ) throws Exception
    {
        GenericVCSProfiles profiles = new GenericVCSProfiles();
        for ( URL url : profileFiles( loader ) )
        {
            // Any read or parse failure propagates and ends the whole load; the stream is closed
            // either way.
            try ( InputStream in = url.openStream() )
            {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setNamespaceAware( true );
                ProfileInfo info = (ProfileInfo) new VCSHookHandler().process(
                    dbf.newDocumentBuilder().parse( in ).getDocumentElement() );
                profiles._profiles.put( info.getID(), new GenericVCSProfile( info ) );
            }
        }
        return profiles;
    }

    private static List<URL> profileFiles( ClassLoader loader ) throws Exception
    {
        List<URL> files = new ArrayList<URL>();
        for ( Enumeration<URL> e = loader.getResources( PROFILE_FOLDER ); e.hasMoreElements(); )
        {
            URL folder = e.nextElement();
            if ( "file".equals( folder.getProtocol() ) )
            {
                // listFiles gives null when the folder is not a directory or cannot be read.
                // Sorting by path fixes the order and so the fallback profile. Only direct
                // children ending in .xml are taken.
                File[] list = new File( folder.toURI() ).listFiles();
                if ( list == null )
                    continue;
                List<File> sorted = new ArrayList<File>( List.of( list ) );
                Collections.sort( sorted );
                for ( File f : sorted )
                    if ( f.getName().endsWith( ".xml" ) )
                        files.add( f.toURI().toURL() );
            }
            else if ( "jar".equals( folder.getProtocol() ) )
            {
                JarURLConnection conn = (JarURLConnection) folder.openConnection();
                JarFile jar = conn.getJarFile();
                for ( Enumeration<JarEntry> j = jar.entries(); j.hasMoreElements(); )
                {
                    // Entries come in the jar's own order, and an .xml entry at any depth under
                    // META-INF/vcs/ is accepted, unlike in the folder case. Roots with other
                    // protocols are skipped.
                    String name = j.nextElement().getName();
                    if ( name.startsWith( PROFILE_FOLDER + "/" ) && name.endsWith( ".xml" ) )
                        files.add( new URL( "jar:" + conn.getJarFileURL() + "!/" + name ) );
                }
            }
        }
        return files;
    }

    /** Binds these profiles where {@link VCSProfiles#getInstance()} finds them. */
    public void bind() throws NamingException
    {
        Context ic = new InitialContext();
        try
        {
            // The lookup only tests whether the parent context exists; it is created when missing,
            // before the rebind into it.
            ic.lookup( "jdeveloper" );
        }
        catch ( NameNotFoundException nnfe )
        {
            ic.createSubcontext( "jdeveloper" );
        }
        ic.rebind( ENVIRONMENT_NAME, this );
    }

    public VCSProfile getActiveProfile()
    {
        String id = Ide.getProperty( "vcs.profile" );
        if ( id != null && _profiles.containsKey( id ) )
            return (VCSProfile) _profiles.get( id );
        // Falls back to the first profile read when vcs.profile is unset or names no loaded
        // profile. The result is null only when nothing was loaded.
        return _profiles.isEmpty() ? null : (VCSProfile) _profiles.values().iterator().next();
    }

    public VCSProfile getProfile( String name )
    {
        return (VCSProfile) _profiles.get( name );
    }
}
