// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** A component interface that can be served to remote callers. */
public interface Poolable extends Remote
{
}
