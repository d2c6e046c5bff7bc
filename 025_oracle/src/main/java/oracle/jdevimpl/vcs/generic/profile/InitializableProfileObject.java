package oracle.jdevimpl.vcs.generic.profile;

/**
 * A profile object told of its enclosing profile object while the profile is read: preInitialize
 * before its own content is set, postInitialize once it is complete.
 */
public interface InitializableProfileObject
{
  public void preInitialize(Object parent);

  public void postInitialize();
}
