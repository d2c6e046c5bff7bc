/*
 * Index-based cursor over the project's library array taken at construction. next() returns
 * entries in array order, including null slots, and init() rewinds to the start.
 */
package oracle.jdevimpl.deploy.common;

import oracle.ide.model.Project;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;

/**
 * Just iterates over a Project's libraries. 
 */
final class LibraryIterator
{
    void init()
    {
        _i = 0;
    }

    LibraryIterator(Project project)
    {
        init();
        JProjectLibraries jLibs = JProjectLibraries.getInstance(project);
        _libs = jLibs.getLibraries();
        // Expects getLibraries to return a non-null array.
        _n = _libs.length;
    }

    boolean hasNext()
    {
        return _i < _n;
    }

    JLibrary next()
    {
        return _libs[_i++];
    }

    private final JLibrary[] _libs;
    private final int _n;
    private int _i;
}
