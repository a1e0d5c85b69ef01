// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * A MATLAB function of a component. Octave checks the inputs and outputs, so only the name is kept.
 */
public class MWFunctionSignature
{
    /** The function's name. */
    final String fName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int numInputs,
                               boolean hasVarargin)
    {
        fName = name;
    }
}
