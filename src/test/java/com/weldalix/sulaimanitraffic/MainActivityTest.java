package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The launcher's licence check stays in force: under this build's id it refuses to run. */
    @Test
    public void launcherRefusesUnderThisBuildsId() {
        assertEquals("com.weldalix.sulaimanitraffic", RuntimeEnvironment.getApplication().getPackageName());
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(MainActivity.class).setup());
    }
}
