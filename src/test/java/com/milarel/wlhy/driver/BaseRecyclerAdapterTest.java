/*
 * Checks getPageIndex with a page size of 10. No rows gives page 1, ten rows give page 2, and
 * clearing the rows resets the index to 1.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;

import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The page the lists ask for next, from the rows they already hold. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    @Test
    public void pageIndexFollowsTheRowsHeld() {
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<>(new ArrayList<>(), R.layout.public_recycler_no_more, null);
        assertEquals(1, adapter.getPageIndex(10));

        adapter.addAll(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));
        assertEquals(2, adapter.getPageIndex(10));

        adapter.addAll(Arrays.asList("11", "12", "13"));
        // Thirteen rows give page 3, not 2: one full page plus a partly filled page count as two
        // pages held, so the next request is for page 3.
        assertEquals(3, adapter.getPageIndex(10));

        adapter.clear();
        assertEquals(1, adapter.getPageIndex(10));
    }
}
