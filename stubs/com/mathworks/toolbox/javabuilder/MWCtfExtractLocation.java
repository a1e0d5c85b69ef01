// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder into which a component's CTF archive is unpacked. */
public class MWCtfExtractLocation
{
    /** Unpacks into a cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    /** The folder. */
    private final String fPath;

    /** Creates a location that unpacks into the folder <code>path</code>. */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /** Returns the folder. */
    public String getPath()
    {
        return fPath;
    }
}
