// Stand-in for the MATLAB Runtime's Java API, written from this component's callers.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * Describes a MATLAB function of a component. The stand-in leaves the checks of inputs and
 * outputs to the MATLAB code that it runs, so it keeps only the function's name.
 */
public class MWFunctionSignature
{
    /** The function's name. */
    final String fName;

    /**
     * Creates the signature of the function <code>name</code>.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int numInputs,
                               boolean hasVarargin)
    {
        fName = name;
    }
}
