import DordaNix.Correlation;
import DordaNix.CorrelationRemote;

import java.lang.reflect.Proxy;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * Correlates two series in-process, then serves the same Correlation as a CorrelationRemote over
 * RMI on this machine and calls it through that interface.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        double[] x = {1, 2, 3, 4, 5};
        double[] y = {2, 4, 5, 4, 5};
        // createRegistry fails if another registry already listens on this port (1099), so no
        // other RMI registry may run here.
        int port = Registry.REGISTRY_PORT;

        Correlation correlation = new Correlation();
        // Asking for two outputs gives r in result[0] and p in result[1].
        Object[] result = correlation.DordaNix(2, x, y);
        System.out.printf("r = %.4f, p = %.4f%n", ((double[][]) result[0])[0][0], ((double[][]) result[1])[0][0]);

        // The host's part, which the MATLAB Runtime's proxy does for a server: each remote call goes
        // to the Correlation method of the same name and parameter types.
        System.setProperty("java.rmi.server.hostname", "localhost");
        CorrelationRemote proxy = (CorrelationRemote) Proxy.newProxyInstance(
            CorrelationRemote.class.getClassLoader(),
            new Class<?>[] {CorrelationRemote.class},
            (target, method, methodArgs) -> Correlation.class
                .getMethod(method.getName(), method.getParameterTypes())
                .invoke(correlation, methodArgs));
        Registry registry = LocateRegistry.createRegistry(port);
        // Port 0 lets the system pick the proxy's port. The hostname property has to be set before
        // this first export, since the exported stub carries it.
        registry.rebind("Correlation", UnicastRemoteObject.exportObject(proxy, 0));

        CorrelationRemote remote =
            (CorrelationRemote) LocateRegistry.getRegistry("localhost", port).lookup("Correlation");
        Object[] remoteResult = remote.DordaNix(2, x, y);
        // This goes through the proxy to correlation's own dispose, the object used at the top.
        remote.dispose();
        System.out.printf("remote r = %.4f%n", ((double[][]) remoteResult[0])[0][0]);

        // Both are unexported, forcing any pending calls, because exported objects keep RMI
        // threads running and the JVM from exiting.
        UnicastRemoteObject.unexportObject(proxy, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }
}
