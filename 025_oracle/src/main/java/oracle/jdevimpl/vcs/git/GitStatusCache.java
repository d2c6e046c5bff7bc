package oracle.jdevimpl.vcs.git;

import java.io.File;
import java.net.URL;

import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.generic.VCSProfiles;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;

/**
 * The git profile's status resolver: the status of each file from "git status --porcelain",
 * as one of the statuses the profile declares (git.UNMODIFIED, git.MODIFIED, git.ADDED,
 * git.UNTRACKED); a file outside any git working tree is unversioned (git.UNTRACKED).
 */
public final class GitStatusCache extends VCSStatusCache
{
    protected void getImpl( URL[] urls, VCSStatus[] values ) throws Exception
    {
        VCSProfile profile = VCSProfiles.getInstance().getActiveProfile();
        for ( int i = 0; i < urls.length; i++ )
        {
            if ( !"file".equals( urls[i].getProtocol() ) )
                continue;
            File file = new File( urls[i].toURI() );
            File dir = file.isDirectory() ? file : file.getParentFile();
            String out;
            try
            {
                out = GitHistoryEntryProducer.run( dir, "status", "--porcelain", "--untracked-files=all", "--", file.getName() );
            }
            catch ( java.io.IOException notInATree )
            {
                values[i] = profile.getStatusInstance( "git.UNTRACKED" );
                continue;
            }
            String id;
            if ( out.trim().isEmpty() )
                id = file.exists() ? "git.UNMODIFIED" : null;
            else if ( out.startsWith( "??" ) )
                id = "git.UNTRACKED";
            else if ( out.startsWith( "A" ) )
                id = "git.ADDED";
            else
                id = "git.MODIFIED";
            values[i] = id != null ? profile.getStatusInstance( id ) : null;
        }
    }
}
