package oracle.jdevimpl.vcs.git;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.log.LogManager;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.compare.CompareContributor;
import oracle.jdeveloper.compare.InputStreamTextContributor;
import oracle.jdeveloper.history.HistoryEntrySelector;
import oracle.jdeveloper.vcs.generic.ActionCommand;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.spi.VCSCommandState;
import oracle.jdeveloper.vcs.spi.VCSDirectoryInvokable;
import oracle.jdeveloper.vcs.spi.VCSException;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;
import oracle.jdevimpl.vcs.generic.util.VCSCompareCommand;

/**
 * The git profile's actions: each runs one git command on the selected files, a directory at a
 * time, and writes what git prints to the IDE's message log. A git failure is reported as a
 * version control error. Compare Previous compares a file with its last commit.
 */
public abstract class GitCommand extends ActionCommand
{
    private final String[] _args;

    protected GitCommand( String actionId, String... args )
    {
        super( Ide.findOrCreateCmdID( actionId ) );
        _args = args;
    }

    /** The git arguments before the file names; null cancels the action. */
    protected String[] getArguments()
    {
        return _args;
    }

    protected boolean invokeCommand( VCSProfile profile, VCSCommandState commandState )
        throws Exception
    {
        final String[] args = getArguments();
        if ( args == null )
            return false;
        VCSDirectoryInvokable invokable = new VCSDirectoryInvokable( commandState.getInvokableState(), 50 )
        {
            protected boolean doInvocation( URL dir, URL[] urls ) throws Exception
            {
                List<String> cmd = new ArrayList<String>( Arrays.asList( args ) );
                cmd.add( "--" );
                for ( int i = 0; i < urls.length; i++ )
                    cmd.add( URLFileSystem.getFileName( urls[i] ) );
                String output;
                try
                {
                    output = GitHistoryEntryProducer.run( new File( URLFileSystem.getPlatformPathName( dir ) ),
                                                          cmd.toArray( new String[cmd.size()] ) );
                }
                catch ( IOException e )
                {
                    throw new VCSException( "git " + args[0], e.getMessage() );
                }
                if ( output.length() > 0 )
                    LogManager.getLogManager().getMsgPage().log( output );
                return true;
            }
        };
        return invokable.runInvokable();
    }

    /** Adds the files to the index. */
    public static final class Add extends GitCommand
    {
        public Add()
        {
            super( "git.ADD", "add" );
        }
    }

    /** Commits the files with a message the user gives. */
    public static final class Commit extends GitCommand
    {
        public Commit()
        {
            super( "git.COMMIT", "commit" );
        }

        protected String[] getArguments()
        {
            String message = GraphicsEnvironment.isHeadless() ? null
                : JOptionPane.showInputDialog( VCSWindowUtils.getCurrentWindow(), "Commit message:", "Commit",
                                               JOptionPane.QUESTION_MESSAGE );
            return message == null || message.trim().length() == 0 ? null
                : new String[] { "commit", "-m", message };
        }
    }

    /** Shows the changes of the files against the last commit. */
    public static final class Diff extends GitCommand
    {
        public Diff()
        {
            super( "git.DIFF", "diff", "HEAD" );
        }
    }

    /** Puts the files back as they were at the last commit. */
    public static final class Revert extends GitCommand
    {
        public Revert()
        {
            super( "git.REVERT", "checkout", "HEAD" );
        }
    }

    /** Compares the file with its last committed revision (HEAD). */
    public static final class ComparePrevious extends VCSCompareCommand
    {
        public ComparePrevious()
        {
            super( "git.COMPARE_PREVIOUS" );
        }

        protected Object getContextRevision( VCSProfile profile, Locatable locatable )
        {
            return "HEAD";
        }

        protected CompareContributor getHistoricalContributor( VCSProfile profile, Locatable locatable, Object revision )
            throws Exception
        {
            File file = new File( locatable.getURL().toURI() );
            String text = GitHistoryEntryProducer.run( file.getParentFile(), "show", revision + ":./" + file.getName() );
            return new InputStreamTextContributor( new ByteArrayInputStream( text.getBytes( StandardCharsets.UTF_8 ) ),
                                                   "UTF-8", file.getName() + " (" + revision + ")",
                                                   file.getPath() + " (" + revision + ")",
                                                   URLFileSystem.getSuffix( locatable.getURL() ) );
        }

        /** The file's last commit (git's hashes do not sort by age). */
        protected HistoryEntrySelector getHistoryEntrySelector( VCSProfile profile, Locatable locatable, Object revision )
            throws Exception
        {
            File file = new File( locatable.getURL().toURI() );
            return new HistoryEntrySelector( GitHistoryEntryProducer.run( file.getParentFile(), "log", "-1", "--format=%h", "--", file.getName() ).trim() );
        }
    }
}
