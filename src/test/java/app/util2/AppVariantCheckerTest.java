/*
 * Checks, under Robolectric with a plain Application that carries only the build's package name,
 * that the variant checker built from it reports the customer variant and not the driver variant.
 */
package app.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the checker needs only the package name
public class AppVariantCheckerTest {

    @Test
    public void theBuiltAppIsTheCustomerVariant() {
        AppVariantChecker checker = new AppVariantChecker(RuntimeEnvironment.getApplication());
        assertTrue(checker.isCustomerApp());
        assertFalse(checker.isDriverApp());
    }
}
