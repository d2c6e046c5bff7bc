// Stand-in for the CVS add-in's keys of the CVS administration properties (the checkout's settings); nothing of it is read here.
package oracle.jdevimpl.vcs.cvs.util;

public interface CVSAdminPropertyKey
{
}
