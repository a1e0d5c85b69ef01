// Stand-in for the MATLAB Runtime's Java API, written from this component's callers.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * A component interface that can be served to remote callers.
 */
public interface Poolable extends Remote
{
}
