/*
 * Exercises the dish price screen step by step, confirming each step by its toast and the list
 * text. It adds a dish through the popup form and the category screen, edits a row's price,
 * deletes a row and refreshes. A 1000dp tall screen is configured, and popup(), row() and toast()
 * are shared helpers over AppSession.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 今日菜价 (DishpricetodayActivity; nothing in the app opens it): the list, add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DishPriceJobsTest {

    @Rule
    public AppSession app = new AppSession();

    private View popup(Activity screen) {
        // Runs the main looper first, so a popup that was just requested is showing before the
        // application's latest one is read.
        app.idle(0);
        return shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The list row showing text. */
    private View row(Activity screen, String text) throws InterruptedException {
        // Walks up from the matched text to its llContent row, so that row's own edit and delete
        // icons are found; the text must sit inside such a row.
        View view = app.waitForText(screen, text);
        while (view.getId() != R.id.llContent) view = (View) view.getParent();
        return view;
    }

    private void toast(String text) throws InterruptedException {
        app.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDishIsAddedItsPriceChangedAndItIsDeleted() throws Exception {
        app.signIn("13800001911");
        Activity dish = app.open(DishpricetodayActivity.class);
        app.waitForText(dish, "西红柿");

        app.press(((TMBlueToolbar) dish.findViewById(R.id.tmToolBar)).getBtnRight());
        View form = popup(dish);
        app.press(form.findViewById(R.id.tvGoodsType));
        Activity cates = app.follow(dish);
        app.tap(cates, "白菜");
        // Lets the chosen category reach the form before quantity and price are typed.
        app.idle(0);
        ((EditText) form.findViewById(R.id.tvTotalNum)).setText("80");
        ((EditText) form.findViewById(R.id.tvUnit)).setText("2.5");
        app.press(form.findViewById(R.id.tvConfirm));
        toast("添加成功！");
        app.waitForText(dish, "白菜");
        // The list shows the unit price just as it was typed, after the 单价 prefix: 2.5.
        assertNotNull(app.waitForText(dish, "单价：2.5"));

        // The row's edit icon opens the popup form again, and popup() fetches the latest popup
        // anew for each lookup.
        app.press(row(dish, "白菜").findViewById(R.id.ivEdit));
        ((EditText) popup(dish).findViewById(R.id.tvUnit)).setText("5");
        app.press(popup(dish).findViewById(R.id.tvConfirm));
        toast("更新成功！");
        app.waitForText(dish, "单价：5");

        app.press(row(dish, "西红柿").findViewById(R.id.ivDel));
        toast("删除成功！");
        // The row disappears only once the server answers, so this polls until no view shows 西红柿.
        app.waitFor(() -> AppSession.find(dish.getWindow().getDecorView(), "西红柿") == null);
        app.press(dish, R.id.updateData);
        toast("已更新！");
    }

    @Test
    public void addingSaysWhatIsMissing() throws Exception {
        app.signIn("13800001912");
        Activity dish = app.open(DishpricetodayActivity.class);
        app.press(((TMBlueToolbar) dish.findViewById(R.id.tmToolBar)).getBtnRight());
        // Confirming an empty form stops at its first check, the category.
        app.press(popup(dish).findViewById(R.id.tvConfirm));
        assertEquals("请选择商品类别", ShadowToast.getTextOfLatestToast());
    }
}
