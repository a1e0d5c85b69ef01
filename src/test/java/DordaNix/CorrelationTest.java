/*
 * Checks the DordaNix component through Correlation: each call form must return r and p of one
 * fixed pair of series, mismatched lengths and disposed instances must throw MWException, the
 * archive must load from a folder or default options, and main must print the coefficient. Every
 * result is checked by assertCorrelation.
 */
package DordaNix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Tests the DordaNix component through Correlation, as a caller uses it. */
public class CorrelationTest
{
    /** The series x = 1..5 and y = 2 4 5 4 5, with r = 0.7746 and p = 0.1240. */
    private static final double[] sX = {1, 2, 3, 4, 5};
    /**
     * Deviations from the means 3 and 4 give a product sum of 6 and square sums of 10 and 6, so r
     * = 6/sqrt(60) ≈ 0.7746; with n = 5, t ≈ 2.12 on 3 degrees of freedom gives two-sided p ≈
     * 0.1240.
     */
    private static final double[] sY = {2, 4, 5, 4, 5};

    /**
     * Gives each test fresh folders that are deleted after it, so copied archives never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /** Checks that the outputs are r and p of sX and sY, each as a 1-by-1 double[][]. */
    private static void assertCorrelation(Object[] outputs)
    {
        // Comparing row 0 with a one-element array also fails when that row has more than one
        // column.
        assertArrayEquals(new double[] {0.7746}, ((double[][]) outputs[0])[0], 1e-4);
        assertArrayEquals(new double[] {0.1240}, ((double[][]) outputs[1])[0], 1e-4);
    }

    @Test
    public void correlatesInEachCallForm() throws MWException
    {
        Correlation correlation = new Correlation();
        assertCorrelation(correlation.DordaNix(2, sX, sY));

        // Two empty slots, one each for r and p.
        Object[] lhs = new Object[2];
        correlation.DordaNix(lhs, new Object[] {sX, sY});
        assertCorrelation(lhs);

        // Arrays.asList gives a fixed-size list, which allows set on its two slots but not add.
        List<Object> lhsList = Arrays.asList(new Object[2]);
        correlation.DordaNix(lhsList, Arrays.asList(sX, sY));
        assertCorrelation(lhsList.toArray());
    }

    @Test(expected = MWException.class)
    public void seriesOfDifferentLengthsFail() throws MWException
    {
        // Five values against two cannot be correlated.
        new Correlation().DordaNix(2, sX, new double[] {1, 2});
    }

    @Test
    public void loadsTheArchiveFromAFolder() throws Exception
    {
        // This folder holds no DordaNix.ctf, so construction must throw.
        File empty = fFolder.newFolder();
        try
        {
            new Correlation(empty.getPath());
            fail("A folder without an archive must fail");
        }
        catch (MWException expected)
        {
        }
        File folder = fFolder.newFolder();
        // Copies the archive found beside Correlation on the class path, so the folder holds the
        // same code.
        Files.copy(Correlation.class.getResourceAsStream("DordaNix.ctf"), folder.toPath().resolve("DordaNix.ctf"));
        assertCorrelation(new Correlation(folder.getPath()).DordaNix(2, sX, sY));
    }

    @Test
    public void optionsWithoutCtfSourceUseTheDefault() throws Exception
    {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        assertCorrelation(new Correlation(options).DordaNix(2, sX, sY));
        // The caller's options must keep a null source rather than being handed the default one.
        assertNull(options.getCtfSource());
    }

    @Test
    public void mainPrintsTheCoefficient()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Restoring System.out in finally keeps the capture from outliving the test, even when
        // main throws.
        System.setOut(new PrintStream(printed));
        try
        {
            Correlation.main(new String[] {"1 2 3 4 5", "2 4 5 4 5"});
        }
        finally
        {
            System.setOut(out);
        }
        // "ans" is how Octave shows a result that was not assigned.
        assertTrue(printed.toString(), printed.toString().contains("ans = 0.7746"));
    }

    @Test
    public void disposeAllInstancesDisposesEachInstance() throws MWException
    {
        Correlation first = new Correlation();
        Correlation second = new Correlation();
        Correlation.disposeAllInstances();
        for (Correlation correlation : new Correlation[] {first, second})
        {
            try
            {
                correlation.DordaNix(2, sX, sY);
                fail("A disposed instance must fail");
            }
            catch (MWException expected)
            {
            }
        }
    }
}
