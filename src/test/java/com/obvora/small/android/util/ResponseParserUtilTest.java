/*
 * Checks the JSON helpers on StateInfo: jsonToObject parses an object and jsonToArrayList parses
 * an array, and neither throws on input it cannot parse.
 */
package com.obvora.small.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obvora.small.android.model.beans.StateInfo;

import java.util.List;

import org.junit.Test;

/** The parser the screens' presenters read every reply payload with. */
public class ResponseParserUtilTest {

    @Test
    public void parsesAnObjectAndFallsBackToAnEmptyOneOnBadJson() {
        StateInfo info = ResponseParserUtil.jsonToObject("{\"success\":1,\"errorMsg\":\"ok\"}", StateInfo.class);
        assertEquals(1, info.success);
        assertEquals("ok", info.errorMsg);

        // Text that cannot be parsed still yields a non-null object with default field values, so
        // success stays 0.
        StateInfo fallback = ResponseParserUtil.jsonToObject("not json", StateInfo.class);
        assertNotNull(fallback);
        assertEquals(0, fallback.success);
    }

    @Test
    public void parsesAListAndGivesAnEmptyListForAnythingElse() {
        List<StateInfo> list = ResponseParserUtil.jsonToArrayList("[{\"success\":1},{\"success\":0}]", StateInfo.class);
        assertEquals(2, list.size());
        assertEquals(1, list.get(0).success);

        // A JSON object where an array is expected gives an empty list rather than null, and so
        // does null input.
        assertTrue(ResponseParserUtil.jsonToArrayList("{\"success\":1}", StateInfo.class).isEmpty());
        assertTrue(ResponseParserUtil.jsonToArrayList(null, StateInfo.class).isEmpty());
    }
}
