// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Reads the CTF archive from the class path, beside the given class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    /** The class beside which the archive lies. */
    private final Class<?> fClass;

    /** Creates a source that reads the archive beside <code>cls</code>. */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public InputStream open(String componentName)
    {
        return fClass.getResourceAsStream(componentName + ".ctf");
    }
}
