package DordaNix;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The Correlation_MATLABMCRFactory class creates instances of MATLAB Compiler Runtime using the provided 
 * component options.
 */
public class Correlation_MATLABMCRFactory {
    /**
     * Component's uuid
     */
    private static final String sComponentId = "Correlation__9EF73EEAD80D1B3B83EAA4D06AD46C09";
    
    /** 
     * Component name
     */
    private static final String sComponentName = "DordaNix";
    
    /**
     *  Default options: extract the CTF to the cache and load it through this class's loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions
            (
                MWCtfExtractLocation.EXTRACT_TO_CACHE, 
                new MWCtfClassLoaderSource(Correlation_MATLABMCRFactory.class)
            );
    
    private Correlation_MATLABMCRFactory()
    {
        // Never called.
    }
    
    /**
     * Returns a new Mcr.
     *
     * @param componentOptions specifies options for creating the com.mathworks.toolbox.javabuilder.internal.MWMCR instance;
     *                         the default CTF source is used if none is set.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // A copy is made so the caller's options object is not changed when the default CTF source
        // is filled in.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        } 
        // The int array is a fixed version triple passed to the runtime together with the
        // component name and id. Every MCR created by this factory uses the same three.
        return MWMCR.newInstance
        (
         componentOptions, 
         Correlation_MATLABMCRFactory.class, 
         sComponentName, 
         sComponentId,
         new int[]{8,5,0}
         );

    }
    
    /**
     * Returns a new Mcr created with the default component options.
     */
    public static MWMCR newInstance() throws MWException {
        // Default options already carry a CTF source, so the copy branch above is skipped for this
        // call.
        return newInstance(sDefaultComponentOptions);
    }
}
