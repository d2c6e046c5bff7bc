package oracle.jdevimpl.webservices.deploy;

import oracle.jdeveloper.deploy.jar.ArchiveProfile;

/**
 * The archive the web services of a web services deployment profile are
 * packed into.
 */
public class WebServicesArchiveProfile extends ArchiveProfile
{
}
