// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** The base of a component's class: one instance holds one runtime. */
public class MWComponentInstance<T> implements Disposable
{
    /** The runtime that runs this instance's functions. */
    protected final MWMCR fMCR;

    /** Creates an instance that runs its functions on <code>mcr</code>. */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
