package oracle.jdeveloper.webservices.model;

import java.util.List;

import oracle.ide.model.Project;

/**
 * Defines the model interface for the WSM.
 */
public interface Model {
    /**
     * Element types of the list are set by implementations.
     */
    List getPorts();

    Project getTargetProject();
}
