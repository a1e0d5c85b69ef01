package DordaNix;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Correlation class provides a Java interface to the DordaNix functions.
 */
public class Correlation extends MWComponentInstance<Correlation>
{
    /**
     * The set of all <code>Correlation</code> instances that have not yet been disposed.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * A Correlation constructor that takes no arguments.
     */
    public Correlation() throws MWException
    {
        // Uses the factory's default options, so the CTF is extracted to the cache and read
        // through the factory's class loader.
        this(Correlation_MATLABMCRFactory.newInstance());
    }

    /**
     * Returns component options which extract and load the CTF package from the given path.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToCTF)
    {
        // Both the extraction target and the CTF source point at the same path, so the package is
        // read from and unpacked into one directory.
        return new MWComponentOptions(new MWCtfExtractLocation(pathToCTF),
                                      new MWCtfDirectorySource(pathToCTF));
    }

    /**
     * A Correlation constructor that looks for CTF (MATLAB Compiler Target Format files)
     * under the specified path.
     */
    public Correlation(String pathToCTF) throws MWException
    {
        // A path that holds no CTF makes the factory throw MWException, and then no instance is
        // created or registered.
        this(Correlation_MATLABMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

    /**
     * A Correlation constructor that locates and initializes the CTF
     * package according to the specified component options.
     * @see com.mathworks.toolbox.javabuilder.MWComponentOptions
     */
    public Correlation(MWComponentOptions componentOptions) throws MWException
    {
        this(Correlation_MATLABMCRFactory.newInstance(componentOptions));
    }

    /**
     * Base Correlation constructor.
     * @param mcr the <code>com.mathworks.toolbox.javabuilder.internal.MWMCR</code> instance
     *            represented by this Correlation instance.
     * @see com.mathworks.toolbox.javabuilder.internal.MWMCR
     */
    private Correlation(MWMCR mcr) throws MWException
    {
        // Registration happens only after super(mcr) returns, so a failed MCR start never leaves
        // an entry in sInstances.
        super(mcr);

        // Add this to the set of all created instances.
        synchronized (Correlation.class)
        {
            sInstances.add(this);
        }
    }

    /**
     * Frees the native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try
        {
            // The finally block drops this instance from the set even when the native dispose
            // throws, so disposeAllInstances will not retry it.
            super.dispose();
        }
        finally
        {
            synchronized (Correlation.class)
            {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the Main entry point.
     */
    public static void main(String[] args)
    {
        try
        {
            // main creates its own runtime and disposes it itself. It is never added to
            // sInstances.
            MWMCR                   mcr = Correlation_MATLABMCRFactory.newInstance();
            mcr.runMain( sDordaNixSignature, args );
            // Skipped when runMain throws. The error is printed and main returns normally, without
            // exiting with a failure code.
            mcr.dispose();
        }
        catch( Throwable t )
        {
            t.printStackTrace();
        }
    }

    /**
     * Dispose of all instances created until this point of time and free up resources.
     */
    public static void disposeAllInstances()
    {
        synchronized (Correlation.class)
        {
            for (Disposable instance : sInstances.toArray(new Disposable[0]))
            {
                // The loop iterates a copy of the set's contents. Each dispose call reaches
                // sInstances.remove in Correlation.dispose while the iteration holds the same reentrant
                // lock.
                instance.dispose();
            }

            // Clears whatever remains after the loop, so the set is empty afterwards even if an
            // instance did not remove itself.
            sInstances.clear();
        }
    }

    /** The <code>MWFunctionSignature</code> which defines the <code>DordaNix</code> function. */
    private static final MWFunctionSignature sDordaNixSignature =
        new MWFunctionSignature(/* max outputs = */           2,
                                /* has varargout = */         false,
                                /* function name = */         "DordaNix",
                                /* num inputs = */            2,
                                /* has varargin = */          false );

    /**
     * Correlation function.
     *
     * @param lhs List of output elements, populated with the function return value(s).
     * @param rhs List of input arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public void DordaNix(List lhs, List rhs) throws MWException
    {
        // Results are written into lhs, so the caller must pass a list with one slot per wanted
        // output, at most 2.
        fMCR.invoke(lhs, rhs, sDordaNixSignature);
    }

    /**
     * Correlation function.
     *
     * @param lhs Array of output elements, populated with the function return value(s).
     * @param rhs Array of input arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public void DordaNix(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList is backed by the arrays, so outputs written into the list show up in the
        // caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sDordaNixSignature);
    }

    /**
     * Correlation function.
     *
     * @param narginout Specifies the number of outputs to return.
     * @param args Array of input arguments.
     * @return Array of output arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] DordaNix(int narginout, Object... args) throws MWException
    {
        // narginout fixes how many outputs are requested. Here 0 asks for none, and values above
        // the signature's 2 are outside what it declares.
        Object[] __retArray = new Object[narginout];
        // Adapts the varargs to the 2-input signature before the call.
        Object[] __rhs = MWMCR.getRhsCompat(args, sDordaNixSignature);
        fMCR.invoke(Arrays.asList(__retArray),
                    Arrays.asList(__rhs),
                    sDordaNixSignature);
        return __retArray;
    }
}
