/*
 * Exercises BaseRecyclerAdapter through a minimal String subclass, first on its own and then
 * attached to a RecyclerView that is laid out by hand. The first test fixes the list rules:
 * resetItems copies what it is given, addItems appends, null counts as nothing, and passing the
 * adapter's own list back keeps its rows. The second sizes the list so that rows are created and
 * bound through the subclass. It then clicks a row and expects the listener to receive that row's
 * position.
 */
package com.talrator.app.huideduo.android.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The list handling the ~40 list adapters rest on: first page, next pages, and row taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

    /**
     * shown keeps every item that showData bound, in binding order, so the test can check which
     * rows were drawn.
     */
    static class NamesAda extends BaseRecyclerAdapter<String> {
        final List<String> shown = new ArrayList<>();

        @Override
        public int getListLayoutId() {
            return R.layout.item_customer;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            // Each row is given a fixed height of 100 px, so all three rows fit in the 800 px list
            // and all of them get created. RecyclerView.LayoutParams is the type the list expects
            // on its children.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 100));
            return new BaseRecyclerViewHolder(view);
        }

        @Override
        public void showData(BaseRecyclerViewHolder holder, int position, List<String> list) {
            shown.add(list.get(position));
        }
    }

    @Test
    public void resetReplacesAddAppendsAndCallersListStaysTheirs() {
        NamesAda ada = new NamesAda();
        List<String> page1 = new ArrayList<>(Arrays.asList("a", "b"));
        ada.resetItems(page1);
        // Clearing the caller's list afterwards must not empty the adapter, so resetItems has to
        // copy the items rather than keep the reference.
        page1.clear();
        assertEquals(Arrays.asList("a", "b"), ada.getDataList());

        ada.addItems(Arrays.asList("c", "d"));
        // Adding null must change nothing.
        ada.addItems(null);
        assertEquals(Arrays.asList("a", "b", "c", "d"), ada.getDataList());
        assertEquals(4, ada.getItemCount());

        // pull to refresh: page one again
        ada.resetItems(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), ada.getDataList());
        // the adapter's own list passed back keeps its rows
        ada.resetItems(ada.getDataList());
        assertEquals(Arrays.asList("x"), ada.getDataList());

        // A null reset must leave an empty list that still answers a count of 0.
        ada.resetItems(null);
        assertEquals(0, ada.getItemCount());
    }

    @Test
    public void rowsAreBoundAndATapReportsTheRowPosition() {
        // The parent's fixed 480 x 800 box matches the exact sizes used in the measure call below.
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        NamesAda ada = new NamesAda();
        list.setAdapter(ada);
        int[] clicked = {-1};
        // The listener receives a view id and a position. Only the position is kept, in a
        // one-element array so that the lambda can write to it.
        ada.setOnItemOnListener((viewId, position) -> clicked[0] = position);

        ada.resetItems(Arrays.asList("a", "b", "c"));
        // No window draws the list here, so measuring and laying it out by hand is what makes it
        // create and bind rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        assertTrue(ada.shown.containsAll(Arrays.asList("a", "b", "c")));
        // mContext is expected to be set by the time the rows are bound.
        assertTrue(ada.mContext != null);
        // Clicking the third child must report position 2.
        list.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
    }
}
