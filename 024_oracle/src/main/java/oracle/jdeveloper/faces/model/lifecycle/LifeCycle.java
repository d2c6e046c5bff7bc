package oracle.jdeveloper.faces.model.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The LifeCycle element of the faces-config model (implemented by LifeCycleImpl).
 */
public interface LifeCycle
{
  List getPhaseListeners();
  List getPhaseListenerNodes();
}
