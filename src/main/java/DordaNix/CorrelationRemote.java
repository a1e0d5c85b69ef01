package DordaNix;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The CorrelationRemote interface provides access to remote invocation of the DordaNix functions.
 */
public interface CorrelationRemote extends Poolable
{
    /**
     * Frees the native resources associated with this object.
     *
     * @throws RemoteException An error has occurred during remote operation.
     */
    public void dispose() throws RemoteException;

    /**
     * Correlation function.
     * 
     * @param narginout Specifies the number of outputs to return.
     * @param args Array of input arguments.
     * @return Array of output arguments.
     * @throws RemoteException An error has occurred during remote operation.
     */
    public Object[] DordaNix(int narginout, Object... args) throws RemoteException;

}
