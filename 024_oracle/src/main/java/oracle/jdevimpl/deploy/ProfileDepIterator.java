/*
 * Walks a project's dependency list and yields a ProfileDep for each dependency whose source is a
 * deployment-profile node owned by a project; all others are skipped. It looks one match ahead.
 * prepareNext advances the underlying iterator to the next match and caches it, hasNext triggers
 * that first lookahead, and next returns the cached value and immediately fetches the following
 * one.
 */
package oracle.jdevimpl.deploy;

import java.util.Iterator;
import java.util.NoSuchElementException;

import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.dt.Deployment;

/**
 * Helper class to iterate over ProfileDep objects contained in a
 * DependencyConfiguration object.
 */
class ProfileDepIterator {

  private final Iterator _iter;

  /**
   * Three states: null before any lookahead, TRUE while _next holds a match, and FALSE once the
   * dependencies are used up.
   */
  private Boolean _hasNext;

  private ProfileDep _next;

  ProfileDepIterator(Project project) {
    _iter = DependencyConfiguration.getInstance(project).getDependencies();
  }

  public boolean hasNext() {
    maybePrepareNext();
    return _hasNext.booleanValue();
  }

  /**
   * Throws NoSuchElementException once no match remains.
   */
  public ProfileDep next() {
    maybePrepareNext();
    checkHasNext();
    ProfileDep next = _next;
    prepareNext();
    return next;
  }

  private void maybePrepareNext() {
    if (this._hasNext == null) {
      prepareNext();
    }
  }

  private void checkHasNext() {
    if (!Boolean.TRUE.equals(this._hasNext)) {
      throw new NoSuchElementException();
    }
  }

  /**
   * For example, with dependencies [a plain file node, a profile node from project P], the first
   * is skipped and the second becomes ProfileDep(P's URL, the profile's URL).
   */
  private void prepareNext() {
    while (_iter.hasNext()) {
      Dependable dep = (Dependable) _iter.next();
      Element depSource = dep.getSource();
      if (depSource instanceof Node) {
        Element depSourceOwner = dep.getSourceOwner();
        if (depSourceOwner instanceof Project) {
          Project depSourceProject = (Project) depSourceOwner;
          Node depNode = (Node) depSource;
          if (Deployment.isDeploymentProfile(depNode)) {
            _hasNext = Boolean.TRUE;
            _next = new ProfileDep(depSourceProject.getURL(), depNode.getURL());
            return;
          }
        }
      }
    }
    _hasNext = Boolean.FALSE;
    _next = null;
  }

}
