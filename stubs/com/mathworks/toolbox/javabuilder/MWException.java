// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

/** An error raised by the runtime or by the MATLAB code it runs. */
public class MWException extends Exception
{
    /** Creates an exception with the given message. */
    public MWException(String message)
    {
        super(message);
    }
}
