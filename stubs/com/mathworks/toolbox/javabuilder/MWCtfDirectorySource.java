// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the CTF archive from a folder. */
public class MWCtfDirectorySource implements MWCtfSource
{
    /** The folder that holds the archive. */
    private final String fPath;

    /** Creates a source that reads the archive from the folder <code>path</code>. */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    @Override
    public InputStream open(String componentName) throws IOException
    {
        File ctf = new File(fPath, componentName + ".ctf");
        return ctf.isFile() ? new FileInputStream(ctf) : null;
    }
}
