// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

/** Where a component's CTF archive is read from and unpacked to. */
public class MWComponentOptions
{
    /** The folder the archive is unpacked into. */
    private final MWCtfExtractLocation fExtractLocation;

    /** Where the archive is read from; null for the component's default. */
    private MWCtfSource fCtfSource;

    /** Creates options with the given extract location and CTF source. */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /** Creates a copy of <code>options</code>. */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** Returns the extract location. */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }

    /** Returns the CTF source, or null where none is set. */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /** Sets the CTF source. */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }
}
