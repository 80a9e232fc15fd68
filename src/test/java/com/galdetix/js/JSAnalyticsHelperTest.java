/*
 * Checks the exact log lines that each JSAnalyticsHelper call produces through AnalyticsTracker;
 * no Activity is launched, because these calls only log. event("a") logs the bare name. The other
 * calls add "#" to names and keys and pass values as JSON, so 1 stays a number and "3" stays a
 * string.
 */
package com.galdetix.js;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class JSAnalyticsHelperTest {

    @Test
    public void eachCallTracksItsEventWithItsProperties() {
        JSAnalyticsHelper.event("a");
        JSAnalyticsHelper.event("a", "b", 1);
        JSAnalyticsHelper.playLevel("3");
        JSAnalyticsHelper.shareStartActivity();
        JSAnalyticsHelper.shareImage("win");

        // Lines must appear in the order of the calls, and any extra line under the tag fails the
        // test.
        assertEquals(Arrays.asList(
                        "a",
                        "#a {\"#b\":1}",
                        "#playLevel {\"#level\":\"3\"}",
                        "#shareStartActivity",
                        "#ShareImage {\"#scene\":\"win\"}"),
                ShadowLog.getLogsForTag("AnalyticsTracker").stream().map(item -> item.msg).collect(Collectors.toList()));
    }
}
