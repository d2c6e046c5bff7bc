/*
 * Immutable value holding a line, column and file URI for a source position, set once in the
 * constructor and returned unchanged by the accessors.
 */
package oracle.jdevimpl.jsr198.java;

import java.net.URI;

import javax.ide.model.java.source.SourcePosition;

/**
 * The implementation of JSR 198 API.
 * 
 * @layer3
 */
public class SourcePositionImpl implements SourcePosition {
    private final int _line;
    private final int _column;
    private final URI _file;
    
    /**
     * No range check is made; the values are stored as given.
     */
    public SourcePositionImpl(int line, int column, URI file) {
        _line = line;
        _column = column;
        _file = file;
    }

    public URI file() {
        return _file;
    }

    public int line() {
        return _line;
    }

    public int column() {
        return _column;
    }
}
