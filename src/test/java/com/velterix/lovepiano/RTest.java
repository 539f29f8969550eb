/*
 * Regenerates R.java with aapt and checks that it matches the checked-in copy, ignoring comments,
 * whitespace and semicolons.
 */
package com.velterix.lovepiano;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    private static String code(String path) throws Exception {
        // The (?s) flag with a lazy match removes each block comment on its own, even across
        // newlines, so layout differences never fail the comparison.
        return Files.readString(Path.of(path)).replaceAll("(?s)/\\*.*?\\*/|\\s|;", "");
    }

    @Test
    public void aaptNumbersEachResourceAsRDoes() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-m", "-J", "target", "-M", "AndroidManifest.xml",
                "-S", "res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/lovepiano.ap_")
                .inheritIO().start();
        // A nonzero aapt exit fails here, before any comparison.
        assertEquals(0, aapt.waitFor());
        String r = "com/velterix/lovepiano/R.java";
        assertEquals(code("src/main/java/" + r), code("target/" + r));
    }
}
