package app.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppVariantCheckerTest {

    @Test
    public void theBuiltAppIsTheCustomerVariant() {
        AppVariantChecker checker = new AppVariantChecker(RuntimeEnvironment.getApplication());
        assertTrue(checker.isCustomerApp());
        assertFalse(checker.isDriverApp());
    }
}
