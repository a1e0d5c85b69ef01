// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code with GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The runtime of one component: the MATLAB code of its CTF archive, unpacked and run with octave-cli.
 */
public class MWMCR
{
    /** The folder that holds the component's unpacked MATLAB code. */
    private final File fDirectory;

    /** Whether this runtime has been disposed. */
    private volatile boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /**
     * Unpacks the archive <code>name.ctf</code> of the options' CTF source into a folder of the
     * options' extract location.
     * @throws MWException where the CTF source holds no such archive.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                    String id, int[] version) throws MWException
    {
        Path directory = new File(options.getExtractLocation().getPath(), id).toPath();
        try (InputStream ctf = options.getCtfSource().open(name))
        {
            if (ctf == null)
            {
                throw new MWException("No CTF archive " + name + ".ctf in the CTF source");
            }
            ZipInputStream zip = new ZipInputStream(ctf);
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
            {
                Path file = directory.resolve(entry.getName());
                Files.createDirectories(file.getParent());
                if (!entry.isDirectory())
                {
                    Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        catch (IOException e)
        {
            throw new MWException(e.toString());
        }
        return new MWMCR(directory.toFile());
    }

    /** Returns the inputs as they are. */
    public static Object[] getRhsCompat(Object[] args, MWFunctionSignature signature)
    {
        return args;
    }

    /**
     * Calls the function with each command-line word as a char input and no output, and prints
     * what Octave displays.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(signature.fName + "(" + toOctave(Arrays.asList(args)) + ")"));
    }

    /**
     * Calls the function with the inputs in <code>rhs</code> and as many outputs as
     * <code>lhs</code> has slots, and sets each slot to that output as a double[][] of its rows.
     */
    @SuppressWarnings("unchecked")
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        String[] out = run("o = cell(1, " + lhs.size() + ");\n"
                           + "[o{:}] = " + signature.fName + "(" + toOctave(rhs) + ");\n"
                           + "for k = 1:numel(o)\n"
                           + "    v = double(o{k});\n"
                           + "    fprintf('%d %d\\n', rows(v), columns(v));\n"
                           + "    fprintf('%.17g\\n', v.');\n"
                           + "end\n").trim().split("\\s+");
        int next = 0;
        for (int k = 0; k < lhs.size(); k++)
        {
            double[][] value = new double[Integer.parseInt(out[next++])][Integer.parseInt(out[next++])];
            for (double[] row : value)
            {
                for (int j = 0; j < row.length; j++)
                {
                    row[j] = Double.parseDouble(out[next++]);
                }
            }
            lhs.set(k, value);
        }
    }

    /** Lets the runtime go: a later call on it throws MWException. */
    public void dispose()
    {
        fDisposed = true;
    }

    /**
     * Writes the inputs as Octave values: a String as a char array, a Number as a scalar, a
     * double[] as a row vector.
     */
    private static String toOctave(List<?> inputs) throws MWException
    {
        StringJoiner values = new StringJoiner(", ");
        for (Object input : inputs)
        {
            if (input instanceof String text)
            {
                values.add("'" + text.replace("'", "''") + "'");
            }
            else if (input instanceof double[] series)
            {
                values.add(Arrays.toString(series).replace(",", ""));
            }
            else if (input instanceof Number)
            {
                values.add(input.toString());
            }
            else
            {
                throw new MWException("Unsupported input: " + input);
            }
        }
        return values.toString();
    }

    /**
     * Runs the script in Octave with the component's folder on its path, and returns what it
     * printed; an Octave error becomes an MWException with Octave's message.
     */
    private String run(String script) throws MWException
    {
        if (fDisposed)
        {
            throw new MWException("The runtime has been disposed");
        }
        try
        {
            Process octave = new ProcessBuilder("octave-cli", "--no-history", "--quiet", "--norc", "--eval",
                "addpath('" + fDirectory.getPath().replace("'", "''") + "');\n" + script).start();
            String out = new String(octave.getInputStream().readAllBytes());
            String err = new String(octave.getErrorStream().readAllBytes());
            if (octave.waitFor() != 0)
            {
                throw new MWException(err.trim());
            }
            return out;
        }
        catch (IOException | InterruptedException e)
        {
            throw new MWException(e.toString());
        }
    }
}
