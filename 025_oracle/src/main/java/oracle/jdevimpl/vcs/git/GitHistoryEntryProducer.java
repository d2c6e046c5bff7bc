package oracle.jdevimpl.vcs.git;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.javatools.history.HistoryEntry;
import oracle.jdeveloper.history.RevisionIdentifier;
import oracle.jdeveloper.vcs.generic.HistoryEntryProducer;
import oracle.jdeveloper.vcs.generic.VCSHistoryEntry;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.generic.VCSProfiles;

/**
 * The history of a file under git, as the git profile's history provider lists it: one entry per
 * commit that changed the file (newest first), from "git log"; an entry's content comes from
 * "git show". The git command is the profile setting "git.executable".
 */
public final class GitHistoryEntryProducer implements HistoryEntryProducer
{
    private static final char FIELD = '\u001f';
    private static final char RECORD = '\u001e';

    /** The git profile's author column. */
    static final String AUTHOR = "git.history.AUTHOR";

    public HistoryEntry[] produceEntries( URL url )
    {
        List entries = new ArrayList();
        try
        {
            File file = new File( url.toURI() );
            String log = run( file.getParentFile(), "log", "--format=%H%x1f%h%x1f%ct%x1f%an%x1f%s%x1e", "--", file.getName() );
            for ( String record : log.split( String.valueOf( RECORD ) ) )
            {
                String[] f = record.trim().split( String.valueOf( FIELD ), -1 );
                if ( f.length < 5 )
                    continue;
                entries.add( new GitHistoryEntry( url, f[0], f[1], new Date( Long.parseLong( f[2] ) * 1000L ), f[3], f[4] ) );
            }
        }
        catch ( Exception e )
        {
            VCSProfiles.getInstance().getActiveProfile().getLogger().warning( "git log failed: " + e.getMessage() );
        }
        return (HistoryEntry[]) entries.toArray( new HistoryEntry[entries.size()] );
    }

    /** Runs git with args in dir and returns its output; a non-zero exit is an IOException. */
    static String run( File dir, String... args ) throws IOException, InterruptedException
    {
        List<String> cmd = new ArrayList<String>();
        VCSProfile profile = VCSProfiles.getInstance().getActiveProfile();
        Object git = profile != null ? profile.getSettings().getData( "git.executable" ) : null;
        cmd.add( git != null ? git.toString() : "git" );
        for ( String a : args )
            cmd.add( a );
        Process p = new ProcessBuilder( cmd ).directory( dir ).start();
        final InputStream es = p.getErrorStream();
        final byte[][] errBuf = { new byte[0] };
        Thread errReader = new Thread( () -> {
            try
            {
                errBuf[0] = es.readAllBytes();
            }
            catch ( IOException e )
            {
                // the error text is only used for the exception message
            }
        } );
        errReader.start();
        byte[] out = p.getInputStream().readAllBytes();
        errReader.join();
        String err = new String( errBuf[0], StandardCharsets.UTF_8 );
        if ( p.waitFor() != 0 )
            throw new IOException( err.trim() );
        return new String( out, StandardCharsets.UTF_8 );
    }

    /** One commit of a file. */
    static final class GitHistoryEntry extends VCSHistoryEntry
    {
        private final String _commit;

        GitHistoryEntry( URL url, String commit, String shortCommit, Date date, String author, String subject )
        {
            super( url );
            _commit = commit;
            setValue( VCSProfile.HISTORY_PROPERTY_DATE, date );
            setValue( VCSProfile.HISTORY_PROPERTY_REVISION, new RevisionIdentifier( null, shortCommit ) );
            setValue( VCSProfile.HISTORY_PROPERTY_DESCRIPTION, subject );
            setValue( AUTHOR, author );
        }

        protected InputStream getContent( URL url, RevisionIdentifier rev ) throws Exception
        {
            File file = new File( url.toURI() );
            String text = run( file.getParentFile(), "show", _commit + ":./" + file.getName() );
            return new ByteArrayInputStream( text.getBytes( StandardCharsets.UTF_8 ) );
        }
    }
}
